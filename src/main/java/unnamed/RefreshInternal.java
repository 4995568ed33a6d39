/*
 * Declares the calls a refresh header or footer receives: setup through onInitialized with the
 * kernel and its sizes, then onPulling and onMoving while it moves, onReleased and onStartAnimator
 * when it runs, and onFinish, which returns how long to stay before collapsing. onStateChanged
 * reports every state change of the layout.
 */
package unnamed;

import android.view.View;

import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;

/**
 * 刷新头部和尾部的共同接口，由 SmartRefreshLayout 驱动
 */
public interface RefreshInternal {

    // 实际放进刷新布局的视图
    View getView();

    // 变换样式
    SpinnerStyle getSpinnerStyle();

    // 主题色
    void setPrimaryColors(int... colors);

    // 加入刷新布局后调用
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    // 手指拖动中调用，percent 为拖动距离与自身高度之比
    default void onPulling(float percent, int offset, int height) {
    }

    // 位置改变时调用，拖动或动画
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    // 松手开始刷新或加载
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    // 开始刷新或加载动画
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    // 结束，返回收起前停留的毫秒数
    int onFinish(RefreshLayout refreshLayout, boolean success);

    // 水平拖动
    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * Tells whether the view takes horizontal drags, which reach it through onHorizontalDrag.
     */
    boolean isSupportHorizontalDrag();

    // 刷新布局状态改变
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
