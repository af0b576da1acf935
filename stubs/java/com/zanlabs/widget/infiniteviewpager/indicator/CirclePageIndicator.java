// Stand-in for zanlabs InfiniteViewPager (com.zanlabs.widget.infiniteviewpager), which no registry here serves.
package com.zanlabs.widget.infiniteviewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

/** A row of dots, one per item of the pager it follows, the current one filled. */
public class CirclePageIndicator extends View {
    private ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    /** The item shown, counted within one round of the adapter's items. */
    public int getCurrentItem() {
        int count = getItemCount();
        return count == 0 ? 0 : pager.getCurrentItem() % count;
    }

    public int getItemCount() {
        if (pager == null || pager.getAdapter() == null) return 0;
        return pager.getAdapter() instanceof InfinitePagerAdapter
                ? ((InfinitePagerAdapter) pager.getAdapter()).getItemCount() : pager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        float radius = getHeight() / 4f;
        float startX = getWidth() / 2f - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(startX + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
