package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK (not served): a shared message and what it carries.
 */
public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
