/*
 * A two-thumb range slider view that keeps each thumb as a fraction 0..1 of the track
 * (leftPercent, rightPercent) and turns it into a value with toValue. Because of this, setRange
 * rescales the values without moving the thumbs. setProgress and touch input both write those
 * fractions, then report values through notifyRangeChanged: isFromUser is false for code and true
 * for touch. onTouchEvent picks a thumb on down, moves it through moveThumb, which keeps the
 * minimum gap, and can snap it to a step on release. onDraw and onTouchEvent share the track
 * geometry from getTrackLeft and getTrackWidth. State is saved as values and restored by setRange
 * followed by setProgress.
 */
package com.pritario.talmenex.weight.pirceseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritario.talmenex.R;

import unnamed.DensityUtil;
import unnamed.PriceSeekBarListener;
import unnamed.RangeSeekBarState;

/**
 * Seek bar with two thumbs that pick a range inside min..max. The thumbs stay at least minInterval
 * apart; with steps set, a released thumb snaps to the nearest of steps + 1 evenly spaced values.
 * Tick labels, if given, are spread evenly under the track.
 */
public class PriceSeekBar extends View {
    public float minProgress;
    public float maxProgress;
    /**
     * In value units. onTouchEvent turns it into a track fraction by dividing by maxProgress -
     * minProgress.
     */
    public float minInterval;
    /**
     * Snapping on release happens only when this is above 0.
     */
    public int steps;
    // Thumb places on the track, 0..1.
    public float leftPercent, rightPercent = 1;
    public int progressColor, progressDefaultColor;
    public int progressHeight;
    public int labelTextColor;
    public int labelTextSize;
    public String[] tickMarkTextArray;
    /**
     * Also insets the track by one radius on each side and sets the view's base height.
     */
    public int thumbRadius = DensityUtil.dp2px(12);
    /**
     * Set on ACTION_DOWN. moveThumb and the release snap read it to know which thumb to move.
     */
    public boolean touchingLeft;
    public PriceSeekBarListener listener;
    /**
     * Shared by every shape and label. onDraw sets style and color before each draw; text align
     * and size are set once in the constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused in onDraw: it first holds the full track, then its left and right are narrowed to the
     * selected span.
     */
    public final RectF rect = new RectF();

    public PriceSeekBar(Context context) {
        this(context, null);
    }

    public PriceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are a 0..100 range and a 0 interval when the XML omits them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PriceSeekBar);
        minProgress = ta.getFloat(R.styleable.PriceSeekBar_psbMin, 0);
        maxProgress = ta.getFloat(R.styleable.PriceSeekBar_psbMax, 100);
        minInterval = ta.getFloat(R.styleable.PriceSeekBar_psbMinInterval, 0);
        progressColor = ta.getColor(R.styleable.PriceSeekBar_psbProgressColor, Color.parseColor("#FFCC33"));
        progressDefaultColor = ta.getColor(R.styleable.PriceSeekBar_psbProgressDefaultColor, Color.parseColor("#F2F3F9"));
        progressHeight = ta.getDimensionPixelSize(R.styleable.PriceSeekBar_psbProgressHeight, DensityUtil.dp2px(3));
        labelTextColor = ta.getColor(R.styleable.PriceSeekBar_psbLabelTextColor, Color.parseColor("#999999"));
        labelTextSize = ta.getDimensionPixelSize(R.styleable.PriceSeekBar_psbLabelTextSize, DensityUtil.sp2px(12));
        ta.recycle();
        // Center alignment makes the x given to drawText the label's midpoint, so labels center on
        // their ticks.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(labelTextSize);
    }

    public void setRange(float min, float max) {
        // Keeps the current minInterval, which must still be below the new span or setRange
        // throws.
        setRange(min, max, minInterval);
    }

    /**
     * Requires max > min and 0 <= minInterval < max - min. The thumbs keep their places on the
     * track, so their values scale with the new range.
     */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0) {
            throw new IllegalArgumentException("setRange() interval must be greater than zero ! #minInterval:" + minInterval);
        }
        if (minInterval >= max - min) {
            throw new IllegalArgumentException("setRange() interval must be less than (max - min) ! #minInterval:"
                    + minInterval + " #max - min:" + (max - min));
        }
        minProgress = min;
        maxProgress = max;
        this.minInterval = minInterval;
        // The percents stay as they were, so a thumb at 0.25 reads 25 on 0..100 and 50 after
        // setRange(0, 200).
        invalidate();
    }

    /**
     * Sorts the pair, then widens it to minInterval on the side with more room: with 0..100 and
     * interval 10, (50, 52) becomes (42, 52). Values outside the range throw. The listener hears
     * the change with isFromUser false.
     */
    public void setProgress(float leftValue, float rightValue) {
        float left = Math.min(leftValue, rightValue);
        float right = Math.max(leftValue, rightValue);
        if (right - left < minInterval) {
            if (left - minProgress > maxProgress - right) {
                left = right - minInterval;
            } else {
                right = left + minInterval;
            }
        }
        // The bounds check runs after widening, so in-range input can still throw: on 0..100 with
        // interval 90, (40, 42) widens to (40, 130).
        if (left < minProgress || right > maxProgress) {
            throw new IllegalArgumentException("setProgress() values out of range ! #left:" + left + " #right:" + right
                    + " #min:" + minProgress + " #max:" + maxProgress);
        }
        // Dividing by the span reverses toValue, so toValue(leftPercent) gives left back.
        leftPercent = (left - minProgress) / (maxProgress - minProgress);
        rightPercent = (right - minProgress) / (maxProgress - minProgress);
        // The listener gets the sorted and widened values, not the raw arguments.
        notifyRangeChanged(false);
        invalidate();
    }

    /**
     * 0 turns snapping off.
     */
    public void setSteps(int steps) {
        // No redraw happens here; the new value is used at the next touch release.
        this.steps = steps;
    }

    public void setTickMarkTextArray(String[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        // Layout is needed because onMeasure adds a label row only while the array is non-null.
        requestLayout();
        invalidate();
    }

    public void setOnRangeChangedListener(PriceSeekBarListener listener) {
        this.listener = listener;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getMinInterval() {
        return minInterval;
    }

    /**
     * 0 is the left thumb, 1 the right one.
     */
    public RangeSeekBarState[] getRangeSeekBarState() {
        // New objects are built on each call. indicatorText is the float as text, so 25 becomes
        // "25.0".
        RangeSeekBarState[] states = new RangeSeekBarState[]{new RangeSeekBarState(), new RangeSeekBarState()};
        float[] percents = {leftPercent, rightPercent};
        for (int i = 0; i < 2; i++) {
            states[i].value = toValue(percents[i]);
            states[i].indicatorText = String.valueOf(states[i].value);
            // These are exact comparisons. They hold when moveThumb clamps a thumb to an end or
            // setProgress gets a bound.
            states[i].isMin = percents[i] == 0;
            states[i].isMax = percents[i] == 1;
        }
        return states;
    }

    public final float toValue(float percent) {
        return minProgress + (maxProgress - minProgress) * percent;
    }

    public final void notifyRangeChanged(boolean isFromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, toValue(leftPercent), toValue(rightPercent), isFromUser);
        }
    }

    public final float getTrackLeft() {
        // The track starts one radius inside the padding, so a thumb at fraction 0 is drawn in
        // full.
        return getPaddingLeft() + thumbRadius;
    }

    public final float getTrackWidth() {
        // Zero or negative on a narrow view; onTouchEvent ignores touches in that case.
        return getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb height, plus a label row when labels are set.
        int height = thumbRadius * 2 + getPaddingTop() + getPaddingBottom();
        if (tickMarkTextArray != null) {
            height += labelTextSize + DensityUtil.dp2px(8);
        }
        // resolveSize fits the wanted height to the parent's spec, and EXACTLY makes super store
        // that height. With the default radius of 12dp the height is 24dp plus padding, plus label
        // size and 8dp when labels are set.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getTrackLeft(), width = getTrackWidth();
        float cy = getPaddingTop() + thumbRadius;
        rect.set(left, cy - progressHeight / 2f, left + width, cy + progressHeight / 2f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        canvas.drawRoundRect(rect, progressHeight / 2f, progressHeight / 2f, paint);
        // The same rect is narrowed to the selected span and drawn square-ended over the rounded
        // background.
        rect.left = left + width * leftPercent;
        rect.right = left + width * rightPercent;
        paint.setColor(progressColor);
        canvas.drawRect(rect, paint);

        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            paint.setColor(labelTextColor);
            // drawText uses the baseline, so the label top falls 8dp below the thumb's bottom
            // edge.
            float y = cy + thumbRadius + DensityUtil.dp2px(8) + labelTextSize;
            for (int i = 0; i < tickMarkTextArray.length; i++) {
                // Labels spread from fraction 0 to 1 inclusive: three labels sit at 0, 0.5 and 1
                // of the width. A single label sits at the left end.
                float x = tickMarkTextArray.length == 1 ? left : left + width * i / (tickMarkTextArray.length - 1);
                canvas.drawText(tickMarkTextArray[i], x, y, paint);
            }
        }

        // Thumbs are drawn last so they cover the track and labels. The radius minus 1 keeps the
        // outline stroke inside the measured height.
        for (float percent : new float[]{leftPercent, rightPercent}) {
            float x = left + width * percent;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumbRadius - 1, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawCircle(x, cy, thumbRadius - 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Leaving here also avoids dividing by a zero track width on the next line.
        if (!isEnabled() || getTrackWidth() <= 0) {
            return false;
        }
        // The fraction is clamped, so dragging past either end pins the thumb at 0 or 1.
        float percent = Math.max(0, Math.min(1, (event.getX() - getTrackLeft()) / getTrackWidth()));
        // For example, an interval of 10 on 0..100 gives 0.1.
        float intervalPercent = minInterval / (maxProgress - minProgress);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie, the left one unless the touch is right of it.
                touchingLeft = Math.abs(percent - leftPercent) < Math.abs(percent - rightPercent)
                        || (leftPercent == rightPercent && percent < leftPercent);
                // Stops scrolling parents from taking over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchingLeft);
                }
                // Returning true on down is what makes the later move and up events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(percent, intervalPercent);
                // Reported on every move, even when clamping kept the thumb where it was.
                notifyRangeChanged(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (steps > 0) {
                    // With 4 steps, a thumb at 0.3 rounds to 1/4 = 0.25. moveThumb still enforces
                    // the gap, so the thumb may stop short of the step.
                    moveThumb(Math.round((touchingLeft ? leftPercent : rightPercent) * steps) / (float) steps, intervalPercent);
                }
                notifyRangeChanged(true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, touchingLeft);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the touched thumb, stopping it minInterval short of the other one.
     */
    public final void moveThumb(float percent, float intervalPercent) {
        if (touchingLeft) {
            // For example, with rightPercent 0.5, gap 0.1 and a touch at 0.7, the thumb stops at
            // 0.4. The outer max keeps it from going below 0.
            leftPercent = Math.max(0, Math.min(percent, rightPercent - intervalPercent));
        } else {
            rightPercent = Math.min(1, Math.max(percent, leftPercent + intervalPercent));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Values are saved rather than fractions; onRestoreInstanceState rebuilds the fractions
        // from them.
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.minValue = minProgress;
        ss.maxValue = maxProgress;
        ss.rangeInterval = minInterval;
        ss.leftValue = toValue(leftPercent);
        ss.rightValue = toValue(rightPercent);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The range must be restored first, because setProgress checks and converts against it.
        // setProgress also notifies the listener with isFromUser false.
        setRange(ss.minValue, ss.maxValue, ss.rangeInterval);
        setProgress(ss.leftValue, ss.rightValue);
    }
}
