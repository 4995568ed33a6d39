package com.pritario.talmenex.model;

/**
 * 消息个数的载体
 */


public class MessageCountBean {
    /**
     * No accessors are declared, so these counts are reachable only through reflection.
     */
    private long like_count; //点赞数
    private long comment_count;//评论数
    private long follow_count;//我的关注数
    private long fans_count;//我的粉丝数

}
