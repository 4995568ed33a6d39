package com.pritario.base.weight.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the previous screen behind a swipe-back, moving in from the side as the content slides
 * out.
 */
public class SwipeBackgroundView extends View {

    public Activity fromActivity;
    public boolean drawBackground;
    public int direction;
    public int distance;

    public SwipeBackgroundView(Context context) {
        super(context);
    }

    /**
     * With drawBackground false the view stays empty, so the window background shows.
     */
    public void bind(Activity fromActivity, boolean drawBackground) {
        this.fromActivity = fromActivity;
        this.drawBackground = drawBackground;
        invalidate();
    }

    public void unbind() {
        fromActivity = null;
        invalidate();
    }

    public boolean isBound() {
        return fromActivity != null;
    }

    /**
     * 0 puts it distance off towards the swipe's edge (left for direction 1), 1 puts it in place.
     */
    public void setProgress(float progress) {
        float offset = distance * (1F - progress);
        setTranslationX(direction == 2 ? offset : -offset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (fromActivity != null && drawBackground && !fromActivity.isFinishing()) {
            fromActivity.getWindow().getDecorView().draw(canvas);
        }
    }
}
