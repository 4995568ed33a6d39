/*
 * Animates a view from one recorded position and size to another. x and y run as property
 * animators, while width and height rewrite the layout parameters on every frame; all four play
 * together over one duration with deceleration. startAnim() picks targetView when it is set,
 * otherwise the view group passed to the constructor. The optional listener hears when the height
 * animator ends.
 */
package com.pritario.talmenex.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class ViewMoveHelper {

    private ViewGroup targetViewGroup;
    private View targetView;
    private ViewAttr fromViewInfo;
    private ViewAttr toViewInfo;
    /**
     * Applied to the whole set, so it overrides each child animator's own duration.
     */
    private long duration;
    /**
     * Null when the four-argument constructor is used; end callbacks are then skipped.
     */
    private OnAnimListener listener;

    public ViewMoveHelper(ViewGroup targetViewGroup, ViewAttr fromViewInfo, ViewAttr toViewInfo, long duration) {
        this.targetViewGroup = targetViewGroup;
        this.fromViewInfo = fromViewInfo;
        this.toViewInfo = toViewInfo;
        this.duration = duration;
    }

    public void startAnim() {
        if (targetView == null) {
            // The static type ViewGroup selects the private overload here rather than the public
            // View one.
            startAnim(targetViewGroup);
        } else {
            startAnim(targetView);
        }
    }

    public void startAnim(View targetView) {
        // Moves through the view's x and y properties, which adjust translation, so the layout
        // position itself is not changed.
        ObjectAnimator xAni =
                ObjectAnimator.ofFloat(targetView, "x", fromViewInfo.getX(), toViewInfo.getX());
        ObjectAnimator yAni =
                ObjectAnimator.ofFloat(targetView, "y", fromViewInfo.getY(), toViewInfo.getY());
        ValueAnimator aniWidth = ValueAnimator.ofInt(fromViewInfo.getWidth(), toViewInfo.getWidth());
        ValueAnimator aniHeight = ValueAnimator.ofInt(fromViewInfo.getHeight(), toViewInfo.getHeight());
        // Each frame writes the animated width into the existing layout params and reassigns them
        // so a relayout is requested. The view must already have layout params, and the cast works
        // because ofInt yields Integer values.
        aniWidth.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            targetView.setLayoutParams(layoutParams);
        });
        aniHeight.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            targetView.setLayoutParams(layoutParams);
        });
        // Only the height animator reports the end; because the set gives all four the same
        // duration, they finish together. Android also calls onAnimationEnd after a cancel, so the
        // listener fires then too.
        aniHeight.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAni, yAni, aniWidth, aniHeight);
        set.setDuration(duration);
        // Set on the AnimatorSet, the interpolator is applied to every child animator.
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * Same as the other constructor, but also stores the end listener.
     */
    public ViewMoveHelper(ViewGroup targetViewGroup, ViewAttr fromViewInfo, ViewAttr toViewInfo, long duration, OnAnimListener listener) {
        this.targetViewGroup = targetViewGroup;
        this.fromViewInfo = fromViewInfo;
        this.toViewInfo = toViewInfo;
        this.duration = duration;
        this.listener = listener;
    }

    /**
     * Same sequence as the View overload, applied to the group passed to the constructor.
     */
    private void startAnim(ViewGroup targetViewGroup) {
        ObjectAnimator xAni =
                ObjectAnimator.ofFloat(targetViewGroup, "x", fromViewInfo.getX(), toViewInfo.getX());
        ObjectAnimator yAni =
                ObjectAnimator.ofFloat(targetViewGroup, "y", fromViewInfo.getY(), toViewInfo.getY());
        ValueAnimator aniWidth = ValueAnimator.ofInt(fromViewInfo.getWidth(), toViewInfo.getWidth());
        ValueAnimator aniHeight = ValueAnimator.ofInt(fromViewInfo.getHeight(), toViewInfo.getHeight());
        aniWidth.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = targetViewGroup.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue();
            targetViewGroup.setLayoutParams(layoutParams);
        });
        aniHeight.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = targetViewGroup.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            targetViewGroup.setLayoutParams(layoutParams);
        });
        aniHeight.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAni, yAni, aniWidth, aniHeight);
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * Callback for the moment the height animator, and so the whole move, ends.
     */
    public interface OnAnimListener {
        void onAnimEnd();
    }
}
