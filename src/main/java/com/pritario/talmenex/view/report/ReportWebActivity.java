/*
 * Hosts a web page for reporting and submitting, and lets that page call native code through a
 * WebBridge object exposed to JavaScript as "android". The static start methods build the page URL
 * with query parameters and pass the target id and type as extras; initView reads these, sets up
 * the WebView and loads the page. The page then drives the native screen: it requests the token,
 * which is pushed back through its setToken function; it toggles the loading dialog; it reports
 * results that are parsed as ApiResult; and it opens further pages in new instances of this
 * activity. A file pick goes through a storage permission check, then the gallery picker with
 * request code 257, then onActivityResult, which hands the chosen Uri to the stored callback.
 * Instances are linked over EventBus: a successful report posts type 55, and a registered instance
 * showing the report-type page finishes when it receives it.
 */
package com.pritario.talmenex.view.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.utils.PermissionUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityReportWebBinding;
import unnamed.ApiResult;
import unnamed.AppViewModelFactory;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class ReportWebActivity extends BaseActivity<AppViewModelFactory, ActivityReportWebBinding> {

    /**
     * The full page URL from the "url" extra, query included; onEvent tests its prefix, and
     * initView may swap its host before loading.
     */
    public String url;
    /**
     * Kept so openReportDetails can pass them on to the details page; these are null when the
     * activity was opened with start or startWithUrl.
     */
    public String targetId;
    public String targetType;
    /**
     * Created in initView before the page loads, so bridge callbacks that show or dismiss it
     * always find it set.
     */
    public LoadingDialog loadingDialg;

    /**
     * "?app_platform=android" is always appended, so the given url is expected to carry no query
     * of its own.
     */
    public static void start(Activity activity, String url) {
        startWithUrl(activity, url, true);
    }

    public static void startWithIdAndType(Activity activity, String url, String id, String type) {
        Intent intent = new Intent(activity, ReportWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        // Values are joined as given; for example, id "7" and type "2" give
        // url?id=7&type=2&app_platform=android.
        intent.putExtra("url", url + "?id=" + id + "&type=" + type + "&app_platform=android");
        activity.startActivity(intent);
    }

    public static void startWithReport(Activity activity, String url, String id, String type, String reportId, String reportType) {
        Intent intent = new Intent(activity, ReportWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("reportId", reportId);
        intent.putExtra("reportType", reportType);
        intent.putExtra("url", url + "?id=" + id + "&type=" + type + "&reportId=" + reportId + "&reportType=" + reportType + "&app_platform=android");
        activity.startActivity(intent);
    }

    /**
     * Pass false when the url already has its query and platform parameter, as openBillDetails
     * does.
     */
    public static void startWithUrl(Activity activity, String url, boolean isAppendAndroid) {
        Intent intent = new Intent(activity, ReportWebActivity.class);
        intent.putExtra("url", url + (isAppendAndroid ? "?app_platform=android" : ""));
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Registration here pairs with the unregister in onDestroy and is what lets onEvent
        // receive messages.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("url");
        Logger.log("url = " + url);
        targetId = getIntent().getStringExtra("id");
        targetType = getIntent().getStringExtra("type");
        loadingDialg = new LoadingDialog(this);
        loadingDialg.setMessage("提交中...");
        //设置Web视图
        binding.loadingView.setStrokeWidth(2.0F);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        // Added before loadUrl so page scripts can reach the "android" object from the first load.
        binding.webView.addJavascriptInterface(new WebBridge(), "android");
        //详细设置
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //加载网络图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //加载缓存设置
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        // The page's host comes from the setting "talmenex.web.url" when set (runs point it at this machine).
        String host = System.getProperty("talmenex.web.url");
        // With no setting, the url loads unchanged. Otherwise the regex replaces the scheme and
        // authority up to the first slash and keeps the path and query. A url without an http or
        // https prefix is left as it is.
        binding.webView.loadUrl(host == null ? url : url.replaceFirst("^https?://[^/]+", host));
        binding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Logger.log("进来了");
                fileChooserCallback = filePathCallback;
                LiveData<Boolean> liveData = PermissionUtils.requestStoragePermission(ReportWebActivity.this);
                liveData.observe(ReportWebActivity.this, result -> handleStoragePermission(result));
                return true;
            }
        });
    }

    public ValueCallback<Uri[]> fileChooserCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the request code that handleStoragePermission starts the picker with; other codes
        // are ignored. Each branch calls onReceiveValue once, with null on cancel, so the page's
        // chooser is not left waiting.
        if (requestCode == 257) {
            if (data == null) {
                fileChooserCallback.onReceiveValue(null);
                return;
            }
            // The picker returns the chosen image under the extra key "url".
            Uri uri = data.getParcelableExtra("url");
            if (uri == null) {
                fileChooserCallback.onReceiveValue(null);
                return;
            }
            fileChooserCallback.onReceiveValue(new Uri[]{uri});
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // 55 is the type handleReportResult posts. The instance that posted it also receives it
        // and finishes if its own url matches the prefix.
        if (message.type == 55) {
            //举报页面
            if (url.startsWith("https://www.app-host.example/report/reportType")) {
                finish();
            }
        }
    }


    public class WebBridge {

        @JavascriptInterface
        public void initComplete(String params) {
            runOnUiThread(() -> applyPageConfig(params));
        }

        @JavascriptInterface
        public void closeLoading() {
            runOnUiThread(() -> dismissLoading());
        }

        @JavascriptInterface
        public void showLoading() {
            runOnUiThread(() -> showLoadingDialog());
        }

        @JavascriptInterface
        public void getToken() {
            getToken(true);
        }

        @JavascriptInterface
        public void getToken(boolean isShowLoading) {
            runOnUiThread(() -> {
                //登录
                sendTokenToWeb(isShowLoading);
            });
        }

        @JavascriptInterface
        public void onReportResponse(String data) {
            // JSON is parsed on the bridge thread and only the UI work is posted. Empty and
            // malformed input both end in the same failure toast, through separate helpers.
            Logger.log("data = " + data);
            if (TextUtils.isEmpty(data)) {
                runOnUiThread(() -> showEmptyReportError());
                return;
            }
            ApiResult apiResult;
            try {
                apiResult = new Gson().fromJson(data, ApiResult.class);
            } catch (JsonSyntaxException e) {
                runOnUiThread(() -> showReportError());
                return;
            }
            runOnUiThread(() -> handleReportResult(apiResult));
        }

        @JavascriptInterface
        public void onSubmitResponse(String data) {
            // Same flow as onReportResponse, but the helpers show the submit failure text and, on
            // a parsed result, the server message.
            Logger.log("data = " + data);
            if (TextUtils.isEmpty(data)) {
                runOnUiThread(() -> showSubmitError());
                return;
            }
            ApiResult apiResult;
            try {
                apiResult = new Gson().fromJson(data, ApiResult.class);
            } catch (JsonSyntaxException e) {
                runOnUiThread(() -> showSubmitFailure());
                return;
            }
            runOnUiThread(() -> handleSubmitResult(apiResult));
        }

        @JavascriptInterface
        public void startReportDetails(String params) {
            runOnUiThread(() -> openReportDetails(params));
        }

        @JavascriptInterface
        public void startBillDetails(String params) {
            Logger.log("data = " + params);
            runOnUiThread(() -> openBillDetails(params));
        }


        /**
         * Running a javascript: URL calls the page's setToken with the token placed inside single
         * quotes. A dialog shown here stays up until the page calls closeLoading or a result
         * handler dismisses it.
         */
        private void sendTokenToWeb(boolean isShowLoading) {
            if (isShowLoading) {
                loadingDialg.show();
            }
            String token = UserManager.getInstance().getToken();
            binding.webView.loadUrl("javascript:setToken('" + token + "')");
        }

        /**
         * For example, {"title":"Report","titleBgColor":"FF0000"} sets the title "Report" and the
         * color "#FF0000". The WebView is shown and the spinner hidden only after a successful
         * parse, so malformed JSON leaves the spinner in place.
         */
        private void applyPageConfig(String params) {
            if (TextUtils.isEmpty(params)) {
                return;
            }
            try {
                JSONObject object = new JSONObject(params);
                String title = object.optString("title");
                // optString returns an empty string for a missing key, so an absent color yields
                // just "#".
                String titleBgColor = "#" + object.optString("titleBgColor");
                setTitle(title);
                setToolbarColor(titleBgColor);
                binding.webView.setVisibility(View.VISIBLE);
                //隐藏加载
                binding.loadingLayout.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void dismissLoading() {
            loadingDialg.dismiss();
        }

        private void showLoadingDialog() {
            loadingDialg.show();
        }

        private void showReportError() {
            loadingDialg.dismiss();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("举报失败");
            toastDialog.show();
        }

        private void showEmptyReportError() {
            loadingDialg.dismiss();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("举报失败");
            toastDialog.show();
        }

        /**
         * On success it posts 55, shows a toast, then goes back after 500 ms so the toast appears
         * before the screen closes.
         */
        private void handleReportResult(ApiResult apiResult) {
            loadingDialg.dismiss();
            if (apiResult.getCode() == ApiResult.CODE_SUCCESS) {
                EventBus.getDefault().post(new EventMessage(55));
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("举报成功");
                toastDialog.show();
                binding.webView.postDelayed(() -> onBackPressed(), 500);
            } else {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("举报失败");
                toastDialog.show();
            }
        }

        private void showSubmitError() {
            loadingDialg.dismiss();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("提交失败");
            toastDialog.show();
        }

        private void showSubmitFailure() {
            loadingDialg.dismiss();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("提交失败");
            toastDialog.show();
        }

        private void handleSubmitResult(ApiResult apiResult) {
            loadingDialg.dismiss();
            if (apiResult.getCode() == ApiResult.CODE_SUCCESS) {
                // Other subscribers receive type 68 with the argument 1. Both branches show the
                // server's message, and success goes back after 2000 ms.
                EventBus.getDefault().post(new EventMessage(68, 1));
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage(apiResult.getMessage());
                toastDialog.show();
                binding.webView.postDelayed(() -> onBackPressed(), 2000);
            } else {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage(apiResult.getMessage());
                toastDialog.show();
            }
        }

        /**
         * params is appended straight to the fixed host, so it must begin with a path and already
         * hold a query; for example, "/bill/detail?id=3" becomes
         * .../bill/detail?id=3&app_platform=android.
         */
        private void openBillDetails(String params) {
            if (TextUtils.isEmpty(params)) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("https://www.app-host.example").append(params).append("&app_platform=android");
            startWithUrl(ReportWebActivity.this, builder.toString(), false);
        }

        /**
         * Expects JSON with reportId and reportType; if the input is empty or malformed, or either
         * field is missing or empty, nothing opens.
         */
        private void openReportDetails(String params) {
            if (TextUtils.isEmpty(params)) {
                return;
            }
            String reportId;
            String reportType;
            try {
                JSONObject object = new JSONObject(params);
                reportId = object.optString("reportId");
                reportType = object.optString("reportType");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            if (TextUtils.isEmpty(reportId) || TextUtils.isEmpty(reportType)) {
                return;
            }
            // The new instance carries this page's target id and type together with the chosen
            // report.
            ReportWebActivity.startWithReport(ReportWebActivity.this, "https://www.app-host.example/report/reportDetails", ReportWebActivity.this.targetId, ReportWebActivity.this.targetType, reportId, reportType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_report;
    }

    @Override
    public boolean isTitleBarVisible() {
        // The base title bar is hidden; the title and toolbar color come from the page through
        // applyPageConfig.
        return false;
    }

    /**
     * Called from the LiveData observer set in onShowFileChooser. On denial it shows a toast and
     * sends null to release the page's chooser; on grant it opens the gallery with the argument
     * 16, and the result comes back in onActivityResult under 257.
     */
    public final void handleStoragePermission(boolean hasPermission) {
        if (!hasPermission) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("请先授予权限以用于获取相册图片!");
            toastDialog.show();
            fileChooserCallback.onReceiveValue(null);
            return;
        }
        Intent pickIntent = NewGalleryActivity.createIntent(this, 16);
        startActivityForResult(pickIntent, 257);
    }
}
