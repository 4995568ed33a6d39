/*
 * Resizes an external view and pans a map as the list is dragged. A drag of at least 20 px,
 * downward while expanded or upward while collapsed, starts toggle when the list is at its top.
 * toggle animates the view's height over 200 ms and pans the camera on each frame; at the end it
 * flips expanded, shifts the stored touch-down y by 300 dp and re-enables touch. setMap and
 * setView must be called before any drag can trigger toggle.
 */
package com.pritario.talmenex.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;

import unnamed.Logger;
import unnamed.DensityUtil;

public class MapRecyclerView extends RecyclerView {
    /**
     * 可开合的view
     */
    public View expandableView;
    /**
     * 地图
     */
    public MapView mapView;
    /**
     * 是否展开
     */
    public boolean expanded;
    /**
     * 是否正在动画
     */
    public boolean animating;
    /**
     * 是否允许触摸
     */
    public boolean touchEnabled = true;
    /**
     * touchdown 的y坐标
     */
    public float touchDownY;
    /**
     * 上一帧的高度
     */
    private int lastAnimatedHeight;

    public MapRecyclerView(Context context) {
        this(context, null);
    }

    public MapRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public final void setup() {

    }

    public void setMap(MapView map) {
        this.mapView = map;
    }

    public void setView(View view) {
        this.expandableView = view;
    }

    public static boolean isExpanded(MapRecyclerView view) {
        return view.expanded;
    }

    public static boolean setExpanded(MapRecyclerView view, boolean expanded) {
        // Returns the value just assigned.
        return view.expanded = expanded;
    }

    private void applyAnimationFrame(ValueAnimator animator) {
        Logger.log("--------- + " + (int) animator.getAnimatedValue() / 2);
        // Pans the camera by half of the height change since the last frame, opposite to the
        // direction of the change.
        int height = (int) animator.getAnimatedValue();
        // For example, going from 600 to 580 scrolls by 300 - 290 = 10, and each height is halved
        // with integer division.
        mapView.getMap().animateCamera(CameraUpdateFactory.scrollBy(0, lastAnimatedHeight / 2 - height / 2));
        lastAnimatedHeight = height;
        this.expandableView.getLayoutParams().height = (int) animator.getAnimatedValue();
        this.expandableView.requestLayout();
    }

    public void toggle() {
        touchEnabled = false;
        animating = true;
        // Seeding the last height with the start value makes the first frame pan relative to it.
        // The height must be an explicit pixel value, not MATCH_PARENT or WRAP_CONTENT.
        lastAnimatedHeight = expandableView.getLayoutParams().height;
        // While the flag is true the view animates to 500 dp, otherwise to 200 dp.
        ValueAnimator animator = ValueAnimator.ofInt(expandableView.getLayoutParams().height, DensityUtil.dp2px(expanded ? 500 : 200));
        animator.addUpdateListener(anglex -> applyAnimationFrame(anglex));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger.log(isExpanded(MapRecyclerView.this) ? "收起结束" : "展开结束");
                // The 300 dp shift equals the 500 dp minus 200 dp change in height, so a drag that
                // is still going is measured against the new layout.
                if (isExpanded(MapRecyclerView.this)) {
                    scrollToPosition(0);
                    touchDownY -= DensityUtil.dp2px(300);
                } else {
                    touchDownY += DensityUtil.dp2px(300);
                }
                touchEnabled = true;
                // The flag flips only here, so throughout the animation expanded still holds the
                // old value.
                setExpanded(MapRecyclerView.this, !isExpanded(MapRecyclerView.this));
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down events arrive here even when a child goes on to handle the gesture, so the start
        // point is always recorded.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.log("ACTION_DOWN");
            touchDownY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are swallowed while toggle is running.
                if (!touchEnabled) {
                    return true;
                }
                if (expanded && ev.getY() > touchDownY && ev.getY() - touchDownY >= 20) {
                    if (!canScrollVertically(-1)) {
                        toggle();
                        return true;
                    }
                } else if (!expanded && ev.getY() < touchDownY && (touchDownY - ev.getY()) >= 20) {
                    if (!canScrollVertically(-1)) {
                        toggle();
                        return true;
                    }
                }
                // animating is cleared only by ACTION_UP, so moves that come after the animation
                // ends are still consumed until the finger lifts.
                if (animating) {
                    return true;
                }
                // 继续执行 ACTION_UP 的处理
            case MotionEvent.ACTION_UP:
                // Moves that are not consumed fall through to here, which also clears animating,
                // and then the event goes to super.
                animating = false;
                Logger.log("ACTION_UP");
            default:
        }
        return super.onTouchEvent(ev);
    }
}
