/*
 * A RelativeLayout whose child swipe_contentView can be dragged between a minimum height and a
 * full height, while the inner scrollview scrolls its content. resolveTargetHeight sizes the
 * content from a media width and height, and updateScrollRange derives the drag range from that
 * size. The touch handlers turn vertical drags into height changes through dragContent and
 * clampHeight. On release, a fling or the halfway point picks an end height that animateHeight
 * reaches in 200 ms, while mCurrentDistance and mCurrentState record which end was chosen. An
 * optional OnSwipeListener is told to show or hide a view when the content is tall.
 */
package com.pritario.talmenex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import unnamed.DensityUtil;
import unnamed.StatusBarUtils;

public class SwipeView extends RelativeLayout {
    /**
     * animateHeight pairs STATE_EXPANDED with mCurrentDistance equal to mTotalRange (content at
     * minContentHeight), and STATE_COLLAPSED, the initial state, with 0 (full height).
     */
    public int STATE_EXPANDED = 0;
    public int STATE_COLLAPSED = 1;
    // 初始状态是折叠
    public int mCurrentState = STATE_COLLAPSED;
    public View mContentView;
    public int mLastY = 0;
    //P 当前滚动了多少像素
    public int mCurrentDistance = 0;
    //P 最大可滚动距离
    public int mTotalRange;
    //P 内容区域布局完成时的高度
    public int scrollViewHeight;
    public NestedScrollView nestedScrollView;
    /**
     * Cleared by resolveTargetHeight when the content is too short to swipe, and by
     * collapseAndLock; while it is false, no touch is intercepted.
     */
    public boolean isCanSwipe = true;
    public int downTouchY;
    public VelocityTracker mVelocityTracker;
    //底部view最小距离
    public int minContentHeight;
    //底部view最大距离
    public int maxContentHeight;
    //内容高度是否达到可用高度的80%
    public boolean topPxChange;

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinAndMaxHeight();
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initMinAndMaxHeight();
    }

    public SwipeView(Context context) {
        super(context, null);
        initMinAndMaxHeight();
    }

    public static void refreshScrollRange(SwipeView instance) {
        instance.updateScrollRange();
    }

    public static View getContentView(SwipeView instance) {
        return instance.mContentView;
    }

    /**
     * Example: a height of 2000 with a minContentHeight of 687 gives an mTotalRange of 1313.
     */
    public final void updateScrollRange() {
        //总滚动距离：当前内容高度减去最小高度
        scrollViewHeight = mContentView.getLayoutParams().height;
        mTotalRange = scrollViewHeight - minContentHeight;
    }

    /**
     * 根据屏幕尺寸计算底部view的最大高度与最小高度（按16:9，加上状态栏高度）
     */
    public final void initMinAndMaxHeight() {
        // Example with a 1080 x 2340 screen and an 80 px status bar: maxContentHeight is 1920 + 80
        // = 2000, which is below 2340 and so kept, and minContentHeight is 1080 / 1920 * 1080 =
        // 607, plus 80, giving 687. A 1440 x 2560 screen gives 2560 + 80 = 2640, which is over the
        // screen height, so (2560 - 80) * 0.8 = 1984 is used instead.
        float screenWidth = DensityUtil.getScreenWidth();
        float screenHeight = DensityUtil.getScreenHeight();
        //横向单位比
        final float scale = screenWidth / 1080.0F;
        //竖向偏移量
        final float offset = scale * 1920;
        //偏移区域对应高度
        maxContentHeight = (int) offset + StatusBarUtils.getStatusBarHeight(getContext());
        //超出屏幕高度时取可用高度的80%
        if (maxContentHeight > screenHeight) {
            maxContentHeight = (int) ((screenHeight - StatusBarUtils.getStatusBarHeight(getContext())) * 0.8);
        }
        //折叠后底部的高度
        final float lowOffset = screenWidth / 1920.0F * 1080;
        minContentHeight = (int) lowOffset + StatusBarUtils.getStatusBarHeight(getContext());
    }

    public void enableSwipe() {
        isCanSwipe = true;
    }

    /*P 根据内容尺寸计算底部内容区域的高度*/
    public int resolveTargetHeight(int width, int height) {
        // The cap is computed as in initMinAndMaxHeight, then the media is scaled to the screen
        // width. On a 1080 x 2340 screen with an 80 px status bar, 1920 x 1080 media gives 607 +
        // 80 = 687, which is within 15 dp of the minimum, so swiping is turned off at
        // minContentHeight; 1080 x 1920 media gives 2000, which does not exceed the cap, so 2000
        // is used.
        float screenWidth = DensityUtil.getScreenWidth();
        float screenHeight = DensityUtil.getScreenHeight();
        final float scale = screenWidth / 1080.0F;
        final float offset = scale * 1920;
        //底部view最大高度
        int targetHeight = (int) offset + StatusBarUtils.getStatusBarHeight(getContext());
        //超出屏幕高度时取可用高度的80%
        if (targetHeight > screenHeight) {
            targetHeight = (int) ((screenHeight - StatusBarUtils.getStatusBarHeight(getContext())) * 0.8);
        }

        //当前距屏幕底高度
        int currentHeight = (int) (height * (screenWidth / width)) + StatusBarUtils.getStatusBarHeight(getContext());
        int cd = DensityUtil.dp2px(15.0F);//操作容差高度（15dp）
        if (currentHeight <= minContentHeight + cd) {
            isCanSwipe = false;
            targetHeight = minContentHeight;
        } else if (currentHeight > targetHeight) {
            isCanSwipe = true;
        } else {
            isCanSwipe = true;
            targetHeight = currentHeight;
        }
        // Content at least 80% of the height below the status bar sets topPxChange, which makes
        // animateHeight toggle the listener's view; 2000 against (2340 - 80) * 0.8 = 1808
        // qualifies, and the view is hidden now.
        if (targetHeight >= (screenHeight - StatusBarUtils.getStatusBarHeight(getContext())) * 0.8) {
            topPxChange = true;
            if (showSwipeEntryBottom != null) {
                showSwipeEntryBottom.setSwipeVisibility(View.GONE);
            }
        } else {
            topPxChange = false;
        }
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        layoutParams.height = targetHeight;
        mContentView.setLayoutParams(layoutParams);
        // Storing the new height and then calling updateScrollRange makes that height the
        // full-height end for dragging.
        updateScrollRange();
        return layoutParams.height;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //P 找到需要滑动的上层视图控件
        mContentView = findViewById(R.id.swipe_contentView);
        //P 布局完成后记录内容区域高度与滚动范围
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs only on the first layout, because the listener removes itself next; later
                // range updates come from resolveTargetHeight.
                refreshScrollRange(SwipeView.this);
                getContentView(SwipeView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        nestedScrollView = (NestedScrollView) findViewById(R.id.scrollview);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While at the STATE_EXPANDED end and the scrollview can still scroll up, touches are left
        // to the scrollview.
        if (!isCanSwipe || (mCurrentState == STATE_EXPANDED && nestedScrollView.canScrollVertically(-1))) {
            return false;
        }

        int y;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = (int) ev.getY();
                downTouchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                return false;
            case MotionEvent.ACTION_MOVE:
                y = (int) ev.getY();
                // dy is positive when the finger moves up, and dragging up shrinks the content. So
                // at mTotalRange (minimum height) upward moves pass through, and at distance 0
                // (full height) downward moves do; moves of 20 px or less are never intercepted.
                int dy = mLastY - y;
                if (Math.abs(dy) <= 20) {
                    return false;
                }

                //若上拉,当已经滚到最顶部,不拦截
                if (mCurrentDistance >= mTotalRange && dy >= 0) {
                    return false;
                } else {
                    //若下拉,若未接触到最底部,不拦截
                    if (mCurrentDistance <= 0 && dy <= 0) {
                        return false;
                    }
                    return true;
                }
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE://拖动页面
                float everDistance = getY();
                y = (int) event.getY();
                int dy = mLastY - y;

                if (mCurrentDistance >= mTotalRange && dy > 0) {
                    return false;
                } else {
                    //若下拉,若未接触到最底部,不拦截
                    if (mCurrentDistance <= 0 && dy < 0) {
                        return false;
                    }
                }

                // mLastY is updated after each step, so dy is the movement since the previous
                // event, not since the press.
                dragContent(dy);
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP://释放页面
            case MotionEvent.ACTION_CANCEL://释放页面
                final VelocityTracker tracker = mVelocityTracker;
                if (tracker != null) {
                    // Velocity is in pixels per second, and a positive value means the finger
                    // moved down. Above 400 snaps to full height, below -400 snaps to
                    // minContentHeight, and otherwise the nearer end wins: with an mTotalRange of
                    // 1313, a distance above 656 goes to the minimum.
                    tracker.computeCurrentVelocity(1000);
                    final int initialVelocity = (int) tracker.getYVelocity();
                    if (initialVelocity > 400) {
                        animateHeight(0f, scrollViewHeight);
                    } else if (initialVelocity < -400) {
                        animateHeight(1f, minContentHeight);
                    } else {
                        downTouchY = 0;
                        if (mCurrentDistance > mTotalRange / 2) {
                            animateHeight(1f, minContentHeight);
                        } else {
                            animateHeight(0f, scrollViewHeight);
                        }
                    }
                    // The tracker is recycled and nulled, so the next gesture obtains a fresh one
                    // at the top of this method.
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            default:
        }
        //父布局并没有滑动效果，只需要消耗滑动处理逻辑 修改为false
        return false;
    }

    /*P 按滑动距离调整内容区域高度*/
    public final void dragContent(int dy) {
        // Example: at a height of 2000, a dy of 50 gives 1950, which is clamped to lie between
        // minContentHeight and scrollViewHeight; mCurrentDistance, the full height minus the
        // current height, becomes 50.
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        layoutParams.height -= dy;
        mContentView.setLayoutParams(layoutParams);
        clampHeight();
        mContentView.requestLayout();
        mCurrentDistance = scrollViewHeight - mContentView.getLayoutParams().height;
    }

    /**
     * 把contentView高度控制在最小值与最大值之间
     */
    public final void clampHeight() {
        // The upper bound is scrollViewHeight, the height recorded by the last updateScrollRange,
        // not maxContentHeight.
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        int height = lp.height;
        if (height < minContentHeight) {
            lp.height = minContentHeight;
            mContentView.setLayoutParams(lp);
            mContentView.requestLayout();
        }
        if (lp.height > scrollViewHeight) {
            lp.height = scrollViewHeight;
            mContentView.setLayoutParams(lp);
            mContentView.requestLayout();
        }
    }

    /**
     * Collapses before clearing isCanSwipe, because collapse only animates while swiping is
     * allowed.
     */
    public void collapseAndLock() {
        collapse();
        isCanSwipe = false;
    }

    public void collapse() {
        if (isCanSwipe) {
            animateHeight(1, minContentHeight);
        }
    }

    /*P 通过动画设置属性*/
    public final void animateHeight(float fraction, int toHeight) {
        // fraction only selects the end: 1 records the minimum end and any other value the full
        // end. Both fields are set before the animation starts, not when it finishes.
        if (fraction == 1f) {
            mCurrentDistance = mTotalRange;
            mCurrentState = STATE_EXPANDED;
        } else {
            mCurrentDistance = 0;
            mCurrentState = STATE_COLLAPSED;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        // The same LayoutParams object is changed on every frame, starting from the current
        // height.
        int fromHeight = lp.height;
        // 利用属性动画去设置height这一属性
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromHeight, toHeight).setDuration(200);
        valueAnimator.addUpdateListener(animation -> applyAnimatedHeight(lp, animation));
        valueAnimator.start();
        // Only for tall content, the listener's view is shown at the minimum end and hidden at the
        // full end.
        if(topPxChange) {
            if (showSwipeEntryBottom != null) {
                showSwipeEntryBottom.setSwipeVisibility(fraction == 1 ? View.VISIBLE : View.GONE);
            }
        }

    }

    private void applyAnimatedHeight(RelativeLayout.LayoutParams lp, ValueAnimator animation) {
        lp.height = ((Float) animation.getAnimatedValue()).intValue();
        mContentView.setLayoutParams(lp);
    }

    public OnSwipeListener showSwipeEntryBottom;

    public void setOnSwipeListener(OnSwipeListener listener) {
        showSwipeEntryBottom = listener;
    }


    /**
     * Receives a View visibility constant, VISIBLE or GONE.
     */
    public interface OnSwipeListener {
        void setSwipeVisibility(int status);
    }
}
