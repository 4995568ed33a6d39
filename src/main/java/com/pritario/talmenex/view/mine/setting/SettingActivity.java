/*
 * Top-level settings screen. Four rows open other screens, and three rows (phone, logout, cache)
 * share one ConfirmDialog. The pendingAction field records which of those three the confirm button
 * should run. The activity registers with the default EventBus in initView and unregisters in
 * onDestroy; type 3 events refresh the masked phone number. The cache-size read and the cache
 * clearing each run on a new Thread and hand results back through runOnUiThread.
 */
package com.pritario.talmenex.view.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.UserBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySettingBinding;
import unnamed.AppConfig;
import unnamed.AppViewModelFactory;
import unnamed.EventMessage;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadingDialog;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class SettingActivity extends BaseActivity<AppViewModelFactory,
        ActivitySettingBinding> implements View.OnClickListener {
    public ConfirmDialog confirmDialog;
    public LoadingDialog loadingDialog;
    /**
     * Codes used by onConfirmAction: 1 rebinds the phone, 2 logs out, 3 clears the cache. It is
     * set just before the dialog is shown. While still 0, confirming does nothing.
     */
    public int pendingAction;  // 待执行的操作

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.list_bg));
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Registration is paired with unregister in onDestroy. Without that pairing, the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        initViews();
        initConfirmDialog();
        bindClickListeners();
        loadCacheSize();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.account_row:
                AccountAndSecurityActivity.start(this);
                break;
            case R.id.notify_row:
                NotifySettingActivity.start(this);
                break;
            case R.id.privacy_row:
                PrivacySettingActivity.start(this);
                break;
            case R.id.logout_row:
                pendingAction = 2;
                confirmDialog.setTitle("退出登录");
                confirmDialog.setMessage("确认退出登录？");
                // The confirm colour is set on every show because the single dialog is reused.
                // Otherwise it would keep the colour of the previous action.
                confirmDialog.setConfirmColor(Color.parseColor("#b63430"));
                confirmDialog.show(getSupportFragmentManager(), "logout");
                break;
            case R.id.cache_row:
                // 弹出提示框
                pendingAction = 3;
                confirmDialog.setTitle("清理缓存");
                confirmDialog.setMessage("清理缓存文件不会影响摩圈正常使用，是否清理？");
                confirmDialog.setConfirmColor(Color.parseColor("#333333"));
                confirmDialog.show(getSupportFragmentManager(), "clear_cache");
                break;
            case R.id.phone_row:
                pendingAction = 1;
                confirmDialog.setTitle("绑定手机号");
                // The message embeds the already masked number currently shown in the phone row.
                confirmDialog.setMessage("当前绑定的手机号码为 "
                        + binding.phoneRow.getValueText() + "，确认更换绑定手机号？");
                confirmDialog.setConfirmColor(Color.parseColor("#333333"));
                confirmDialog.show(getSupportFragmentManager(), "bind_phone");
                break;
            case R.id.about_row:
                AboutActivity.start(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage e) {
        // Type 3 rereads the phone from UserManager and masks it the same way as initViews.
        if (e.type == 3) {
            UserBean user = UserManager.getInstance().getUser();
            StringBuilder sb = new StringBuilder(user.getPhone());
            // Characters at indexes 3 to 6 are replaced. For example, "12345678901" becomes
            // "123****8901" and "12345" becomes "123****". A phone shorter than 3 characters makes
            // replace throw, and a null phone makes the StringBuilder constructor throw.
            sb.replace(3, 7, "****");
            binding.phoneRow.setValueText(sb.toString());
        }
    }

    private void showCacheSize(String size) {
        binding.cacheRow.setValueText(size);
    }

    public final void loadCacheSize() {
        // The size lookup runs off the main thread. The value is shown through runOnUiThread
        // because views may only be changed on the UI thread.
        new Thread(this::readCacheSize).start();
    }

    private void readCacheSize() {
        String cacheSize = AppConfig.getInstance().getCacheSize();
        runOnUiThread(() -> showCacheSize(cacheSize));
    }

    public final void startClearCache() {
        new Thread(this::clearCache).start();
    }

    private void onConfirmAction() {
        switch (pendingAction) {
            case 1:  // 绑定手机号码
                VerifyPhoneActivity.launch(SettingActivity.this, 1);
                break;
            case 2:  // 退出登录
                // This is called before logout, so it runs while the user is still logged in.
                UserManager.getInstance().submitFeedback();
                // After logout, EventMessage 38 is posted and this screen closes.
                UserManager.getInstance().logout();
                EventBus.getDefault().post(new EventMessage(38));
                finish();
                break;
            case 3:  // 清理缓存
                // The loading dialog is shown before the worker starts and is dismissed only in
                // onCacheCleared, once the clear finishes.
                loadingDialog.show();
                startClearCache();
                break;
        }
    }

    private void clearCache() {
        // Clearing and re-reading the size happen on the same worker thread in sequence, so the
        // row shows the size measured after clearing.
        AppConfig.getInstance().clearCache();
        String cacheSize = AppConfig.getInstance().getCacheSize();
        runOnUiThread(() -> onCacheCleared(cacheSize));
    }
    
    private void onCacheCleared(String cacheSize) {
        loadingDialog.dismiss();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage("清理完成");
        toast.show();

        binding.cacheRow.setValueText(cacheSize);
    }

    public final void initConfirmDialog() {
        confirmDialog = new ConfirmDialog();
        // One dialog and one listener serve all three confirmable actions. The listener's
        // behaviour depends entirely on pendingAction at the moment of the click.
        confirmDialog.setOnClickListener(this::onConfirmAction);
    }

    public final void bindClickListeners() {
        binding.accountRow.setOnClickListener(this);
        binding.phoneRow.setOnClickListener(this);
        binding.aboutRow.setOnClickListener(this);
        binding.notifyRow.setOnClickListener(this);
        binding.privacyRow.setOnClickListener(this);
        binding.logoutRow.setOnClickListener(this);
        binding.cacheRow.setOnClickListener(this);
    }

    public final void initViews() {
        setToolbarBackground(R.color.list_bg);
        setTitle("设置");

        // Created here, before any cache-row click, because onConfirmAction and onCacheCleared use
        // it without a null check.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("清理中...");
        UserBean user = UserManager.getInstance().getUser();
        StringBuilder sb = new StringBuilder(user.getPhone());
        sb.replace(3, 7, "****");
        binding.phoneRow.setValueText(sb.toString());
        // The phone mask here matches onEvent. Both read the user straight from UserManager.
        rootBinding.headerBinding.backButton.setVisibility(View.GONE);
    }
}
