// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry serves it. Only the
// members the app calls, written from those calls; the small text in the lower right corner of the
// chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private final String mText = "Description Label";

    public String getText() {
        return mText;
    }
}
