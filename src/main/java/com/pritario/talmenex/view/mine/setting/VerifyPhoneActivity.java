/*
 * Drives one screen that serves five flows chosen by the integer "from" extra: an identity check
 * by SMS code (two entry modes), password change, phone change and account cancellation. initView
 * reads the mode, then initViews shows the matching inputs and attaches text watchers, which
 * enable the confirm button and call onConfirm themselves once a complete number and a 4+
 * character code are present. onConfirm sends the request for the current mode through the view
 * model. Each reply goes to a handler that dismisses the shared loading dialog and either shows
 * the server message or moves on. A follow-up screen reports success as result code 200 for
 * request code 100, and that result is passed back up the chain.
 */
package com.pritario.talmenex.view.mine.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.pritario.base.BaseActivity;
import com.pritario.base.weight.PhoneEditText;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.UserBean;

import java.text.MessageFormat;

import unnamed.AccountViewModel;
import unnamed.ActivityStackManager;
import unnamed.ActivityVerifyPhoneBinding;
import unnamed.ApiResult;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.LoadingDialog;
import unnamed.ToastDialog;
import unnamed.UserManager;

/**
 * 验证手机号页面
 * 用于账号绑定手机验证、修改密码、更换手机号、注销账号
 */
public class VerifyPhoneActivity extends BaseActivity<AccountViewModel, ActivityVerifyPhoneBinding> implements TextWatcher {


    /**
     * Created once in initView and shared by every request; each result handler dismisses it
     * first, so it must exist before onConfirm or onLoadCode runs.
     */
    public LoadingDialog loadingDialog;
    /**
     * Built lazily on the first cancel confirmation and reused on later ones.
     */
    public ConfirmDialog cancelDialog;
    /**
     * Mode values carried in the "from" extra; 1 and 2 both run the identity check, but on success
     * they lead to the phone-change and password-change screens respectively.
     */
    private static final int FROM_TYPE_PHONE = 1;
    private static final int FROM_TYPE_PWD = 2;

    private static final int FROM_TYPE_CHANGE_PASSWORD = 3;
    private static final int FROM_TYPE_CHANGE_PHONE = 4;
    private static final int FROM_TYPE_CANCEL_ACCOUNT = 5;

    public int fromType;
    @Override
    public void initView() {
        // A missing extra falls back to the identity check that leads to phone change.
        fromType = getIntent().getIntExtra("from", FROM_TYPE_PHONE);
        loadingDialog = new LoadingDialog(this);
        initViews();
    }

    /**
     * Only the mode-1 check is started without a result; every other mode is started for request
     * code 100, so its success (result 200) reaches the caller's onActivityResult.
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, VerifyPhoneActivity.class);
        intent.putExtra("from", type);
        if (type == FROM_TYPE_PHONE) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 100);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chains results: when a follow-up screen started from here reports 200, this screen
        // reports 200 to its own caller and closes, so a whole verify-then-change chain unwinds
        // after one success.
        if (requestCode == 100) {
            if (resultCode == 200) {
                setResult(200);
                finish();
            }
        }
    }

    public final void initViews() {
        rootBinding.headerBinding.toolbarLine.setVisibility(View.GONE);
        // Each branch masks the bound number by replacing characters 3 to 6, e.g. "12345678901"
        // becomes "123 **** 8901"; StringBuilder.replace needs the stored number to have at least
        // 3 characters.
        switch (fromType){
            case FROM_TYPE_PHONE:
            case FROM_TYPE_PWD:
                //账号验证
                setTitle("账号验证");
                UserBean user= UserManager.getInstance().getUser();
                StringBuilder phone= new StringBuilder(user.getPhone());
                // The real number goes into the hidden phone field, so the text watchers and the
                // verify and send-code requests read it even though only the masked copy is shown.
                binding.phoneEdit.setPhone(user.getPhone());
                phone.replace(3,7," **** ");
                binding.maskedPhoneText.setText(phone.toString());
                binding.phoneInputLayout.setVisibility(View.GONE);
                binding.sendCodeButton.setVisibility(View.VISIBLE);
                binding.maskedPhoneText.setVisibility(View.VISIBLE);
                // Focus and keyboard are requested 150 ms later through the view's message queue
                // rather than during setup.
                binding.codeEdit.postDelayed(this::showVerifyCodeKeyboard, 150);
                // Code edits go through this activity's afterTextChanged, which checks the
                // prefilled number and the code length and may submit automatically.
                binding.codeEdit.addTextChangedListener(this);
                break;
            // Also covers any unknown mode value, matching the branch in onConfirm that changes
            // the password.
            case FROM_TYPE_CHANGE_PASSWORD:
            default:
                //修改密码
                setTitle("修改密码");
                binding.tipText.setText("修改密码：请输入8-20位密码(数字和字母)，下次登录可使用密码方式验证登录。");
                binding.tipText.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) binding.inputContainer.getLayoutParams();
                lp.setMargins(0, DensityUtil.dp2px( 20),0,0);
                user= UserManager.getInstance().getUser();
                phone= new StringBuilder(user.getPhone());
                binding.phoneEdit.setPhone(user.getPhone());
                phone.replace(3,7," **** ");
                binding.maskedPhoneText.setText(phone.toString());
                binding.phoneInputLayout.setVisibility(View.GONE);
                // Only the password field is shown here, and the activity's own watcher is not
                // attached, so confirmation depends on the watcher below rather than on phone and
                // code length.
                binding.codeLayout.setVisibility(View.GONE);
                binding.maskedPhoneText.setVisibility(View.VISIBLE);
                binding.passwordLayout.setVisibility(View.VISIBLE);
                binding.passwordEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Any non-blank password enables confirm and shows the clear button.
                        if (!TextUtils.isEmpty(getTrimmedText(binding.passwordEdit))) {
                            binding.confirmButton.setEnabled(true);
                            binding.clearPasswordButton.setVisibility(View.VISIBLE);
                        } else {
                            binding.confirmButton.setEnabled(false);
                            binding.clearPasswordButton.setVisibility(View.GONE);
                        }
                    }
                });
                binding.passwordLayout.postDelayed(this::showPasswordKeyboard, 150);
                break;
            // The phone field starts empty so the user types the new number; the tip shows the old
            // one masked without spaces, e.g. "123****8901".
            case FROM_TYPE_CHANGE_PHONE:
                //更换手机号
                setTitle("更换手机号");
                lp= (LinearLayout.LayoutParams) binding.inputContainer.getLayoutParams();
                lp.setMargins(0, DensityUtil.dp2px( 20),0,0);
                binding.inputContainer.setLayoutParams(lp);
                user= UserManager.getInstance().getUser();
                phone= new StringBuilder(user.getPhone());
                phone.replace(3,7,"****");
                binding.tipText.setText(MessageFormat.format("更换手机号，下次登录使用新的手机号登录。当前绑定手机号 +86{0}", phone.toString()));
                binding.tipText.setVisibility(View.VISIBLE);
                binding.codeEdit.addTextChangedListener(this);
                // Watching both fields lets afterTextChanged show the send-code button once the
                // typed number reaches 13 characters, and submit once the code is also complete.
                binding.phoneEdit.addTextChangedListener(this);
                binding.phoneInputLayout.setVisibility(View.VISIBLE);
                binding.maskedPhoneText.setVisibility(View.GONE);
                binding.codeEdit.postDelayed(this::showPhoneKeyboard, 150);
                break;
            // Prefills the bound number like the identity check, but a complete code opens the
            // confirmation dialog instead of sending a request.
            case FROM_TYPE_CANCEL_ACCOUNT:
                //注销账号
                setTitle("注销账号");
                binding.tipText.setText("注销账号：平台会清空您的账号信息，认证信息和所有创作的作品，请慎重处理。");
                binding.tipText.setVisibility(View.VISIBLE);
                lp= (LinearLayout.LayoutParams) binding.inputContainer.getLayoutParams();
                lp.setMargins(0, DensityUtil.dp2px( 20),0,0);
                user= UserManager.getInstance().getUser();
                phone= new StringBuilder(user.getPhone());
                binding.phoneEdit.setPhone(user.getPhone());
                phone.replace(3,7," **** ");
                binding.maskedPhoneText.setText(phone.toString());
                binding.phoneInputLayout.setVisibility(View.GONE);
                binding.sendCodeButton.setVisibility(View.VISIBLE);
                binding.maskedPhoneText.setVisibility(View.VISIBLE);
                binding.codeEdit.postDelayed(this::showChangeCodeKeyboard, 150);
                binding.codeEdit.addTextChangedListener(this);
                break;
        }
    }

    public void changePwdType(View view) {
        // The button's selected state is the only record of visibility; toggling it then picks
        // visible or masked text input.
        binding.togglePasswordButton.setSelected(!binding.togglePasswordButton.isSelected());
        if (binding.togglePasswordButton.isSelected()) {
            binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Places the cursor after the trimmed text once the input type has changed.
        binding.passwordEdit.setSelection(getTrimmedText(binding.passwordEdit).length());
    }


    public void onConfirm(View view) {
        if (fromType == FROM_TYPE_PHONE || fromType == FROM_TYPE_PWD) {
           showLoading("验证中...");
            viewModel.verifyIdentity(getTrimmedText(binding.phoneEdit), getTrimmedText(binding.codeEdit)).observe(this, this::handleVerifyResult);
        } else if (fromType != FROM_TYPE_CHANGE_PHONE && fromType != FROM_TYPE_CANCEL_ACCOUNT) {
            showLoading("修改中...");
            viewModel.changePassword(getTrimmedText(binding.passwordEdit)).observe(this, this::handleChangePasswordResult);
        } else if (fromType == FROM_TYPE_CHANGE_PHONE) {
            showLoading("修改中...");
            viewModel.changePhone(getTrimmedText(binding.phoneEdit),getTrimmedText(binding.codeEdit)).observe(this, this::handleChangePhoneResult);
        } else if (fromType == FROM_TYPE_CANCEL_ACCOUNT) {
           // No request is sent yet; the server call happens only when the user confirms in the
           // dialog.
           showCancelDialog();
        }
    }

    private void showLoading(String message) {
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public final void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog();
            cancelDialog.setMessage("平台会清空您的账号信息，认证信息和所有创作的作品，确认注销账号?");
            cancelDialog.setConfirmColor(Color.parseColor("#b63430"));
            // The code is read when the dialog button is clicked, not when the dialog is built, so
            // a reused dialog sends the current code.
            cancelDialog.setOnClickListener(()->{
                showLoading("注销中...");
                viewModel.cancelAccount(getTrimmedText(binding.codeEdit)).observe(this, this::handleCancelResult);
            });
        }
        cancelDialog.show(getSupportFragmentManager(),"show_cancel_account");
    }

    public final void handleCancelResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            // Closes the account and settings screens below this one, so after cancellation the
            // user does not land back on them.
            ActivityStackManager.getInstance().finishActivityByClass(AccountAndSecurityActivity.class);
            ActivityStackManager.getInstance().finishActivityByClass(SettingActivity.class);
            finish();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }

    public final void handleVerifyResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            // On success this screen stays open: the follow-up screen is started for result, and
            // onActivityResult closes this one once that screen reports 200.
            if(fromType== FROM_TYPE_PHONE){
                launch(this, FROM_TYPE_CHANGE_PHONE);
            }else if(fromType== FROM_TYPE_PWD){
                launch(this,FROM_TYPE_CHANGE_PASSWORD);
            }

        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }
    public final void handleChangePhoneResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            // Result 200 tells the verify screen's onActivityResult to close as well.
            setResult(200);
            finish();

        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }
    public final void handleChangePasswordResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            setResult(200);
            finish();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }


    public void onLoadCode(View view) {
        // Only phone change compares numbers; spaces are stripped from the typed number before
        // comparing it with the stored one, but the request still sends the field text as typed.
        if(fromType== FROM_TYPE_CHANGE_PHONE){
            String phone =PhoneEditText.removeSpaces(getTrimmedText(binding.phoneEdit));
            if(phone.equals(UserManager.getInstance().getUser().getPhone())){
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("新手机号不能与旧手机号相同");
                dialog.show();
                return;
            }
        }
        showLoading("发送中...");
        viewModel.sendVerifyCode(getTrimmedText(binding.phoneEdit)).observe(this, this::handleSendCodeResult);
    }

    public final void handleSendCodeResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("验证码已发送");
            dialog.show();
            // The 60-second lock starts only after a confirmed send, so a failed send leaves the
            // button usable.
            countDownTimer.start();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }


    private void showVerifyCodeKeyboard() {
        focusAndShowKeyboard(binding.codeEdit);
    }
    private void showPhoneKeyboard() {
        focusAndShowKeyboard(binding.phoneEdit);
    }
    private void showChangeCodeKeyboard() {
        focusAndShowKeyboard(binding.codeEdit);
    }

    private void showPasswordKeyboard() {
        focusAndShowKeyboard(binding.passwordEdit);
    }

    /**
     * Runs for 60 s in 1 s ticks; each tick disables the send button and shows whole seconds left,
     * e.g. 59999 ms left shows "59s". onFinish restores the button text and re-enables it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            binding.sendCodeButton.setText("重新获取");
            binding.sendCodeButton.setEnabled(true);
        }
    };

    @Override
    public void onDestroy() {
        // Cancels the countdown so no tick touches the binding after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Always reports false.
     */
    public boolean isOptionEnabled() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Shared watcher for the phone and code fields in the identity-check, phone-change and cancel
     * modes. Reaching 13 characters counts as a complete number: focus moves to the code field and
     * the send-code button appears, while the clear button shows for any non-empty number.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        int len = getTrimmedText(binding.phoneEdit).length();
        if (len >= 13) {
            binding.codeEdit.requestFocus();
        }
        binding.clearPhoneButton.setVisibility(len >= 1 ? View.VISIBLE : View.GONE);
        binding.sendCodeButton.setVisibility(len >= 13 ? View.VISIBLE : View.GONE);
        updateConfirmButton();
    }

    public void clearPhone(View view) {
        binding.phoneEdit.setText("");
    }

    public void clearPwd(View view) {
        binding.passwordEdit.setText("");
    }

    /**
     * Enables confirm only with a 13+ character number. When the code also has 4 or more
     * characters it calls onConfirm directly; since this runs on every edit of either field, each
     * further edit while the code stays at 4+ characters submits again.
     */
    public final void updateConfirmButton() {
        int len = getTrimmedText(binding.phoneEdit).length();
        if (len < 13) {
            binding.confirmButton.setEnabled(false);
        } else {
            String code = getTrimmedText(binding.codeEdit);
            // 验证码满 4 位时自动提交
            if (!TextUtils.isEmpty(code) && code.length() >= 4) {
                binding.confirmButton.setEnabled(true);
                onConfirm(binding.confirmButton);
            } else {
                binding.confirmButton.setEnabled(false);
            }
        }
    }
}
