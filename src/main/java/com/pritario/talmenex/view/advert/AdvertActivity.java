package com.pritario.talmenex.view.advert;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityActivityBinding;
import unnamed.AppViewModelFactory;
import unnamed.LoadingDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class AdvertActivity extends BaseActivity<AppViewModelFactory, ActivityActivityBinding> {
    /**
     * Both values are read from the intent extras in initView, and url already carries the query
     * parameter that start added.
     */
    public String url, title;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        loadingDialog = new LoadingDialog(this);
        initTitleBar();
        initWebView();
    }

    /**
     * The platform parameter is appended as a fixed suffix, so a url of /promo opens as
     * /promo?app_platform=android, with the given title.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, AdvertActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url + "?app_platform=android");
        activity.startActivity(intent);
    }

    public final void initTitleBar() {
        setTitle(title);
        StatusBarUtils.getStatusBarHeight(this);
    }


    public final void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        // 是不是应用缓存
        settings.setAppCacheEnabled(true);
        // 是不是开启DOM本地化存储功能
        settings.setDomStorageEnabled(true);
        // 是不是开启javaScript交互支持
        settings.setJavaScriptEnabled(true);
        // 使用viewport设置网页宽度，自适应显示
        settings.setUseWideViewPort(true);
        // 以概览模式加载网页，使内容适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        // 设置网页加载的时候，确定是否可以加载图片
        settings.setLoadsImagesAutomatically(true);
        // 仅读取多窗口支持状态，不改变设置
        settings.supportMultipleWindows();
        // 允许JavaScript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置网页编码
        settings.setDefaultTextEncodingName("utf-8");
        // 设置网页缓存是 不担误用户网址重复点击加载时间,次数,流量
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 是不是应用缓存
        settings.setAppCacheEnabled(true);
        // The bridge is registered before loadUrl, so the first page can already call
        // window.android.
        binding.webView.addJavascriptInterface(new JsBridge(), "android");
        binding.webView.loadUrl(url);
        // Each navigation is loaded again in this same WebView and true is returned, so links stay
        // inside this screen instead of leaving it.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    public class JsBridge {

        @JavascriptInterface
        public void showToast(String data) {
            // data must be JSON with a string "message", such as {"message":"Saved"}; bad JSON or
            // a missing key raises JSONException, which is only printed, so nothing is shown.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String message = jsonObject.getString("message");
                runOnUiThread(() -> showToastMessage(message));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showLoading() {
            runOnUiThread(this::displayLoadingDialog);
        }

        @JavascriptInterface
        public void closeLoading() {
            runOnUiThread(this::dismissLoadingDialog);
        }

        @JavascriptInterface
        public void checkLogin() {
            runOnUiThread(this::checkLoginAndSetToken);
        }

        @JavascriptInterface
        public void toTaoBao(String data) {
            runOnUiThread(() -> openTaobaoApp(data));
        }

        /**
         * With no token, the login screen opens and nothing is sent to the page; with a token,
         * setToken is called in the page only while the current page shares its origin with the
         * start url.
         */
        private void checkLoginAndSetToken() {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(AdvertActivity.this);
            } else if (isOnAdvertOrigin()) {
                binding.webView.loadUrl("javascript:setToken('" + UserManager.getInstance().getToken() + "')");
            }
        }

        /**
         * The check is false when either url is null or the start url has no host; otherwise
         * scheme, host (ignoring case) and port must all match. getPort returns -1 when no port is
         * written, so an explicit default port does not match an omitted one.
         */
        private boolean isOnAdvertOrigin() {
            String current = binding.webView.getUrl();
            if (current == null || url == null) {
                return false;
            }
            Uri base = Uri.parse(url);
            Uri page = Uri.parse(current);
            return base.getHost() != null
                    && TextUtils.equals(base.getScheme(), page.getScheme())
                    && base.getHost().equalsIgnoreCase(page.getHost())
                    && base.getPort() == page.getPort();
        }

        private void dismissLoadingDialog() {
            loadingDialog.dismiss();
        }

        private void displayLoadingDialog() {
            loadingDialog.show();
        }

        /**
         * Any toast request first closes a loading dialog that is showing; an empty or null
         * message does only that.
         */
        private void showToastMessage(String message) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (TextUtils.isEmpty(message)) {
                return;
            }
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(message);
            toast.show();
        }

        private void openTaobaoApp(String data) {
            try {
                String uri = data.substring(7);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("taobao://" + uri));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("请安装淘宝app");
                toast.show();
            }
        }
    }
}
