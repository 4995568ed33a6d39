/*
 * Runs a search screen that holds two fragments in one container: a suggestion fragment shown at
 * start and a result fragment shown once a search runs. A search starts from the keyboard's search
 * action, the search button or `setKeywordAndSearch`. It reads the trimmed text, swaps the result
 * fragment in, passes it the keyword and then pulls focus off the field. Pressing back on results
 * stops any playing video, clears the field, returns to suggestions and reopens the keyboard.
 * `initView` must read `from` before `initFragments`, because the result fragment is built from
 * it.
 */
package com.pritario.talmenex.view.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.weight.Jzvd;
import com.pritario.base.BaseActivity;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ActivitySearchBinding;
import unnamed.SearchHomeFragment;
import unnamed.SearchResultFragment;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;

public class SearchActivity extends BaseActivity<AppViewModelFactory, ActivitySearchBinding> implements View.OnClickListener {
    /**
     * Value of the "from" extra, 1 when the extra is absent; it only reaches
     * `SearchResultFragment.newInstance`.
     */
    public int from;
    public SearchHomeFragment suggestFragment;
    public SearchResultFragment resultFragment;
    /**
     * The fragment now shown; `switchFragment` compares against it by identity and hides it, so
     * `initFragments` sets it before any switch can run.
     */
    public BaseFragment currentFragment;

    private void clearSearchText(View v) {
        binding.searchEdit.setText("");
    }

    /**
     * Puts the caller's `from` into the intent, where `initView` reads it back.
     */
    public static void start(Activity activity, int from) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }


    /**
     * Consumes only the IME search action; any other action returns false so the default editor
     * handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private void showInputMethod() {
        focusAndShowKeyboard(binding.searchEdit);
    }

    /**
     * Whitespace-only input such as "   " trims to empty and gets the toast instead of a search;
     * otherwise the result fragment is made current before it receives the keyword, and focus is
     * cleared last to drop the keyboard.
     */
    public final void search() {
        String keyword = getTrimmedText(binding.searchEdit);
        if (TextUtils.isEmpty(keyword)) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
            toast.show();
            return;
        }
        switchFragment(resultFragment);
        resultFragment.search(keyword);
        clearFocus();
    }

    /**
     * Does nothing when the target is already current. A target not yet added, such as the result
     * fragment on its first search, is added to the container; later switches only hide and show.
     * `commitAllowingStateLoss` avoids the exception plain `commit` throws after state is saved,
     * and `currentFragment` is updated at once, not when the transaction runs.
     */
    public final void switchFragment(BaseFragment targetFragment) {
        if (currentFragment != targetFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!targetFragment.isAdded()) {
                ft.hide(currentFragment);
                ft.add(R.id.container, targetFragment);
                ft.commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment);
                ft.show(targetFragment);
                ft.commitAllowingStateLoss();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect before returning the layout resource id.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131492949;
    }

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 1);
        adjustTopPadding();
        initFragments();
        initListeners();
    }

    @Override
    public void onBackPressed() {
        // Only the result page is intercepted: the player is released just when a video reports
        // playing, then the field is cleared and suggestions return with the keyboard; on
        // suggestions the default back behaviour runs.
        if (currentFragment == resultFragment) {
            if (resultFragment.isVideoPlaying()) {
                Jzvd.releaseAllVideos();
            }
            binding.searchEdit.setText("");
            switchFragment(suggestFragment);
            focusAndShowKeyboard(binding.searchEdit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.search_button:
                search();
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPause() {
        // Releases the player only when results are showing and a video is playing, before the
        // base pause handling.
        if (currentFragment == resultFragment && resultFragment.isVideoPlaying()) {
            Jzvd.releaseAllVideos();
        }
        super.onPause();
    }

    /**
     * Hides the keyboard, then makes `focusView` focusable, including in touch mode, so
     * `requestFocus` can move focus off the search field.
     */
    public void clearFocus() {
        hideSoftInput(binding.searchEdit);
        binding.focusView.setFocusable(true);
        binding.focusView.setFocusableInTouchMode(true);
        binding.focusView.requestFocus();
    }

    /**
     * Writes the keyword into the field and runs the normal search, so an empty or blank keyword
     * still ends in the toast.
     */
    public void setKeywordAndSearch(String keyword) {
        binding.searchEdit.setText(keyword);
        search();
    }

    /**
     * The result fragment is created here but is not added to the container until the first
     * search; `replace` puts only the suggestion fragment in.
     */
    public final void initFragments() {
        suggestFragment = new SearchHomeFragment();
        resultFragment = SearchResultFragment.newInstance(from);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        currentFragment = suggestFragment;
        ft.replace(R.id.container, suggestFragment);
        ft.commit();
    }

    public final void initListeners() {
        binding.backButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Only `afterTextChanged` acts: the clear button is visible just while the trimmed text is
        // non-empty.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearButton.setVisibility(TextUtils.isEmpty(getTrimmedText(binding.searchEdit)) ? View.GONE : View.VISIBLE);
            }
        });

        // Opens the keyboard 200 ms after setup, posted through the edit view.
        binding.searchEdit.postDelayed(() -> showInputMethod(), 200);
        binding.clearButton.setOnClickListener(this::clearSearchText);
    }

    /**
     * The title bar grows by the status bar height and takes that height as top padding, so its
     * content keeps its size below the status bar; for example, a 48 px bar with a 24 px status
     * bar becomes 72 px tall with 24 px padding.
     */
    public final void adjustTopPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    // BaseActivity never fits the root to system windows; the title bar pads itself.
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
