package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (share service, 4.x API not served): the text of a share.
 */
public class TextObject {
    public String text;
}
