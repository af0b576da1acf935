/*
 * Draws a success mark, first a circle and then a tick, both driven by one progress value from 0
 * to 1. show() animates progress over 800 ms and invalidates on every frame. onDraw spends the
 * first half of progress sweeping the circle and the second half tracing the tick. Progress starts
 * at 1, so before show() the finished mark is drawn.
 */
package com.uf1688.mylibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成功提示：先画一个圆，再画圆里的对勾
 */
public class CircleTickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public CircleTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF146ED2);
    }

    /**
     * 从头播放画圆和对勾的动画
     */
    public void show() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Stroke scales with the smaller side, and the radius is inset by a full stroke width. A
        // 160px square gives stroke 10 and radius 70.
        paint.setStrokeWidth(size / 16f);
        float radius = size / 2f - paint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Starts at the top (-90°) with a sweep of twice the progress, capped at 360°. At progress
        // 0.25 it sweeps 180°.
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90, 360 * Math.min(1f, progress * 2), false, paint);
        if (progress > 0.5f) {
            Path tick = new Path();
            tick.moveTo(cx - radius / 2, cy);
            tick.lineTo(cx - radius / 8, cy + radius / 3);
            tick.lineTo(cx + radius / 2, cy - radius / 3);
            PathMeasure measure = new PathMeasure(tick, false);
            Path drawn = new Path();
            // Takes the leading part of the tick. At progress 0.75, half the tick's length is
            // drawn.
            measure.getSegment(0, measure.getLength() * (progress - 0.5f) * 2, drawn, true);
            canvas.drawPath(drawn, paint);
        }
    }
}
