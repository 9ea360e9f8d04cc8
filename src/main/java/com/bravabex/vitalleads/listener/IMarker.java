package com.bravabex.vitalleads.listener;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Contract for a chart marker built on MPAndroidChart types. It exposes placement offsets, both
 * fixed and for a given drawing position. It refreshes its content from an entry and its
 * highlight, and draws itself on a canvas at given coordinates.
 */
public interface IMarker {
    MPPointF getOffset();

    MPPointF getOffsetForDrawingAtPos(float posX, float posY);

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
