/*
 * Shows either a wallet screen or an order-tab screen, chosen once in setupRoleUi by whether the
 * current user is a focus photographer. For photographers, wallet data comes through the view
 * model's LiveData into handleWalletInfo. That method stores it in walletInfo, renders it with
 * updateWalletView, and only then sets up the tabs and the withdraw button. For other users the
 * tabs are set up at once. walletInfo is the shared state that onActivityResult, onEvent and the
 * withdraw click read or patch in place before re-rendering, and the EventBus registration made in
 * initView is released in onDestroy.
 */
package com.pritario.talmenex.view.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.WalletInfoBean;
import com.pritario.talmenex.model.result.WalletInfoResult;
import com.pritario.talmenex.view.mine.setting.AccountAndSecurityActivity;
import com.pritario.talmenex.view.report.ReportWebActivity;

import java.text.MessageFormat;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.IndicatorBinder;
import unnamed.ActivityMineWalletBinding;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabIndicatorAdapter;
import unnamed.ToastDialog;
import unnamed.UserManager;
import unnamed.WalletViewModel;

public class MineWalletActivity extends BaseActivity<WalletViewModel, ActivityMineWalletBinding> implements TabIndicatorAdapter.OnTabItemClickListener {
    /**
     * Holds the last successful wallet response and stays null until handleWalletInfo runs; the
     * other methods change this same object instead of replacing it.
     */
    public WalletInfoBean walletInfo;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MineWalletActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {
        // Registration lasts until onDestroy, so onEvent gets messages only during that span.
        EventBus.getDefault().register(this);
        setupStatusBarHeight();
        setupRoleUi();
    }

    @Override
    public void onTabItemClick(int position) {
        // Called by the tab navigator that setupTabs builds with this activity as its click
        // listener.
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when the request code is 100, the result code is 200 and an
        // Intent is present. A missing balance or final_amount extra falls back to 0, while a
        // missing status keeps the current withdrawal status.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            double balance = data.getDoubleExtra("balance", 0);
            // The double becomes a string by concatenation, so 12.5 gives "12.5" and 12 gives
            // "12.0", which updateWalletView shows as ¥12.0.
            walletInfo.setAccount_balance(balance + "");
            walletInfo.getWithdrawal().setStatus(data.getIntExtra("status", walletInfo.getWithdrawal().getStatus()));
            walletInfo.getWithdrawal().setFinal_amount((float) data.getDoubleExtra("final_amount", 0));
            updateWalletView();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.code) {
            // Sets auth status 1 on the cached info and applies the same view state that
            // updateWalletView uses for status 1, so a later re-render keeps it.
            case 68: //进入资料审核
                walletInfo.setAuth_status(1);
                binding.statusText.setText("资料审核中");
                binding.statusText.setVisibility(View.VISIBLE);
                binding.withdrawButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Picks one of three states in order. Auth status 1 shows the review text and hides the
     * withdraw button. Auth status 2 with withdrawal status 1 shows the in-progress amount and
     * hides the button. Anything else hides the status text and shows the button, so auth 2 with
     * withdrawal status 0 falls to the last branch.
     */
    public final void updateWalletView() {
        // MessageFormat puts the balance string after a yen sign unchanged, so "30.5" reads ¥30.5.
        binding.balanceText.setText(MessageFormat.format("\u00A5{0}", this.walletInfo.getAccount_balance()));
        if (this.walletInfo.getAuth_status() == 1) {
            binding.statusText.setText("资料审核中");
            binding.statusText.setVisibility(View.VISIBLE);
            binding.withdrawButton.setVisibility(View.GONE);
        } else if (this.walletInfo.getAuth_status() == 2 && this.walletInfo.getWithdrawal().getStatus() == 1) {
            // The float amount is appended by concatenation, so 8.0f shows as ¥8.0.
            binding.statusText.setText("提现中 \u00A5" + this.walletInfo.getWithdrawal().getFinal_amount());
            binding.statusText.setVisibility(View.VISIBLE);
            binding.withdrawButton.setVisibility(View.GONE);
        } else {
            binding.withdrawButton.setText("余额提现");
            binding.statusText.setVisibility(View.GONE);
            binding.withdrawButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the header background as tall as the status bar and moves the header content down by
     * the same amount, so the content starts below the status bar.
     */
    public final void setupStatusBarHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) binding.headerBackground.getLayoutParams();
        headerParams.height = statusBarHeight;
        binding.headerBackground.setLayoutParams(headerParams);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) binding.headerContainer.getLayoutParams();
        containerParams.setMargins(0, statusBarHeight, 0, 0);
        binding.headerContainer.setLayoutParams(containerParams);
    }

    public final void setupRoleUi() {
        // Non-photographers get the white order screen with tabs right away; photographers get the
        // wallet screen and wait for wallet data before tabs are created.
        if (!UserManager.getInstance().getUser().isFocusPhotographer()) {
            binding.walletBlock.setVisibility(View.GONE);
            binding.rootLayout.setBackgroundColor(Color.WHITE);
            binding.headerBackground.setBackgroundColor(Color.WHITE);
            binding.titleText.setText("我的订单");
            setupTabs();
        } else {
            binding.walletBlock.setVisibility(View.VISIBLE);
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.list_bg));
            binding.headerBackground.setBackgroundColor(getResources().getColor(R.color.list_bg));
            binding.titleText.setText("我的钱包");
            binding.orderEntry.setVisibility(View.VISIBLE);
            binding.orderEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportWebActivity.start(MineWalletActivity.this, "https://www.app-service.example/user/bill");
                }
            });
            // Each emitted WalletInfoResult goes to handleWalletInfo, which is where setupTabs
            // gets called on this branch.
            viewModel.getWalletLiveData().observe(this, this::handleWalletInfo);
        }
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Builds the pager adapter and the tab navigator from the view model, links them with
     * IndicatorBinder, and forwards scroll events to the indicator; page selection is left empty.
     * It also attaches the withdraw click handler, so the button responds only after this runs.
     */
    public final void setupTabs() {
        binding.viewPager.setAdapter(viewModel.createAdapter(getSupportFragmentManager()));
        binding.tabIndicator.setNavigator(viewModel.createNavigator(this, this));
        IndicatorBinder.bindIndicator(binding.tabIndicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabIndicator.dispatchPageScrollStateChanged(state);
            }
        });
        binding.withdrawButton.setOnClickListener(this::onAuthClick);
    }

    /**
     * Checks run in this order: auth status 1 shows a review dialog, auth status 0 opens the
     * authentication web page, and an in-progress withdrawal does nothing. An empty or null bound
     * account opens account settings; only otherwise does the withdrawal screen open with the
     * account, the balance string and the monthly total. For example, auth 2, withdrawal status 0
     * and a non-empty account reach BalanceWithdrawalActivity.
     */
    private void onAuthClick(View v) {
        if (this.walletInfo.getAuth_status() == 1) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("资料审核中，请联系官方人员");
            dialog.show();
            return;
        }
        if (this.walletInfo.getAuth_status() == 0) {
            ReportWebActivity.start(this, "https://www.app-service.example/user/auth_message");
            return;
        }
        if (this.walletInfo.getWithdrawal().getStatus() == 1) { //正在提现
            return;
        }
        String account = viewModel.getBoundAccount();
        if (TextUtils.isEmpty(account)) {
            AccountAndSecurityActivity.start(this);
            return;
        }
        BalanceWithdrawalActivity.start(this, account, this.walletInfo.getAccount_balance(), this.walletInfo.getWithdrawal().getMonthly_total());
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * A failed result is ignored, leaving the previous walletInfo and views as they were. On
     * success the data replaces walletInfo before rendering and before setupTabs, because the
     * withdraw handler attached there reads walletInfo.
     */
    public final void handleWalletInfo(WalletInfoResult walletInfoResult) {
        if (!walletInfoResult.isSuccess()) {
            return;
        }
        this.walletInfo = walletInfoResult.getData();
        updateWalletView();
        setupTabs();
    }
}
