/*
 * Holds one comment or reply in a threaded comment list, together with the display state a list
 * adapter needs beside the fields read from the server. A top-level comment keeps nested replies
 * in child or reply, and its paging fields (page, loadMore, loading) track the fetching of more of
 * them. viewType picks one of TYPE_PARENT, TYPE_CHILD or TYPE_MORE for each row. is_like and
 * like_count have no setters, so setLike is the only way shown to change them, and it keeps the
 * two in step.
 */
package com.pritario.talmenex.model;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CommentBean {
    /**
     * Row kinds stored in viewType: a top-level comment, a reply under it, and a row that loads
     * more replies.
     */
    public static final int TYPE_PARENT = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_MORE = 3;

    private long id;
    private String user_id;
    private String username;
    private String head_img;
    private String to_username;
    private String to_userid;
    private String content;
    private String created_at;
    private int is_like;
    private int is_author;
    private int reply_count;
    private int like_count;
    private long comment_id;
    private long reply_id;
    private long from_userid;
    private String comment_user_id;
    private int viewType;
    /**
     * Nested replies, reached through getChilds and setChilds; the reply field below is a second
     * list with its own accessors, and nothing here links the two.
     */
    private List<CommentBean> child;

    public List<CommentBean> getChilds() {
        return child;
    }

    public void setChilds(List<CommentBean> child) {
        this.child = child;
    }

    /**
     * Paging state for this comment's replies: loadMore starts true, page starts at 1 and loading
     * starts false, and only their setters change them.
     */
    private boolean loadMore = true;
    private int page = 1;
    private boolean loading;

    /**
     * Returns content exactly as stored, without the URL decoding that getContent applies.
     */
    public String getCommentContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getReplyIds() {
        return replyIds;
    }

    public void setReplyIds(String replyIds) {
        this.replyIds = replyIds;
    }

    private String replyIds;

    public void setId(long id) {
        this.id = id;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    private boolean isLight;//评论高亮



    /**
     * Starts false and changes only through setOpen.
     */
    private boolean open = false;
    private List<CommentBean> reply;

    /**
     * Maps the is_author flag straight to a view visibility: 1 gives View.VISIBLE and any other
     * value gives View.GONE, so the result can go directly to setVisibility.
     */
    public int isAuthor() {
        return is_author == 1 ? View.VISIBLE : View.GONE;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public boolean haveChild(){
        return reply_count==0;
    }
    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    private UserBean from_user;

    public long getFrom_userid() {
        return from_userid;
    }

    public void setFrom_userid(long from_userid) {
        this.from_userid = from_userid;
    }

    public long getComment_id() {
        return comment_id;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserBean getFrom_user() {
        return from_user;
    }

    public void setFrom_user(UserBean from_user) {
        this.from_user = from_user;
    }

    /**
     * True only when is_like is exactly 1; getIs_like returns the raw number.
     */
    public boolean isLike() {
        return is_like == 1;
    }

    /**
     * Returns the count as display text, or an empty string when it is zero or negative, so no "0"
     * is shown.
     */
    public String getLike_count() {
        return like_count>0?like_count+ "":"";
    }

    /**
     * Moves like_count by one in the direction of the current is_like, so it must run after
     * is_like changes, as setLike does. For example, with 5 likes and is_like just set to 1 the
     * count becomes 6, and flipping back to 0 returns it to 5.
     */
    public void setLikeCount(){
        int number = this.isLike() ? 1 : -1;
        this.like_count += number;
    }

    public int getIs_author() {
        return is_author;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * Toggles is_like between 0 and 1, with any value other than 1 becoming 1, then updates
     * like_count through setLikeCount. The order matters because setLikeCount reads the new flag.
     */
    public void setLike(){
        this.is_like = is_like==1?0:1;
        setLikeCount();
    }

    private CommentBean pre_reply_info;

    public CommentBean getPre_reply_info() {
        return pre_reply_info;
    }

    public void setPre_reply_info(CommentBean pre_reply_info) {
        this.pre_reply_info = pre_reply_info;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * commentBean and loadMoreBean link this row to other CommentBean objects, and showCount is a
     * plain number; this class only stores and returns them.
     */
    private CommentBean commentBean;

    private CommentBean loadMoreBean;
    private int showCount;

    public List<CommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }

    public int getPage() {
        return page;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public CommentBean getLoadMoreBean() {
        return loadMoreBean;
    }

    public void setLoadMoreBean(CommentBean loadMoreBean) {
        this.loadMoreBean = loadMoreBean;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Returns the decoded text, or null when there is none. content itself stays as stored, so
     * each call decodes the same text. On an unsupported encoding the stack trace is printed and
     * content is returned unchanged.
     */
    public String getContent() {
        if (content == null) return null;
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public long getReply_id() {
        return reply_id;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public CommentBean getCurrent_reply_info() {
        return current_reply_info;
    }

    public void setCurrent_reply_info(CommentBean current_reply_info) {
        this.current_reply_info = current_reply_info;
    }

    private CommentBean current_reply_info;

}
