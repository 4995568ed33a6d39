/*
 * Carries one entry of a comment message feed: the writer, the text, the publication and comment
 * it belongs to, read and hidden flags, and a user_group list of LikeListBean entries. Most
 * getters return fields as set; isAuthor, isHide and getContent turn stored values into
 * display-ready forms. publish_type and reply_type start at DEFAULT_TYPE (0) until they are set.
 */
package com.pritario.talmenex.model;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CommentMessageBean {
    public static final int DEFAULT_TYPE = 0;

    private String user_id;
    private String username;
    private String head_img;
    private String to_username;
    private String content;
    private String created_at;
    private int is_author;
    private long publish_id;
    private long comment_id;
    private long pre_reply_id;
    private int publish_type = DEFAULT_TYPE;
    private int reply_type = DEFAULT_TYPE;
    private int is_read;
    private int type;
    private int is_hide;
    /**
     * Users grouped under this message as LikeListBean entries; the field is null unless
     * setUser_group or some other filling of the object sets it.
     */
    private List<LikeListBean> user_group;

    /**
     * Turns is_author into a visibility: 1 gives View.VISIBLE and anything else gives View.GONE,
     * so callers can pass it to setVisibility.
     */
    public int isAuthor() {
        return is_author == 1 ? View.VISIBLE : View.GONE;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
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

    public long getPre_reply_id() {
        return pre_reply_id;
    }

    public void setPre_reply_id(long pre_reply_id) {
        this.pre_reply_id = pre_reply_id;
    }

    public int getReply_type() {
        return reply_type;
    }

    public void setReply_type(int reply_type) {
        this.reply_type = reply_type;
    }


    public List<LikeListBean> getUser_group() {
        return user_group;
    }

    public void setUser_group(List<LikeListBean> user_group) {
        this.user_group = user_group;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public long getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(long publish_id) {
        this.publish_id = publish_id;
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCurrent_reply_id() {
        return current_reply_id;
    }

    public void setCurrent_reply_id(long current_reply_id) {
        this.current_reply_id = current_reply_id;
    }

    private long current_reply_id;

    /**
     * True only when is_hide is exactly 1; getIs_hide returns the raw number for callers that need
     * it.
     */
    public boolean isHide(){
        return is_hide==1;
    }

    public int getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(int is_hide) {
        this.is_hide = is_hide;
    }

    /**
     * Null content gives an empty string. Otherwise the decoded text is returned and the stored
     * field is kept. On an unsupported encoding the stack trace is printed and the current content
     * is returned.
     */
    public String getContent() {
        if (content == null) return "";
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }
}
