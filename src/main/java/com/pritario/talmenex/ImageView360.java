/*
 * Shows a turntable of frames loaded through Glide and lets a horizontal drag step through them.
 * setImageSrcList starts one Glide target per url. Each target stores its drawable in the frames
 * slot of the same index and displays it if that index is the current one. onTouchEvent turns the
 * finger's sideways travel into whole frame steps and calls showFrame, which wraps the index
 * around both ends. release clears the targets, and setImageSrcList calls it itself before loading
 * a new list.
 */
package com.pritario.talmenex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * A 360 degree view of a car: the frames of setImageSrcList, one turned a little further than the
 * one before. Dragging sideways turns the car a frame every 8dp; a tap without a drag goes to the
 * picture click listener, or to the plain click listener when there is none.
 */
public class ImageView360 extends AppCompatImageView {

    public interface OnLoadSuccessListener {
        void onLoadSuccess();
    }

    public interface OnPictureClickListener {
        void onPictureClick();
    }

    public Drawable[] frames = new Drawable[0];
    /**
     * Kept so that release can clear every load that setImageSrcList started.
     */
    public List<CustomTarget<Drawable>> targets = new ArrayList<>();
    public int current;
    public float downX;
    public float lastX;
    public boolean dragged;
    /**
     * The distance the finger must move from downX before a move counts as a drag.
     */
    public final int touchSlop;
    public final int frameWidth = DensityUtil.dp2px(8);
    public OnLoadSuccessListener loadSuccessListener;
    public OnPictureClickListener pictureClickListener;

    public ImageView360(Context context) {
        this(context, null);
    }

    public ImageView360(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadSuccessListener(OnLoadSuccessListener listener) {
        this.loadSuccessListener = listener;
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    /**
     * Loads every frame; the first one is shown as soon as it arrives, and the load listener is
     * told then.
     */
    public void setImageSrcList(List<String> urls) {
        release();
        frames = new Drawable[urls.size()];
        current = 0;
        for (int i = 0; i < urls.size(); i++) {
            // Copied into an effectively final local so the anonymous target can capture it.
            int index = i;
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    frames[index] = resource;
                    // Frames that arrive out of order are only stored. The one at current is
                    // shown, and the load listener fires each time the frame at the current index
                    // arrives.
                    if (index == current) {
                        setImageDrawable(resource);
                        if (loadSuccessListener != null) {
                            loadSuccessListener.onLoadSuccess();
                        }
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Replaces the displayed picture only when it is the frame being cleared, so
                    // clearing a hidden frame leaves the shown one alone.
                    if (getDrawable() == frames[index]) {
                        setImageDrawable(placeholder);
                    }
                    frames[index] = null;
                }
            };
            targets.add(target);
            Glide.with(getContext()).load(urls.get(i)).into(target);
        }
    }

    /**
     * Stops the frame loads; called when the screen closes.
     */
    public void release() {
        for (CustomTarget<Drawable> target : targets) {
            Glide.with(getContext()).clear(target);
        }
        targets.clear();
    }

    public final void showFrame(int index) {
        // Turning past either end goes round, like the car itself.
        current = (index % frames.length + frames.length) % frames.length;
        // A frame that is still loading is not shown, but current still moves, so the frame
        // appears when its load completes.
        if (frames[current] != null) {
            setImageDrawable(frames[current]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragged = true;
                    // Once the gesture is a drag, a scrolling parent is stopped from intercepting
                    // it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Counts whole steps since lastX, truncated toward zero. If frameWidth is 24px, a
                // 50px move gives 2 steps and lastX advances 48px, so the 2px remainder carries
                // into the next move.
                int steps = (int) ((event.getX() - lastX) / frameWidth);
                if (dragged && steps != 0 && frames.length > 0) {
                    // The step is subtracted, so dragging right moves to lower frame indices.
                    showFrame(current - steps);
                    lastX += steps * frameWidth;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed the slop counts as a tap.
                if (!dragged) {
                    if (pictureClickListener != null) {
                        pictureClickListener.onPictureClick();
                    } else {
                        performClick();
                    }
                }
                return true;
        }
        // Other actions, such as ACTION_CANCEL, go to the default handling.
        return super.onTouchEvent(event);
    }
}
