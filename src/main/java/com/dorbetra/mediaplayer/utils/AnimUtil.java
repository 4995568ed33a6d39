package com.dorbetra.mediaplayer.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimUtil {

    public static final int ANIM_DURATION = 160;

    /**
     * Fades the view in or out over ANIM_DURATION ms. VISIBLE is applied when a fade-in starts,
     * GONE only when a fade-out ends.
     */
    public static void setShowTitleBar(final View view, final boolean show) {
        AlphaAnimation anim = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        anim.setDuration(ANIM_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAnimation(anim);
        anim.start();
    }

}
