// Stand-in for MPAndroidChart, which is not served: a chart's caption. This stand-in has no
// caption text, so it draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
