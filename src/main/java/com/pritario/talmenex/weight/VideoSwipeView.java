package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.pritario.talmenex.SwipeView;

/**
 * SwipeView for the video details screen, where the comment bar locks the swipe while the input
 * is open.
 */
public class VideoSwipeView extends SwipeView {

    public VideoSwipeView(Context context) {
        super(context);
    }

    public VideoSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Collapses the content first, then stops swiping until unlockSwipe.
     */
    public void lockSwipe() {
        collapseAndLock();
    }

    public void unlockSwipe() {
        enableSwipe();
    }
}
