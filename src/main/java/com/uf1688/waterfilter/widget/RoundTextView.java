/*
 * A text view that draws its background as a GradientDrawable with an optional stroke. The shape
 * is a rounded rectangle when a corner radius is set, otherwise an oval. The fill is taken from a
 * plain color background given in XML, or else from a random avatar color. setText may replace the
 * fill with a color picked from the text's hash unless bgfixed is set. With no radius, setText
 * shows only the last two characters, or a fixed label for the boss titles.
 */
package com.uf1688.waterfilter.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.uf1688.waterfilter.R;

import java.util.Random;

public class RoundTextView extends AppCompatTextView{

    private float radius;//圆角半径
    private float stroke;//描边宽
    private int strokeColor;//描边颜色
    /**
     * Fill color: the XML ColorDrawable's color when bgfixed is set, or a random avatar color when
     * there is no background at all.
     */
    private int color;
    /**
     * The random pick in init uses these five colors; the hash-based picks in setText use a
     * six-entry list that adds avatar_6.
     */
    private int[] colorArrays = {R.color.avatar_1, R.color.avatar_2, R.color.avatar_3, R.color.avatar_4, R.color.avatar_5, };
    private boolean isdraw = false;//是否进行过绘制
    private boolean bgfixed = false;//背景是固定的

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Radius and stroke default to 0 when the attribute is absent, and strokeColor defaults to
        // white.
        TypedArray a = context.obtainStyledAttributes(attrs, com.uf1688.mylibrary.R.styleable.RoundCornerTv);
        radius = a.getDimension(com.uf1688.mylibrary.R.styleable.RoundCornerTv_rtv_corner_radius, 0);
        stroke = a.getDimension(com.uf1688.mylibrary.R.styleable.RoundCornerTv_rtv_stroke, 0);
        strokeColor = a.getColor(com.uf1688.mylibrary.R.styleable.RoundCornerTv_rtv_stroke_color,
                getResources().getColor(R.color.white));
        a.recycle();
        Drawable bg = getBackground();
        // Only a ColorDrawable background has its color captured and is marked fixed; any other
        // drawable leaves color unchanged and bgfixed false.
        if(getBackground()!=null) {

            if (bg instanceof ColorDrawable) {
                ColorDrawable drawable = (ColorDrawable)bg;
                color = drawable.getColor();
                bgfixed = true;
            }
        }
        else {
            // nextInt(5) yields 0 to 4, covering every entry of colorArrays.
            color = getResources().getColor(colorArrays[new Random().nextInt(5)]);
        }
        setGravity(Gravity.CENTER);
        // Whatever background was present is replaced by the shape built from color.
        setBackgroundDrawable(createShapeDrawable(color));
        isdraw = false;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        isdraw = true;
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // The super call installs a plain color, which is then replaced by a shape of the same
        // color, so setBackgroundColor keeps the shape.
        super.setBackgroundColor(color);
        setBackgroundDrawable(createShapeDrawable(color));
    }

    GradientDrawable createShapeDrawable(int color){
        GradientDrawable drawable = new GradientDrawable();
        // A radius of 0 selects the oval shape; there the corner radius is half the measured
        // height, which is 0 before the first measure.
        if(radius > 0) {
            drawable.setCornerRadius(radius);
            drawable.setShape(GradientDrawable.RECTANGLE);
        }else{
            drawable.setCornerRadius(getMeasuredHeight()/2f);
            drawable.setShape(GradientDrawable.OVAL);
        }
        drawable.setColor(color);
        if(stroke > 0){
            // The stroke width is truncated to whole pixels, so 1.5 becomes 1.
            drawable.setStroke((int)stroke,strokeColor);
        }
        return drawable;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A null text is shown as empty, as TextView does.
        if (text == null) text = "";
        // In rounded-rectangle mode the full text is shown unchanged.
        if (radius != 0) {
            if (!TextUtils.isEmpty(text)) {
                if (!bgfixed) {
                    Resources resources = getResources();
                    // A hash modulo 6 can be negative, and Math.abs maps -5..5 onto 0..5; a hash
                    // of -7 gives -1, so index 1 is used.
                    int position = Math.abs(text.toString().hashCode() % 6);
                    int[] arrColor = {  R.color.avatar_1, R.color.avatar_2, R.color.avatar_3,
                                        R.color.avatar_4, R.color.avatar_5, R.color.avatar_6};
                    setBackgroundColor(resources.getColor(arrColor[position]));
                }
            }
            text = text.toString();
            super.setText(text, type);
        }
        if (radius == 0) {
            // the shortened label is shown only when the background is not a plain color
            String newTxt;
            // Either the boss string resource or 创始人 is shown as the boss string.
            if (text.toString().equals(getResources().getString(R.string.boss)) || text.toString().equals("创始人")) {
                newTxt = getResources().getString(R.string.boss);
            } else {
                // Only the last two characters are kept, so a three-character name drops its first
                // character.
                if (text.toString().length() > 2) {
                    newTxt = text.toString().substring((text.toString().length() - 2));
                } else {
                    newTxt = text.toString();
                }
            }


            // A plain color background stays fixed: init has already turned it into a shape.
            if (getBackground() != null) {
                if (bgfixed || getBackground() instanceof ColorDrawable) {
                    if (!bgfixed) color = ((ColorDrawable) getBackground()).getColor();
                    super.setText(text, type);
                    return;
                }
            }
            // Empty text keeps the current background and shows an empty label.
            if (!TextUtils.isEmpty(text)) {
                Resources resources = getResources();
                int position = Math.abs(text.toString().hashCode() % 6);
                int[] arrColor = {R.color.avatar_1, R.color.avatar_2, R.color.avatar_3, R.color.avatar_4, R.color.avatar_5, R.color.avatar_6};
                setBackgroundColor(resources.getColor(arrColor[position]));
            }
            super.setText(newTxt, type);
        }
    }

    public void setTextExactly(CharSequence text){
        // Calls TextView's two-argument setText directly, so the text is shown as given, without
        // the shortening and coloring of the override above.
        super.setText(text, TextView.BufferType.NORMAL);
    }
}
