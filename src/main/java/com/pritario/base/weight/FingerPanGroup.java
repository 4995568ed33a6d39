/*
 * Wraps a picture viewer's ViewPager and turns a mostly vertical single-finger drag into a dismiss
 * gesture. onInterceptTouchEvent records the down point and steals the gesture once it is clearly
 * vertical and the current page is not a zoomed GestureImageView; onTouchEvent then feeds the
 * signed drag to applyOffset, which moves and shrinks the content and fades the background. On
 * release animateOut either slides the content off screen and finishes the activity, or animates
 * it back to 0. The state field gates all of this: SHOW_OTHER_VIEW at rest, HIDE_OTHER_VIEW while
 * dragging, CLOSE while closing or paused.
 */
package com.pritario.base.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritario.base.imageview.views.GestureImageView;

/**
 * 图片浏览页的手势容器：竖直拖动时图片跟手移动、背景和其他控件变淡，松手时拖得够远就关闭页面，否则回弹。
 * The tag holds the current page index; it follows the pager inside.
 */
public class FingerPanGroup extends FrameLayout {

    /**
     * onAlphaChanged gets 1 at rest down to 0 at half the height of drag; onDragRelease gets the
     * signed offset before the closing or bounce-back animation starts; onPageSelected gets the
     * pager position.
     */
    public interface OnAlphaChangeListener {
        void onAlphaChanged(float alpha);

        void onPageSelected(int position);

        void onDragRelease(float deltaY);
    }

    /**
     * The same callbacks under the name most screens use.
     */
    public interface DragListener extends OnAlphaChangeListener {
    }

    public OnAlphaChangeListener alphaChangeListener;
    /**
     * Only HIDE_OTHER_VIEW makes onTouchEvent handle the drag; CLOSE stops new drags from being
     * intercepted.
     */
    public FingerPanState state = FingerPanState.SHOW_OTHER_VIEW;
    public ViewPager viewPager;
    public final int touchSlop;
    //松手关闭的拖动距离
    public final int closeDistance;
    /**
     * Raw screen coordinates recorded on ACTION_DOWN; onTouchEvent measures the drag from downY.
     */
    public float downX;
    public float downY;
    /**
     * Last offset applied; animateOut starts from it and its sign picks the exit direction.
     */
    public float offsetY;

    public FingerPanGroup(Context context) {
        this(context, null);
    }

    public FingerPanGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 120 dp in pixels, e.g. 360 px at density 3.
        closeDistance = (int) (120 * getResources().getDisplayMetrics().density);
        // The background fades with the drag, so there must be one.
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
    }

    public void setOnAlphaChangeListener(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once inflation is finished, so only a pager present in the inflated hierarchy
        // at that point is found and listened to.
        viewPager = findPager(this);
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The position is stored as an Integer tag; isCurrentPageZoomed searches the
                    // pager for a page view carrying that same tag.
                    setTag(position);
                    if (alphaChangeListener != null) {
                        alphaChangeListener.onPageSelected(position);
                    }
                }
            });
        }
    }

    /**
     * Depth-first in child order: the first ViewPager met is returned, or null if the group holds
     * none.
     */
    public static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) return (ViewPager) child;
            if (child instanceof ViewGroup) {
                ViewPager pager = findPager((ViewGroup) child);
                if (pager != null) return pager;
            }
        }
        return null;
    }

    /**
     * A zoomed picture on the current page keeps its drags for panning.
     */
    public final boolean isCurrentPageZoomed() {
        // findViewWithTag matches by equals, so a page is found only if its view is tagged with
        // its Integer position; before any page change the tag is null and the pager's current
        // item is used instead.
        View page = viewPager == null ? null : viewPager.findViewWithTag(getTag() == null ? viewPager.getCurrentItem() : getTag());
        return page instanceof GestureImageView && ((GestureImageView) page).getController().isZoomed();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1 && state != FingerPanState.CLOSE) {
            float dx = Math.abs(ev.getRawX() - downX);
            float dy = Math.abs(ev.getRawY() - downY);
            // Mostly vertical, so sideways drags still page.
            if (dy > touchSlop && dy > dx * 1.5F && !isCurrentPageZoomed()) {
                state = FingerPanState.HIDE_OTHER_VIEW;
                // Returning true takes the rest of the gesture from the children, which get
                // ACTION_CANCEL, and routes later events to onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != FingerPanState.HIDE_OTHER_VIEW) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Signed: positive when dragged down, negative when dragged up.
                applyOffset(event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
        // While dragging every event is consumed here.
        return true;
    }

    /**
     * Half the height of drag takes the alpha from 1 to 0; the content shrinks to at most 0.7.
     */
    public final void applyOffset(float offset) {
        offsetY = offset;
        // With height 2000 and offset 500: fraction 0.5, alpha 0.5, scale 0.85; any offset of 1000
        // or more gives fraction 1, alpha 0 and scale 0.7. A height of 0 leaves fraction at 0.
        float fraction = getHeight() == 0 ? 0F : Math.min(Math.abs(offset) / (getHeight() / 2F), 1F);
        float alpha = 1F - fraction;
        // The pager is moved if found, otherwise the first child.
        View content = viewPager != null ? viewPager : (getChildCount() > 0 ? getChildAt(0) : null);
        if (content != null) {
            content.setTranslationY(offset);
            content.setScaleX(1F - 0.3F * fraction);
            content.setScaleY(1F - 0.3F * fraction);
        }
        // mutate keeps the alpha change to this view's own background drawable instead of every
        // user of a shared one.
        getBackground().mutate().setAlpha((int) (255 * alpha));
        if (alphaChangeListener != null) {
            alphaChangeListener.onAlphaChanged(alpha);
        }
    }

    public final void release() {
        if (alphaChangeListener != null) {
            alphaChangeListener.onDragRelease(offsetY);
        }
        // With closeDistance 360 a release at -400 closes upwards, while one at 300 animates back
        // to 0.
        animateOut(Math.abs(offsetY) > closeDistance);
    }

    /**
     * Slides the content out downwards and finishes the activity, as a long drag does.
     */
    public final void exit() {
        // The exit direction follows the sign of offsetY, so from rest (offset 0) the content
        // slides down.
        animateOut(true);
    }

    /**
     * While paused no drag starts; resume puts the content back in place.
     */
    public final void pause() {
        // A running animation is not stopped; only new drags are blocked.
        state = FingerPanState.CLOSE;
    }

    public final void resume() {
        state = FingerPanState.SHOW_OTHER_VIEW;
        // Offset 0 restores translation, scale 1 and full background alpha, and reports alpha 1 to
        // the listener.
        applyOffset(0F);
    }

    private void animateOut(boolean close) {
        // The state is set before animating, so while closing no new drag starts; while springing
        // back it is SHOW_OTHER_VIEW, so a new drag may begin mid-animation.
        state = close ? FingerPanState.CLOSE : FingerPanState.SHOW_OTHER_VIEW;
        // Closing ends a full height away in the drag's direction, off the screen.
        float end = close ? (offsetY < 0 ? -getHeight() : getHeight()) : 0F;
        ValueAnimator animator = ValueAnimator.ofFloat(offsetY, end);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        if (close) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The activity is finished only when the context is one;
                    // overridePendingTransition(0, 0) drops the default exit animation.
                    if (getContext() instanceof Activity) {
                        Activity activity = (Activity) getContext();
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            });
        }
        animator.start();
    }
}
