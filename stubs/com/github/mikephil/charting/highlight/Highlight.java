// Stand-in for MPAndroidChart, which is not served: the chart point picked by a touch.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
