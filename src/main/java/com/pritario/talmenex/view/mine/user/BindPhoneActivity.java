/*
 * Screen that links a phone number to a third-party login, using the login type and id that start
 * passes as intent extras. initView reads those extras and then wires both input fields to this
 * activity's text watcher. Each edit runs afterTextChanged, which toggles the clear icon and the
 * get-code button and then calls updateBindButton. That method enables binding once the phone has
 * at least 13 characters and the code at least 4, and fires onBind by itself the first time each
 * distinct code appears. Both requests show the shared loading dialog and report through
 * onCodeResult and onBindResult; a successful code request starts the 60-second resend countdown,
 * which onDestroy cancels.
 */
package com.pritario.talmenex.view.mine.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import unnamed.ActivityStackManager;
import unnamed.PhoneBindingImpl;
import unnamed.ApiResult;
import unnamed.LoadingDialog;
import unnamed.LoginViewModel;
import unnamed.ToastDialog;

public class BindPhoneActivity extends BaseActivity<LoginViewModel, PhoneBindingImpl> implements TextWatcher {

    /**
     * Created in initViews, so it is null until initView has run; onLoadCode and onBind show it
     * and their result callbacks dismiss it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Read from the "type" extra in initView and passed unchanged to loginByThirdParty when
     * binding.
     */
    public String loginType;
    /**
     * Read from the "id" extra in initView and passed to loginByThirdParty together with
     * loginType.
     */
    public String bindId;

    /**
     * Runs for 60 seconds in 1-second ticks and is started only after a successful code request.
     * Each tick keeps the button disabled and shows the whole seconds left, e.g. 45300 ms
     * remaining shows "45 s".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            binding.tvGetCode.setEnabled(false);
            binding.tvGetCode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            // At the end of the countdown the button gets a request-again label and is re-enabled
            // so another code can be asked for.
            binding.tvGetCode.setText("重新获取");
            binding.tvGetCode.setEnabled(true);
        }
    };

    /**
     * The keys "type" and "id" written here are the same keys initView reads back.
     */
    public static void start(Activity activity, String type, String id) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        loginType = getIntent().getStringExtra("type");
        bindId = getIntent().getStringExtra("id");
        // Order matters: initViews creates loadingDialog and sets the view model on the binding
        // before addListeners attaches the watcher, whose auto-bind path shows that dialog.
        initViews();
        addListeners();
    }

    @Override
    public int getLayoutId() {
        return 2131492901;
    }

    public void onLoadCode(View view) {
        loadingDialog.setMessage("发送中...");
        loadingDialog.show();
        // The result is delivered to onCodeResult, which dismisses the dialog shown just above.
        viewModel.requestSmsCode().observe(this, this::onCodeResult);
    }

    public void onBind(View view) {
        loadingDialog.setMessage("绑定中...");
        loadingDialog.show();
        // Only the type and id from the intent are passed here; the result goes to onBindResult,
        // which dismisses the dialog.
        viewModel.loginByThirdParty(loginType, bindId).observe(this, this::onBindResult);
    }

    public void clearPhone(View view) {
        binding.etPhone.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so an edit in either one re-reads both lengths.
        int phoneLength = getTrimmedText(binding.etPhone).length();
        int codeLength = getTrimmedText(binding.etCode).length();
        // 手机号输入满了光标移动到验证码输入框
        if (phoneLength >= 13) {
            binding.etCode.requestFocus();
        }
        binding.ivClearPhone.setVisibility(phoneLength >= 1 ? View.VISIBLE : View.GONE);
        // The get-code button only appears once the phone reaches 13 characters, the same
        // threshold updateBindButton uses.
        binding.tvGetCode.setVisibility(phoneLength < 13 ? View.GONE : View.VISIBLE);
        updateBindButton();
    }

    public final void addListeners() {
        binding.etPhone.addTextChangedListener(this);
        binding.etCode.addTextChangedListener(this);
    }

    // Code that the text watcher last sent a bind for.
    private String autoBindCode;

    /**
     * Greys out and disables the bind button until the phone has at least 13 characters and the
     * code at least 4. For example, a 13-character phone with code "123" stays disabled, while
     * "1234" enables it.
     */
    public final void updateBindButton() {

        int phoneLength = getTrimmedText(binding.etPhone).length();
        if (phoneLength < 13) {
            binding.btnBind.setBackgroundColor(Color.parseColor("#D8D8D8"));
            binding.btnBind.setEnabled(false);
            return;
        }
        String code = getTrimmedText(binding.etCode);
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            binding.btnBind.setBackgroundColor(Color.parseColor("#D8D8D8"));
            binding.btnBind.setEnabled(false);
        } else {
            binding.btnBind.setBackgroundResource(R.color.colorStyle);
            binding.btnBind.setEnabled(true);
            // Sent from the text watcher once per code value.
            if (!code.equals(autoBindCode)) {
                // The code is recorded before onBind is called, so later edits that leave the code
                // the same, such as typing in the phone field, send nothing. Changing it to
                // "12345" sends again.
                autoBindCode = code;
                onBind(binding.btnBind);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its ticks no longer write to the binding after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public final void initViews() {
        rootBinding.headerBinding.toolbarLine.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        binding.setViewModel(viewModel);
        loadingDialog.setMessage("登录中...");
        focusAndShowKeyboard(binding.etPhone);
    }

    /**
     * 获取验证码的请求结果回调
     */
    public final void onCodeResult(ApiResult result) {
        loadingDialog.dismiss();
        // On failure the server message is shown and the countdown is not started.
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        ToastDialog toast = ToastDialog.create();
        toast.setMessage("验证码已发送");
        toast.show();
        countDownTimer.start();
    }

    /**
     * 绑定手机号的请求结果回调
     */
    public final void onBindResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            //绑定成功关闭登录页
            ActivityStackManager.getInstance().finishActivityByClass(LoginActivity.class);
            // After the login screen is finished, this screen is closed too.
            onBackPressed();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }
}
