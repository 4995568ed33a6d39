package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK (not served): a request sent to WeChat.
 */
public abstract class BaseReq {
    public String transaction;
}
