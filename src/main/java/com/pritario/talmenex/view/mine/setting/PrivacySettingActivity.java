/*
 * Privacy settings screen with two option pickers (who may send private messages, who may see the
 * follow and fans lists) and two switches. Three settings are written to the view model's UserBean
 * and sent with updatePrivacy. The recommend switch is kept only in a private SharedPreferences
 * file and triggers a restart hint. initView must create prefs before initSettings reads it, and
 * initPickers must run before initSettings, which labels the rows from the pickers' option lists.
 */
package com.pritario.talmenex.view.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.UserBean;

import unnamed.ListItemBinding;
import unnamed.ApiResult;
import unnamed.ConfirmDialog;
import unnamed.OptionPicker;
import unnamed.PrivacyOption;
import unnamed.PrivacySettingsViewModel;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;

public class PrivacySettingActivity extends
    BaseActivity<PrivacySettingsViewModel, ListItemBinding> implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(
            activity, PrivacySettingActivity.class));
    }

    public UserBean user;
    public OptionPicker pmRangePicker;
    public OptionPicker fansListPicker;
    public ConfirmDialog hintDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.list_bg));
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView() {
        user = viewModel.getUser();
        // The preference file is named after this class's fully qualified name. The editor is kept
        // in a field so onClick can reuse it.
        prefs = getSharedPreferences(PrivacySettingActivity.class.getName(), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        initPickers();
        initSettings();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.pmRangeRow) {
            // Both pickers are built once in initPickers and shown again on every tap. The tags
            // only name the fragment transaction.
            pmRangePicker.show(getSupportFragmentManager(), "tag_chat");
        } else if (v == binding.fansListRow) {
            fansListPicker.show(getSupportFragmentManager(), "tag_fans_list");
        } else if (v == binding.hlVisibleSwitch) {
            // Same pattern as the notify screen: flip the switch, store its state on the user,
            // then send it under "pri_hl_visible".
            binding.hlVisibleSwitch.setSwitchOn(!binding.hlVisibleSwitch.isSwitchOn(), true);
            user.setPri_hl_visible(binding.hlVisibleSwitch.isSwitchOn());
            viewModel.updatePrivacy("pri_hl_visible",
                user.getPri_hl_visible()).observe(this, this::onUpdateResult);
        } else if (v == binding.recommendSwitch) {
            // Stored locally; takes effect only after the app restarts
            boolean checked = !prefs.getBoolean("recommend", true);
            // The default of true means the first tap with no stored key saves false. For example,
            // getBoolean returns true, so checked is false.
            binding.recommendSwitch.setSwitchOn(checked, true);
            prefsEditor.putBoolean("recommend", checked);
            // apply writes asynchronously. initSettings reads the same key, so the switch reopens
            // in the saved state.
            prefsEditor.apply();
            showRestartHint();
        }
    }

    // 显示重新启动摩圈提示框
    public final void showRestartHint() {
        // The dialog is built once and reused on later taps. Its button only dismisses it.
        if (hintDialog == null) {
            hintDialog = new ConfirmDialog();
            hintDialog.setMessage("请重新启动摩圈，重启后即可生效！");
            hintDialog.setOnClickListener(this::dismissHint);
        }
        hintDialog.show(getSupportFragmentManager(), "HINT");
    }

    private void dismissHint() {
        hintDialog.dismiss();
    }

    public final void initPickers() {
        pmRangePicker = new OptionPicker();
        pmRangePicker.setTitle(getResources().getString(R.string.who_can_trust_me_personally));
        pmRangePicker.setOptions(viewModel.getPmRangeOptions());
        // The name and pos the picker passes are forwarded but not used. Only the chosen option's
        // value and label matter.
        pmRangePicker.setOnItemClickListener((name, pos, option)
            -> onPmRangeSelected(name, pos, option));
        
        fansListPicker = new OptionPicker();
        fansListPicker.setTitle(getResources().getString(R.string.follow_and_fans_list));
        fansListPicker.setOptions(viewModel.getHflVisibleOptions());
        fansListPicker.setOnItemClickListener((name, pos, option)
            -> onFansListSelected(name, pos, option));
    }

    public final void bindClickListeners() {
        binding.pmRangeRow.setOnClickListener(this);
        binding.fansListRow.setOnClickListener(this);
        binding.hlVisibleSwitch.setOnClickListener(this);
        binding.recommendSwitch.setOnClickListener(this);
    }

    public final void initSettings() {
        setToolbarBackground(R.color.list_bg);
        rootBinding.headerBinding.backButton.setVisibility(View.GONE);
        setTitle(R.string.privacy_setting);
        binding.hlVisibleSwitch.setSwitchEnabled(false);
        binding.recommendSwitch.setSwitchEnabled(false);
        binding.recommendSwitch.setSwitchOn(prefs.getBoolean("recommend", true));
        // The switch is shown on when isPriHlVisible() is false.
        binding.hlVisibleSwitch.setSwitchOn(!user.isPriHlVisible());
        // Options are indexed by the stored value minus one, so value 1 picks the first option.
        // The stored value must lie between 1 and the option count for get to succeed.
        binding.pmRangeRow.setValueText(pmRangePicker.getOptions()
                .get(user.getPri_pm_range() - 1).getLabel());
        binding.fansListRow.setValueText(fansListPicker.getOptions()
                .get(user.getPri_hfl_visible() - 1).getLabel());
    }

    private void onPmRangeSelected(String name, int pos, PrivacyOption option) {
        // Re-picking the current value returns early: no request is sent and the picker's
        // selection marks are left alone.
        if (option.getValue() == user.getPri_pm_range()) {
            return;
        }

        binding.pmRangeRow.setValueText(option.getLabel());
        // The user object is updated before the server answers, and a failure does not revert it.
        user.setPri_pm_range(option.getValue());
        viewModel.updatePrivacy("pri_pm_range",
                        option.getValue()).observe(this, this::onUpdateResult);

        // All selection flags are cleared, then the chosen one is set, so exactly one option is
        // marked. refresh redraws the picker with that mark.
        for (PrivacyOption privacy: pmRangePicker.getOptions()) {
            privacy.setSelected(false);
        }
        option.setSelected(true);
        pmRangePicker.refresh();
    }

    private void onFansListSelected(String name, int pos, PrivacyOption option) {
        if (option.getValue() == user.getPri_hfl_visible()) {
            return;
        }

        binding.fansListRow.setValueText(option.getLabel());
        user.setPri_hfl_visible(option.getValue());
        viewModel.updatePrivacy("pri_hfl_visible",
                option.getValue()).observe(this, this::onUpdateResult);

        for (PrivacyOption privacy: fansListPicker.getOptions()) {
            privacy.setSelected(false);
        }
        option.setSelected(true);
        fansListPicker.refresh();
    }

    /**
     * Shared by all three server-backed settings. Only failures produce a toast with the server
     * message.
     */
    public final void onUpdateResult(ApiResult result) {
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }
}
