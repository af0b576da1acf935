/*
 * A horizontal title bar built in code from three TextViews: a left label, a weighted title that
 * fills the remaining width, and a right label. Text comes from the TopBar styleable attributes.
 * The left label gets the default back text only when leftText is absent. The right label is
 * invisible while empty but keeps its space. Taps on either side label go to one
 * OnTopBarClickListenner, which can be set later.
 */
package com.uf1688.mylibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uf1688.mylibrary.R;

/**
 * 标题栏：左边(默认"返回"，leftText 给空串时不显示)、标题、右边(有文字时才显示)，文字由 XML 属性 titleText、leftText、rightText 给出
 */
public class TopBar extends LinearLayout {
    private final TextView mTvLeft;
    private final TextView mTvTitle;
    private final TextView mTvRight;
    private OnTopBarClickListenner listenner;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.base_color));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        // hasValue tells an absent attribute from an empty one, so leftText="" gives an empty
        // label instead of the default.
        String left = a.hasValue(R.styleable.TopBar_leftText) ? a.getString(R.styleable.TopBar_leftText) : "返回";
        mTvLeft = addPart(R.id.topbar_left, left, 0);
        mTvTitle = addPart(R.id.topbar_title, a.getString(R.styleable.TopBar_titleText), 1);
        mTvRight = addPart(R.id.topbar_right, a.getString(R.styleable.TopBar_rightText), 0);
        a.recycle();
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // INVISIBLE rather than GONE keeps the right label's padded width in the row.
        mTvRight.setVisibility(TextUtils.isEmpty(mTvRight.getText()) ? INVISIBLE : VISIBLE);
        mTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so taps before setOnTopBarClickListenner are
                // ignored.
                if (listenner != null) listenner.onLeftClicked();
            }
        });
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) listenner.onRightClicked();
            }
        });
    }

    private TextView addPart(int id, String text, int weight) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        // 12dp converted to pixels by density and truncated.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        // Weight 0 wraps content. Weight 1 uses a width of 0 so the title takes the leftover
        // width.
        addView(tv, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return tv;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setOnTopBarClickListenner(OnTopBarClickListenner listenner) {
        this.listenner = listenner;
    }

    public interface OnTopBarClickListenner {
        void onLeftClicked();

        void onRightClicked();
    }
}
