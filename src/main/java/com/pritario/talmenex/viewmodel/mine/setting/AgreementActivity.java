package com.pritario.talmenex.viewmodel.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;

import unnamed.ActivityAgreementBinding;
import unnamed.AppViewModelFactory;

/**
 * Shows an agreement page (user agreement, privacy policy, photo purchase agreement) or any page
 * given by url and title. The system property "talmenex.web.url", when set, takes the place of the
 * agreements' host (runs and tests point it at a server on this machine).
 */
public class AgreementActivity extends BaseActivity<AppViewModelFactory, ActivityAgreementBinding> {

    public static final String HOST = "https://www.app.example";

    public enum AgreementType {
        USER_AGREEMENT("用户协议", "/agreement/user"),
        PRIVACY_POLICY("隐私政策", "/agreement/privacy"),
        PAY_PHOTO_AGREEMENT("追焦图片购买协议", "/agreement/pay_photo");

        public final String title;
        public final String path;

        AgreementType(String title, String path) {
            this.title = title;
            this.path = path;
        }

        public String getUrl() {
            return System.getProperty("talmenex.web.url", HOST) + path;
        }
    }

    public WebView webView;

    public static void start(Activity activity, AgreementType type) {
        startWithUrl(activity, type.getUrl(), type.title);
    }

    public static void startWithUrl(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("name"));
        // The layout's own text is only a placeholder; the page takes its place.
        binding.rootLayout.removeAllViews();
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links inside the agreement stay in this page.
        webView.setWebViewClient(new WebViewClient());
        binding.rootLayout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
