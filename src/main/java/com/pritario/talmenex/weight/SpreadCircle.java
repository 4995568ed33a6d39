/*
 * Paints one solid circle whose radius is animated to reveal or hide an area. initCircle sets the
 * centre at the screen's horizontal middle near its bottom and makes maxRadius the screen height.
 * setVisibility turns show and hide requests into expandCircle or shrinkCircle. Each runs a 160 ms
 * linear ValueAnimator that sets currentRadius and invalidates every frame, then tells the
 * AnimEndListener which visibility it ended on.
 */
package com.pritario.talmenex.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.DensityUtil;

public class SpreadCircle extends View {
    public int backgroundColor = Color.parseColor("#FAF2F2F2");

    public float maxRadius;
    /**
     * Both animations use this end; at radius 0 drawCircle paints nothing, so a finished shrink
     * leaves nothing visible.
     */
    public float minRadius = 0f;
    public float currentRadius = 0f;
    public float centerX;
    public float centerY;

    public Paint paint;

    public AnimEndListener animEndListener;
    /**
     * 收缩隐藏动画
     */
    private void onShrinkUpdate(ValueAnimator animation){
        currentRadius = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * 扩张显示动画
     */
    private void onExpandUpdate(ValueAnimator animation){
        currentRadius = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * 收缩隐藏
     */
    public void shrinkCircle(){
        // Always starts from maxRadius whatever currentRadius is, so calling it in the middle of
        // an expand makes the circle jump to full size first.
        ValueAnimator animator = ValueAnimator.ofFloat(maxRadius, minRadius);
        animator.setDuration(160);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            onShrinkUpdate(animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animEndListener != null){
                    // Only the listener is told GONE; this view's own visibility is not changed
                    // here.
                    animEndListener.onAnimEnd(animation, View.GONE);
                }
            }
        });
        animator.start();
    }

    /**
     * 初始化画布
     */
    public final void initCircle(){
        // Screen sizes are read once here, so the centre and radius keep these values until
        // initCircle runs again.
        maxRadius = DensityUtil.getScreenHeight();
        paint = new Paint();
        paint.setColor(backgroundColor);
        // Example: a screen width of 1080 gives centerX 540; the shift halves the width and drops
        // an odd pixel.
        centerX = DensityUtil.getScreenWidth() >>1;
        // Puts the centre half of 50 dp, converted to pixels, above the bottom of the screen.
        centerY = maxRadius - (DensityUtil.dp2px(50) >> 1);
    }

    public SpreadCircle(Context context) {
        this(context, null);
    }

    public SpreadCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCircle();
    }


    /**
     * 扩张显示
     */
    public void expandCircle(){
        ValueAnimator animator = ValueAnimator.ofFloat(minRadius,maxRadius);
        animator.setDuration(160);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            onExpandUpdate(animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animEndListener != null){
                    animEndListener.onAnimEnd(animation, View.VISIBLE);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, currentRadius, paint);
    }

    public void setOnAnimEndListener(AnimEndListener l){
        this.animEndListener = l;
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE){
            if (getVisibility() == View.VISIBLE) return;
            // super is called before the expand so the view is visible while the circle grows.
            super.setVisibility(visibility);
            expandCircle();
        }else{
            // Any value other than VISIBLE, INVISIBLE included, takes this branch, and
            // super.setVisibility is not called here.
            if (getVisibility() == View.GONE) return;
            shrinkCircle();
        }
    }

    public interface AnimEndListener{
        void onAnimEnd(Animator pAnimator, int visibility);
    }
}
