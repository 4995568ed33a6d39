/*
 * Push payload for comment, reply and like notifications that builds its notification text from
 * the type string, the numeric post_type, the Extra details and the two users involved.
 * getNotifyMessage dispatches on type to one of two private builders, and each builder prefixes
 * before_user's name to a fixed phrase chosen by post_type or by the reply type. getIconPath
 * supplies the avatar from the comment data, and un_read_message carries unread counts alongside.
 */
package com.pritario.talmenex.model.result;

import android.text.TextUtils;

import com.pritario.talmenex.model.CommentMessageBean;
import com.pritario.talmenex.model.MessageCountBean;
import com.pritario.talmenex.model.UserBean;

import unnamed.UserManager;

public class PushCommentResult extends PushResult {

    private String type;
    private int post_type;
    private Extra extra;
    private MessageCountBean un_read_message;
    private UserBean before_user;
    private UserBean after_user;
    private CommentMessageBean data;

    @Override
    public String getIconPath() {
        // Returns null when there is no comment data or its head image is empty, so callers must
        // handle a missing icon.
        if(data != null && !TextUtils.isEmpty(data.getHead_img())){
            return data.getHead_img();
        }

        return null;
    }

    public String getNotifyMessage() {
        // Types other than comment, reply and like yield null; a null type throws, because a
        // switch on a String dereferences it.
        switch (type) {
            case "comment":
            case "reply":
                return getCommentNotifyMessage();
            case "like":
                return getLikeNotifyMessage();
        }

        return null;
    }

    private String getLikeNotifyMessage() {
        // Separates a like on the post itself from a like on a comment; post_type values 0 to 4
        // each map to their own phrase, and any other value falls to the default phrase.
        if (extra.type.equals("post")) {
            switch (post_type) {
                case 0:
                    return before_user.getUsername() + "赞了你的动态";

                case 1:
                    return before_user.getUsername() + "赞了你的文章";

                case 2:
                    return before_user.getUsername() + "赞了你的视频";

                case 3:
                    return before_user.getUsername() + "赞了你的口碑";

                case 4:
                    return before_user.getUsername() + "赞了你的问答";

                default:
                    return before_user.getUsername() + "赞了你的资讯";
            }
        } else {
            return before_user.getUsername() + "赞了你的评论";
        }
    }

    private String getCommentNotifyMessage() {
        // Only the comment type picks its wording by post_type. Reply goes to the else branch,
        // which chooses by extra.reply_type and returns null when extra is absent.
        if (type.equals("comment")) {
            switch (post_type) {
                case 0:
                    return before_user.getUsername() + "评论了你的动态";

                case 1:
                    return before_user.getUsername() + "评论了你的文章";

                case 2:
                    return before_user.getUsername() + "评论了你的视频";

                case 3:
                    return before_user.getUsername() + "评论了你的口碑";

                case 4:
                    return before_user.getUsername() + "评论了你的问答";

                default:
                    return before_user.getUsername() + "评论了你的资讯";
            }
        } else {
            if (extra == null) {
                return null;
            } else if (extra.reply_type.equals("reply_author")) {
                return before_user.getUsername() + "回复了你的评论";

            } else if (extra.reply_type.equals("post_author")) {
                return before_user.getUsername() + "回复了@" + after_user.getUsername() + "的评论";

            } else if (extra.reply_type.equals("comment_author")) {
                // Compares the replied-to user with the signed-in user from UserManager; a match
                // uses the same wording as reply_author, otherwise the @-mention wording naming
                // after_user.
                if (after_user.getId().equals(UserManager.getInstance().getUser().getId())) {
                    return before_user.getUsername() + "回复了你的评论";
                } else {
                    return before_user.getUsername() + "回复了@" + after_user.getUsername() + "的评论";
                }
            } else {
                return before_user.getUsername() + "回复了@" + after_user.getUsername() + "的评论";
            }
        }

    }

    public UserBean getBefore_user() {
        return before_user;
    }

    public UserBean getAfter_user() {
        return after_user;
    }

    public CommentMessageBean getData() {
        return data;
    }

    public int getPost_type() {
        return post_type;
    }

    public MessageCountBean getUn_read_message() {
        return un_read_message;
    }

    public void setData(CommentMessageBean data) {
        this.data = data;
    }

    public void setUn_read_message(MessageCountBean un_read_message) {
        this.un_read_message = un_read_message;
    }

    public class Extra {
        private String type;
        private String reply_type;

        public String getReply_type() {
            return reply_type;
        }
    }
}
