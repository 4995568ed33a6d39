/*
 * Marks a load-more-replies row in a comment list. It keeps the comment whose replies it expands,
 * plus two flags: whether more can load and whether a load is running.
 */
package com.pritario.talmenex.model;

import com.pritario.talmenex.model.result.CommentBean;

public class MoreReplyBean extends BaseCommentBean {
    private boolean loadMore = true;
    //存储的回复数组
    private CommentBean commentBean;
    private boolean loading;

    /**
     * Sets the inherited viewType to 3 for every instance.
     */
    public MoreReplyBean() {
        viewType = 3;
    }

    /**
     * Both show-count methods delegate to commentBean, so setCommentBean must be called first.
     */
    public void setShowCount(int showCount) {
        commentBean.setShowCount(showCount);
    }

    public int getShowCount() {
        return commentBean.getShowCount();
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }


    public CommentBean getCommentBean() {
        return commentBean;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
