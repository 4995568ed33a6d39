package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (share service, 4.x API not served): what a share carries.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
}
