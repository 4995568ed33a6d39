/*
 * Hosts a car list fragment and sends it a search on every edit of the search box. launch stores
 * the car type under "type", and initView reads it back with a default of 2 before creating the
 * fragment for that type. initView first grows the title bar under the status bar, then commits
 * the fragment, attaches the text watcher and points both back and cancel at onBackPressed. Focus
 * goes to the search input last.
 */
package com.pritario.talmenex.view.released;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import unnamed.SearchBarBinding2;
import unnamed.AppViewModelFactory;
import unnamed.CarListFragment;
import unnamed.StatusBarUtils;
import androidx.fragment.app.FragmentTransaction;

public class SearchCarActivity extends BaseActivity<AppViewModelFactory, SearchBarBinding2> {

    /**
     * The int is stored under the "type" key, which initView reads back with a default of 2.
     */
    public static void launch(Activity activity, int carType) {
        Intent intent = new Intent(activity, SearchCarActivity.class);
        intent.putExtra("type", carType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492950;
    }

    @Override
    public void initView() {
        adjustStatusBarPadding();
        // A missing extra falls back to type 2, the same default SelectCarBrandActivity and
        // SelectCarModelActivity use.
        int type = getIntent().getIntExtra("type", 2);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        CarListFragment carListFragment = CarListFragment.newInstance(type);
        tx.replace(R.id.container, carListFragment);
        tx.commit();
        // The watcher keeps a reference to the fragment created above, so every change, including
        // clearing the box, runs a search on that instance with the text from getTrimmedText.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                carListFragment.search(getTrimmedText(binding.searchInput));
            }
        });
        // Back and cancel both end in onBackPressed, so they behave the same.
        binding.back.setOnClickListener(this::onBackClick);
        binding.cancel.setOnClickListener(this::onCloseClick);
        binding.searchInput.requestFocus();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Extends the title bar under the status bar.
    public final void adjustStatusBarPadding() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // Each call adds the status bar height again. With a fixed 48px bar and a 24px status bar,
        // the height becomes 72, and the 24px top padding keeps the content in the lower 48.
        params.height += statusHeight;
        binding.titleBar.setLayoutParams(params);
        binding.titleBar.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    public boolean isFitsSystemWindows() {
        return false;
    }
}
