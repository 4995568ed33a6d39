/*
 * Draws a vertical wheel of adapter items and keeps the scroll in totalScrollY, in pixels from
 * initPosition; the selection is the nearest whole row. Dragging changes totalScrollY directly.
 * Release, tap and fling go through scrollBy, which animates to a clamped target and sends handler
 * messages on each frame and at the end. Any new animation or touch down cancels it. onDraw
 * derives the visible rows from totalScrollY on every frame, and getCurrentItem gives the
 * selection that onItemSelected hands to the listener.
 */
package com.pritario.base.weight.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.ItemList;
import unnamed.WheelHandler;

/**
 * 滚轮选择控件：上下拖动或快速滑动后停在最近的一项，中间一行为选中项。
 * The selection is initPosition plus the rows scrolled, rounded to the nearest row; it wraps when
 * cyclic and stops at the first and last item otherwise.
 */
public class WheelView extends View {

    public enum ACTION {
        //点击、快速滑动、拖动
        CLICK, FLING, DAGGLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public final WheelHandler handler;
    public final GestureDetector gestureDetector;
    public ItemList adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public boolean isLoop = true;
    public int gravity = Gravity.CENTER;
    //可见的行数
    public int itemsVisible = 5;
    /**
     * Row height is textSize times this, but only setTextSize applies it.
     */
    public float lineSpacingMultiplier = 2.2F;
    public float textSize;
    public float itemHeight;
    //滚动距离，向上为正
    public float totalScrollY;
    public int initPosition;
    //点击某一行时要滚到的位置
    public float clickTarget;
    public float downY;
    public float lastY;
    public final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // An upward fling has a negative velocityY and scrolls forwards; velocityY -2000
                // aims 500 px further before clamping.
                scrollBy(-velocityY * 0.25F, true);
                return true;
            }
        });
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintIndicator.setColor(0xFFD5D5D5);
        // Also sets itemHeight, which every division by itemHeight needs nonzero; at density 2, a
        // 16 dp text gives 32 px and rows of 70.4 px.
        setTextSize(16F);
    }

    public void setAdapter(ItemList adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * Size in dp; the row height follows it.
     */
    public void setTextSize(float size) {
        // Sizes of 0 or less are ignored, so itemHeight keeps its last positive value.
        if (size <= 0) return;
        textSize = getResources().getDisplayMetrics().density * size;
        paintOuter.setTextSize(textSize);
        paintCenter.setTextSize(textSize);
        itemHeight = textSize * lineSpacingMultiplier;
        requestLayout();
    }

    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        // Resetting the scroll makes currentItem the selection at once; the listener is not
        // called.
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.size();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // E.g. initPosition 3, totalScrollY 150 and itemHeight 70 give 3 + 2 = 5: that is 1 when
        // cyclic with 4 items and 3 otherwise. The double modulo turns -1 into 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    /**
     * Scroll range when not cyclic: the first item to the last item in the middle row.
     */
    public final float clampScroll(float scrollY) {
        if (isLoop) return scrollY;
        float min = -initPosition * itemHeight;
        float max = (getItemsCount() - 1 - initPosition) * itemHeight;
        // Taking the larger of min and max keeps the range valid for an empty list, where max
        // falls below min and the scroll is held at min.
        return Math.max(min, Math.min(scrollY, Math.max(min, max)));
    }

    public void scrollBy(float distance, boolean fling) {
        // Only one animation runs at a time. The cancelled flag below stops a cancelled animation
        // from sending its end message, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(totalScrollY, clampScroll(totalScrollY + distance));
        animator.setDuration(fling ? 600 : 200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            totalScrollY = (float) animation.getAnimatedValue();
            handler.sendEmptyMessage(1000);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                // A fling ends anywhere and then settles on a row; a settle reports the row.
                handler.sendEmptyMessage(fling ? 2000 : 3000);
            }
        });
        animator.start();
    }

    /**
     * Moves to the nearest row, or to the clicked row.
     */
    public void smoothScroll(ACTION action) {
        // The drag target is the nearest row, e.g. totalScrollY 120 with rows of 70 settles on
        // 140.
        float target = action == ACTION.CLICK ? clickTarget : Math.round(totalScrollY / itemHeight) * itemHeight;
        scrollBy(clampScroll(target) - totalScrollY, false);
    }

    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is true when onFling ran and already started an animation, so the release must not
        // settle again.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch down stops the wheel under the finger, and the parent may not take the
                // gesture over for its own scrolling.
                if (animator != null) animator.cancel();
                downY = lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up by 10 px raises totalScrollY by 10, showing later items.
                totalScrollY = clampScroll(totalScrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (fling) break;
                // A release within a quarter row of the down point counts as a tap, and so does a
                // cancel.
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // A tap on a row above or below the middle scrolls that row in.
                    int rows = Math.round((event.getY() - getHeight() / 2F) / itemHeight);
                    // E.g. a tap at y 250 in a 350 px view with 70 px rows is round(75 / 70) = 1
                    // row below the middle, so the target is one row past the nearest row.
                    clickTarget = (Math.round(totalScrollY / itemHeight) + rows) * itemHeight;
                    smoothScroll(ACTION.CLICK);
                } else {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 70.4 px measure 352 px plus the vertical padding, which the parent's spec
        // may then limit.
        int height = (int) (itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float centerY = getHeight() / 2F;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);
        int change = (int) Math.floor(totalScrollY / itemHeight);
        // change is the whole rows scrolled and rem the part of a row, from 0 up to itemHeight;
        // e.g. totalScrollY 100 with rows of 70 gives change 1 and rem 30, so row i 0 sits 30 px
        // above the middle.
        float rem = totalScrollY - change * itemHeight;
        float x = gravity == Gravity.LEFT ? getPaddingLeft() : gravity == Gravity.RIGHT ? getWidth() - getPaddingRight() : getWidth() / 2F;
        Paint.Align align = gravity == Gravity.LEFT ? Paint.Align.LEFT : gravity == Gravity.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER;
        // One row past half the visible rows on each side, 7 rows for 5 visible, so the rows
        // sliding in at the edges are drawn too.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - rem;
            // Only the row within half a row of the middle uses the centre paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            paint.setTextAlign(align);
            // Rows are drawn centred on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, baseline, paint);
        }
    }
}
