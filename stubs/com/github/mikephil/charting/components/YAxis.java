// Stand-in for MPAndroidChart, which is not served: a vertical axis, labelled with the lowest and
// highest value shown.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
