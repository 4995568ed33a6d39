/*
 * Wallet screen that hides the shared toolbar and instead stretches its own title bar under the
 * status bar.
 */
package com.pritario.talmenex.view.mine.wallet;

import android.widget.RelativeLayout;

import com.pritario.base.BaseActivity;

import unnamed.AppViewModelFactory;
import unnamed.MineWalletBinding;
import unnamed.StatusBarUtils;

public class MineWalletNewActivity extends BaseActivity<AppViewModelFactory, MineWalletBinding> {

    /**
     * The title bar grows by the status bar height, and the same amount is added as top padding,
     * so its content keeps its old height below the status bar; with a 48 px bar and a 24 px
     * status bar, the result is 72 px with 24 px top padding. The cast needs the title bar's
     * parent to be a RelativeLayout.
     */
    public final void adjustTitleBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
        binding.titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public void initView() {
        adjustTitleBarPadding();
    }

}
