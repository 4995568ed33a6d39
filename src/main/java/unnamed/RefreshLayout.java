/*
 * Lists the controls a page has over the refresh layout: the header, switches for refresh,
 * load-more and automatic load-more, the two listeners, and the calls that end a refresh or a
 * load.
 */
package unnamed;

/**
 * 刷新布局，SmartRefreshLayout 实现
 */
public interface RefreshLayout {

    void setRefreshHeader(RefreshHeader header);

    // 头部高度，单位 dp
    void setHeaderHeight(float heightDp);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    // 列表滚动到底部时自动加载
    void setEnableAutoLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void finishRefresh();

    void finishLoadMore();

    // 结束正在进行的刷新或加载，或收起头部尾部
    void closeHeaderOrFooter();
}
