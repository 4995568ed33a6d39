package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's SsoHandler (sign-in service, 4.x API not served): authorize answers at
 * once with a new access token, as if the user had confirmed in Weibo.
 */
public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onSuccess(new Oauth2AccessToken("weibo-" + UUID.randomUUID()));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
