/*
 * A single-thumb slider that covers the track on both sides of the thumb with progressColor and
 * leaves the thumb's own area uncovered. Each size change runs layoutProgress to compute the
 * track, inset by half the thumb width, then checks the range again and places the thumb at the
 * left end of the track. A touch move turns x into a 0..1 fraction, passes it to thumb.slide,
 * reports the thumb's progress to the listener as an int and redraws. setProgress maps a value
 * straight to thumb.percent. Saved state holds the range, the interval and the left value, and
 * restoring applies them again in that order.
 */
package com.pritario.talmenex.weight.pirceseekbar;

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
import android.view.ViewGroup;

import com.pritario.talmenex.R;

import unnamed.Logger;
import unnamed.SeekThumb;
import unnamed.DensityUtil;
import unnamed.RangeSeekBarState;
import unnamed.CommonUtils;

public class SelectCoverView extends View {

    //进度条最小值
    public float minProgress;
    //进度条最大值
    public float maxProgress;
    //左边滑块可滑动到距离右边的最小距离
    public float minInterval;
    //进度条颜色、进度条默认颜色
    public int progressColor, progressDefaultColor;
    //底部进度条图片资源id
    public int progressDefaultDrawableId;
    //底部进度条图片资源id
    public int progressDrawableId;
    //底部进度条高度
    public int progressHeight;
    //底部进度条x轴起点
    public int progressLeft;
    //底部进度条y轴起点
    public int progressTop;
    //底部进度条右下角x轴坐标点
    public int progressRight;
    //底部进度条右下角y轴坐标点
    public int progressBottom;
    //按下或滑动时的x坐标
    public float touchX;
    //控制条是否能进行拖动
    public boolean enabled = true;
    //背景或进度条Paint
    public Paint paint = new Paint();
    //底部进度条范围
    public RectF bounds = new RectF();
    //底部进度条已选中部分
    public RectF selectedRect = new RectF();
    //底部进度条未选中部分
    public RectF remainRect = new RectF();
    /**
     * Created in the constructor. Its percent decides where both masks in drawProgress end or
     * begin, and setProgress writes to it.
     */
    public SeekThumb thumb;
    /**
     * Track length in pixels, from progressLeft to progressRight. It is set by layoutProgress and
     * stays 0 until the first size change.
     */
    public int progressWidth;
    //监听 滑块做了变化
    public OnProgressChangeListener touchListener;
    //进度条右侧留白
    public int progressPaddingRight;

    public SelectCoverView(Context context) {
        this(context, null);
    }

    /**
     * The order matters here: attributes are read first so initPaint can use progressDefaultColor,
     * and the thumb exists before measuring calls getRawHeight or drawing calls thumb.draw.
     */
    public SelectCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
        initPaint();
        initThumb();
    }

    /**
     * Clamps to 0 left of the track and to 1 right of it; inside the track it returns the offset
     * divided by progressWidth. Example: a track from 20 to 220 (width 200) and x = 70 give 50 /
     * 200 = 0.25.
     */
    public float positionToFraction(float x) {
        float left = x - getProgressLeft();//相对于进度条起点的偏移

        float fraction;
        if (x < getProgressLeft()) {
            fraction = 0f;
        } else if (x > getProgressRight()) {
            fraction = 1.0f;
        } else {
            fraction = left * 1.0f / progressWidth;
        }
        return fraction;
    }

    public float getEventX(MotionEvent event) {
        return event.getX();
    }

    public float getEventY(MotionEvent event) {
        return event.getY();
    }

    /**
     * Reads the PriceSeekBar attributes by fixed index, with defaults of 0, 100 and 0 for min, max
     * and interval and 3 dp for the track height. If an exception is thrown it is printed, and any
     * field not yet read keeps its Java default of 0.
     */
    public final void initAttributes(AttributeSet attrs) {
        try {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PriceSeekBar);

            minProgress = ta.getFloat(16, 0);
            maxProgress = ta.getFloat(15, 100);
            minInterval = ta.getFloat(17, 0);

            progressColor = ta.getColor(19, 0x52000000);
            progressDefaultColor = ta.getColor(20, 0xFFF7F8FC);

            progressDrawableId = ta.getResourceId(21,
                    0);
            progressDefaultDrawableId = ta.getResourceId(22, 0);

            progressHeight = (int) ta.getDimension(23, DensityUtil.dpToPx(3.0F));

            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
    }

    public final void initThumb() {
        thumb = new SeekThumb(this);
    }

    //绘制滑块两侧的遮罩
    public void drawProgress(Canvas canvas, Paint paint) {

        // The first mask runs from the left edge of bounds to the thumb's position, progressWidth
        // × percent. Example: width 200 and percent 0.5 end the mask 100 px right of bounds.left.
        selectedRect.top = bounds.top;
        selectedRect.left = bounds.left;
        selectedRect.right = bounds.left + progressWidth * thumb.percent;
        selectedRect.bottom = bounds.bottom;

        paint.setColor(progressColor);
        canvas.drawRect(selectedRect, paint);

        remainRect.top = bounds.top;
        // The second mask starts one thumb width past the first, pulled back by 3 dp, and runs to
        // the right edge, so only the thumb's area stays uncovered. The shared paint is left set
        // to progressColor.
        remainRect.left = bounds.left + progressWidth * thumb.percent + thumb.getThumbWidth() - DensityUtil.dpToPx(3.0F);
        remainRect.right = bounds.right;
        remainRect.bottom = bounds.bottom;

        paint.setColor(progressColor);
        canvas.drawRect(remainRect, paint);

    }

    public float getMaxProgress() {
        return maxProgress;
    }


    public float getMinInterval() {
        return minInterval;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public int getProgressBottom() {
        return progressBottom;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressDefaultColor() {
        return progressDefaultColor;
    }

    public int getProgressDefaultDrawableId() {
        return progressDefaultDrawableId;
    }

    public int getProgressDrawableId() {
        return progressDrawableId;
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

    /**
     * Returns two entries. Only index 0 is filled from the thumb; index 1 is a new default state.
     * isMin is tested before isMax, so isMax is set only when the value does not match min.
     */
    public RangeSeekBarState[] getRangeSeekBarState() {//0 代表左边  1代表右边
        RangeSeekBarState mLeftState = new RangeSeekBarState();
        mLeftState.indicatorText = String.valueOf(mLeftState.value = thumb.getProgress());
        if (CommonUtils.compareFloat(mLeftState.value, minProgress) == 0) {
            mLeftState.isMin = true;
        } else if (CommonUtils.compareFloat(mLeftState.value, maxProgress) == 0) {
            mLeftState.isMax = true;
        }

        return new RangeSeekBarState[]{mLeftState, new RangeSeekBarState()};
    }

    public float getRawHeight() {
        return thumb.getRawHeight();
    }

    public void drawThumb(Canvas canvas) {
        thumb.draw(canvas);
    }

    //计算底部进度条位置
    public void layoutProgress(int w, int h) {
        // Returns early when the height is zero or negative and keeps the previous geometry. The
        // track is centered vertically in the padded height and inset by half the thumb width on
        // each side. Example: w = 300, no padding and a 40 px thumb give left 20, right 280 and
        // width 260.
        int height = h - getPaddingBottom() - getPaddingTop();
        if (h <= 0) {
            return;
        }
        progressTop = ((height - progressHeight) / 2);
        progressBottom = progressTop + progressHeight;
        int indicatorWidth = (int) thumb.getRawWidth();

        int padding = indicatorWidth / 2;
        progressLeft = getPaddingLeft() + padding;
        progressRight = w - padding - getPaddingRight();
        progressWidth = progressRight - progressLeft;

        //background rect
        bounds.set(DensityUtil.dpToPx(1.5f), DensityUtil.dpToPx(1.5f), w - DensityUtil.dpToPx(1.5f), height - DensityUtil.dpToPx(1.5f));

        // Covers the right padding plus half the thumb width; in the example above it is 300 - 280
        // = 20.
        progressPaddingRight = w - progressRight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas, paint);
        drawThumb(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed on unchanged.
        // UNSPECIFIED, and AT_MOST in the else branch, force an exact height equal to the thumb's
        // raw height.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        switch (heightMode) {
            default:
            // Any mode not listed falls through to the UNSPECIFIED handling.
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) getRawHeight(), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.EXACTLY://match_parent or accurate size
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.AT_MOST://wrap_content
                if (getParent() instanceof ViewGroup && heightSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                    heightSize = ((ViewGroup) getParent()).getMeasuredHeight();
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
                } else {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) getRawHeight(), MeasureSpec.EXACTLY);
                }
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            // A state that did not come from onSaveInstanceState fails this cast. The exception is
            // printed, and neither the super state nor the values are restored.
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            //sync values
            setRange(ss.minValue, ss.maxValue, ss.rangeInterval);
            setProgress(ss.leftValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.minValue = minProgress;
        ss.maxValue = maxProgress;
        ss.rangeInterval = minInterval;
        RangeSeekBarState[] states = getRangeSeekBarState();
        ss.leftValue = states[0].value;
        // Always the default value of the empty second state.
        ss.rightValue = states[1].value;

        return ss;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The geometry has to exist before the thumb is placed. setRange checks the current
        // attributes again and throws if max is not above min. The thumb's y is the middle of the
        // track, rounded down by integer division: top 10 and bottom 13 give 11.
        layoutProgress(w, h);
        setRange(minProgress, maxProgress, minInterval);
        int progressTop = (getProgressBottom() + getProgressTop()) / 2;
        thumb.setPosition(getProgressLeft(), progressTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true, so a disabled bar still consumes the gesture and views behind it do not
        // receive it.
        if (!enabled) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only records x. The thumb does not move until the first move event.
                touchX = getEventX(event);
                float eventY = getEventY(event);
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the gesture. The request is
                    // repeated on move, up and cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE://滑动中
                float moveX = getEventX(event);
                // Grows by 0.1 on each move event until it reaches 1, then stays at 1.
                thumb.animationRatio = thumb.animationRatio >= 1 ? 1 : thumb.animationRatio + 0.1f;

                touchX = moveX;
                thumb.slide(positionToFraction(touchX));

                if (touchListener != null) {
                    RangeSeekBarState[] rangeSeekBarState = getRangeSeekBarState();
                    Logger.log(rangeSeekBarState[0].value + "   ==========   " + rangeSeekBarState[1].value);
                    // The listener receives the progress truncated to an int, so 42.7 is reported
                    // as 42.
                    touchListener.onProgressChanged((int) rangeSeekBarState[0].value);
                }
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP://手指离开屏幕
                thumb.release();
                if (touchListener != null) {
                    RangeSeekBarState[] rangeSeekBarState = getRangeSeekBarState();
                    Logger.log(rangeSeekBarState[0].value + "   ==========   " + rangeSeekBarState[1].value);
                    touchListener.onProgressChanged((int) rangeSeekBarState[0].value);
                }

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    RangeSeekBarState[] rangeSeekBarState = getRangeSeekBarState();
                    Logger.log(rangeSeekBarState[0].value + "   ==========   " + rangeSeekBarState[1].value);
                    touchListener.onProgressChanged((int) rangeSeekBarState[0].value);
                }

                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // A down event has already returned true; move, up and cancel also pass through View's own
        // handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Kept in a separate field that onTouchEvent checks before it handles any action.
        this.enabled = enabled;
    }

    /**
     * Pairs the value with maxProgress, so the right side never fails its range check.
     */
    public void setProgress(float progress) {
        setProgress(progress, maxProgress);
    }

    /**
     * Sorts the pair, then widens a gap smaller than minInterval toward the side with more room.
     * Example: range 0..100, interval 10 and values 50 and 52 give 50 of room below versus 48
     * above, so left becomes 52 - 10 = 42. Only left is applied to the thumb, and the range checks
     * run after this adjustment.
     */
    public void setProgress(float leftValue, float rightValue) {
        float left = Math.min(leftValue, rightValue);
        float right = Math.max(leftValue, rightValue);
        if (right - left < minInterval) {//小于最小间隔
            if (left - minProgress > maxProgress - right) {
                left = right - minInterval;
            } else {
                right = left + minInterval;
            }
        }

        //process when left < min progress 最小进度比最小进度小，抛异常
        if (left < minProgress) {
            throw new IllegalArgumentException("setProgress() min < (preset min - offsetValue) . #min:"
                    + left + " #preset min:" + right);
        }

        if (right > maxProgress) {
            throw new IllegalArgumentException("setProgress() max > (preset max - offsetValue) . #max:"
                    + right + " #preset max:" + right);
        }

        // Example: range 0..200 and left 50 give percent 50 / 200 = 0.25; the checks above ensure
        // left is not below min.
        thumb.percent = Math.abs(left - minProgress) / (maxProgress - minProgress);
        invalidate();
    }

    public void setProgressBottom(int progressBottom) {
        this.progressBottom = progressBottom;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressColor(int defaultColor, int color) {
        this.progressDefaultColor = defaultColor;
        this.progressColor = color;
    }

    public void setProgressDefaultColor(int progressDefaultColor) {
        this.progressDefaultColor = progressDefaultColor;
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
        setRange(min, max, minInterval);
    }

    /**
     * All three checks run before any field is assigned, so a rejected call leaves the old range.
     * minInterval must be at least 0 and less than max - min. The thumb's percent is not changed
     * here.
     */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0) {
            throw new IllegalArgumentException("setRange() interval must be greater than zero ! #minInterval:" + minInterval);
        }
        float range = max - min;
        if (minInterval >= range) {
            throw new IllegalArgumentException("setRange() interval must be less than (max - min) ! #minInterval:"
                    + minInterval + " #max - min:" + range);
        }

        maxProgress = max;
        minProgress = min;
        this.minInterval = minInterval;
        invalidate();
    }

    public void setEnableThumbOverlap(boolean overlapEnable) {

    }

    public void setThumbHeight(int height) {
        thumb.setThumbHeight(height);
    }

    public void setThumbWidth(int width) {
        thumb.setThumbWidth(width);
    }

    public void setTouchListener(OnProgressChangeListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /**
     * Receives only the left value, already truncated to an int by onTouchEvent.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(int left);
    }
}
