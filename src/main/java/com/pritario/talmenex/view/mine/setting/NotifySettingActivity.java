/*
 * Shows four notification switches for the current user and sends each change to the server.
 * initView reads the user from UserManager first, because initSwitches sets the starting switch
 * states from it and onClick writes into it. Each tap flips the switch, stores the new value on
 * that same UserBean and calls updateNotify with a field key and the value. onUpdateResult only
 * reports failures, so the switch and the user object keep the new value even when the request
 * fails.
 */
package com.pritario.talmenex.view.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.UserBean;

import unnamed.ActivityNotifySettingBinding;
import unnamed.ApiResult;
import unnamed.NotifySettingViewModel;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;

/**
 * 通知设置
 */
public class NotifySettingActivity extends
    BaseActivity<NotifySettingViewModel, ActivityNotifySettingBinding> implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(
            activity, NotifySettingActivity.class));
    }

    public UserBean user;

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.list_bg));
        return R.layout.activity_notify_setting;
    }

    @Override
    public void initView() {
        // Must run before initSwitches and before any click, since both read the user field
        // without a null check.
        user = UserManager.getInstance().getUser();

        initSwitches();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding, so only these four switches react.
        // Each branch has the same order: flip the switch, copy its new state into the user, then
        // send the key and value. For example, a follow switch that was on becomes off, and false
        // is sent as "notify_follow".
        if (v == binding.followSwitch) {
            binding.followSwitch.setSwitchOn(!binding.followSwitch.isSwitchOn(), true);
            user.setNotify_follow(binding.followSwitch.isSwitchOn());
            // Observing with this activity as lifecycle owner ties result delivery to the screen's
            // lifecycle.
            viewModel.updateNotify("notify_follow",
                user.getNotify_follow()).observe(this, this::onUpdateResult);
        } else if (v == binding.likeSwitch) {
            binding.likeSwitch.setSwitchOn(!binding.likeSwitch.isSwitchOn(), true);
            user.setNotify_like(binding.likeSwitch.isSwitchOn());
            viewModel.updateNotify("notify_like",
                user.getNotify_like()).observe(this, this::onUpdateResult);
        } else if (v == binding.commentSwitch) {
            binding.commentSwitch.setSwitchOn(!binding.commentSwitch.isSwitchOn(), true);
            user.setNotify_comment(binding.commentSwitch.isSwitchOn());
            viewModel.updateNotify("notify_comment",
                user.getNotify_comment()).observe(this, this::onUpdateResult);
        } else if (v == binding.payFocusSwitch) {
            binding.payFocusSwitch.setSwitchOn(!binding.payFocusSwitch.isSwitchOn(), true);
            user.setNotify_pay_focus(binding.payFocusSwitch.isSwitchOn());
            viewModel.updateNotify("notify_pay_focus",
                user.getNotify_pay_focus()).observe(this, this::onUpdateResult);
        }
    }

    public final void bindClickListeners() {
        binding.likeSwitch.setOnClickListener(this);
        binding.followSwitch.setOnClickListener(this);
        binding.commentSwitch.setOnClickListener(this);
        binding.payFocusSwitch.setOnClickListener(this);
    }

    public final void initSwitches() {
        setToolbarBackground(R.color.list_bg);
        rootBinding.headerBinding.backButton.setVisibility(View.GONE);
        setTitle(R.string.notify_setting);

        binding.followSwitch.setSwitchEnabled(false);
        binding.likeSwitch.setSwitchEnabled(false);
        binding.commentSwitch.setSwitchEnabled(false);
        // Starting states come from the is… getters, while taps write and send through the
        // notify_… setters and getters.
        binding.followSwitch.setSwitchOn(user.isFansNotify());
        binding.likeSwitch.setSwitchOn(user.isLikeNotify());
        binding.commentSwitch.setSwitchOn(user.isCommentNotify());

        // The pay-focus row is only made visible and given a state for users where
        // isFocusPhotographer is true. Otherwise its visibility stays as the layout defines it.
        // The comment row's divider is turned on only in that case as well.
        if (user.isFocusPhotographer()) {
            binding.commentSwitch.setShowDivider(true);
            binding.payFocusSwitch.setVisibility(View.VISIBLE);
            binding.payFocusSwitch.setSwitchOn(user.isPayFocusNotify());
        }
    }

    public final void onUpdateResult(ApiResult result) {
        // Only the server's message is shown. Nothing is reverted, and success shows nothing.
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }
}
