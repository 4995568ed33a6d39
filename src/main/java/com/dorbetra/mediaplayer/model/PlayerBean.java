/*
 * Abstract model for one playable video item. Subclasses supply the video and cover URLs, title,
 * avatar URL, author and user ID through the abstract getters.
 */
package com.dorbetra.mediaplayer.model;

public  abstract   class PlayerBean  {
    //用户ID
    private int userId;
    //标题
    private String title;
    //用户头像
    private String headUrl;
    //作者
    private String auther;
    //视频地址
    private String videoUrl;
    //视频封面
    private String thumbUrl;
    //获取视频地址
    public  abstract  String getVideoUrl();
    //获取封面地址
    public  abstract  String getThumbUrl();
    //获取标题
    public  abstract  String getTitle();
    //获取头像地址
    public abstract String getHeadUrl();
    //获取作者
    public abstract  String getAuther();

    public  abstract  int getUserId();

}
