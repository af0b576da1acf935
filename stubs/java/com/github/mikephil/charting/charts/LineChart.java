// Stand-in for MPAndroidChart (com.github.mikephil.charting), served only by JitPack: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set as a polyline in its colour, scaled to the view, with the left axis from 0. */
public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /**
     * Unlike MPAndroidChart, which also draws axes, labels and value circles, this stub draws only
     * the lines. The y range runs from the left axis minimum, or 0 if unset, up to at least 1, and
     * the right axis is ignored.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 1f;
        float minY = Float.isNaN(axisLeft.getAxisMinimum()) ? 0f : axisLeft.getAxisMinimum();
        for (ILineDataSet set : getData().getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float spanX = Math.max(1f, maxX - minX);
        for (ILineDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth());
            Entry last = null;
            for (Entry e : set.getValues()) {
                if (last != null) {
                    canvas.drawLine(x(last, minX, spanX), y(last, minY, maxY), x(e, minX, spanX), y(e, minY, maxY), paint);
                }
                last = e;
            }
        }
    }

    private float x(Entry e, float minX, float spanX) {
        return (e.getX() - minX) / spanX * getWidth();
    }

    private float y(Entry e, float minY, float maxY) {
        return getHeight() - (e.getY() - minY) / (maxY - minY) * getHeight();
    }
}
