package unnamed;

/**
 * 加载尾部
 */
public interface RefreshFooter extends RefreshInternal {

    // 设置没有更多数据，返回是否支持
    boolean setNoMoreData(boolean noMoreData);
}
