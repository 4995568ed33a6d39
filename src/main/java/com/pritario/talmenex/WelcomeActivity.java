/*
 * Splash screen that, after a short delay, asks for privacy consent once and then opens the main
 * screen. initView schedules checkPrivacy; if no consent flag is stored it shows PrivacyDialog,
 * whose agree callback stores the flag, initializes the app and forwards, while a stored flag goes
 * straight to initialization and forwarding. forwardToMain passes on any extras that launch put in
 * the starting intent, then finishes this activity with a fade.
 */
package com.pritario.talmenex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

import unnamed.AppInitializer;
import unnamed.AppViewModelFactory;
import unnamed.DensityUtil;
import unnamed.PrivacyDialog;
import unnamed.WelcomeActivityBinding;

public class WelcomeActivity extends BaseActivity<AppViewModelFactory, WelcomeActivityBinding> {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public int getLayoutId() {
        DensityUtil.setDensity(this);
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // A preferences file named after this class holds the consent flag across launches.
        preferences = getSharedPreferences(WelcomeActivity.class.getName(), MODE_PRIVATE);
        editor = preferences.edit();
        //延迟检查隐私协议
        binding.container.postDelayed(this::checkPrivacy, 1500);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_in,
                R.anim.activity_fade_out);
    }

    /**
     * 协议检查器
     */
    private void checkPrivacy() {
        //用户尚未同意隐私协议
        if (preferences.getBoolean("privacy_privileges", false) == false) {
            //弹窗提示
            PrivacyDialog dialog = new PrivacyDialog(this, new PrivacyDialog.Callback() {
                @Override
                public void onReject() {
                    // Rejecting consent backs out of the screen without initializing the app or
                    // storing anything.
                    onBackPressed();
                }

                @Override
                public void onAgree() {
                    editor.putBoolean("privacy_privileges", true);
                    editor.apply();
                    // App initialization runs only after consent is stored, either here or in the
                    // else branch below.
                    AppInitializer.getInstance().init();
                    //延迟执行
                    binding.container.postDelayed(WelcomeActivity.this::forwardToMain, 200);
                }

                @Override
                public void onAgreementClick(AgreementActivity.AgreementType type) {
                    AgreementActivity.start(WelcomeActivity.this, type);
                }
            });
            //延迟显示弹窗
            binding.container.postDelayed(dialog::showDialog, 100);
        } else {
            AppInitializer.getInstance().init();
            forwardToMain();
        }
    }

    /**
     * The extras set here are read back in forwardToMain and passed on to MainActivity.
     */
    public static void launch(Activity activity, String type, int newsType, long id) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("news_type", newsType);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_fade_in,
                R.anim.activity_fade_out);
    }

    public final void forwardToMain(){
        //接收类型
        String type = getIntent().getStringExtra("type");
        int newsType = getIntent().getIntExtra("news_type", 0);
        long id = getIntent().getLongExtra("id", 0);
        // With no type extra, as on a normal launch, the main screen opens without parameters;
        // newsType and id default to 0.
        if (TextUtils.isEmpty(type)) {
            MainActivity.launch(this);
            finish();
        } else {
            MainActivity.launchWithParams(this, type, newsType, id);
            finish();
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean shouldSkipClipboardCheck(){
        return true;
    }
}
