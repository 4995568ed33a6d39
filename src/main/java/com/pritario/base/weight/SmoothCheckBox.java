/*
 * Circular checkbox drawn entirely from progress, which runs from 0 (unchecked) to 1 (checked).
 * setChecked stores the flag, then either jumps progress to its target or animates it from
 * wherever it is, and finally tells the listener. onDraw fills a white disc, grows the checked
 * colour from the centre, draws a grey ring until fully checked and fades in a white tick.
 */
package com.pritario.base.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形复选框：选中时圆圈填充并画出对勾。A click toggles it with the animation.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    /**
     * Flips at once, while progress may still be animating towards it.
     */
    public boolean checked;
    //动画进度，0为未选中，1为选中
    public float progress;
    public int checkedColor = Color.parseColor("#1E6FFF");
    public int unCheckedColor = Color.WHITE;
    public int strokeColor = Color.parseColor("#DFDFDF");
    public OnCheckedChangeListener listener;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path tickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clicks animate; setChecked(boolean) from code does not.
        setOnClickListener(v -> setChecked(!checked, true));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * The listener hears every call, also one that sets the same state again.
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // Cancelling first keeps two animators from writing progress at once; the new one starts
        // from the current progress, so a quick second click reverses mid-way.
        if (animator != null) animator.cancel();
        float target = checked ? 1F : 0F;
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(250);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        if (listener != null) {
            // Called right after the animation starts, not when it ends.
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The smaller side of the content box; the circle sits at its top-left. A 100 x 60 view
        // with no padding gives size 60, centre (30, 30) and r 30.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + size / 2, cy = getPaddingTop() + size / 2, r = size / 2;
        // One twelfth of the size, at least 1 px: 5 px for size 60.
        float stroke = Math.max(1F, size / 12);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(unCheckedColor);
        canvas.drawCircle(cx, cy, r, paint);
        // The checked colour grows from the centre.
        paint.setColor(checkedColor);
        // At progress 0.5 the checked disc covers half the radius.
        canvas.drawCircle(cx, cy, r * progress, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        if (progress < 1F) {
            paint.setColor(strokeColor);
            // The ring radius is reduced by half the stroke so the stroke stays inside the circle.
            canvas.drawCircle(cx, cy, r - stroke / 2, paint);
        }
        if (progress > 0F) {
            tickPath.reset();
            // The tick points scale with r: at r 30 they are (-13.5, 0), (-3, 10.5) and (13.5, -9)
            // from the centre.
            tickPath.moveTo(cx - r * 0.45F, cy);
            tickPath.lineTo(cx - r * 0.1F, cy + r * 0.35F);
            tickPath.lineTo(cx + r * 0.45F, cy - r * 0.3F);
            paint.setColor(Color.WHITE);
            // setColor resets the alpha to the colour's own, so the fade is set afterwards; the
            // tick fades in with progress.
            paint.setAlpha((int) (255 * progress));
            canvas.drawPath(tickPath, paint);
        }
    }
}
