/*
 * A single-line pager title that switches between a normal look and a selected look. onSwipeStart
 * applies regular weight and normalColor, onSwipeEnd applies bold and selectedColor, and when
 * showLock is set the left icon swaps between normalDrawable and selectedDrawable. The constructor
 * stores showLock and debugEnabled before calling init, so init can pick either a centered, padded
 * layout or a vertically centered layout with an icon. The getContent* methods report the box of
 * the drawn text, and onDraw shifts the canvas so the icon and text are centered together.
 */
package com.pritario.talmenex.weight.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritario.talmenex.R;

import unnamed.Logger;
import unnamed.SwipeListener;
import unnamed.DensityUtil;

/**
 * 指示器标题
 */
public class SimplePagerTitleView extends androidx.appcompat.widget.AppCompatTextView implements SwipeListener {
    /**
     * Both colors stay 0 until their setters are called, and the swipe callbacks apply whatever
     * value is stored.
     */
    public int selectedColor, normalColor;
    public Drawable selectedDrawable, normalDrawable;
    public boolean showLock;
    public boolean debugEnabled;

    public SimplePagerTitleView(Context context) {
        this(context, false, false);
    }

    /**
     * The flags are assigned before init() because init reads them; the one-argument constructor
     * passes false for both.
     */
    public SimplePagerTitleView(Context context, boolean showLock, boolean debugEnabled) {
        super(context, null);
        this.showLock = showLock;
        this.debugEnabled = debugEnabled;
        init();
    }

    /**
     * Puts the title in its unselected look; the index and total arguments do not affect the
     * result.
     */
    @Override
    public void onSwipeStart(int index, int total) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setTextColor(normalColor);
        if (showLock) {
            setCompoundDrawables(normalDrawable, null, null, null);
        }
    }

    @Override
    public void onSwipeMove(int index, int total, float leavePercent, boolean leftToRight) {
    }

    /**
     * Puts the title in its selected look, the reverse of onSwipeStart.
     */
    @Override
    public void onSwipeEnd(int index, int total) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextColor(selectedColor);
        if (showLock) {
            setCompoundDrawables(selectedDrawable, null, null, null);
        }
    }

    @Override
    public void onSwipeSettle(int index, int total, float enterPercent, boolean leftToRight) {
    }

    /**
     * Called once from the constructor. The showLock value at that moment fixes the gravity, the
     * padding and whether the icons are loaded at all.
     */
    public final void init() {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        if (debugEnabled) {
            Logger.log("是标题啊  ");
        }
        if (!showLock) {
            setGravity(Gravity.CENTER);
            int padding = DensityUtil.scaleToPx(10.0F);
            setPadding(padding, 0, padding, 0);
        } else {
            setGravity(Gravity.CENTER_VERTICAL);
            selectedDrawable = getResources().getDrawable(R.drawable.lock_open_xml);
            normalDrawable = getResources().getDrawable(R.drawable.lock_close_xml);
            // setCompoundDrawables draws each drawable with the bounds it already has, so both
            // bounds are set to the drawable's minimum size first. Without this step the icon
            // would have empty bounds.
            selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
            normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
            setCompoundDrawables(normalDrawable, null, null, null);
            setCompoundDrawablePadding(DensityUtil.dpToPx(2.0F));
        }
    }

    /**
     * Centers the font's full top-to-bottom extent on the view's height. With a height of 40 and
     * an extent of 20 this returns 30, and getContentTop returns 10; both values are relative to
     * the view itself.
     */
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    /**
     * For multi-line text only the line with the most characters is measured, which is not always
     * the widest line in pixels. The result adds getLeft(), so it is in parent coordinates.
     * Example: left 100, width 80 and text 40 px wide give 100 + 40 - 20 = 120.
     */
    public int getContentLeft() {
        String text;
        Rect bound = new Rect();
        if (getText().toString().contains("\n")) {
            String[] texts = getText().toString().split("\\n");
            text = "";
            for (String s : texts) {
                if (s.length() > text.length()) {
                    text = s;
                }
            }
        } else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    /**
     * Mirrors getContentLeft. The same example gives 100 + 40 + 20 = 160.
     */
    public int getContentRight() {
        String text;
        Rect bound = new Rect();
        if (getText().toString().contains("\n")) {
            String[] texts = getText().toString().split("\\n");
            text = "";
            for (String s : texts) {
                if (s.length() > text.length()) {
                    text = s;
                }
            }
        } else {
            text = getText().toString();
        }
        getPaint().getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width();

        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }


    /**
     * TextView draws a left compound drawable at the left padding edge, so when an icon exists the
     * canvas is shifted by half the free width to center icon, padding and text as one block.
     * Example: width 100, text 50, icon 16 and padding 4 give a shift of (100 - 70) / 2 = 15.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null) {
                //文字和左侧图标整体居中
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float drawableWidth = leftDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Only changes which branch later swipe callbacks take. init is not run again, so the gravity,
     * padding and loaded icons stay as they were set at construction.
     */
    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
    }
}
