/*
 * Styles a single-line, centered label that switches between two looks through swipe callbacks.
 * onSwipeStart applies the normal typeface and background, onSwipeEnd applies bold and the
 * selected background, and the move and settle callbacks change nothing. The getContent methods
 * estimate the drawn text's edges: left and right in the parent's coordinates, top and bottom
 * within the view, relying on the centering set in initView.
 */
package com.pritario.talmenex.weight.magicindicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.pritario.base.weight.AlphaTextView;

import unnamed.DensityUtil;
import unnamed.SwipeListener;

public class CarScreenTextView extends AlphaTextView implements SwipeListener {
    /**
     * Drawable applied by onSwipeEnd; normalBackground is the one onSwipeStart applies.
     */
    public Drawable selectedBackground;
    public Drawable normalBackground;
    public CarScreenTextView(Context context) {
        super(context);
        initView();
    }

    public CarScreenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarScreenTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from each constructor, so both backgrounds exist before any swipe callback arrives;
     * text is 12sp with 12dp horizontal and 4dp vertical padding.
     */
    public final void initView(){
        setSingleLine();
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        setPadding(DensityUtil.dp2px(12f), DensityUtil.dp2px(4f), DensityUtil.dp2px(12f), DensityUtil.dp2px(4f));
        normalBackground = getResources().getDrawable(2131230882);
        selectedBackground = getResources().getDrawable(2131230883);
        setTextColor(Color.parseColor("#222222"));
    }

    /**
     * Only replaces the stored drawable; the visible background changes at the next onSwipeStart.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setNormalBg(int res){
        normalBackground = getResources().getDrawable(res);
    }

    @Override
    public void onSwipeStart(int index, int size) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setBackground(normalBackground);
    }

    @Override
    public void onSwipeMove(int index, int size, float factor, boolean isLeft) {
    }

    @Override
    public void onSwipeSettle(int index, int size, float factor, boolean isLeft) {
    }

    @Override
    public void onSwipeEnd(int index, int size) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setBackground(selectedBackground);
    }

    /**
     * @return 字体底部的位置
     */
    public int getContentBottom() {
        // Measures from the view's vertical centre, relative to its own top: with height 40 and
        // font height 16 this returns 20 + 8 = 28.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float fontHeight = metrics.bottom - metrics.top;
        int iconHeight = getHeight();
        return (int) (iconHeight / 2 + fontHeight / 2);
    }

    /**
     * @return 文字左边的位置
     */
    public int getContentLeft() {
        Rect bounds = new Rect();
        String text = "";
        // Uses the longest line by character count, keeping the first on ties, which may not be
        // the widest in pixels; empty text measures 0 wide, so the result is the centre.
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            for (String result : split) {
                if (result.length() > text.length()) {
                    text = result;
                }
            }
        } else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        int fontWidth = bounds.width();
        int iconWidth = getWidth();
        // Adds getLeft to give parent coordinates: left 100, width 80 and text 30 wide give 100 +
        // (40 - 15) = 125.
        return getLeft() + (iconWidth / 2 - fontWidth / 2);
    }

    /**
     * @return 文字右边的位置
     */
    public int getContentRight() {
        Rect bounds = new Rect();
        String text = "";
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            for (String result : split) {
                if (result.length() > text.length()) {
                    text = result;
                }
            }
        } else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text, 0, text.length(), bounds);
        int fontWidth = bounds.width();
        int iconWidth = getWidth();
        // Picks the line the same way as getContentLeft; with those numbers this gives 100 + (40 +
        // 15) = 155.
        return getLeft() + (iconWidth / 2 + fontWidth / 2);
    }

    /**
     * @return 文字顶部的位置
     */
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float fontHeight = metrics.bottom - metrics.top;
        int iconHeight = getHeight();
        // Mirrors getContentBottom, so the same numbers give 20 - 8 = 12.
        return (int) (iconHeight / 2 - fontHeight / 2);
    }
}
