/*
 * Holds one message notification with its sender, type, text, cover image, media, extra data and
 * time, plus local flags for follow, fan, author and read state. The read state is a string that
 * starts at "NO", and setIs_read can only move it to "YES". The follow state can be set directly
 * or toggled with setFollow, and viewType is a plain int for callers to set and read.
 */
package com.pritario.talmenex.model.result;

import android.view.View;

import com.pritario.talmenex.model.Extra;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.UserBean;

/**
 * 评论消息
 */
public class MessageBean {

    /**
     *
     * 消息id
     */
    private long id;
    /**
     * 消息类型
     */
    private String type;
    private UserBean before_user;
    /**
     * 消息
     */
    private String message;
    /**
     * 是否关注
     */
    private int user_is_follow;
    /**
     * 是否是作者
     */
    private int user_is_author;
    private ImageBean post_cover_image;
    private Extra extra;
    private FocusMediaBean focus_media;
    /**
     * 时间
     */
    private String created_at;
    /**
     * 是否读过
     */
    private String is_read = "NO";
    /**
     * 用于判断是否是粉丝
     */
    private int is_follow_user;
    /**
     * 界面视图类型
     */
    private int viewType;

    public UserBean getBefore_user() {
        return before_user;
    }

    public void setBefore_user(UserBean before_user) {
        this.before_user = before_user;
    }

    /**
     * 是否关注
     */
    public boolean isFollow() {
        // Only a stored value of 1 counts as followed; 0 or any other value gives false.
        return user_is_follow == 1;
    }

    public void setIs_follow(int user_is_follow) {
        this.user_is_follow = user_is_follow;
    }

    /**
     * 是否是粉丝
     */
    public boolean isFans() {
        // Only a stored value of 1 counts as a fan; any other value gives false.
        return is_follow_user == 1;
    }

    public void setIs_fans(int is_follow_user) {
        this.is_follow_user = is_follow_user;
    }

    /**
     * 是否是作者
     */
    public int isAuthor() {
        // A visibility constant rather than a boolean: 1 gives View.VISIBLE, and any other value
        // gives View.GONE.
        return user_is_author == 1 ? View.VISIBLE : View.GONE;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Extra getExtra() {
        return extra;
    }

    public FocusMediaBean getFocus_media() {
        return focus_media;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isRead() {
        // Only the exact, case-sensitive string YES counts as read, so a value such as yes reads
        // as false.
        return is_read.equals("YES") ? true : false;
    }

    public void setIs_read() {
        is_read = "YES";
    }

    public ImageBean getPost_cover_image() {
        return post_cover_image;
    }

    public void setPost_cover_image(ImageBean post_cover_image) {
        this.post_cover_image = post_cover_image;
    }

    public void setFollow() {
        // Flips between 0 and 1. Any stored value other than 1, such as 2, becomes 1.
        user_is_follow = user_is_follow == 1 ? 0 : 1;
    }

    public int getIs_fans() {
        return is_follow_user;
    }

    public int getIs_follow() {
        return user_is_follow;
    }
}
