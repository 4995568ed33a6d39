package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

/**
 * Stand-in for the Weibo SDK's SsoHandler (sign-in service, 4.x API not served): authorize answers at
 * once with the token of its one Weibo user, as if that user had confirmed in Weibo.
 */
public class SsoHandler {
    /** The stand-in's one Weibo user: every sign-in is the same account. */
    private static final String USER_TOKEN = "weibo-10001";

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onSuccess(new Oauth2AccessToken(USER_TOKEN));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
