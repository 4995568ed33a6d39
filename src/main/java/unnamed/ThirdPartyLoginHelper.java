/*
 * Starts QQ, Weibo or WeChat login from an activity and reports the outcome on the default
 * EventBus. Each login method shows the progress dialog and hands off to the SDK. The QQ and Weibo
 * listeners post an EventMessage with code 34 carrying a BoundOauthBean of token and auth type on
 * success, or code 35 with a message text on error or cancel. The host activity must forward
 * onActivityResult here so the Weibo handler and Tencent can deliver their results to those
 * listeners. No listener is set here for WeChat.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.pritario.talmenex.model.BoundOauthBean;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class ThirdPartyLoginHelper {

    public Activity activity;
    /**
     * Created on the first Weibo login and then reused, because onActivityResult must pass results
     * to the same handler that started authorization.
     */
    public SsoHandler ssoHandler;
    public LoadingDialog progressDialog;
    /**
     * Created on the first QQ login and then reused; onActivityResult hands it to Tencent so the
     * result reaches it.
     */
    public QqAuthListener qqListener;

    public ThirdPartyLoginHelper(Activity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    public void loginWithQq() {
        progressDialog.setMessage("正在拉起 QQ...");
        progressDialog.show();
        if (qqListener == null) {
            qqListener = new QqAuthListener();
        }
        ThirdPartyAuthManager.getInstance().authorizeQq(activity, qqListener);
    }

    public void loginWithWeibo() {
        progressDialog.setMessage("正在拉起微博...");
        progressDialog.show();
        if (ssoHandler == null) {
            ssoHandler = new SsoHandler(activity);
        }
        ssoHandler.authorize(new WeiboAuthListener());
    }

    public void loginWithWechat() {
        progressDialog.setMessage("正在拉起微信...");
        progressDialog.show();
        ThirdPartyAuthManager.getInstance().authorizeWechat();
    }

    public class QqAuthListener implements IUiListener {
        // Authorization completed with a JSON result
        @Override
        public void onComplete(Object response) {
            // The cast expects the SDK to deliver a JSONObject; a null response is reported with
            // the error code 35.
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject == null) {
                EventBus.getDefault().post(new EventMessage(35, "QQ 授权登录出现异常！"));
                return;
            }
            // optString returns an empty string, not null, when access_token is absent, so a
            // success event can carry an empty token.
            String token = jsonObject.optString("access_token");
            BoundOauthBean boundOauthBean = new BoundOauthBean();
            boundOauthBean.setToken(token);
            boundOauthBean.setAuth_type("qq");
            EventBus.getDefault().post(new EventMessage(34, boundOauthBean));
        }

        // Authorization failed
        @Override
        public void onError(UiError error) {
            EventBus.getDefault().post(new EventMessage(35, "QQ 授权登录出现异常！"));
        }

        /**
         * A warning is reported with the same error event and text as a failure.
         */
        @Override
        public void onWarning(int code) {
            EventBus.getDefault().post(new EventMessage(35, "QQ 授权登录出现异常！"));
        }

        @Override
        public void onCancel() {
            EventBus.getDefault().post(new EventMessage(35, "QQ 授权登录已取消！"));
        }
    }

    public class WeiboAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
            // A null token object or null token counts as a failure and posts code 35, not a
            // success.
            if (oauth2AccessToken == null ||
                    oauth2AccessToken.getToken() == null) {
                EventBus.getDefault().post(new EventMessage(35, "微博授权登录出现异常！"));
                return;
            }

            Logger.log("微博成功了。      ");

            BoundOauthBean boundOauthBean = new BoundOauthBean();
            boundOauthBean.setToken(oauth2AccessToken.getToken());
            boundOauthBean.setAuth_type("weibo");
            EventBus.getDefault().post(new EventMessage(34, boundOauthBean));
        }

        @Override
        public void cancel() {
            EventBus.getDefault().post(new EventMessage(35, "微博授权登录已取消！"));
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            EventBus.getDefault().post(new EventMessage(35, "微博授权登录出现异常！"));
        }
    }

}
