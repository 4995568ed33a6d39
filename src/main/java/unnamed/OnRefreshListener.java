/*
 * Called with the layout being pulled down when the list should reload.
 */
package unnamed;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
