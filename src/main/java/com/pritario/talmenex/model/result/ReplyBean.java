/*
 * Reply entry for comment lists that extends BaseCommentBean with view type 2 and adds display
 * helpers. Getters turn raw fields into UI values: the author flag into a View visibility
 * constant, the IP location into a suffixed label, and the like count into text. setLike toggles
 * the like flag and then adjusts the count, so the two stay in step only when changes go through
 * it.
 */
package com.pritario.talmenex.model.result;

import android.text.TextUtils;
import android.view.View;

import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.MoreReplyBean;

public class ReplyBean extends BaseCommentBean{

    private boolean isLight;
    private MoreReplyBean moreReplyBean;
    private String uploadContent;
    private String ip_place;

    private String reply_type;
    private long id;
    private int type;
    private int user_is_author;
    private String content;
    private int likes_count;
    private int user_is_like;
    private String created_at;

    public ReplyBean(){
        super();
        viewType = 2;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getIsLike() {
        return user_is_like;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int isAuthor() {
        // Returns View.VISIBLE only when user_is_author is 1; any other value gives View.GONE.
        return user_is_author == 1?View.VISIBLE:View.GONE;
    }

    public String getIpPlace(){
        // Null or empty gives an empty string; otherwise a trailing 市 or 省 is cut off and the rest
        // is prefixed with " · ", e.g. "北京市" becomes " · 北京".
        if(TextUtils.isEmpty(ip_place)){
            return "";
        }else {
            if(ip_place.endsWith("市")){
                return " · " + ip_place.substring(0,ip_place.lastIndexOf("市"));
            }else if(ip_place.endsWith("省")){
                return " · " + ip_place.substring(0,ip_place.lastIndexOf("省"));
            }else {
                return " · "+ip_place;
            }
        }
    }

    public String getUploadContent() {
        return uploadContent;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public void setId(long id) {
        this.id = id;
    }

    public MoreReplyBean getMoreReplyBean() {
        return moreReplyBean;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMoreReplyBean(MoreReplyBean moreReplyBean) {
        this.moreReplyBean = moreReplyBean;
    }

    public void setReply_type(String reply_type) {
        this.reply_type = reply_type;
    }

    public boolean typeIsReply(){
        // Throws if reply_type was never set, since equals is called on the field.
        return reply_type.equals("reply");
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public void setUser_is_author(int user_is_author) {
        this.user_is_author = user_is_author;
    }

    public boolean isLike(){
        return user_is_like ==1;
    }

    public void setLike() {
        // Flips user_is_like between 0 and 1 first, because setLikeCount reads the new state:
        // liking turns 5 likes into 6, and unliking turns 6 back into 5.
        this.user_is_like = isLike()?0:1;
        setLikeCount();
    }

    public String getLike_count() {
        // A count of zero or less shows as an empty string instead of a number.
        return likes_count >0?""+likes_count:"";
    }

    public void setLikeCount(){
        int count = isLike()?1:-1;
        likes_count = likes_count + count;
    }
}
