package com.pritario.refresh.constant;

/**
 * 刷新状态
 */
public enum RefreshState {
    //无状态
    None,
    //下拉刷新
    PullDownToRefresh,
    //上拉加载
    PullUpToLoad,
    //释放立即刷新
    ReleaseToRefresh,
    //释放立即加载
    ReleaseToLoad,
    //已释放，即将加载
    LoadReleased,
    //正在刷新
    Refreshing,
    //正在加载
    Loading,
    //刷新完成
    RefreshFinish,
    //加载完成
    LoadFinish
}
