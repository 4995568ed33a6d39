/*
 * Wraps the QQ, WeChat and Weibo SDKs behind one lazily created instance that holds the WeChat API
 * handle and the Tencent client, both built from the application context. Sign-in and payment hand
 * a request to the SDK and report only a refused send, on EventBus; shares build each platform's
 * message around the post link from shareUrl. WeChat shares given an image URL first load a
 * 150×150 thumbnail through Glide and share from the load callback, so they finish after the call
 * returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.WxPayBean;
import com.pritario.talmenex.utils.BitmapUtils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 第三方登录、分享和微信支付 through the QQ, WeChat and Weibo SDKs. Shared posts link to their web
 * page (SHARE_URL). When WeChat cannot take a request, sign-in reports EventMessage 35 and payment
 * EventMessage 65 (支付已取消).
 */
public class ThirdPartyAuthManager {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String SHARE_URL = "https://www.postshare.example/share/posts?id=%d&news_type=%d";

    public static ThirdPartyAuthManager instance;

    public final IWXAPI wxApi;
    public final Tencent tencent;

    /**
     * Created on the first call and reused after; the second null check, under the class lock,
     * keeps two threads from both constructing it.
     */
    public static ThirdPartyAuthManager getInstance() {
        if (instance == null) {
            synchronized (ThirdPartyAuthManager.class) {
                if (instance == null) {
                    instance = new ThirdPartyAuthManager();
                }
            }
        }
        return instance;
    }

    private ThirdPartyAuthManager() {
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.context, WX_APP_ID, true);
        // Registration with WeChat happens once here, before any request goes through wxApi.
        wxApi.registerApp(WX_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, BaseApplication.context);
    }

    public static String shareUrl(long id, int newsType) {
        // e.g. id 42 with newsType 1 fills id=42 and news_type=1 into the query.
        return String.format(SHARE_URL, id, newsType);
    }

    public void authorizeQq(Activity activity, IUiListener listener) {
        // Scope "all"; the outcome goes to listener, not to EventBus.
        tencent.login(activity, "all", listener);
    }

    public void authorizeWechat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "talmenex_login";
        // sendReq returns false when WeChat cannot take the request; only then is EventMessage 35
        // posted, and a sent request reports nothing here.
        if (!wxApi.sendReq(req)) {
            EventBus.getDefault().post(new EventMessage(35, "微信授权登录出现异常！"));
        }
    }

    /**
     * Copies the order fields from bean one for one into a PayReq; a refused send posts
     * EventMessage 65.
     */
    public void pay(WxPayBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        if (!wxApi.sendReq(req)) {
            EventBus.getDefault().post(new EventMessage(65));
        }
    }

    public void shareToWechatFriend(long id, byte[] thumb, String title, String description, int newsType) {
        shareToWechat(SendMessageToWX.Req.WXSceneSession, id, thumb, title, description, newsType);
    }

    public void shareToWechatMoments(long id, byte[] thumb, String title, String description, int newsType) {
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline, id, thumb, title, description, newsType);
    }

    public void shareToWechatFriend(long id, String imageUrl, String title, String description, int newsType) {
        // Shares from the thumbnail callback, after this method has returned; a failed load still
        // shares, with a null thumbnail.
        loadThumb(imageUrl, thumb -> shareToWechatFriend(id, thumb, title, description, newsType));
    }

    public void shareToWechatMoments(long id, String imageUrl, String title, String description, int newsType) {
        loadThumb(imageUrl, thumb -> shareToWechatMoments(id, thumb, title, description, newsType));
    }

    public void shareToWechatFriend(long id, String imageUrl, String title, String description) {
        // The overloads without newsType share with news type 0; the QQ and QZone ones do the
        // same.
        shareToWechatFriend(id, imageUrl, title, description, 0);
    }

    public void shareToWechatMoments(long id, String imageUrl, String title, String description) {
        shareToWechatMoments(id, imageUrl, title, description, 0);
    }

    private void shareToWechat(int scene, long id, byte[] thumb, String title, String description, int newsType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl(id, newsType);
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction tag differ between calls at least a millisecond
        // apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // The result of sendReq is ignored, so a refused share reports nothing.
        wxApi.sendReq(req);
    }

    private interface ThumbCallback {
        void onThumb(byte[] thumb);
    }

    /**
     * The cover as a small JPEG for WeChat; a cover that fails to load is shared without one.
     */
    private void loadThumb(String imageUrl, ThumbCallback callback) {
        GlideManager.getInstance().loadBitmap(imageUrl, new SimpleTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Scaled again so the thumbnail is exactly 150×150 whatever size the load
                // produced.
                callback.onThumb(BitmapUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 150, 150, true), false));
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                callback.onThumb(null);
            }
        });
    }

    public void shareToQQFriend(Activity activity, long id, String imageUrl, String title, String summary, int newsType) {
        Bundle params = new Bundle();
        // Default QQ share: a link card with title, summary, target link and a remote image URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl(id, newsType));
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        tencent.shareToQQ(activity, params, new ShareListener());
    }

    public void shareToQQFriend(Activity activity, long id, String imageUrl, String title, String summary) {
        shareToQQFriend(activity, id, imageUrl, title, summary, 0);
    }

    public void shareToQZone(Activity activity, long id, String imageUrl, String title, String summary, int newsType) {
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        Bundle params = new Bundle();
        // QZone takes images as a list, so the single cover is wrapped in one; the keys used are
        // QzoneShare's own SHARE_TO_QQ_ names.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, shareUrl(id, newsType));
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(activity, params, new ShareListener());
    }

    public void shareToQZone(Activity activity, long id, String imageUrl, String title, String summary) {
        shareToQZone(activity, id, imageUrl, title, summary, 0);
    }

    public void shareToWeibo(Activity activity, long id, String imageUrl, String title, String text) {
        WbShareHandler handler = new WbShareHandler(activity);
        // A fresh handler is made and registered for each share, before shareMessage.
        handler.registerApp();
        TextObject textObject = new TextObject();
        // Weibo gets text only: title, text and the link with news type 0, joined by spaces; no
        // image is attached.
        textObject.text = title + " " + text + " " + shareUrl(id, 0);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        handler.shareMessage(message, false);
    }

    /**
     * 更多: the system share sheet with the title and the post's link.
     */
    public void shareMore(Activity activity, String id, String text, int newsType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // id arrives as a String and goes through Long.parseLong, so a non-numeric id throws
        // NumberFormatException before any chooser opens.
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + shareUrl(Long.parseLong(id), newsType));
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Share outcomes are only logged.
     */
    public static class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Logger.log("分享成功");
        }

        @Override
        public void onError(UiError error) {
            Logger.log("分享失败");
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int code) {
        }
    }
}
