/*
 * A rounded, translucent pill for fast-forward: two arrow icons side by side, then a hint label.
 * show() makes it visible and starts a 700 ms animator that repeats forever in reverse and
 * cross-fades the two icons. hide() sets it to GONE and cancels the animator. Children are laid
 * out in the frame by left margins, all centered vertically.
 */
package com.dorbetra.mediaplayer.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import unnamed.Logger;
import unnamed.DensityUtil;

public class DoubleSpeedView extends AlphaFrameLayout {

    /**
     * Icon sizes are in pixels, converted from dp in init.
     */
    private int iconWidth;
    private int iconHeight;
    private ImageView fastOne;
    private ImageView fastTwo;
    private TextView hintTextView;
    private String hintText = "2x 快进中";
    private ValueAnimator anim;
    /**
     * The starting alphas add up to 1, so before the animation starts only the second icon shows.
     */
    private float fastOneAlpha = 0f;
    private float fastTwoAlpha = 1f;

    public DoubleSpeedView(@NonNull Context context) {
        this(context, null);
    }

    public DoubleSpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        iconWidth = DensityUtil.dp2px(7.7f);
        iconHeight = DensityUtil.dp2px(11f);
        setBackgroundColor(Color.parseColor("#99333333"));
        setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(6), DensityUtil.dp2px(16), DensityUtil.dp2px(6));
        setRadius(DensityUtil.dp2px(16));
        addFastView(context);
        addHintTextView(context);
    }

    private void addHintTextView(Context context) {
        hintTextView = new AppCompatTextView(context);
        hintTextView.setTextSize(14);
        hintTextView.setTextColor(Color.WHITE);
        hintTextView.setText(hintText);
        // The left margin clears both icons. For example, 7.7 dp × 2 + 4 dp = 19.4 dp, while the
        // second icon ends at 2 × 7.7 + 1 = 16.4 dp, which leaves a 3 dp gap.
        addView(hintTextView, getLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, iconWidth * 2 + DensityUtil.dp2px(4)));
    }

    private void addFastView(Context context) {
        fastOne = new AppCompatImageView(context);
        fastOne.setImageResource(R.drawable.icon_fast);
        fastOne.setAlpha(fastOneAlpha);
        addView(fastOne, getLayoutParams(iconWidth, iconHeight));

        fastTwo = new AppCompatImageView(context);
        fastTwo.setImageResource(R.drawable.icon_fast);
        fastTwo.setAlpha(fastTwoAlpha);
        // The second icon starts 1 dp past the first icon's right edge.
        addView(fastTwo, getLayoutParams(iconWidth, iconHeight, iconWidth + DensityUtil.dp2px(1)));
    }

    public void show() {
        setVisibility(VISIBLE);

        // The earlier animator is cancelled so that repeated show calls don't leave two animators
        // writing alphas.
        if (anim != null) {
            anim.cancel();
        }
        anim = ValueAnimator.ofFloat(0, 1f).setDuration(700);
        anim.addUpdateListener(animator -> updateAlpha(animator));
        anim.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE runs the value 0→1→0, so the icons swap which one is visible every 700 ms.
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    public void hide() {
        setVisibility(View.GONE);

        // The animator is cancelled and dropped only while it is running; otherwise the reference
        // is kept.
        if (anim != null && anim.isRunning()) {
            anim.cancel();
            anim = null;
        }
    }

    /**
     * For each frame value v, fastOne gets alpha v and fastTwo gets 1−v. For example, at v = 0.3
     * the alphas are 0.3 and 0.7, so they always sum to 1.
     */
    private void updateAlpha(ValueAnimator animator) {
        float animatedValue = (float) animator.getAnimatedValue();
        fastOne.setAlpha(animatedValue);
        fastTwo.setAlpha(1 - animatedValue);
        Logger.log("animatedValue = " + animatedValue);
    }

    private LayoutParams getLayoutParams(int w, int h) {
        return getLayoutParams(w, h, 0);
    }

    private LayoutParams getLayoutParams(int w, int h, int leftMargin) {
        LayoutParams layoutParams = new LayoutParams(w, h);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // A zero margin leaves the default margins untouched.
        if (leftMargin != 0) {
            layoutParams.setMargins(leftMargin, 0, 0, 0);
        }
        return layoutParams;
    }
}
