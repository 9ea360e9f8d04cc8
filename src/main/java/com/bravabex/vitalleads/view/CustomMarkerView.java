/*
 * Draws the touched entry's value in an inflated layout, placed centred above the chart point.
 * refreshContent sets the text and lays the view out at its natural size, which getOffset needs.
 * draw then clamps that offset so the marker never crosses the left or top edge.
 */
package com.bravabex.vitalleads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravabex.vitalleads.R;
import com.bravabex.vitalleads.listener.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The report charts' marker: shows the touched reading above its point, kept inside the chart's
 * left and top edges.
 */
public class CustomMarkerView extends RelativeLayout implements IMarker {

    private final TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(String.valueOf(e.getY()));
        // Without this measure and layout, the width and height would be zero and the offset could
        // not centre the marker.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPos(float posX, float posY) {
        MPPointF offset = getOffset();
        // Keeps posX + offset.x at zero or more: for a marker 100 wide at posX 30, the offset -50
        // becomes -30, so the marker starts at the left edge.
        offset.x = Math.max(offset.x, -posX);
        offset.y = Math.max(offset.y, -posY);
        return offset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPos(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
