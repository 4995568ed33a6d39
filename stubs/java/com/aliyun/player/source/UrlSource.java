package com.aliyun.player.source;

/**
 * Stand-in for AliPlayer's UrlSource (not served): the address of the media to play.
 */
public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
