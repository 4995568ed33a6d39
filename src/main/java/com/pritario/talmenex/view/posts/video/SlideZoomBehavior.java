/*
 * Lets the user resize a FrameLayout in a CoordinatorLayout by dragging vertically, keeping its
 * bottom between minHeight and maxHeight. The first layout pass creates the ViewDragHelper and
 * caches the child and the scroll target; until then, touch events fall through to the default
 * behavior. The drag callback turns drag deltas into layout height changes. A release with nonzero
 * velocity hands off to FlingRunnable, which drives an OverScroller frame by frame and writes its
 * position into the height.
 */
package com.pritario.talmenex.view.posts.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pritario.talmenex.R;

import androidx.customview.widget.ViewDragHelper;
import unnamed.DensityUtil;
import androidx.core.view.ViewCompat;

public class SlideZoomBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    public int scrollTargetId;
    public ViewDragHelper dragHelper;
    public FrameLayout container;
    public int maxHeight;
    public int minHeight;
    public View scrollTarget;
    public FlingRunnable flingRunnable;
    public OverScroller scroller;

    public SlideZoomBehavior() {
        super();
    }

    public SlideZoomBehavior(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SlideZoomBehavior, 0, 0);
        // Attribute index 1 gives the scroll target id and index 0 the minimum height, which
        // defaults to 200 dp.
        scrollTargetId = a.getResourceId(1,0);
        minHeight = a.getDimensionPixelSize(0, DensityUtil.dp2px(200));
        a.recycle();
        scroller = new OverScroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, FrameLayout child, MotionEvent ev) {
        if(dragHelper==null) return super.onInterceptTouchEvent(parent, child, ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, FrameLayout child, int layoutDirection) {
        if(dragHelper==null){
            dragHelper = ViewDragHelper.create(parent,1f,dragCallback);
            scrollTarget = parent.findViewById(scrollTargetId);
            container = child;
            // Upper bound for the child's bottom, fixed once on first layout as screen height less
            // 500 px.
            maxHeight = DensityUtil.getScreenHeight() - 500;

        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, FrameLayout child, MotionEvent ev) {
        if(dragHelper==null) return super.onTouchEvent(parent, child, ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A drag starts only while the bottom is within the two bounds, inclusive.
            return container.getBottom()>=minHeight&&(container.getBottom()<=maxHeight);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range lets the helper treat vertical moves as drags; while the target can
            // still scroll toward its top, the range is 0 and the gesture stays with the target.
            return scrollTarget.canScrollVertically(-1)?0:dragHelper.getTouchSlop();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if(container==null||dy==0) return 0;
            if ((dy>0&&container.getBottom()<minHeight)||(dy<0)&&container.getBottom()>maxHeight){
                return 0;
            }
            // Shrinking is refused while the scroll target is scrolled away from its top.
            if(dy < 0 && scrollTarget !=null && scrollTarget.canScrollVertically(-1)){
                return 0;
            }

            // Trims dy so the bottom lands exactly on a bound: bottom 1480, maxHeight 1500 and dy
            // 40 give dy 20; bottom 420, minHeight 400 and dy -50 give -20.
            if(dy > 0){
                if(container.getBottom()+dy>maxHeight){
                    dy =  maxHeight - container.getBottom() ;
                }

            }else {
                if (container.getBottom() + dy < minHeight){
                    dy = minHeight - container.getBottom();
                }
            }

            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.height += dy;
            container.setLayoutParams(layoutParams);

            // Returns the applied delta, not an absolute top, after the height has already
            // absorbed it.
            return  dy;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Flings start only from strictly inside the bounds, and the previous runnable's
            // pending frame is removed first so it stops posting.
            if(container.getBottom()>minHeight&&container.getBottom()<maxHeight){
                if(yvel!=0) {

                    container.removeCallbacks(flingRunnable);

                    flingRunnable = new FlingRunnable(container);

                    flingRunnable.fling2((int) xvel, (int) yvel);
                }
            }
        }

    };

    public class FlingRunnable implements Runnable{

        public final View view;
        public FlingRunnable(View view){
            this.view = view;
        }

        public void fling2(int xv,int yv){

            // Starts at the current bottom with bounds of 0 to Integer.MAX_VALUE, then runs the
            // first frame at once instead of waiting for the next animation frame.
            scroller.fling(0, view.getBottom(), xv, yv, 0+0, 0+Integer.MAX_VALUE, 0+0, 0+Integer.MAX_VALUE);

            run();
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = params.height;
            //滚动结束或高度超出范围时停止
            if(!scroller.computeScrollOffset()||height<minHeight||height>maxHeight){
                view.removeCallbacks(this);
                return;
            }

            //根据时间得到一个它应该显示的位置
            int currY = scroller.getCurrY();
            // Caps the scroller position at maxHeight, so currY 1700 with maxHeight 1500 gives
            // 1500; a position below minHeight is raised to it below.
            int needHeight = Math.min(currY,maxHeight);

            //根据位置改变高度
            if(needHeight!=height) {
                params.height = needHeight<minHeight?minHeight:needHeight;
                view.setLayoutParams(params);
            }


            //下一帧继续执行
            ViewCompat.postOnAnimation(view,this);
        }
    }




}
