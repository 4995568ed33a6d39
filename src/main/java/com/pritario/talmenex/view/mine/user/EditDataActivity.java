/*
 * Edits one text field of the current user: the nickname when the int extra from newIntent is 1
 * (also the default), otherwise the introduction. initViews shows the matching input, attaches
 * this activity as its text watcher and fills it with the stored value, which already runs
 * afterTextChanged once. afterTextChanged enables save only for non-empty text that differs from
 * the stored value. For type 2 it also caps the introduction at 5 lines; for other types it
 * updates the nickname counter. submit sends the matching update, and onSaveResult closes the
 * screen on success.
 */
package com.pritario.talmenex.view.mine.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import unnamed.ActivityEditDataBinding;
import unnamed.ApiResult;
import unnamed.DensityUtil;
import unnamed.EditDataViewModel;
import unnamed.LoadingDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;

/**
 * 设置昵称或简介
 */
public class EditDataActivity extends BaseActivity<EditDataViewModel, ActivityEditDataBinding> implements TextWatcher {

    public LoadingDialog loadingDialog;
    /**
     * 1 selects the nickname and any other value the introduction in initViews and submit;
     * afterTextChanged applies the line cap only for 2.
     */
    public int type;

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, EditDataActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int getLayoutId() {
        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(EditDataActivity.this, getResources().getColor(R.color.list_bg));
        // The status bar colour is set here, so it changes whenever the base class asks for the
        // layout.
        return 2131492919;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("修改中...");
        type = getIntent().getIntExtra("type", 1);
        // Must come after type is read, because initViews picks the visible input by it.
        initViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String origin = "";
        String newData = "";
        if (type == 1) {
            origin = UserManager.getInstance().getUser().getUsername();
            newData = getTrimmedText(binding.etUsername);
        } else {
            origin = UserManager.getInstance().getUser().getIntroduction();
            newData = getTrimmedText(binding.etIntroduction);
        }
        // Save stays disabled for empty or unchanged text. For example, with stored nickname
        // "abc", input "abc" keeps it disabled and "abcd" enables it.
        boolean same = TextUtils.isEmpty(newData) || newData.equals(origin);
        binding.btnSave.setEnabled(!same);
        // Only type 2 gets the line cap; every other value takes the counter branch.
        if (type == 2) {
            // 设置简介时限制最大行数
            if (binding.etIntroduction.getLineCount() > 5) {
                String introduction = s.toString();
                int cursor = binding.etIntroduction.getSelectionStart();
                // With a selection range, or with the cursor at the start or end, the last
                // character is dropped. Otherwise the character just before the cursor is removed;
                // e.g. "abXcd" with the cursor at 3 becomes "ab" + "cd" = "abcd".
                if (cursor != binding.etIntroduction.getSelectionEnd() || cursor >= introduction.length() || cursor < 1) {
                    introduction = introduction.substring(0, s.length() - 1);
                } else {
                    // 删除光标前的字符
                    introduction = introduction.substring(0, cursor - 1) + introduction.substring(cursor, introduction.length());
                }
                // setText runs this watcher again, so while the text still spans more than 5 lines
                // another character is removed on the next pass.
                binding.etIntroduction.setText(introduction);
                // Puts the cursor after the last remaining character.
                binding.etIntroduction.setSelection(binding.etIntroduction.getText().length());
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("已超出最大行数");
                toast.show();
            }
        } else {
            // Shows the current length against 12, e.g. "5/12" for five characters; the 12 is only
            // displayed, not enforced here.
            binding.tvCount.setText(newData.length() + "/12");
            binding.ivClear.setVisibility(TextUtils.isEmpty(getTrimmedText(binding.etUsername)) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 初始化
     */
    public final void initViews() {
        rootBinding.headerBinding.toolbarLine.setVisibility(View.GONE);
        setToolbarBackground(R.color.list_bg);
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) binding.btnSave.getLayoutParams();
        // The save button is 60% of the screen width, e.g. 648 px on a 1080 px wide screen.
        params.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.btnSave.setLayoutParams(params);

        if (type == 1) {
            setTitle("设置昵称");
            binding.introductionLayout.setVisibility(View.GONE);
            binding.usernameLayout.setVisibility(View.VISIBLE);
            binding.ivClear.setOnClickListener(this::clearInput);
            binding.etUsername.addTextChangedListener(this);
            // setText fires afterTextChanged, so the counter, clear icon and save state are set
            // from the stored value right away, with save disabled because nothing has changed
            // yet.
            binding.etUsername.setText(UserManager.getInstance().getUser().getUsername());
        } else {
            setTitle("设置简介");
            binding.introductionLayout.setVisibility(View.VISIBLE);
            binding.usernameLayout.setVisibility(View.GONE);
            binding.etIntroduction.addTextChangedListener(this);
            // As with the nickname, filling the stored introduction runs the watcher once and
            // leaves save disabled.
            binding.etIntroduction.setText(UserManager.getInstance().getUser().getIntroduction());
        }
        binding.btnSave.setOnClickListener(this::submit);
    }

    /**
     * 提交修改
     */
    private void submit(View view) {
        loadingDialog.show();
        if (type == 1) {
            // Both branches report through onSaveResult, which dismisses the dialog shown above.
            viewModel.updateUsername(getTrimmedText(binding.etUsername)).observe(this, this::onSaveResult);
        } else {
            viewModel.updateIntroduction(getTrimmedText(binding.etIntroduction)).observe(this, this::onSaveResult);
        }
    }

    /**
     * 清空输入框内容
     */
    private void clearInput(View view) {
        binding.etUsername.setText("");
    }

    /**
     * 用户修改资料回调
     */
    public final void onSaveResult(ApiResult result) {
        loadingDialog.dismiss();
        if (result.isSuccess()) {
            // On success the screen closes first and the server message is then shown as a toast;
            // on failure the screen stays open with that message.
            onBackPressed();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }
}
