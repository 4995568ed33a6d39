/*
 * Draws a vertical strip of index letters along the right edge of the view and lets the user scrub
 * through it by touch. onMeasure fixes barRect, which every draw and touch calculation divides
 * into equal rows, one per entry in letters. dispatchTouchEvent maps the touch y to a row, updates
 * selectedIndex, vibrates and notifies the OnLetterChangeListener. startAnimation moves progress
 * between 0 and 1 so that drawIndicator slides a bubble bitmap out beside the strip and, near the
 * end of the slide, prints the selected letter inside it. setLetters must be called first: until
 * then onDraw draws nothing and dispatchTouchEvent returns false.
 */
package com.pritario.talmenex.azlist;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.R;
import com.pritario.talmenex.utils.TextDrawUtils;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.Logger;

public class AZWaveSideBarView extends View {
    //默认文字颜色
    public int normalTextColor;
    //索引文字大小
    public int letterTextSize;
    //选定时文字大小
    public int focusTextSize;
    //选定时文字颜色
    public int focusTextColor;
    //气泡文字大小
    public int bubbleTextSize;

    public Paint paint;
    public TextPaint textPaint;
    public List<String> letters;

    /**
     * Receives the letter string whenever the selected row changes, either during a move or when
     * the open animation reaches 1; when null, selection still changes but no callback is made.
     */
    public OnLetterChangeListener listener;

    /**
     * Recomputed from y on every event and not clamped, so it can be negative or at least
     * letters.size(); each use checks the range first.
     */
    public int touchIndex; // 触摸的索引项
    /**
     * Snapshot of selectedIndex taken at the start of each touch event, so a row change is
     * detected by comparing it with touchIndex.
     */
    public int lastIndex; // 上次选中的索引项
    /**
     * Row drawn as focused and used for the bubble; -1 makes drawFocusLetter draw nothing and
     * drawIndicator skip the bubble letter.
     */
    public int selectedIndex; //选中的索引项
    public Paint bitmapPaint;
    public Paint shadowPaint;
    public ValueAnimator animator;
    /**
     * Runs from 0 (bubble off to the right) to 1 (bubble fully slid out); written only by
     * onAnimationUpdate.
     */
    public float progress;

    /*************************
     测量方法中计算的值
     *************************/
    public RectF barRect;


    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr); //初始化属性
        initPaints(); //初始化画笔
    }

    /**
     * 初始化属性
     *
     * @param attrs      属性map
     * @param defStyles
     */
    public final void initAttributes(AttributeSet attrs, int defStyles) {
        // Each getter below falls back to its second argument when the attribute is absent, and
        // the sp/dip defaults are converted to pixels with the current display metrics.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AZWaveSideBarView, defStyles, 0);

        normalTextColor = ta.getColor(R.styleable.AZWaveSideBarView_normal_text_color, Color.parseColor("#666666"));
        letterTextSize = ta.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_letter_normal_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        ta.getColor(6, Color.parseColor("#FFFFFF"));
        focusTextSize = ta.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_letter_focus_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        focusTextColor = ta.getColor(R.styleable.AZWaveSideBarView_letter_focus_text_color,Color.parseColor("#222222"));
        bubbleTextSize = ta.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_bubble_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        ta.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_letter_focus_circle_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        ta.getColor(R.styleable.AZWaveSideBarView_letter_focus_circle_bg_color, Color.parseColor("#E4FFFFFF"));

        // The TypedArray must not be read after recycle.
        ta.recycle(); //使用完毕回收
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        textPaint=new TextPaint();
        textPaint.setAntiAlias(true);
        paint=new Paint();
        paint.setAntiAlias(true);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        selectedIndex = 0;
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.parseColor("#222222"));
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
        shadowPaint.setShadowLayer(25, 0, 0, Color.parseColor("#222222"));
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Created once and reused by later measure passes.
        if(barRect==null) barRect=new RectF();
        // The strip is two letter sizes wide and flush with the right edge.
        float left=getMeasuredWidth()-letterTextSize*2f;
        float top=DensityUtil.dp2px(70);
        float right=getMeasuredWidth();
        float bottom=getMeasuredHeight()-DensityUtil.dp2px(70);
        barRect.set(left,top,right,bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returning early here also keeps the row-height division below from dividing by zero.
        if (letters == null || letters.isEmpty()) return;
        // Order matters: the letters go first, then the bubble, then the focus circle and letter
        // on top.
        drawLetters(canvas); //绘制所有索引项
        drawIndicator(canvas);
        drawFocusLetter(canvas);
    }

    public final void drawIndicator(Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.letter_list_bubble);
        // Example: width 1080, bitmap width 100, strip width 60 and a 12 px gap give 1108 at
        // progress 0 (past the right edge) and 1108 - 200 = 908 at progress 1 (left of the strip).
        float left=getMeasuredWidth()+bitmap.getWidth()-barRect.width()-DensityUtil.dp2px(4)
                -bitmap.getWidth()*2*progress;
        final float itemHeight=(barRect.bottom-barRect.top)/letters.size();
        Logger.log("bitmap Height = " + bitmap.getHeight());
        // Centres the bitmap on the selected row: row top plus half a row, minus half the bitmap
        // height.
        float top=barRect.top+itemHeight*selectedIndex -(bitmap.getHeight()>>1)+itemHeight/2;

        canvas.drawBitmap(bitmap, left, top, bitmapPaint);

        // The letter shows only in the last tenth of the slide, so it does not travel with the
        // bubble.
        if (progress < 0.9f || selectedIndex == -1) return;
        String letter = letters.get(selectedIndex);
        final float textBaseLine=TextDrawUtils.getTextBaseLineByCenter(
                barRect.top+itemHeight*selectedIndex+itemHeight/2,textPaint,bubbleTextSize);
        textPaint.setColor(focusTextColor);
        textPaint.setTextSize(bubbleTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawText(letter, left + (bitmap.getHeight() >> 1), textBaseLine, textPaint);
    }

    public final void drawLetters(Canvas canvas){
        // Row i is centred at top + itemHeight * i + itemHeight / 2; with top 210 and itemHeight
        // 57.7, row 2 is centred at about 354.3.
        final float itemHeight=(barRect.bottom-barRect.top)/letters.size();
        for(int i=0;i<letters.size();i++){
            final float textBaseLine=TextDrawUtils.getTextBaseLineByCenter(
                    barRect.top+itemHeight*i+itemHeight/2,textPaint,letterTextSize);
            // Colour, size and alignment are set on every pass because the shared textPaint was
            // left in another state by the indicator and focus drawing.
            textPaint.setColor(normalTextColor);
            textPaint.setTextSize(letterTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float textCenter=barRect.left+(barRect.right-barRect.left)/2;
            canvas.drawText(letters.get(i), textCenter, textBaseLine, textPaint);
        }
    }
    /**
     * Draws a dark filled circle of radius 25 px behind the selected row, then redraws that letter
     * over it in white at focusTextSize.
     */
    public final void drawFocusLetter(Canvas canvas){
        if(selectedIndex!=-1){
            textPaint.setColor(Color.parseColor("#222222"));
            final float itemHeight=(barRect.bottom-barRect.top)/letters.size();
            final float textBaseLine=TextDrawUtils.getTextBaseLineByCenter(
                    barRect.top+itemHeight*selectedIndex+itemHeight/2,textPaint,letterTextSize);
            float textCenter=barRect.left+(barRect.right-barRect.left)/2;

            canvas.drawCircle(textCenter, barRect.top + itemHeight * selectedIndex + itemHeight / 2, 25, textPaint);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(focusTextSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(letters.get(selectedIndex), textCenter, textBaseLine, textPaint);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false here means the view does not take the gesture.
        if (letters == null) return false;
        float y=event.getY();
        float x=event.getX();
        lastIndex = selectedIndex;

        // Example: y = 400, an inset of 210 and a 1500 px bar with 26 letters give (190 / 1500) *
        // 26 ≈ 3.29, so row 3; the int cast truncates toward zero, so a touch just above the strip
        // maps to row 0.
        touchIndex = (int) ((y-DensityUtil.dp2px(70))/(barRect.bottom-barRect.top)*letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the strip returns false, so the rest of that gesture is not
                // delivered to this view.
                if(x>=barRect.left&&y>=barRect.top&&y<=barRect.bottom){
                    // The down does not select a row itself; onAnimationUpdate selects touchIndex
                    // once progress reaches 1.
                    startAnimation(1f);
                }else {
                    return  false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Slides the bubble back; selectedIndex keeps the last row chosen.
                startAnimation(0f);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only an in-range row different from the previous selection counts, so moving
                // past either end keeps the last valid row.
                if (lastIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
                    selectedIndex = touchIndex;

                    ((Vibrator)BaseApplication.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);//震动
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(touchIndex));
                    }
                }
                // Redraws on every move, even when the row did not change.
                invalidate();
                break;
        }

        // Returning true for every other event keeps the gesture on this view.
        return true;
    }
    /**
     * 开启动画，改变值
     *
     * @param progress 值
     */
    public final void startAnimation(float progress) {
        if (animator == null) {
            animator = new ValueAnimator();
            // 监听只注册一次，避免重复回调
            animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        }
        // Cancelling first and starting from the current progress makes a reversal mid-slide
        // continue from where the bubble is, using ValueAnimator's default duration.
        animator.cancel();
        animator.setFloatValues(this.progress, progress);
        animator.start();
    }
    /**
     * 动画更新时，启动重绘
     *
     * @param animation 动画对象
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        // The exact comparison works because the animation ends on the target value 1f; this is
        // how a tap without a move selects its row.
        if (progress == 1 && lastIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
            selectedIndex = touchIndex;
            if (listener != null) {
                listener.onLetterChanged(letters.get(touchIndex));
            }
        }
        invalidate(); //重绘
    }
    /**
     * 设置索引改变的监听
     *
     * @param listener 索引改变的监听器
     */
    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }
    /**
     * 设置选中索引项
     */
    public void setmSelect(String letter){
        // Linear search for the first equal entry; letter must not be null, and a letter that is
        // not found selects row 0.
        int index=0;
        for (int i=0;i<letters.size();i++) {
            String s = letters.get(i);
            if(letter.equals(s)){
                index = i;
                break;
            }
        }
        setmSelect(index);
    }
    public void setmSelect(int position) {
        // Skipping an unchanged index avoids a needless redraw; -1 is accepted and hides the
        // focus.
        if (selectedIndex == position) return;
            selectedIndex = position;
            invalidate();
    }
    /**
     * 设置需要显示的索引字母
     */
    public void setLetters(List<String> letters) {
        // The list is kept as passed, so later changes to it show on the next redraw.
        this.letters = letters;
        invalidate();
    }
    /**
     * Implemented by callers to get the newly selected letter string.
     */
    public interface OnLetterChangeListener{
        void onLetterChanged(String letter);
    }

}
