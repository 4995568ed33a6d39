/*
 * Holds one comment with its text, like state, reply list and count, a fold flag and a formatted
 * location suffix. The like flag and like count are meant to change together through setLike,
 * which toggles the flag and then calls setLikeCount to move the count in the matching direction.
 * Reply checks use two separate sources: haveReplies reads replies_count, while countRepliesIn
 * walks the replies list.
 */
package com.pritario.talmenex.model.result;

import android.text.TextUtils;
import android.view.View;

import com.pritario.talmenex.model.BaseCommentBean;

import java.util.List;
import java.util.Map;

public class CommentBean extends BaseCommentBean {

    private long id;
    /**
     * 是否开启查看全文
     */
    private int showCount;
    /**
     * 用于判断当前评论作者是否是动态作者
     */
    private int user_is_author;
    /**
     * 回复内容
     */
    private String content;
    /**
     * 点赞数
     */
    private int likes_count;
    /**
     * 是否点赞 0没点赞 1点赞
     */
    private int user_is_like;
    private String created_at;
    private String ip_place;
    /**
     * 回复列表
     */
    private List<ReplyBean> replies;
    /**
     * 回复评论条数
     */
    private int replies_count;

    private String uploadContent;
    /**
     * 动态点赞时控制按钮不可点击
     */
    private boolean isLight;
    /**
     * 回复是否折叠
     */
    private boolean folded;
    /**
     *全部回复数
     */
    private int showRepliesCount;

    public CommentBean() {
        // Sets the viewType inherited from BaseCommentBean to 1, so code reading viewType can tell
        // a comment apart from other BaseCommentBean subtypes.
        viewType = 1;
    }

    public void setUser_is_author(int user_is_author) {
        this.user_is_author = user_is_author;
    }

    /**
     * 是否是作者
     */
    public int isAuthor() {
        // Returns a View visibility constant rather than a boolean: user_is_author of 1 gives
        // View.VISIBLE, and any other value gives View.GONE.
        return user_is_author == 1 ? View.VISIBLE : View.GONE;
    }

    public String getContent() {
        return content;
    }

    public String getLike_count() {
        // Zero or negative counts yield an empty string so no number is shown; for example 3 gives
        // "3" and 0 gives "".
        return likes_count > 0 ? "" + likes_count : "";
    }

    public void setLike() {
        // The flag is flipped first because setLikeCount reads the new state. Liking a comment
        // with 4 likes gives 5, and unliking it returns it to 4. Any stored value other than 1
        // becomes 1.
        user_is_like = user_is_like == 1 ? 0 : 1;
        setLikeCount();
    }


    public boolean isLike() {
        return user_is_like == 1;
    }

    public int getIsLike() {
        return user_is_like;
    }

    public void setLikeCount() {
        // The direction comes from the current like state: liked adds one, not liked subtracts
        // one. This must run right after the flag is toggled; run on its own, it moves the count
        // again in the same direction.
        int plus = isLike() ? 1 : -1;
        likes_count = likes_count + plus;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;

    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean haveReplies() {
        // Based on replies_count, not on the replies list, so this can be true while the list is
        // empty or null.
        return replies_count > 0;
    }

    public List<ReplyBean> getReplies() {
        return replies;
    }

    /**
     * How many of the held replies have their id among the keys of ids; none when ids is null.
     */
    public int countRepliesIn(Map<Long, Long> ids) {
        int count = 0;
        if (ids == null) return count;
        // The replies list must be non-null once ids is non-null, or the loop throws
        // NullPointerException.
        for (ReplyBean reply : replies) {
            // Only the map's keys are checked and its values are ignored. For example, replies
            // with ids 5, 7 and 9 and keys {7, 9, 11} give 2.
            if (ids.containsKey(reply.getId())) count++;
        }
        return count;
    }

    public int getReplies_count() {
        return replies_count;
    }

    public void setReplies(List<ReplyBean> replies) {
        this.replies = replies;
    }

    public void setReplies_count(int replies_count) {
        this.replies_count = replies_count;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getUploadContent() {
        return uploadContent;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFolded() {
        // Each call inverts the flag, so two calls restore the original state; there is no way to
        // set a given value.
        folded = !folded;
    }

    public String getIpPlace() {
        // A null or empty place gives an empty string, so no separator is shown.
        if (TextUtils.isEmpty(ip_place)) {
            return "";
        }
        // Exactly one trailing 市 or 省 is stripped, with 市 checked first. lastIndexOf finds that
        // same final character because endsWith held. For example, 北京市 becomes " · 北京" and 广东省
        // becomes " · 广东".
        if (ip_place.endsWith("市")) {
            return " · " + ip_place.substring(0, ip_place.lastIndexOf("市"));
        } else if (ip_place.endsWith("省")) {
            return " · " + ip_place.substring(0, ip_place.lastIndexOf("省"));
        } else {
            // Any other place is kept whole after the separator.
            return " · " + ip_place;
        }

    }
}
