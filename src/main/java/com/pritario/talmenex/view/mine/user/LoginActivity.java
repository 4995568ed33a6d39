/*
 * Runs the login screen, which offers two phone logins (SMS code or password) and QQ, WeChat and
 * Weibo logins through ThirdPartyLoginHelper. The activity is the text watcher of all three input
 * fields, and each edit reruns afterTextChanged, which sets focus, the clear and send-code buttons
 * and the login button, and can send a code login by itself. Every login passes through the
 * agreement checkbox first; loginType records the chosen action so the agreement dialog can replay
 * it after confirmation. Third-party results come back as EventBus events and go to
 * viewModel.loginByAuth, and any successful login closes the screen with onBackPressed.
 */
package com.pritario.talmenex.view.mine.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.BoundOauthBean;
import com.pritario.talmenex.model.result.LoginResult;
import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AgreementDialog;
import unnamed.ApiResult;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.LoginFormBinding;
import unnamed.LoginViewModel2;
import unnamed.Logger;
import unnamed.ThirdPartyLoginHelper;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginViewModel2, LoginFormBinding> implements TextWatcher, View.OnClickListener {
    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The loading dialog is created before the helper because the helper receives it, and EventBus
     * registration comes first so events raised during setup are delivered.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        otherLoginHelper = new ThirdPartyLoginHelper(this, loadingDialog);
        binding.setViewModel(viewModel);
        initViews();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.agreementLayout.setOnClickListener(this);
        binding.userAgreementText.setOnClickListener(this);
        binding.privacyPolicyText.setOnClickListener(this);
    }

    /**
     * The same watcher instance goes on the phone, code and password fields, so an edit in any of
     * them recomputes the whole form.
     */
    public final void initViews() {
        rootBinding.headerBinding.toolbarLine.setVisibility(View.GONE);
        setBackIcon(R.drawable.finish_title);

        binding.phoneEdit.addTextChangedListener(this);
        binding.codeEdit.addTextChangedListener(this);
        binding.passwordEdit.addTextChangedListener(this);
        // The empty form gets the state the input checks give it: login off, no send-code button.
        afterTextChanged(null);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * The label always names the mode that is not shown: when it reads "手机密码登录" the code field is
     * visible, so this swaps to the password field and relabels, and the reverse otherwise.
     */
    public void onChangeLoginType(View view) {
        String loginText = getTrimmedText(binding.loginTypeText);
        boolean isSmsLogin = loginText.equals("手机密码登录");


        if (isSmsLogin) {
            binding.loginTypeText.setText("验证码登录");
            binding.passwordEdit.startAnimation(viewModel.leftEnterAnimation());
            binding.passwordEdit.setVisibility(View.VISIBLE);
            binding.codeLayout.startAnimation(viewModel.rightExitAnimation());
            binding.codeLayout.setVisibility(View.GONE);
        } else {
            binding.loginTypeText.setText("手机密码登录");
            binding.passwordEdit.startAnimation(viewModel.leftExitAnimation());
            binding.passwordEdit.setVisibility(View.GONE);
            binding.codeLayout.startAnimation(viewModel.rightEnterAnimation());
            binding.codeLayout.setVisibility(View.VISIBLE);
        }

        // Focus target and login-button rules depend on the label that was just changed, so the
        // checks are rerun.
        afterTextChanged(null);
    }

    @Override
    public void onClick(View v) {
        // One id flips the agreement checkbox (passing true as the second argument); the other two
        // open the agreement page with the privacy-policy or user-agreement type.
        switch (v.getId()) {
            case 2131296481:
                binding.agreementCheck.setChecked(!binding.agreementCheck.isChecked(), true);
                break;
            case 2131297191:
                AgreementActivity.start(this, AgreementActivity.AgreementType.PRIVACY_POLICY);
                break;
            case 2131297532:
                AgreementActivity.start(this, AgreementActivity.AgreementType.USER_AGREEMENT);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled first so no later onTick or onFinish writes to the send-code
        // button after the screen is destroyed.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ThirdPartyLoginHelper otherLoginHelper;
    public LoadingDialog loadingDialog;

    /**
     * Each branch stores its loginType before the agreement check, so that when the dialog is
     * confirmed, showAgreementDialog can call this method again for the same provider.
     */
    public void onOtherLogin(View v) {
        switch (v.getId()) {
            case 2131297236:
                loginType = 3;
                if (!binding.agreementCheck.isChecked()) {
                    showAgreementDialog();
                    return;
                }
                otherLoginHelper.loginWithQq();
                break;
            case 2131297576:
                loginType = 2;
                loadingDialog.dismiss();
                if (!binding.agreementCheck.isChecked()) {
                    showAgreementDialog();
                    return;
                }
                otherLoginHelper.loginWithWechat();
                break;
            case 2131297577:
                loginType = 4;
                if (!binding.agreementCheck.isChecked()) {
                    showAgreementDialog();
                    return;
                }
                otherLoginHelper.loginWithWeibo();
                break;
        }
    }

    // 协议对话框
    public AgreementDialog agreementDialog;
    /**
     * 1 is a phone login, 2 WeChat, 3 QQ, 4 Weibo. The local String variables named loginType in
     * afterTextChanged, updateLoginButton and onLogin hold the label text, not this field.
     */
    public int loginType;


    /**
     * The dialog and its listener are built once and reused; isAdded stops a second show while it
     * is already up. onConfirm ticks the checkbox before replaying the stored action, so the
     * replay passes the agreement gate.
     */
    public final void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog();
            agreementDialog.setOnClickListener(new AgreementDialog.Listener() {
                @Override
                public void onConfirm() {
                    binding.agreementCheck.setChecked(true,true);
                    switch (loginType) {
                        case 1: onLogin(binding.loginButton); break;
                        case 2: onOtherLogin(binding.wechatLogin); break;
                        case 3: onOtherLogin(binding.qqLogin); break;
                        case 4: onOtherLogin(binding.weiboLogin); break;
                    }
                }

                @Override
                public void onAgreementClick(AgreementActivity.AgreementType agreementType) {
                    AgreementActivity.start(LoginActivity.this, agreementType);
                }
            });
        }
        if (agreementDialog.isAdded()) {
            return;
        }
        agreementDialog.show(getSupportFragmentManager(), "agreement");
    }

    // 倒计时
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            binding.sendCodeButton.setEnabled(false);
            // Integer division truncates, so 59 400 ms shows "59s".
            binding.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            binding.sendCodeButton.setText("重新获取");
            binding.sendCodeButton.setEnabled(true);
        }
    };

    // 输入文本监听
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The argument is ignored and all three fields are reread, which is why calling it with null
     * works.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int phoneLength = getTrimmedText(binding.phoneEdit).length();
        int codeLength = getTrimmedText(binding.codeEdit).length();
        int passwordLength = getTrimmedText(binding.passwordEdit).length();

        // At 13 or more phone characters, focus moves to the field of the visible mode: the label
        // "手机密码登录" means code mode, so the code field.
        if (phoneLength >= 13) {
            String loginType = getTrimmedText(binding.loginTypeText);
            if (loginType.equals("手机密码登录")) {
                binding.codeEdit.requestFocus();
            } else {
                binding.passwordEdit.requestFocus();
            }
        }

        // 显示或隐藏清空按钮
        binding.clearButton.setVisibility(phoneLength >= 1 ? View.VISIBLE : View.GONE);
        binding.sendCodeButton.setVisibility(phoneLength >= 13 ? View.VISIBLE : View.GONE);

        // 更新按钮状态
        updateLoginButton();
    }

    // 清除手机号
    public void clearPhone(View v) {
        binding.phoneEdit.setText("");
    }

    // Code that the text watcher last sent a login for.
    private String autoLoginCode;

    // 更新登录按钮状态
    public final void updateLoginButton() {
        // Applies to both modes: the button stays off until the trimmed phone text has 13
        // characters.
        String phoneNumber = getTrimmedText(binding.phoneEdit);
        if (phoneNumber.length() < 13) {
            binding.loginButton.setEnabled(false);
            return;
        }

        String loginType = getTrimmedText(binding.loginTypeText);
        // Label "验证码登录" means the password field is showing; any non-empty password enables login.
        if (loginType.equals("验证码登录")) {
            String password = getTrimmedText(binding.passwordEdit);
            binding.loginButton.setEnabled(!TextUtils.isEmpty(password));
        } else {
            String smsCode = getTrimmedText(binding.codeEdit);
            if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
                binding.loginButton.setEnabled(false);
            } else {
                // In code mode no button press is needed: once the code has at least 4 characters,
                // the login is sent from the text watcher, once per code value.
                binding.loginButton.setEnabled(true);
                // Only the last sent value is remembered: "1234" sends, "12345" sends again, and
                // going back to "1234" sends once more. If the agreement is unchecked, the dialog
                // appears and the same code does not retry.
                if (!smsCode.equals(autoLoginCode)) {
                    autoLoginCode = smsCode;
                    onLogin(binding.loginButton);
                }
            }
        }
    }

    public void onRegister(View v) {
    }

    /**
     * Results are forwarded to the helper first for the third-party flows. Request 256 with result
     * 512 fills the password field from the returned extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        otherLoginHelper.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 256 && resultCode == 512 && data != null) {
            String phone = data.getStringExtra("phone");
            String password = data.getStringExtra("password");
            binding.passwordEdit.setText(password);
        }
    }

    /**
     * The loading dialog stays up until onSendCodeResult dismisses it.
     */
    public void onLoadCode(View v) {
        loadingDialog.setMessage("发送中...");
        loadingDialog.show();
        viewModel.sendCode().observe(this, this::onSendCodeResult);
    }

    /**
     * Only a success starts the countdown; a failure shows the server message and leaves the
     * send-code button as it was.
     */
    public final void onSendCodeResult(ApiResult apiResult) {
        loadingDialog.dismiss();
        if (!apiResult.isSuccess()) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(apiResult.getMessage());
            toastDialog.show();
            return;
        }
        ToastDialog toastDialog = ToastDialog.create();
        toastDialog.setMessage("验证码已发送");
        toastDialog.show();
        countDownTimer.start();
    }

    /**
     * Used by both phone modes: the label "手机密码登录" (code field visible) sends "code", any other
     * label sends "password", and both outcomes go to onPasswordLoginResult.
     */
    public void onLogin(View v) {
        loginType = 1;
        if (!binding.agreementCheck.isChecked()) {
            showAgreementDialog();
            return;
        }
        loadingDialog.setMessage("登录中...");
        loadingDialog.show();

        String loginType = getTrimmedText(binding.loginTypeText);
        viewModel.loginByPassword(loginType.equals("手机密码登录") ? "code" : "password").observe(this, this::onPasswordLoginResult);
    }

    public final void onPasswordLoginResult(ApiResult apiResult) {
        loadingDialog.dismiss();
        if (!apiResult.isSuccess()) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(apiResult.getMessage());
            toastDialog.show();
            return;
        }
        onBackPressed();
    }

    /**
     * Delivered on the main thread. Type 35 dismisses loading and shows its string, if there is
     * one, as a toast; 51 only dismisses; 34 carries the provider's auth type and token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.type) {
            case 35:
                loadingDialog.dismiss();
                String message = (String) msg.data;
                if(message == null){
                    return;
                }
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage(message);
                dialog.show();
                break;

            case 51:
                loadingDialog.dismiss();
                break;

            case 34:
                BoundOauthBean boundOauthBean = (BoundOauthBean) msg.data;
                if (boundOauthBean == null) {
                    loadingDialog.dismiss();
                    return;
                }
                Logger.log(boundOauthBean.getAuth_type() + " code = " + boundOauthBean.getToken());
                // 融合登录
                loadingDialog.setMessage("登录中...");
                // The loading dialog is left showing with its new text; onLoginResult dismisses
                // it.
                viewModel.loginByAuth(boundOauthBean.getAuth_type(), boundOauthBean.getToken())
                        .observe(this, this::onLoginResult);
                break;
        }
    }

    /**
     * Result code 2003 opens BindPhoneActivity with the auth type and the openid from the
     * response's oauth info; other failures show the server message.
     */
    public final void onLoginResult(LoginResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            onBackPressed();
        } else if (result.getCode() == 2003) {
            // 第三方账号 未绑定手机号
            BindPhoneActivity.start(this, result.getAuthType(), result.getData().getOauth_info().getOpenid());
        } else {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(result.getMessage());
            toastDialog.show();
        }
    }
}
