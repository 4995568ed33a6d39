/*
 * Extends MQLoading with a pull phase and a hand-off into its spin. setPullProgress maps drag
 * progress to paint alpha and sweep angle, and onDraw applies that alpha before the superclass
 * draws. startAnimation runs a one-shot settle and arc shift, then calls startSpinning.
 * stopSpinning cancels any of those one-shot animators still running, restores full alpha and then
 * defers to the superclass.
 */
package com.pritario.refresh.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.animation.LinearInterpolator;

import com.dorbetra.loading.ColorStyle;
import com.dorbetra.loading.MQLoading;

@SuppressLint("ViewConstructor")
public class MQPullLoading extends MQLoading {
    /**
     * Paint alpha from 0 to 255, reapplied on every draw; reset to 255 when spinning stops so the
     * next spin is fully opaque.
     */
    public int alpha = 255;
    /**
     * Kept only so stopSpinning can cancel the transition animators while they are still running.
     */
    public AnimatorSet shiftAnimatorSet;
    public ValueAnimator sweepAnimator;

    public MQPullLoading(Context context, ColorStyle colorStyle) {
        super(context, null, 0, colorStyle);
    }

    /**
     * Each of these callbacks is bound to one animator in startAnimation; it writes the
     * superclass's sweep or arc start field and redraws.
     */
    private void updateSweep(ValueAnimator animation) {
        sweepAngle = (float) animation.getAnimatedValue();
        invalidate();
    }

    private void updateFirstArc(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        arcStarts[0] = value;
        invalidate();
    }

    private void updateSecondArc(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        arcStarts[1] = value;
        invalidate();
    }

    @Override
    public void stopSpinning() {
        alpha = 255;
        if (shiftAnimatorSet != null && shiftAnimatorSet.isRunning()) {
            shiftAnimatorSet.cancel();
            shiftAnimatorSet = null;
        }
        if (sweepAnimator != null && sweepAnimator.isRunning()) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        super.stopSpinning();
    }

    @Override
    public void onDraw(Canvas canvas) {
        getPaint().setAlpha(alpha);
        super.onDraw(canvas);
    }

    public void setPullProgress(float progress) {
        // Example: progress 0.5 gives alpha 127 (127.5 truncated) and a sweep of 85 degrees, the
        // same value startAnimation settles the sweep on.
        alpha = (int) (255 * progress);
        sweepAngle = 170f * progress;
        invalidate();
    }

    // Settles the sweep, shifts both arcs, then hands over to the continuous spin.
    public void startAnimation() {
        shiftAnimatorSet = new AnimatorSet();

        // Degrees used both as the final sweep and as how far each arc start advances.
        final float stride = 85;

        // Starts from whatever sweep the pull left, such as 170 at full pull, and runs to 85 over
        // 500 ms, so it keeps going for 300 ms after the 200 ms arc shift hands over to spinning.
        sweepAnimator = ValueAnimator.ofFloat(sweepAngle, stride);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setDuration(500);
        sweepAnimator.addUpdateListener(this::updateSweep);
        sweepAnimator.start();

        ValueAnimator arc1Animator = ValueAnimator.ofFloat(arcStarts[0], arcStarts[0] + stride);
        arc1Animator.setInterpolator(new LinearInterpolator());
        arc1Animator.addUpdateListener(this::updateFirstArc);

        ValueAnimator arc2Animator = ValueAnimator.ofFloat(arcStarts[1], arcStarts[1] + stride);
        arc2Animator.setInterpolator(new LinearInterpolator());
        arc2Animator.addUpdateListener(this::updateSecondArc);

        shiftAnimatorSet.playTogether(arc1Animator, arc2Animator);
        shiftAnimatorSet.setDuration(200);
        shiftAnimatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The continuous spin begins only after both arc shifts have ended.
                startSpinning();
            }
        });
        shiftAnimatorSet.start();
    }
}
