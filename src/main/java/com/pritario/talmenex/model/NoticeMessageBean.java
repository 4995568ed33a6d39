/*
 * Holds one entry of a notice overview list: a title, message text, last time, optional count,
 * icon, icon background and type code. Each field has a plain getter and setter that neither
 * checks nor converts values.
 */
package com.pritario.talmenex.model;

/**
 * 详细的消息展示Bean  点赞 评论  关注等的载体

 */


public class NoticeMessageBean {
    private String title;//标题
    private String message;//内容
    private String lastTime;//最容时间
    /**
     * Stays 0 when never set, so entries with no count read as zero.
     */
    private long messageCount;//消息数量  有些没有消息数量
    private int background; //图标背景颜色
    private int drawable;//图标
    /**
     * The code is stored as given; nothing here rejects a value outside 0 to 3.
     */
    private int type; //类型   0:  点赞  1:评论  2:关注  3:官方消息

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public long getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(long messageCount) {
        this.messageCount = messageCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
