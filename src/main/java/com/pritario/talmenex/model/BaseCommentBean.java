/*
 * Holds the common data of a row in a comment list: the sending user, the receiving user and a
 * viewType that picks one of the four row kinds below. The fields are public and also have getters
 * and setters.
 */
package com.pritario.talmenex.model;

public class BaseCommentBean {
    /**
     * COMMENT is 1, and each later constant is derived from it, giving REPLY 2, MORE_REPLY 3 and
     * FOOTER 4.
     */
    public static final int COMMENT = 0x01;// 评论
    public static final int REPLY = COMMENT+1;// 回复
    public static final int MORE_REPLY = COMMENT+2;// 更多回复
    public static final int FOOTER = COMMENT+3;// 底部

    public UserBean from_user;
    public UserBean to_user;
    public int viewType;

    public UserBean getFrom_user() {
        return from_user;
    }

    public UserBean getTo_user() {
        return to_user;
    }

    public int getViewType() {
        return viewType;
    }

    public void setFrom_user(UserBean from_user) {
        this.from_user = from_user;
    }

    public void setTo_user(UserBean to_user) {
        this.to_user = to_user;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
