// Stand-in for MPAndroidChart, which is not served: a view that draws the lines it is given,
// scaled to fit between its offsets, and shows its marker at the point nearest a touch. It shows
// the whole data at once: it does not drag, zoom or scroll, so those settings are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravabex.vitalleads.listener.IMarker;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Recomputes the data's bounds through findBounds on every draw and touch, maps each entry
 * linearly from those bounds into the area inside the offsets, and draws grid, axis line, border,
 * lines, right-axis labels and marker in that order.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    /**
     * This default is taken as 500 raw pixels until setMaxHighlightDistance is called, whereas
     * MPAndroidChart converts its 500 dp default to pixels.
     */
    private float maxHighlightDistance = 500f;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        this.maxHighlightDistance = distanceDp * getResources().getDisplayMetrics().density;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** The whole data is always in view, so there is nothing to move. */
    public void moveViewToX(float xValue) {
        invalidate();
    }

    private float toPixelX(float x) {
        float width = getWidth() - offsetLeft - offsetRight;
        return offsetLeft + (maxX == minX ? width / 2 : (x - minX) / (maxX - minX) * width);
    }

    /**
     * The smallest and largest values lie right on the edges of the area, unlike MPAndroidChart,
     * whose y axis by default adds 10 percent of space above and below the data.
     */
    private float toPixelY(float y) {
        float height = getHeight() - offsetTop - offsetBottom;
        return offsetTop + (maxY == minY ? height / 2 : (maxY - y) / (maxY - minY) * height);
    }

    private boolean findBounds() {
        boolean any = false;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = any ? Math.min(minX, e.getX()) : e.getX();
                maxX = any ? Math.max(maxX, e.getX()) : e.getX();
                minY = any ? Math.min(minY, e.getY()) : e.getY();
                maxY = any ? Math.max(maxY, e.getY()) : e.getY();
                any = true;
            }
        }
        return any;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = offsetLeft, top = offsetTop;
        float right = getWidth() - offsetRight, bottom = getHeight() - offsetBottom;
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data == null || !findBounds()) {
            return;
        }
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1f);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                for (int i = 0; i <= 4; i++) {
                    float y = top + (bottom - top) * i / 4;
                    canvas.drawLine(left, y, right, y, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
            canvas.drawLine(left, y, right, y, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, bottom);
        }
        // Only the right axis gets labels here, and only its lowest and highest values;
        // MPAndroidChart also labels the left axis, which is enabled by default, with several
        // evenly spaced values.
        if (axisRight.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(maxY), right, top - 4, paint);
            canvas.drawText(String.valueOf(minY), right, bottom + paint.getTextSize(), paint);
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, toPixelX(highlighted.getX()), toPixelY(highlighted.getY()));
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float bottom) {
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = toPixelX(set.getEntryForIndex(i).getX());
            float y = toPixelY(set.getEntryForIndex(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER) {
                float dx = (x - prevX) * set.getCubicIntensity();
                path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled() && set.getEntryCount() > 1) {
            Path fill = new Path(path);
            fill.lineTo(prevX, bottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                // Circles have a fixed 4-pixel radius in the line's colour, whereas MPAndroidChart
                // uses the data set's own circle radius and circle colour settings.
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), 4f, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize());
                canvas.drawText(String.valueOf(e.getY()), toPixelX(e.getX()), toPixelY(e.getY()) - 8, paint);
                paint.setColor(set.getColor());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || !findBounds()) {
            return false;
        }
        Entry nearest = null;
        float best = maxHighlightDistance;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = (float) Math.hypot(toPixelX(e.getX()) - event.getX(), toPixelY(e.getY()) - event.getY());
                if (distance <= best) {
                    best = distance;
                    nearest = e;
                }
            }
        }
        highlighted = nearest;
        if (marker != null && nearest != null) {
            marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY()));
        }
        invalidate();
        return true;
    }
}
