/*
 * Wraps an OverScroller and forwards a few calls to it, falling back to its default interpolator
 * when null is passed. A caller starts a scroll with startScroll, then on each frame calls
 * computeOffset and reads getCurrentY until computeOffset returns false; abort ends the motion at
 * once.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * OverScroller 的封装
 */
@Deprecated
public final class ScrollerHelper{

    public OverScroller scroller;

    public ScrollerHelper(Context context,Interpolator interpolator){
        if(interpolator == null){
            scroller = new OverScroller(context);
        }else{
            scroller = new OverScroller(context,interpolator);
        }
    }

    //创建一个ScrollerHelper实例
    @Deprecated
    public static ScrollerHelper create(Context context,Interpolator interpolator){
        return new ScrollerHelper(context,interpolator);
    }

    /**
     * 立即中止动画， {@link #isFinished()} 随后将返回 <code>true</code>
     */
    @Deprecated
    public void abort(){
        scroller.abortAnimation();
    }

    //计算当前滚动位置，动画尚未结束时返回 <code>true</code>
    @Deprecated
    public boolean computeOffset(){
        return scroller.computeScrollOffset();
    }

    /**
     * @return 返回此Scroller的当前Y滚动位置。
     */
    @Deprecated
    public int getCurrentY(){
        return scroller.getCurrY();
    }

    //如果已完成滚动运动，则返回 <code>true</code> ; 否则，返回 <code>false</code>
    @Deprecated
    public boolean isFinished(){
        return scroller.isFinished();
    }

    //开始滚动开始坐标和距离。
    @Deprecated
    public void startScroll(int startX,int startY,int dx,int dy,int duration){
        // Moves from (startX, startY) by (dx, dy) over duration milliseconds; for example startY 0
        // and dy 300 ends at Y 300.
        scroller.startScroll(startX,startY,dx,dy,duration);
    }
}
