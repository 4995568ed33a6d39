/*
 * Called with the layout being pulled up when more items should load.
 */
package unnamed;

/**
 * 上拉加载监听
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
