/*
 * A loading spinner that draws eight dots on a ring, each more opaque than the last. The whole
 * view turns with an endless one-second linear rotation about its centre. The rotation starts when
 * the view is attached and is cleared on detach, so it runs only while the view is in a window.
 */
package com.uf1688.mylibrary.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 加载动画：一圈渐隐的圆点，显示时旋转
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    /**
     * 动画的名称，目前只有 BallSpinFadeLoaderIndicator 一种画法
     */
    public void setIndicator(String indicator) {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Dot radius is a fifth of the ring radius, and dot centres sit at ring radius minus dot
        // radius so the dots reach the edge. A 100px view gives radius 50, dot 10, and centres
        // 40px from the middle.
        float dot = radius / 5f;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // Integer steps of an eighth: 255 * 1 / 8 = 31 for the first dot, up to 255 for the
            // last.
            paint.setAlpha(255 * (i + 1) / DOTS);
            canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * (radius - dot),
                    getHeight() / 2f + (float) Math.sin(angle) * (radius - dot), dot, paint);
        }
    }
}
