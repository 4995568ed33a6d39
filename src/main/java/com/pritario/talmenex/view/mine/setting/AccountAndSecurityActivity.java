/*
 * Lets the user bind and unbind WeChat, Weibo and QQ logins, and starts the phone change or
 * account cancellation flows. A row's displayed text decides the action: the bind prompt starts an
 * OAuth login through ThirdPartyLoginHelper, and a later EventBus message of type 34 carries the
 * auth type and token to the view model's bind. Any other text records oauthType and opens a
 * confirm dialog whose confirm runs the view model's unbind. After each successful bind or unbind,
 * the rows are refilled from UserManager's current user.
 */
package com.pritario.talmenex.view.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.BoundOauthBean;
import com.pritario.talmenex.model.UserBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountViewModel;
import unnamed.ActivityAccountAndSecurityBinding;
import unnamed.ApiResult;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThirdPartyLoginHelper;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class AccountAndSecurityActivity extends BaseActivity<AccountViewModel, ActivityAccountAndSecurityBinding>
        implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    /**
     * Shares this activity's loadingDialog, so both can show and dismiss it; it also receives
     * every activity result that onActivityResult does not handle itself.
     */
    public ThirdPartyLoginHelper oauthManager; // oauth授权管理器
    public ConfirmDialog unbindDialog; // 解绑确认对话框
    /**
     * Set by onClick just before the confirm dialog is shown, and read by both showUnbindConfirm
     * and startUnbind, so it names the account the user confirmed.
     */
    public String oauthType; // 当前操作的OAuth账号类型

    public static void start(Activity context) {
        Intent intent = new Intent(context, AccountAndSecurityActivity.class);
        context.startActivity(intent);
    }

    /**
     * initOauthManager must run first because it creates loadingDialog, which the helper and every
     * later callback use.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // 初始化OAuth登录管理器
        initOauthManager();
        // 初始化解绑确认对话框
        initUnbindDialog();
        // 绑定状态更新
        updateBindingStatus();
        // 绑定各点击事件
        bindClickListeners();
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.list_bg));
        return 2131492893;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == 2131296987) {
            String wxText = binding.ivWxLoginCheck.getValueText();
            // The row text, which updateBindingStatus fills from the user's OAuth name, is
            // compared with the bind prompt to choose between binding and unbinding; the other two
            // rows follow the same rule.
            if (wxText.equals("点击绑定")) {
                oauthManager.loginWithWechat();
            } else {
                oauthType = "wechat";
                // 显示解除绑定确认弹窗
                showUnbindConfirm();
            }
        } else if (viewId == 2131296988) {
            String wbText = binding.ivWbLoginCheck.getValueText();
            if (wbText.equals("点击绑定")) {
                oauthManager.loginWithWeibo();
            } else {
                oauthType = "weibo";
                // 显示解除绑定确认弹窗
                showUnbindConfirm();
            }
        } else if (viewId == 2131296935) {
            String qqText = binding.ivQqLoginCheck.getValueText();
            if (qqText.equals("点击绑定")) {
                oauthManager.loginWithQq();
            } else {
                oauthType = "qq";
                // 显示解除绑定确认弹窗
                showUnbindConfirm();
            }
        } else if (viewId == 2131296934) {
            // 修改手机号
            VerifyPhoneActivity.launch(this, 2);
        } else if (viewId == R.id.rl_cancel_account) {
            // 注销账号
            VerifyPhoneActivity.launch(this, 5);
        }
    }

    /**
     * 开始执行解绑任务
     */
    private void startUnbind() {
        loadingDialog.setMessage("解绑中...");
        loadingDialog.show();

        // oauthType still holds the value set when the confirm dialog was opened.
        viewModel.unbind(oauthType).observe(this, this::onUnbindResult);
    }

    /**
     * 解除绑定结果回调
     *
     * @param result 解绑结果
     */
    public final void onUnbindResult(ApiResult result) {
        loadingDialog.dismiss();
        // On success the rows are reloaded from the user held by UserManager rather than changed
        // locally.
        if (result.isSuccess()) {
            // 更新绑定状态
            updateBindingStatus();

            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("解绑成功");
            dialog.show();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 200 is handled here; every other result goes to
        // the OAuth helper so that its login flows can finish.
        if (requestCode == 100 && resultCode == 200) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("修改成功");
            dialog.show();
        } else {
            oauthManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.type == 34) {
            // OAuth绑定
            BoundOauthBean data = (BoundOauthBean) event.data;
            // A missing payload ends the bind attempt by hiding the dialog; otherwise only the
            // dialog text changes to the binding message while the request runs.
            if (data == null) {
                loadingDialog.dismiss();
                return;
            }
            Logger.log(data.getAuth_type() + " code received");
            loadingDialog.setMessage("绑定中...");
            viewModel.bind(data.getAuth_type(), data.getToken()).observe(this, this::onBindResult);
        } else if (event.type == 35) {
            // OAuth绑定账号发生异常
            loadingDialog.dismiss();
            String data = (String) event.data;
            // A null message closes the dialog without any toast.
            if (data == null) {
                return;
            }
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(data);
            dialog.show();
        }
    }

    /**
     * 更新绑定的OAuth账号状态
     */
    public final void updateBindingStatus() {
        // Each row shows whatever getOauthName returns for its type, and onClick relies on that
        // text to choose between binding and unbinding.
        UserBean userBean = UserManager.getInstance().getUser();
        binding.ivWxLoginCheck.setValueText(userBean.getOauthName("wechat"));
        binding.ivWbLoginCheck.setValueText(userBean.getOauthName("weibo"));
        binding.ivQqLoginCheck.setValueText(userBean.getOauthName("qq"));
    }

    /**
     * OAuth账号绑定结果回调
     */
    public final void onBindResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            // 更新绑定状态
            updateBindingStatus();

            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("绑定成功");
            dialog.show();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }

    public final void bindClickListeners() {
        binding.llRevise.setOnClickListener(this);
        binding.ivWxLoginCheck.setOnClickListener(this);
        binding.ivWbLoginCheck.setOnClickListener(this);
        binding.ivQqLoginCheck.setOnClickListener(this);
        binding.rlCancelAccount.setOnClickListener(this);
    }

    public final void initUnbindDialog() {
        unbindDialog = new ConfirmDialog();
        // No message is set here, because showUnbindConfirm fills it in later from the account
        // that was chosen.
        unbindDialog.setOnClickListener(this::startUnbind);
    }

    public final void initOauthManager() {
        loadingDialog = new LoadingDialog(this);
        oauthManager = new ThirdPartyLoginHelper(this, loadingDialog);

        rootBinding.headerBinding.rightText.setVisibility(View.GONE);
        setToolbarBackground(R.color.list_bg);
        setTitle(R.string.account_and_security);
    }

    public final void showUnbindConfirm() {
        String name;
        // An unknown type gives an empty display name, leaving a gap in the message rather than
        // failing.
        switch (oauthType) {
            case "wechat":
                name = "微信";
                break;
            case "qq":
                name = "QQ";
                break;
            case "weibo":
                name = "微博";
                break;
            default:
                name = "";
        }

        UserBean user = UserManager.getInstance().getUser();
        String oldName = user.getOauthName(oauthType);
        // For example, oauthType "qq" with a stored name "abc" names QQ twice and quotes “abc”.
        String message = "解绑后将无法使用" + name + "账号 “" + oldName + "” 登录骑友汇，确认解除" + name + "绑定？";

        unbindDialog.setMessage(message);
        // The display name also serves as the fragment tag.
        unbindDialog.show(getSupportFragmentManager(), name);
    }
}
