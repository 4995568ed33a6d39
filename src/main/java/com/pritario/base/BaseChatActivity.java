package com.pritario.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityStackManager;
import unnamed.BaseViewModel;
import unnamed.StatusBarUtils;
import unnamed.ViewModelUtils;

/**
 * Base of the chat screen. Unlike BaseActivity there is no shared header or swipe-back: the layout
 * is the whole window under a translucent status bar, and the screen draws its own title bar.
 */
public abstract class BaseChatActivity<VM extends BaseViewModel, SV extends ViewDataBinding> extends AppCompatActivity {
    public SV binding;
    public VM viewModel;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkMode(this);
        // Paired with removeActivity in onDestroy.
        ActivityStackManager.getInstance().pushActivity(this);
        init();
    }

    /**
     * Sets the layout and creates the view model named by the first type argument; subclasses
     * call it before using binding or viewModel.
     */
    public void init() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = (VM) new ViewModelProvider(this).get(ViewModelUtils.getViewModelClass(this));
    }

    @Override
    public void onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
