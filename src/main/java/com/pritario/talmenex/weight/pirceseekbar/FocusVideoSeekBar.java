/*
 * Draws a horizontal media seek bar: a background track, a buffered segment, a played segment and
 * a rounded thumb. Progress is stored as a fraction from 0 to 1 of the track and mapped to the
 * minProgress..maxProgress range for callers and saved state. Track geometry is computed in
 * onSizeChanged. A touch drag moves the progress relative to the point of ACTION_DOWN, and the
 * RangeChangeListener gets start, change and stop callbacks with the mapped value. Pressing and
 * releasing run opposing animator sets that change thumb height, a vertical lift and the played
 * color; the pressed flag makes each set ignore frames once the other direction has begun.
 */
package com.pritario.talmenex.weight.pirceseekbar;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritario.talmenex.R;

import unnamed.DensityUtil;
import unnamed.RangeChangeListener;
import unnamed.ProgressState;
import unnamed.TimeFormatter;
import unnamed.Logger;

public class FocusVideoSeekBar extends View {
    /**
     * This is the thumb height restored on release, the same 2dp the thumb starts with.
     */
    public final float thumbMinSize = DensityUtil.dp2px(2);

    private Paint paint;
    /**
     * progress is the 0..1 track fraction. minProgress and maxProgress are the value range, read
     * from attributes with defaults 0 and 100.
     */
    private float minProgress, maxProgress, progress;
    private float thumbWidth;
    private float thumbHeight;
    private float thumbActiveHeight;
    /**
     * thumbOffset is the vertical lift in pixels, animated between 0 and thumbActiveOffset (3dp).
     * It raises the thumb and extends the track top upward by twice its value.
     */
    private float thumbOffset = 0F;
    private float thumbActiveOffset = DensityUtil.dp2px(3);

    /**
     * Colors are ARGB ints; progressColor is also changed by the press and release animations.
     */
    private int progressBgColor = 0x66212025;
    private int bufferColor = 0x99212025;
    private int progressColor = 0xFFBABABA;
    /**
     * bufferProgress is the buffered portion as a 0..1 fraction of the track width.
     */
    private float bufferProgress;

    /**
     * onPress cancels and clears hideAnimator and onRelease does the same to showAnimator, so at
     * most one set is live. A non-null field also stops the same direction from restarting.
     */
    private AnimatorSet hideAnimator;
    private AnimatorSet showAnimator;

    /**
     * These geometry fields are filled by layoutProgress and read by the draw methods.
     */
    private int progressTop;
    private int progressBottom;
    private int progressRight;
    private int progressLeft;
    private int progressWidth;
    private int progressPaddingRight;
    private int progressHeight = DensityUtil.dp2px(2);

    private RectF bgRect = new RectF();
    private RectF bufferRect = new RectF();
    private RectF progressRect = new RectF();

    /**
     * The touch X and progress at ACTION_DOWN are the anchor that drag offsets are added to.
     */
    private float touchStartX;
    private float touchStartProgress;
    private RangeChangeListener rangeListener;

    private boolean pressed = false;

    public FocusVideoSeekBar(Context context) {
        this(context, null);
    }

    public FocusVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = DensityUtil.dp2px(8);
        thumbHeight = DensityUtil.dp2px(2);
        thumbActiveHeight = DensityUtil.dp2px(16);
        // The thumb sizes are set before attributes are read, and the paint is created last
        // because drawing depends on it.
        readAttributes(attrs);
        initPaint();
    }

    public void readAttributes(AttributeSet attrs) {
        try {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PriceSeekBar);
            // If obtaining or reading the attributes throws, the error is only printed, and both
            // bounds keep their field default of 0.
            minProgress = ta.getFloat(16, 0);
            maxProgress = ta.getFloat(15, 100);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressBgColor);
    }

    public float calculateProgressFromTouch(float x) {
        // The pixel offset from the down point is converted to a fraction of the track and added
        // to the starting progress. With a width of 500, a start of 0.2 and a drag of +100px, the
        // result is 0.4. The result is not clamped here; setTouchProgress does that.
        return touchStartProgress + ((x - touchStartX) / progressWidth);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getProgress() {
        float range = getMaxProgress() - getMinProgress();
        // The fraction is mapped onto the value range: min 0, max 100 and progress 0.4 give 40.
        return getMinProgress() + range * progress;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public int getProgressBottom() {
        return progressBottom;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressLeft() {
        return progressLeft;
    }

    public int getProgressPaddingRight() {
        return progressPaddingRight;
    }

    public int getProgressRight() {
        return progressRight;
    }

    public int getProgressTop() {
        return progressTop;
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public ProgressState[] getRangeSeekBarState() {
        ProgressState left = new ProgressState();
        {
            left.value = getProgress();
            left.text = String.valueOf(left.value);

            // TimeFormatter.compare returning 0 marks the value as the minimum or, failing that,
            // the maximum; the two flags are never both set.
            if (TimeFormatter.compare(left.value, minProgress) == 0) {
                left.isMin = true;
            } else if (TimeFormatter.compare(left.value, maxProgress) == 0) {
                left.isMax = true;
            }
        }

        // Only the first entry is filled from the current progress; the second is returned as
        // constructed.
        ProgressState right = new ProgressState();

        return new ProgressState[]{left, right};
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb is drawn after the track and uses the paint color left by drawProgressBar,
        // which is progressColor.
        drawProgressBar(canvas);
        drawThumb(canvas);
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        try {
            SavedState s = (SavedState) state;
            super.onRestoreInstanceState(s.getSuperState());
            // The range is restored before the value, so setProgress normalises against the saved
            // bounds. A state of another type fails the cast, and the exception is only printed.
            setRange(s.minValue, s.maxValue);
            setProgress(s.leftValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState s = new SavedState(parcelable);
        s.minValue = minProgress;
        s.maxValue = maxProgress;

        ProgressState[] values = getRangeSeekBarState();
        // The mapped value, not the fraction, is saved; restore converts it back.
        s.leftValue = values[0].value;
        s.rightValue = values[1].value;

        return s;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The geometry must be computed before the next draw. setRange re-applies the bounds,
        // forcing max to at least min, and requests a redraw.
        layoutProgress(w, h);
        setRange(minProgress, maxProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar consumes every event without changing progress.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                // Drags are measured from this point, so the thumb moves by the finger's offset
                // rather than jumping to the finger's position.
                touchStartProgress = progress;

                onPress();

                if (getParent() != null) {
                    // Keeping the parent from intercepting stops scrolling containers from taking
                    // over a horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (rangeListener != null) {
                    ProgressState[] values = getRangeSeekBarState();
                    rangeListener.onStartTrackingTouch(this, values[0].value);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // The progress is clamped to 0..1 before the listener sees the mapped value.
                setTouchProgress(calculateProgressFromTouch(event.getX()));

                if (rangeListener != null) {
                    ProgressState[] values = getRangeSeekBarState();
                    rangeListener.onProgressChanged(this, values[0].value);
                }
                invalidate();

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel are handled the same way: shrink the thumb, report the final
                // value, then end tracking.
                onRelease();
                if (rangeListener != null) {
                    ProgressState[] values = getRangeSeekBarState();
                    rangeListener.onProgressChanged(this, values[0].value);
                }

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (rangeListener != null) {
                    ProgressState[] values = getRangeSeekBarState();
                    rangeListener.onStopTrackingTouch(this, values[0].value);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.log("取消了啊啊啊啊啊啊啊");
                onRelease();
                if (rangeListener != null) {
                    ProgressState[] values = getRangeSeekBarState();
                    rangeListener.onProgressChanged(this, values[0].value);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (rangeListener != null) {
                    ProgressState[] values = getRangeSeekBarState();
                    rangeListener.onStopTrackingTouch(this, values[0].value);
                }
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN above is what makes the view receive the rest of the
        // gesture.
        return super.onTouchEvent(event);
    }

    public void drawProgressBar(Canvas canvas) {

        paint.setColor(progressBgColor);
        // The bar grows upward by twice the lift, and the corner radius equals the full bar
        // height, so the ends are fully rounded. With a 2dp bar and no lift, r is 2dp.
        float top = getProgressTop() - (thumbOffset * 2);
        float bottom = getProgressBottom();
        float r = bottom - top;
        bgRect.set(getProgressLeft(), top, getProgressRight(), bottom);
        canvas.drawRoundRect(bgRect, r, r, paint);//背景

        paint.setColor(bufferColor);
        // The buffered and played segments start at the track's left edge and span progressWidth
        // times their fraction.
        bufferRect.set(getProgressLeft(), top, getProgressLeft() + progressWidth * bufferProgress, bottom);
        canvas.drawRoundRect(bufferRect, r, r, paint);//缓冲

        paint.setColor(progressColor);
        progressRect.top = top;
        progressRect.left = getProgressLeft();
        progressRect.right = progressRect.left + progressWidth * progress;
        progressRect.bottom = bottom;
        canvas.drawRoundRect(progressRect, r, r, paint);//前景
    }

    public void drawThumb(Canvas canvas) {
        RectF rectF = new RectF();
        // The thumb is centered vertically in the padded area and lifted by thumbOffset. Its left
        // edge sits at progressWidth * progress, measured from the view's left edge.
        rectF.top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - thumbHeight) / 2 - thumbOffset;
        rectF.bottom = rectF.top + thumbHeight;
        rectF.left = progressWidth * progress;
        rectF.right = rectF.left + thumbWidth;
        canvas.drawRoundRect(rectF, thumbWidth, thumbWidth, paint);
    }

    public void layoutProgress(int w, int h) {
        int height = h - getPaddingBottom() - getPaddingTop();
        // A non-positive height means the view has no size yet, so the previous geometry is kept.
        if (h <= 0) {
            return;
        }
        // The track is centered vertically and inset by half the thumb width on each side. For
        // w=600, h=60, no padding, a 24px thumb and a 6px track: top 27, bottom 33, left 12, right
        // 588, width 576.
        progressTop = getPaddingTop() + (height - progressHeight) / 2;
        progressBottom = progressTop + progressHeight;

        int halfThumb = ((int) thumbWidth) / 2;
        progressLeft = getPaddingLeft() + halfThumb;
        progressRight = w - halfThumb - getPaddingRight();
        progressWidth = progressRight - progressLeft;
        progressPaddingRight = w - progressRight;
    }

    public void onPress() {
        pressed = true;
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
        // A press while the grow animation already exists does not restart it.
        if (showAnimator != null) {
            return;
        }
        showAnimator = new AnimatorSet();
        //播放同时动画
        showAnimator.playTogether(
                createPressThumbAnimator(thumbHeight, thumbActiveHeight, false),
                createPressThumbAnimator(thumbOffset, thumbActiveOffset, true),
                createPressColorAnimator(progressColor, 0xFFFFFFFF)
        );
        showAnimator.setDuration(120);
        showAnimator.start();

    }

    public void onRelease() {
        pressed = false;

        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (hideAnimator != null) {
            return;
        }
        hideAnimator = new AnimatorSet();
        // Over 200ms the thumb shrinks to 2dp, drops back to no lift, and the played color returns
        // to its default grey.
        hideAnimator.playTogether(
                createReleaseThumbAnimator(thumbHeight, thumbMinSize, false),
                createReleaseThumbAnimator(thumbOffset, 0F, true),
                createReleaseColorAnimator(progressColor, 0xFFBABABA)

        );
        hideAnimator.setDuration(200);
        hideAnimator.start();
    }

    /**
     * With the flag true the animated value goes to thumbOffset; otherwise it goes to thumbHeight.
     */
    public ValueAnimator createPressThumbAnimator(float from, float to, boolean height) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(animation -> onPressThumbUpdate(height, animation));
        return animator;
    }


    public ValueAnimator createReleaseThumbAnimator(float from, float to, boolean height) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(animation -> onReleaseThumbUpdate(height, animation));
        return animator;
    }

    public ValueAnimator createReleaseColorAnimator(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.addUpdateListener(this::onReleaseColorUpdate);
        return animator;

    }

    public ValueAnimator createPressColorAnimator(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.addUpdateListener(this::onPressColorUpdate);
        return animator;
    }

    private void onPressColorUpdate(ValueAnimator animation) {
        // Frames are ignored once the finger has been released, so a cancelled grow animation
        // cannot override the release animation.
        if (!pressed) {
            return;
        }
        progressColor = (int) animation.getAnimatedValue();
        invalidate();
    }

    private void onReleaseColorUpdate(ValueAnimator animation) {
        // Frames are ignored while pressed, so a late shrink frame cannot undo a new press.
        if (pressed) {
            return;
        }
        progressColor = (int) animation.getAnimatedValue();
        invalidate();
    }

    private void onPressThumbUpdate(boolean height, ValueAnimator animation) {
        if (!pressed) {
            return;
        }
        if (height) {
            thumbOffset = (float) animation.getAnimatedValue();
        } else {
            thumbHeight = (float) animation.getAnimatedValue();
        }
        invalidate();

    }

    private void onReleaseThumbUpdate(boolean height, ValueAnimator animation) {
        if (pressed) {
            return;
        }
        if (height) {
            thumbOffset = (float) animation.getAnimatedValue();
        } else {
            thumbHeight = (float) animation.getAnimatedValue();
        }
        invalidate();
    }

    public void setBufferProgress(float progress) {
        // The value is mapped to a fraction of the range: min 0, max 100 and 30 give 0.3. An
        // unchanged fraction returns early, and no redraw is requested here.
        float abs = Math.abs(progress - minProgress);
        float range = maxProgress - minProgress;
        float f = abs / range;
        if (f == bufferProgress) {
            return;
        }
        bufferProgress = f;
    }


    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.rangeListener = listener;
    }


    public void setProgress(float p) {
        // maxProgress is passed as the upper bound, so p is clamped only at the minimum before
        // normalising.
        setProgress(p, maxProgress);
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressBottom(int progressBottom) {
        this.progressBottom = progressBottom;
    }

    public void setProgressColor(int fgProgressColor) {
        this.progressColor = fgProgressColor;
    }

    /**
     * The second argument becomes the played-segment color, not the buffer color.
     */
    public void setProgressColor(int bgProgressColor, int bufferProgressColor) {
        this.progressBgColor = bgProgressColor;
        this.progressColor = bufferProgressColor;
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
    }

    public void setProgressLeft(int progressLeft) {
        this.progressLeft = progressLeft;
    }

    public void setProgressRight(int progressRight) {
        this.progressRight = progressRight;
    }

    public void setProgressTop(int progressTop) {
        this.progressTop = progressTop;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setRange(float min, float max) {
        float effectiveMax = max;
        // A max at or below min collapses the range to min: setRange(10, 5) stores min 10 and max
        // 10.
        if (max <= min) {
            effectiveMax = min;
        }
        this.maxProgress = effectiveMax;
        this.minProgress = min;
        invalidate();
    }

    public void setTypeface(Typeface tf) {
        paint.setTypeface(tf);
    }

    public void setTouchProgress(float touchProgress) {
        // The fraction is clamped to 0..1 so dragging past either end pins the thumb.
        if (touchProgress < 0) {
            touchProgress = 0;
        } else if (touchProgress > 1) {
            touchProgress = 1;
        }
        this.progress = touchProgress;
    }

    public void setProgress(float left, float right) {
        left = Math.min(left, right);
        right = Math.max(left, right);

        float min = this.minProgress;
        // Only left feeds the stored fraction after being raised to min: with min 0, max 200 and
        // left 50, progress becomes 0.25.
        if (left < min) {
            left = min;
        }
        float max = this.maxProgress;
        if (right > max) {
            right = max;
        }
        float range = maxProgress - minProgress;
        float mp = Math.abs(left - minProgress) / range;
        this.progress = mp;
        invalidate();
    }

}
