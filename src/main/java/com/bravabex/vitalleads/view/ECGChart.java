/*
 * Keeps the last 500 samples in a ring buffer and redraws on each new one. The oldest kept sample
 * is drawn at the left edge and each later one a fixed step to the right. Once the buffer is full,
 * every new sample drops the oldest and the wave moves left.
 */
package com.bravabex.vitalleads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the ECG wave it is fed, one byte-sized sample at a time, scrolling once the view's width
 * is filled. Nothing is drawn while the sensor is not connected.
 */
public class ECGChart extends View {

    private static final int MAX_SAMPLES = 500;
    private static final int MAX_VALUE = 255;

    private final int[] samples = new int[MAX_SAMPLES];
    private int count = 0;
    private int start = 0;
    private boolean connected = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ECGChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    public void setConnection(boolean connected) {
        this.connected = connected;
    }

    public void addEcgData(int value) {
        if (count < MAX_SAMPLES) {
            // While the buffer fills, start stays 0 and samples land in order; once it is full,
            // the newest overwrites the oldest at start, which then moves on.
            samples[(start + count++) % MAX_SAMPLES] = value;
        } else {
            samples[start] = value;
            start = (start + 1) % MAX_SAMPLES;
        }
        invalidate();
    }

    public void clearTimeData() {
        count = 0;
        start = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!connected || count < 2) {
            return;
        }
        // 500 samples span the full width, so a 998-pixel view gives 2 pixels per step; a value of
        // 255 reaches the top and 0 the bottom.
        float stepX = (float) getWidth() / (MAX_SAMPLES - 1);
        float scaleY = (float) getHeight() / MAX_VALUE;
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = i * stepX;
            float y = getHeight() - samples[(start + i) % MAX_SAMPLES] * scaleY;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
