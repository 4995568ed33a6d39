/*
 * Holds extra data attached to an item: a comment id, a type string with its type_id, an
 * associated object, and a post's type and id. The outer fields have getters only. getNewsType
 * turns post_type into a display label. The inner TypeAssocObject carries the associated record's
 * ids, text and timestamps, and isDelete reports whether deleted_at is filled.
 */
package com.pritario.talmenex.model;

import android.text.TextUtils;

public class Extra {

    private long comment_id;
    private String type;
    private TypeAssocObject type_assoc_object;
    private long type_id;
    private int post_type;
    private long post_id;

    /**
     * Maps post_type to a fixed Chinese label. 1, 2, 3 and 6 each have their own label, and every
     * other value, including 0 when the field was never set, falls to the default label.
     */
    public String getNewsType(){
        switch (post_type){
            case 1:
                return "文章";
            case 2:
                return "视频";
            case 3:
                return "口碑";
            case 6:
                return "追焦";
            default:
                return "动态";
        }
    }

    public long getComment_id() {
        return comment_id;
    }


    public String getType() {
        return type;
    }

    public TypeAssocObject getType_assoc_object() {
        return type_assoc_object;
    }

    public long getType_id() {
        return type_id;
    }

    public int getPost_type() {
        return post_type;
    }

    public long getPost_id() {
        return post_id;
    }

    /**
     * An inner, non-static class, so creating one directly needs an enclosing Extra instance.
     */
    public class TypeAssocObject {

        private long comment_id;
        private String content;
        private String created_at;
        private String deleted_at;
        private long id;
        private long post_id;
        private long reply_id;
        private String reply_type;

        public long getComment_id() {
            return comment_id;
        }

        public void setComment_id(long comment_id) {
            this.comment_id = comment_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getPost_id() {
            return post_id;
        }

        public void setPost_id(long post_id) {
            this.post_id = post_id;
        }

        public long getReply_id() {
            return reply_id;
        }

        public void setReply_id(long reply_id) {
            this.reply_id = reply_id;
        }

        public String getReply_type() {
            return reply_type;
        }

        public void setReply_type(String reply_type) {
            this.reply_type = reply_type;
        }

        /**
         * True when deleted_at holds any non-empty text. TextUtils.isEmpty treats null and ""
         * alike, so both count as not deleted.
         */
        public boolean isDelete() {
            return !TextUtils.isEmpty(deleted_at);
        }
    }
}
