// Stand-in for MPAndroidChart (com.github.mikephil.charting): no registry serves it. Only the
// members the app calls, written from those calls; a vertical axis, left or right of the plot.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
