/*
 * Shows the about page: the app version, an update check, user agreement and privacy policy links,
 * and an image that can be saved to the album. The update check is started through
 * ReleaseGateManager and its answer comes back as an EventBus message, so the activity registers
 * in initView and unregisters in onDestroy. Both the update download and the image save first ask
 * for storage permission through PermissionUtils and continue in the observed callback.
 */
package com.pritario.talmenex.view.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.UpdateVersionService;
import com.pritario.talmenex.utils.BitmapUtils;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

import java.text.MessageFormat;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppViewModelFactory;
import unnamed.SettingsItemsBinding;
import unnamed.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.PermissionGuideDialog;
import unnamed.PopupWindowDialog;
import unnamed.ReleaseGateManager;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastDialog;

/**
 * 关于我们页
 */
public class AboutActivity extends BaseActivity<AppViewModelFactory, SettingsItemsBinding> implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    /**
     * Created the first time an update is found and reused after that; its confirm action asks for
     * storage permission before the update service starts.
     */
    public PermissionGuideDialog updateDialog;
    /**
     * Created on the first matching click and reused after that; its callback leads through the
     * storage permission to saveQrCodeImage, which dismisses it once saving ends.
     */
    public PopupWindowDialog saveImageDialog;

    public static void start(Activity context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Registration has to happen before any update check can be triggered, or the completion
        // event would have no receiver.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("检查中...");

        initViews();
        bindClickListeners();
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.list_bg));
        return 2131492892;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == 2131296824) {
            // The loading dialog is dismissed only when the type 20 event reaches onEvent; nothing
            // from checkUpdate is read here.
            loadingDialog.show();
            ReleaseGateManager.getInstance().checkUpdate(false);
        } else if (viewId == 2131296982) {
            AgreementActivity.start(this, AgreementActivity.AgreementType.USER_AGREEMENT);
        } else if (viewId == 2131296931) {
            AgreementActivity.start(this, AgreementActivity.AgreementType.PRIVACY_POLICY);
        } else if (viewId == 2131296836) {
            if (saveImageDialog == null) {
                saveImageDialog = new PopupWindowDialog(this, this::requestSaveImagePermission);
            }
            saveImageDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here covers the page closing while an update check is still pending.
        loadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // 20：检查更新完成
        if (event.type == 20) {
            loadingDialog.dismiss();
            // The answer is read back from ReleaseGateManager, not from the event.
            boolean hasNewVersion = ReleaseGateManager.getInstance().hasNewVersion();
            if (!hasNewVersion) {
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("已是最新版本");
                dialog.show();
            } else {
                if (updateDialog == null) {
                    updateDialog = new PermissionGuideDialog(this, this::requestUpdatePermission);
                }
                updateDialog.showDialog();
            }
        }
    }

    public final void bindClickListeners() {
        binding.tvServiceAgreement.setOnClickListener(this);
        binding.ivCode.setOnClickListener(this);
        binding.tvVoucher.setOnClickListener(this);
        binding.tvCheckUpdate.setOnClickListener(this);
    }

    public final void initViews() {
        setToolbarBackground(R.color.list_bg);
        setTitle(R.string.about_us);
        rootBinding.headerBinding.rightText.setVisibility(View.GONE);

        // 获取版本号
        String versionName = CommonUtils.getAppVersionName();
        // A version name of 2.1.0, for example, shows as "version 2.1.0".
        binding.tvVersion.setText(MessageFormat.format("version {0}", versionName));
    }

    private void requestUpdatePermission() {
        PermissionUtils.requestStoragePermission(this).observe(this, this::onUpdatePermissionResult);
    }

    public final void onUpdatePermissionResult(boolean result) {
        if (result) {
            // 开启service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 (O) onward, a service started while the app may be in the
                // background has to be a foreground service, hence startForegroundService there
                // and plain startService on older versions.
                startForegroundService(new Intent(this, UpdateVersionService.class));
            } else {
                startService(new Intent(this, UpdateVersionService.class));
            }
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于保存安装包!");
            dialog.show();
        }
    }

    private void requestSaveImagePermission(String url) {
        // Permission is asked on every attempt, and the boolean answer goes to saveQrCodeImage.
        PermissionUtils.requestStoragePermission(this).observe(this, this::saveQrCodeImage);
    }

    public final void saveQrCodeImage(boolean result) {
        // Without permission the save dialog is left open and only a hint is shown.
        if (!result) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于保存到相册!");
            dialog.show();
            return;
        }

        BitmapUtils bitmapUtils = new BitmapUtils();
        // Reached only after storage permission was granted. Callbacks go through runOnUiThread
        // because dialogs must be touched on the main thread.
        // The image host comes from the setting "talmenex.image.url" when set.
        bitmapUtils.saveImage(System.getProperty("talmenex.image.url", "https://image.example") + "/official/custom_service_qrcode.jpg!headThumb", new BitmapUtils.SaveImageListener() {

            @Override
            public void onSaveSuccess() {
                runOnUiThread(() -> showSaveSuccess());
            }

            private void showSaveSuccess() {
                // The save dialog is closed on both outcomes, so the user sees only the result
                // toast.
                saveImageDialog.dismiss();
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("已下载到相册");
                dialog.show();
            }

            @Override
            public void onSaveFailed(String error) {
                runOnUiThread(() -> showSaveFailed(error));
            }

            private void showSaveFailed(String error) {
                saveImageDialog.dismiss();
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage(error);
                dialog.show();
            }

            @Override
            public void onProgress(int progress, long speed) {

            }
        });
    }
}
