// Stand-in for speedviewlib, which is not served: a gauge view that draws its value on an arc
// from its minimum to its maximum, with the value and its unit in the middle.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {

    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private String unit = "";
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(24f);
        for (Paint paint : new Paint[]{textPaint, speedTextPaint, unitTextPaint}) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        textPaint.setTextSize(28f);
        speedTextPaint.setTextSize(72f);
        unitTextPaint.setTextSize(32f);
    }

    /**
     * This stub accepts any minimum, even one at or above the maximum. In speedviewlib the setter
     * rejects a minimum that is not below the maximum by throwing an exception.
     */
    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
        setSpeedAt(speed);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        setSpeedAt(speed);
    }

    /** The value is held within the gauge's range. */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setSpeedTextColor(int color) {
        speedTextPaint.setColor(color);
        invalidate();
    }

    public void setUnitTextColor(int color) {
        unitTextPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = maxSpeed > minSpeed ? 270f * (speed - minSpeed) / (maxSpeed - minSpeed) : 0f;
        arcPaint.setColor(Color.DKGRAY);
        canvas.drawArc(arc, 135f, 270f, false, arcPaint);
        arcPaint.setColor(Color.rgb(67, 160, 71));
        canvas.drawArc(arc, 135f, sweep, false, arcPaint);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy, speedTextPaint);
        canvas.drawText(unit.trim(), cx, cy + unitTextPaint.getTextSize() * 1.5f, unitTextPaint);
        canvas.drawText(String.valueOf(Math.round(minSpeed)), inset * 2, getHeight() - inset, textPaint);
        canvas.drawText(String.valueOf(Math.round(maxSpeed)), getWidth() - inset * 2, getHeight() - inset, textPaint);
    }
}
