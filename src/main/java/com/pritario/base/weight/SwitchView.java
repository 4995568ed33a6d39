/*
 * Switch drawn from progress, 0 for off and 1 for on: a pill-shaped track whose colour blends from
 * offColor to tintColor, and a white thumb that moves across it. setOn stores the flag and either
 * jumps progress or animates it from its current value. It has no click handling or listener of
 * its own, and setEnabled only changes its opacity.
 */
package com.pritario.base.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：圆角轨道加圆形滑块，打开时轨道为tint颜色。The row that holds it handles the clicks
 * and calls setOn; the switch itself only draws.
 */
public class SwitchView extends View {

    public boolean on;
    //滑块位置，0为关，1为开
    public float progress;
    public int tintColor = Color.parseColor("#1E6FFF");
    public int offColor = Color.parseColor("#E5E5E5");
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public ValueAnimator animator;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    /**
     * With isTriggerListener true the change comes from the user, and the thumb slides over;
     * otherwise it jumps.
     */
    public void setOn(boolean on, boolean isTriggerListener) {
        this.on = on;
        // Cancelling first stops an older animation from overwriting progress; the new one starts
        // from wherever the thumb is.
        if (animator != null) animator.cancel();
        float target = on ? 1F : 0F;
        if (!isTriggerListener) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled is shown as half opacity of the whole view.
        setAlpha(enabled ? 1F : 0.5F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0 || h <= 0) return;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        // The track blends from the off colour to the tint as the thumb moves.
        paint.setColor(blend(offColor, tintColor, progress));
        // A corner radius of half the height gives round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        float inset = h * 0.1F;
        // The thumb is inset by 10% of the height on each side: h 30 gives inset 3 and radius 12.
        float radius = h / 2 - inset;
        // The thumb centre runs from h/2 to w - h/2 inside the track: with w 60 and h 30 it moves
        // from 15 at off to 45 at on.
        float cx = rect.left + h / 2 + (w - h) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, rect.centerY(), radius, paint);
    }

    /**
     * Linear per channel, alpha included, with the sum truncated to int: at ratio 0.5 a channel
     * going from 0 to 255 gives 127.
     */
    public static int blend(int from, int to, float ratio) {
        float inverse = 1F - ratio;
        return Color.argb((int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio),
                (int) (Color.red(from) * inverse + Color.red(to) * ratio),
                (int) (Color.green(from) * inverse + Color.green(to) * ratio),
                (int) (Color.blue(from) * inverse + Color.blue(to) * ratio));
    }
}
