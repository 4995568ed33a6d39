package com.pritario.talmenex.model.result;

import android.text.TextUtils;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.UserBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import unnamed.ApiResult;
import unnamed.CommonUtils;

/**
 * Unread counts and latest-message previews for each message category. Every accessor below reads
 * data, so data must be set before any of them is called. Each DataType field may be null, and a
 * null one reads as 0 or "".
 */
public class MessageCountResult extends ApiResult {

    private Data data;

    /**
     * Preview of the newest message in one category. When comment and reply are compared,
     * created_at is parsed with the time_format_accuracy pattern.
     */
    public class LassMessage{

        private String created_at;

        private String message;

        private UserBean from_user;

        public String getCreated_at() {
            return created_at;
        }

        public String getMessage() {
            return message;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One category holds its unread total and its newest message; either may be absent.
     */
    public class DataType{

        private LassMessage last_message;

        private int total;

        public LassMessage getLast_message() {
            return last_message;
        }

        public int getTotal() {
            return total;
        }
    }

    public class Data{

        private DataType system;

        private DataType comment;

        private DataType reply;

        private DataType like;

        private DataType follow;

        private DataType focus;

        private int fans_count;

        private int likes_count;

        private int follows_count;

        public void setReply(DataType reply) {
            this.reply = reply;
        }

        public void setComment(DataType comment) {
            this.comment = comment;
        }

        public void setFollow(DataType follow) {
            this.follow = follow;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }
    }

    /**
     * Comments and replies share one badge, so both totals are reset together.
     * getCommentUnReadCount sums the same pair.
     */
    public void clearCommentUnReadCount(){
        if(data.comment != null){
            data.comment.total = 0;
        }
        if(data.reply != null){
            data.reply.total = 0;
        }
    }

    public void clearLikeUnReadCount(){
        if(data.like != null){
            data.like.total = 0;
        }
    }

    public void clearFollowUnReadCount(){
        if(data.follow != null){
            data.follow.total = 0;
        }
    }

    public void clearFocusUnReadCount(){
        if(data.focus != null){
            data.focus.total = 0;
        }
    }

    public int getSystemUnReadCount(){
        return data.system == null?0:data.system.total;
    }

    public int getFollowUnReadCount(){
        return data.follow == null?0:data.follow.total;
    }

    public int getFocusUnReadCount(){
        return data.focus == null?0:data.focus.total;
    }

    /**
     * Returns "" rather than null when the category, its last message or its sender is missing.
     */
    public String getFollowIcon(){
        if(data.follow == null){
            return "";
        }else if(data.follow.last_message == null || data.follow.last_message.from_user== null){
            return "";
        }else {
            return data.follow.last_message.from_user.getHead_img();
        }
    }

    public String getFollowLastTime(){
        if(data.follow == null){
            return "";
        }else if(data.follow.last_message == null || TextUtils.isEmpty(data.follow.last_message.created_at)){
            return "";
        }else {
            return data.follow.last_message.created_at;
        }
    }

    public String getFocusLastTime(){
        if(data.focus == null){
            return "";
        }else if(data.focus.last_message == null || TextUtils.isEmpty(data.focus.last_message.created_at)){
            return "";
        }else {
            return data.focus.last_message.created_at;
        }
    }

    public String getLikeIcon(){
        if(data.like == null){
            return "";
        }else if(data.like.last_message == null || data.like.last_message.from_user== null){
            return "";
        }else {
            return data.like.last_message.from_user.getHead_img();
        }
    }

    public String getFollowLastMessage(){
        if(data.follow == null){
            return "";
        }else if(data.follow.last_message == null || TextUtils.isEmpty(data.follow.last_message.message)){
            return "";
        }else {
            return data.follow.last_message.message;
        }
    }

    public String getFocusLastMessage(){
        if(data.focus == null){
            return "";
        }else if(data.focus.last_message == null || TextUtils.isEmpty(data.focus.last_message.message)){
            return "";
        }else {
            return data.focus.last_message.message;
        }
    }

    public String getLikeLastMessage(){
        if(data.like == null){
            return "";
        }else if(data.like.last_message == null || TextUtils.isEmpty(data.like.last_message.message)){
            return "";
        }else {
            return data.like.last_message.message;
        }
    }

    public String getLikeLastTime(){
        if(data.like == null){
            return "";
        }else if(data.like.last_message == null || TextUtils.isEmpty(data.like.last_message.created_at)){
            return "";
        }else {
            return data.like.last_message.created_at;
        }
    }

    public int getLikeUnReadCount(){
        return data.like == null?0:data.like.total;
    }

    /**
     * Comment and reply merge into one preview. When both have message text, the newer created_at
     * wins and a tie goes to the comment.
     */
    public String getCommentLastMessage(){
        if(data.comment != null && data.comment.last_message != null && !TextUtils.isEmpty(data.comment.last_message.message)){
            if(data.reply != null && data.reply.last_message != null && !TextUtils.isEmpty(data.reply.last_message.message)){
                // The format is rebuilt on every call from a string resource, using the device's
                // default locale and time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat(CommonUtils.getStringRes(R.string.time_format_accuracy));
                long commentTime = 0;
                long replyTime = 0;
                // If a parse throws, any time not yet set stays 0, so the comment wins. A failed
                // comment parse leaves 0 >= 0; a failed reply parse leaves commentTime >= 0.
                try {
                    commentTime = dateFormat.parse(data.comment.last_message.created_at).getTime();
                    replyTime = dateFormat.parse(data.reply.last_message.created_at).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return commentTime >= replyTime?data.comment.last_message.message:data.reply.last_message.message;
            }else {
                return data.comment.last_message.message;
            }
        }else if(data.reply != null && data.reply.last_message != null && !TextUtils.isEmpty(data.reply.last_message.message)){
            return data.reply.last_message.message;
        }else {
            return "";
        }
    }

    /**
     * Makes the same choice as getCommentLastMessage, but presence is judged by created_at instead
     * of message text. The two can pick different sides when one side has a time but no text.
     */
    public String getCommentLastTime(){
        if(data.comment != null && data.comment.last_message != null && !TextUtils.isEmpty(data.comment.last_message.created_at)){
            if(data.reply != null && data.reply.last_message != null && !TextUtils.isEmpty(data.reply.last_message.created_at)){
                SimpleDateFormat dateFormat = new SimpleDateFormat(CommonUtils.getStringRes(R.string.time_format_accuracy));
                long commentTime = 0;
                long replyTime = 0;
                try {
                    commentTime = dateFormat.parse(data.comment.last_message.created_at).getTime();
                    replyTime = dateFormat.parse(data.reply.last_message.created_at).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return commentTime >= replyTime?data.comment.last_message.created_at:data.reply.last_message.created_at;
            }else {
                return data.comment.last_message.created_at;
            }
        }else if(data.reply != null && data.reply.last_message != null && !TextUtils.isEmpty(data.reply.last_message.created_at)){
            return data.reply.last_message.created_at;
        }else {
            return "";
        }
    }

    /**
     * Chooses between comment and reply by the same tests as getCommentLastMessage, so the icon
     * belongs to the message shown in the preview.
     */
    public String getCommentIcon(){
        if(data.comment != null && data.comment.last_message != null && !TextUtils.isEmpty(data.comment.last_message.message)){
            if(data.reply != null && data.reply.last_message != null && !TextUtils.isEmpty(data.reply.last_message.message)){
                SimpleDateFormat dateFormat = new SimpleDateFormat(CommonUtils.getStringRes(R.string.time_format_accuracy));
                long commentTime = 0;
                long replyTime = 0;
                try {
                    commentTime = dateFormat.parse(data.comment.last_message.created_at).getTime();
                    replyTime = dateFormat.parse(data.reply.last_message.created_at).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return commentTime >= replyTime?data.comment.last_message.from_user.getHead_img():data.reply.last_message.from_user.getHead_img();
            }else {
                return data.comment.last_message.from_user.getHead_img();
            }
        }else if(data.reply != null && data.reply.last_message != null && !TextUtils.isEmpty(data.reply.last_message.message)){
            return data.reply.last_message.from_user.getHead_img();
        }else {
            return "";
        }
    }

    /**
     * Total badge count, with comment and reply both included. For example, comment 2, reply 3,
     * like 1 and the rest 0 gives 6.
     */
    public int getAllUnReadCount(){
        return getFollowUnReadCount()+getCommentUnReadCount()+getLikeUnReadCount()+getSystemUnReadCount()+getFocusUnReadCount();
    }

    public int getCommentUnReadCount(){
        int count = 0;

        if(data.comment != null){
            count+= data.comment.total;
        }

        if(data.reply != null){
            count+= data.reply.total;
        }

        return count;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * These counts are read straight from data, with no fallback.
     */
    public int getFans_count() {
        return data.fans_count;
    }

    public int getFollows_count() {
        return data.follows_count;
    }

    public int getLikes_count() {
        return data.likes_count;
    }
}
