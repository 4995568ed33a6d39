/*
 * Runs the balance withdrawal screen. The caller passes a WeChat account label and the balance as
 * text, which is parsed into a double that caps the amount. A text watcher on the amount field
 * normalises the input (leading zero, leading dot, more than two decimals, over the balance) and
 * keeps currentAmount in sync. updateFeeText turns that amount into a 0.6% fee, rounded up to
 * cents, and a net amount. Submitting checks for a minimum of 1 and calls
 * viewModel.requestWithdraw. A success hands the new balance, status and final amount back to the
 * caller with result code 200.
 */
package com.pritario.talmenex.view.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.result.WithdrawResult;

import java.math.BigDecimal;
import java.text.MessageFormat;

import unnamed.DensityUtil;
import unnamed.LoadingDialog;
import unnamed.ToastDialog;
import unnamed.ActivityBalanceWithdrawalBinding;
import unnamed.WithdrawViewModel;

public class BalanceWithdrawalActivity extends BaseActivity<WithdrawViewModel, ActivityBalanceWithdrawalBinding> {
    public String wechat;
    public String balanceText;
    public double balance;
    public LoadingDialog loadingDialog;

    /**
     * Started for result with request code 100; the balance string must parse as a number, because
     * initView calls Double.parseDouble on it.
     */
    public static void start(Activity activity, String wechat, String balance, double monthTotal) {
        Intent intent = new Intent(activity, BalanceWithdrawalActivity.class);
        intent.putExtra("wechat", wechat);
        intent.putExtra("balance", balance);
        intent.putExtra("month_total", monthTotal);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public int getLayoutId() {
        return 2131492896;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        wechat = getIntent().getStringExtra("wechat");
        balanceText = getIntent().getStringExtra("balance");
        balance = Double.parseDouble(balanceText);
        setTitle("余额提现");

        setToolbarBackground(R.color.list_bg);
        binding.wechatText.setText("微信(" + wechat + ")");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.withdrawButton.getLayoutParams();
        // The button width is set to 60% of the screen width, for example 648 px on a 1080 px
        // screen.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.withdrawButton.setLayoutParams(layoutParams);
        rootBinding.headerBinding.toolbarLine.setVisibility(View.GONE);
        binding.availableText.setText(MessageFormat.format("可提现金额 ¥{0}", balanceText));

        setupAmountInput();
        binding.amountEdit.postDelayed(this::showInputKeyboard, 200);
    }

    private void showInputKeyboard() {
        focusAndShowKeyboard(binding.amountEdit);
    }

    /**
     * Relies on the watcher having kept the field numeric; an empty field or an amount below 1
     * only shows a toast and sends nothing.
     */
    private void submitWithdraw(View v) {
        String amount = getTrimmedText(binding.amountEdit);

        if (TextUtils.isEmpty(amount)) {
            ToastDialog builder = ToastDialog.create();
            builder.setMessage("请输入提现金额");
            builder.show();
            return;
        }

        double withdrawAmount = Double.parseDouble(amount);
        if (withdrawAmount < 1) {
            ToastDialog builder = ToastDialog.create();
            builder.setMessage("提现金额最小为1元");
            builder.show();
            return;
        }

        loadingDialog.show();
        viewModel.requestWithdraw(withdrawAmount).observe(this, this::onWithdrawResult);
    }

    /**
     * Built from a string so the rate is exactly 0.006 in BigDecimal arithmetic.
     */
    public BigDecimal feeRate = new BigDecimal("0.006");
    /**
     * Zero means no usable amount, and updateFeeText then hides the fee block.
     */
    public double currentAmount;

    public final void setupAmountInput() {
        binding.withdrawButton.setOnClickListener(this::submitWithdraw);

        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            // Set when three or more characters follow the last dot: for "12.345", length 6 minus
            // dot index 2 is 4, so true.
            public boolean tooManyDecimals;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    tooManyDecimals = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = getTrimmedText(binding.amountEdit);

                if (TextUtils.isEmpty(input)) {
                    currentAmount = 0;
                    binding.amountHint.setVisibility(View.VISIBLE);
                } else {
                    binding.amountHint.setVisibility(View.GONE);

                    // A lone dot is cleared; setText reenters this watcher with empty text.
                    if (input.equals(".")) {
                        currentAmount = 0;
                        binding.amountEdit.setText("");
                    } else {
                        input = formatInput(input);

                        // Drops the last character, for example "12.345" becomes "12.34"; setText
                        // fires the watcher again on the shorter text.
                        if (tooManyDecimals) {
                            input = input.substring(0, input.length() - 1);
                            binding.amountEdit.setText(input);
                            binding.amountEdit.setSelection(input.length());
                        }

                        // ".5" is shown as "0.5" with the cursor at index 3; the local input stays
                        // ".5", which Double.parseDouble still reads as 0.5.
                        if (input.startsWith(".")) {
                            binding.amountEdit.setText(MessageFormat.format("0{0}", input));
                            binding.amountEdit.setSelection(input.length() + 1);
                        }

                        // An amount above the balance is replaced by the caller's balance text,
                        // for example typing 60 against "50.00" shows "50.00" and sets
                        // currentAmount to 50.0.
                        if (Double.parseDouble(input) > balance) {
                            input = balance + "";
                            binding.amountEdit.setText(balanceText);
                            binding.amountEdit.setSelection(balanceText.length());
                        }

                        currentAmount = Double.parseDouble(input);
                    }
                }

                updateFeeText();
            }
        });
    }

    /**
     * Only the exact two-character strings "00" to "09" are reduced to their second digit; "012"
     * or "0.5" pass through unchanged. Rewriting the field triggers the watcher again.
     */
    public final String formatInput(String input) {
        boolean needFormat = false;
        switch (input) {
            case "00": input = "0"; needFormat = true; break;
            case "01": input = "1"; needFormat = true; break;
            case "02": input = "2"; needFormat = true; break;
            case "03": input = "3"; needFormat = true; break;
            case "04": input = "4"; needFormat = true; break;
            case "05": input = "5"; needFormat = true; break;
            case "06": input = "6"; needFormat = true; break;
            case "07": input = "7"; needFormat = true; break;
            case "08": input = "8"; needFormat = true; break;
            case "09": input = "9"; needFormat = true; break;
        }
        if (needFormat) {
            binding.amountEdit.setText(input);
            binding.amountEdit.setSelection(input.length());
        }
        return input;
    }

    /**
     * The fee is the amount times 0.006, rounded up to cents: 100 gives 0.6 and net 99.4, while 1
     * gives 0.006, rounded to 0.01, and net 0.99.
     */
    public final void updateFeeText() {
        if (currentAmount == 0) {
            binding.feeLayout.setVisibility(View.GONE);
        } else {
            BigDecimal feeDecimal = new BigDecimal(currentAmount + "").multiply(feeRate);
            double fee = feeDecimal.setScale(2, BigDecimal.ROUND_UP).doubleValue();
            binding.feeText.setText(fee + "");
            double finalAmount = roundToCents(new BigDecimal(currentAmount + "").subtract(new BigDecimal(fee + "")).toPlainString());
            binding.actualAmountText.setText(finalAmount + "");
            binding.feeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any failure shows one generic message. A success returns result code 200 with the server's
     * balance, status and final amount, then finishes.
     */
    public final void onWithdrawResult(WithdrawResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog builder = ToastDialog.create();
            builder.setMessage("提现失败，请稍后重试");
            builder.show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("balance", result.getData().getBalance());
        intent.putExtra("status", result.getData().getStatus());
        intent.putExtra("final_amount", result.getData().getFinal_amount());
        setResult(200, intent);
        finish();
    }

    /**
     * ROUND_UP rounds away from zero at the third decimal, so "99.401" becomes 99.41.
     */
    public final double roundToCents(String amount) {
        return new BigDecimal(amount)
                .setScale(2, BigDecimal.ROUND_UP)
                .doubleValue();
    }
}
