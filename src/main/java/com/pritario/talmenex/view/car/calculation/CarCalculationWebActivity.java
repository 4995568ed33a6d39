/*
 * Shows the car price calculation as a web page inside a WebView. initView reads a car list from
 * the intent, adds the status bar to the title bar and records the bar's height in dp, sets up the
 * WebView, then loads the page with that height in the query. When PageLoadWebViewClient reports
 * the page loaded, the first car is passed to the page's initCar JavaScript function as JSON. The
 * page calls back through the object registered as "android", either to open the car picker or to
 * send its title and colour, which hides the loading view and shows the WebView. Choosing a
 * different car sends that car to initCar.
 */
package com.pritario.talmenex.view.car.calculation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppViewModelFactory;
import unnamed.ActivityCarCalculationWebBinding;
import unnamed.CarDetailSelectDialog;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.PageLoadWebViewClient;
import unnamed.StatusBarUtils;

public class CarCalculationWebActivity extends BaseActivity<AppViewModelFactory, ActivityCarCalculationWebBinding> implements PageLoadWebViewClient.PageListener {
    /**
     * onPageLoaded takes index 0, so an empty list throws IndexOutOfBoundsException.
     */
    public List<CarDetailBean> carList;
    public CarDetailBean selectedCar; // 选中的车
    public CarDetailSelectDialog carWindow;
    // The page's host comes from the setting "talmenex.web.url" when set (runs point it at this machine).
    public String baseUrl = System.getProperty("talmenex.web.url", "https://www.bikeapp.example") + "/car/carPriceCalculate?titleHeight=";
    /**
     * Built in initWebView from baseUrl and titleHeight.
     */
    public String url;
    /**
     * Height of the title bar in dp, set in initTitleBar before initWebView reads it.
     */
    public int titleHeight;

    public static void start(Activity activity, ArrayList<CarDetailBean> list){
        Intent intent = new Intent(activity, CarCalculationWebActivity.class);
        intent.putExtra("list", list);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        carList = getIntent().getParcelableArrayListExtra("list");
        initViews();
        loadCalculationPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_calculation_web;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onPageLoaded() {
        // Each finished page load resets the selection to the first car.
        selectedCar = carList.get(0);
        // The car's JSON is placed inside a single-quoted JavaScript string literal.
        binding.webView.loadUrl("javascript:initCar('" + new Gson().toJson(selectedCar, CarDetailBean.class) + "')");
    }

    public final void showCarPicker(){
        // The dialog is built once; setCarList is not called again when the picker is opened
        // later.
        if (carWindow == null) {
            carWindow = new CarDetailSelectDialog();
            carWindow.setCarList(carList, selectedCar);
            carWindow.setOnItemClickListener(bean -> onCarChosen(bean));
        }
        carWindow.show(getSupportFragmentManager(), "car_window");
    }

    private void onCarChosen(CarDetailBean bean) {
        // A reference comparison: choosing the object already selected sends nothing to the page.
        if (selectedCar == bean){
            return;
        }
        // 沿用当前车款的品牌名称
        bean.setBrandName(selectedCar.getBrandName());
        selectedCar = bean;
        Logger.log("---- " + new Gson().toJson(selectedCar, CarDetailBean.class));
        binding.webView.loadUrl("javascript:initCar('" + new Gson().toJson(selectedCar, CarDetailBean.class) + "')");
    }

    public final void initViews(){
        // initTitleBar must run before initWebView because the url uses titleHeight.
        initTitleBar();
        binding.pbLoadingMore.setStrokeWidth(2.0f);
        binding.pbLoadingMore.setColor(getResources().getColor(R.color.colorStyle));
        binding.pbLoadingMore.startAnimation();
        initWebView();
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    public final void initTitleBar(){
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llNav.getLayoutParams();
        // Example: a 120px bar plus a 72px status bar at density 3 gives 192px, which pxToDp turns
        // into 64.
        layoutParams.height += statusBarHeight;
        titleHeight = DensityUtil.pxToDp(layoutParams.height);
        binding.llNav.setPadding(0, statusBarHeight, 0, 0);
        binding.tvTitle.setText("购车计算");
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initWebView() {
        // The page reaches JsBridge under the name "android".
        binding.webView.addJavascriptInterface(new JsBridge(), "android");
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        // 设置编码方式
        settings.setDefaultTextEncodingName("utf-8");
        // 修改缓存加载模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 禁用缓存数据
        settings.setAppCacheEnabled(false);
        // 添加titleHeight和app_platform参数
        url = baseUrl + titleHeight + "&app_platform=android";
        // The client reports page events back to this activity through onPageLoaded and
        // onLoadError.
        binding.webView.setWebViewClient(new PageLoadWebViewClient(this));
    }

    public final void loadCalculationPage(){
        // Runs after initViews, so url is already built.
        binding.webView.loadUrl(url);
    }

    public class JsBridge {
        @JavascriptInterface
        public void showCarWindow(){ // 打开选择车款页面
            // Methods marked @JavascriptInterface are not called on the UI thread, so dialog and
            // view work is posted with runOnUiThread.
            runOnUiThread(() -> openCarWindow(CarCalculationWebActivity.this));
        }

        @JavascriptInterface
        public void initComplete(String info){ // 页面加载完成，设置标题栏并显示网页
            Logger.log(info);
            runOnUiThread(() -> applyPageInfo(info));
        }

        private void applyPageInfo(String info){
            // Null or empty info returns early, so the loading view stays and the WebView stays
            // hidden.
            if (TextUtils.isEmpty(info)){
                return;
            }
            String title = null;
            String titleBgColor = null;
            try {
                JSONObject json = new JSONObject(info);
                title = json.optString("title");
                // optString returns "" for a missing key, so a missing colour becomes just "#".
                titleBgColor = "#" + json.optString("titleBgColor");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            setTitle(title);
            setToolbarColor(titleBgColor);
            ((ActivityCarCalculationWebBinding)getWebBinding(CarCalculationWebActivity.this)).webView.setVisibility(View.VISIBLE);
            ((ActivityCarCalculationWebBinding)getLoadingBinding(CarCalculationWebActivity.this)).pbLoadingMore.stopAnimation();
            ((ActivityCarCalculationWebBinding)getEmptyBinding(CarCalculationWebActivity.this)).loading.setVisibility(View.GONE);
        }
    }

    public static void openCarWindow(CarCalculationWebActivity activity){
        activity.showCarPicker();
    }

    /**
     * All three helpers return the same binding object.
     */
    public static ViewDataBinding getWebBinding(CarCalculationWebActivity activity){
        return activity.binding;
    }

    public static ViewDataBinding getLoadingBinding(CarCalculationWebActivity activity){
        return activity.binding;
    }

    public static ViewDataBinding getEmptyBinding(CarCalculationWebActivity activity){
        return activity.binding;
    }
}
