// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry serves it. Only the
// members the app calls, written from those calls; the horizontal axis (drawn below the plot).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
