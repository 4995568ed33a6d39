/*
 * Base screen for the app: it wraps each subclass layout in a shared container with a toolbar,
 * binds the layout with data binding and creates the screen's view model. onCreate sets the status
 * bar style and registers the activity with ActivityStackManager. It then builds the layout
 * through the overridden setContentView methods, and only after that calls initView, so binding
 * and viewModel are ready there. An optional swipe-back wrapper reports gestures through the
 * SwipeListener callbacks, which show the previous activity behind this one and finish on a full
 * swipe. Each onResume also schedules a clipboard check that turns a share-link token into an
 * EventBus event and then clears the clipboard.
 */
package com.pritario.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.SwipeBackLayoutSwipe;
import com.pritario.base.weight.swipeback.SwipeBackgroundView;

import unnamed.ActivityStack;
import unnamed.ActivityStackManager;
import unnamed.AesUtil;
import unnamed.BaseViewModel;
import unnamed.ContainerDataBinding;
import unnamed.DensityUtil;
import unnamed.EncryptParams;
import unnamed.EventMessage;
import unnamed.StatusBarUtils;
import unnamed.ViewModelUtils;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VM extends BaseViewModel, SV extends ViewDataBinding> extends AppCompatActivity
        implements SwipeBackLayoutSwipe.SwipeListener {
    /**
     * Binding of the subclass layout, set in setContentView(View) before the view is added to the
     * container, so it is ready when initView runs.
     */
    public SV binding;
    /**
     * Stays null when ViewModelUtils finds no view model class for this activity; otherwise
     * initViewModel creates it through a ViewModelProvider scoped to this activity.
     */
    public VM viewModel;
    /**
     * Returned by addSwipeListener in wrapWithSwipeBack and used in onDestroy to detach this
     * activity as a listener; it stays null when needsSwipeBack returns false.
     */
    public SwipeBackLayoutSwipe.ListenerRemover swipeBackHandle;
    /**
     * Shows the previous activity during a swipe; set by attachSwipeBackground, then unbound and
     * cleared when a swipe is cancelled or the activity is destroyed.
     */
    public SwipeBackgroundView swipeBackground;
    /**
     * True while onSwipeScrolled reports a non-zero direction; onBackPressed does nothing while it
     * is set.
     */
    public boolean swiping = false;
    /**
     * Container holding the toolbar and the rootLayout that receives subclass content; created in
     * setContentView, so setTitle, the toolbar setters and onResume need that call to have run
     * first.
     */
    public ContainerDataBinding rootBinding;
    public String lastClipText;  // ★ 已处理过的剪切板内容（避免重复处理）

    /**
     * Passed to setContentView during onCreate and inflated into the container's rootLayout.
     */
    public abstract int getLayoutId();

    /**
     * Runs at the end of onCreate, after the layout, binding and view model are set up.
     */
    public abstract void initView();

    public boolean isTitleBarVisible() {
        return true;
    }

    public boolean isToolbarVisible() {
        return true;
    }

    public boolean needsSwipeBack() {
        return true;
    }

    public boolean shouldDrawBackground() {
        return true;
    }

    /**
     * When true the title container gets CENTER_VERTICAL gravity instead of CENTER, so it is no
     * longer centered horizontally.
     */
    public boolean isTitleVerticalCenter() {
        return false;
    }

    public boolean isStatusBarDarkMode() {
        return true;
    }

    public boolean isRootFocusable() {
        return true;
    }

    public boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    /**
     * Returning true stops onResume from scheduling checkClipboard.
     */
    public boolean shouldSkipClipboardCheck() {
        return false;
    }

    /**
     * 是否忽略某些剪切板内容（子类可覆盖）。
     */
    public boolean isClipboardIgnored(String clipboardText) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(this);

        if (isStatusBarDarkMode()) {
            StatusBarUtils.setStatusBarDarkMode(this);
        } else {
            StatusBarUtils.setStatusBarLightMode(this);
        }

        // Paired with removeActivity in onDestroy.
        ActivityStackManager.getInstance().pushActivity(this);

        // Goes through the overridden setContentView(int), which also binds the layout and creates
        // the view model, so it must run before initView.
        setContentView(getLayoutId());

        initView();
    }

    @Override
    public void setContentView(int resId) {

        // The container is inflated with no parent; setContentView(View) reuses it because
        // rootBinding is then non-null.
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);

        // Inflating against the container root without attaching lets the subclass root keep the
        // layout params from its file; the view is then handed to setContentView(View).
        setContentView(getLayoutInflater().inflate(resId, (FrameLayout) rootBinding.getRoot(), false));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shouldSkipClipboardCheck()) {
            return;
        }

        // The check runs 1000 ms later on the content layout's message queue; rootBinding must
        // already exist, which onCreate ensures.
        rootBinding.rootLayout.postDelayed(this::checkClipboard, 1000);
    }

    @Override
    public void onDestroy() {
        // Besides leaving the activity stack, the swipe listener added in wrapWithSwipeBack is
        // detached and any bound background released, all before super.onDestroy.
        ActivityStackManager.getInstance().removeActivity(this);

        if (swipeBackHandle != null) {
            swipeBackHandle.remove();
        }
        if (swipeBackground != null) {
            swipeBackground.unbind();
            swipeBackground = null;
        }

        super.onDestroy();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the container's own toolbar text, not to the platform action bar.
        rootBinding.headerBinding.titleText.setText(title);
    }

    @Override
    public void setTitle(int title) {
        rootBinding.headerBinding.titleText.setText(title);
    }

    public void setBackIcon(int drawableRes) {
        rootBinding.headerBinding.backButton.setImageResource(drawableRes);
    }

    public void setToolbarBackground(int drawableRes) {
        rootBinding.headerBinding.toolbar.setBackgroundResource(drawableRes);
    }

    public void setToolbarColor(String colorHex) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading '#'.
        rootBinding.headerBinding.toolbar.setBackgroundColor(Color.parseColor(colorHex));
    }

    @Override
    public void setContentView(View view) {
        // Normally already set by setContentView(int); this branch covers callers that pass a view
        // directly.
        if (rootBinding == null) {

            rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        }
        View root = rootBinding.getRoot();
        root.setFocusable(isRootFocusable());
        root.setFocusableInTouchMode(isRootFocusable());

        rootBinding.headerBinding.toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);

        if (isToolbarVisible()) {
            rootBinding.headerBinding.toolbar.setVisibility(View.VISIBLE);

            rootBinding.headerBinding.titleContainer.setVisibility(isTitleBarVisible() ? View.VISIBLE : View.GONE);

            FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams)
                    rootBinding.headerBinding.titleContainer.getLayoutParams();

            int gravity = isTitleVerticalCenter() ? Gravity.CENTER_VERTICAL : Gravity.CENTER;
            titleParams.gravity = gravity;

            rootBinding.headerBinding.titleContainer.setLayoutParams(titleParams);

            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

            ViewGroup.LayoutParams titleBarParams = rootBinding.headerBinding.toolbar.getLayoutParams();
            // The toolbar grows by the status bar height and gets the same top padding, so its
            // content sits below the translucent status bar; a 150 px toolbar with a 60 px status
            // bar becomes 210 px tall with 60 px padding.
            titleBarParams.height += statusBarHeight;
            rootBinding.headerBinding.toolbar.setLayoutParams(titleBarParams);

            rootBinding.headerBinding.toolbar.setPadding(0, statusBarHeight, 0, 0);

            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) rootBinding.rootLayout.getLayoutParams();
            // Content starts just below the enlarged toolbar, at 210 px in the example above.
            contentParams.setMargins(0, titleBarParams.height, 0, 0);
            rootBinding.rootLayout.setLayoutParams(contentParams);
        } else {

            rootBinding.headerBinding.toolbar.setVisibility(View.GONE);

            // With no toolbar the content fills the container from the top, under the translucent
            // status bar.
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) rootBinding.rootLayout.getLayoutParams();
            contentParams.setMargins(0, 0, 0, 0);
            rootBinding.rootLayout.setLayoutParams(contentParams);
        }

        // The subclass view is bound before it is added to rootLayout; initViewModel runs last,
        // after the window content is set.
        binding = DataBindingUtil.bind(view);

        rootBinding.rootLayout.addView(view);
        // Calls the window directly because calling setContentView(View) here would re-enter this
        // override; with needsSwipeBack the container is first wrapped in a SwipeBackLayoutSwipe.
        getWindow().setContentView(needsSwipeBack() ? wrapWithSwipeBack(rootBinding.getRoot()) :
                rootBinding.getRoot());

        // The back button goes through onBackPressed, so it is also ignored while a swipe is in
        // progress.
        rootBinding.headerBinding.backButton.setOnClickListener(this::onBackClick);
        initViewModel();
    }

    @Override
    public void onBackPressed() {
        if (swiping) {
            return;
        }
        super.onBackPressed();
    }

    public int getSwipeDistance() {
        // Passed as an absolute value to offsetBackgroundView when the background is attached.
        return DensityUtil.dp2px(100.0F);
    }

    public int getSwipeEdge() {
        // Edge value handed to SwipeBackLayoutSwipe.wrap in wrapWithSwipeBack.
        return 1;
    }

    @Override
    public void onSwipeStart(int direction, float progress) {
    }

    @Override
    public void onSwipeScrolled(int direction, float progress) {
        // Direction 0 marks the end of a drag; any other value means a swipe is in progress, which
        // blocks onBackPressed.
        swiping = direction != 0;

        // After release, progress of 0 or less means the page settled back, so the background is
        // released. Progress of 1 or more means the page was swiped off, so the activity finishes,
        // using the still exit animation while the background is bound.
        if (direction == 0 && swipeBackground != null) {
            if (progress <= 0.0f) {
                swipeBackground.unbind();
                swipeBackground = null;
            } else if (progress >= 1.0f) {
                finish();
                int exitAnim = swipeBackground.isBound() ? R.anim.swipe_back_exit_still : R.anim.swipe_back_exit;
                overridePendingTransition(R.anim.swipe_back_enter, exitAnim);
            }
        }
    }

    @Override
    public void onSwipeFinish() {
    }

    /**
     * The default of false keeps swipe-back off even when the layout is wrapped; a subclass must
     * return true, and a previous activity must also exist.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void attachSwipeBackground(int direction) {
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        if (parent == null) {
            return;
        }

        Activity fromActivity = ActivityStack.getInstance().getPreviousActivity(this);

        // An existing SwipeBackgroundView at index 0 of the decor view is reused, so repeated
        // swipes do not stack views; otherwise a new one is inserted at index 0, behind the
        // activity content.
        if (parent.getChildAt(0) instanceof SwipeBackgroundView) {
            swipeBackground = (SwipeBackgroundView) parent.getChildAt(0);
        } else {
            swipeBackground = new SwipeBackgroundView(this);
            parent.addView(swipeBackground, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        }
        // Binds the background to the previous activity from ActivityStack and offsets it by the
        // swipe distance in the swipe direction.
        swipeBackground.bind(fromActivity, shouldDrawBackground());
        SwipeBackLayoutSwipe.offsetBackgroundView(swipeBackground, direction, Math.abs(getSwipeDistance()));
    }

    private boolean isSwipeBackAllowed() {
        // Passed to the swipe layout as a method reference, so each call sees the current stack
        // and setting.
        return ActivityStack.getInstance().hasPreviousActivity() && isSwipeBackEnabled();
    }

    public final View wrapWithSwipeBack(View root) {
        root.setFitsSystemWindows(false);
        SwipeBackLayoutSwipe swipeSlider = SwipeBackLayoutSwipe.wrap(root, getSwipeEdge(), this::isSwipeBackAllowed);
        swipeBackHandle = swipeSlider.addSwipeListener(this);
        return swipeSlider;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is passed on to super whether or not the
        // keyboard was hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (shouldHideKeyboardOnTouch()) {
                View view = getCurrentFocus();
                if (isTouchOutside(view, ev)) {
                    hideSoftInput(view);
                    return super.dispatchTouchEvent(ev);
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside its window bounds;
     * null or any other view gives false. The comparison is strict, so a touch on an edge counts
     * as outside: for an EditText at (10, 100) sized 200 by 50, a touch at (50, 120) is inside and
     * one at (50, 160) is outside.
     */
    public boolean isTouchOutside(View view, MotionEvent ev) {
        if (view instanceof EditText) {
            int left = 0;
            int top = 0;

            int[] location = new int[2];
            location[0] = 0;
            location[1] = 0;
            view.getLocationInWindow(location);
            left = location[0];
            top = location[1];

            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    public void hideSoftInput(View view) {
        // A null view, or one with no window token, is ignored; focus is cleared after hiding so
        // the field stops holding focus.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }

    public void focusAndShowKeyboard(EditText input) {
        if (input != null) {
            // Making the field focusable first lets requestFocus succeed on a view that was not
            // focusable; a null input is ignored.
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 初始化ViewModel
     */
    public final void initViewModel() {
        // A null class means no view model is created and viewModel stays null.
        Class viewModelClass = ViewModelUtils.getViewModelClass(this);
        if (viewModelClass == null) {
            return;
        }
        viewModel = (VM) new ViewModelProvider(this).get(viewModelClass);
    }

    public final void checkClipboard() {
        // 1. 读取剪切板
        ClipboardManager clipboard = (ClipboardManager)
                BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The clipboard service comes from the static context that BaseApplication sets at
        // startup; only the first item's text is considered, and an empty clipboard ends the
        // check.
        if (!clipboard.hasPrimaryClip()) return;

        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return;

        ClipData.Item item = clip.getItemAt(0);
        if (item == null || TextUtils.isEmpty(item.getText())) return;

        String text = item.getText().toString();  // ★ 当前剪切板内容
        if (TextUtils.isEmpty(text)) return;

        // ★ 避免同一个剪切板内容重复跳转
        if (text.equals(lastClipText)) {
            // 已处理过，清空剪切板
            clearClipboard(clipboard);   // ★ 清空

            // Resetting lets the same text be handled again if it is copied anew.
            lastClipText = null;
            return;
        }

        // 2. 只处理分享链接文本
        if (TextUtils.isEmpty(text) || !text.contains("v.app-share.example")) return;

        // 3. 提取token
        int lastIndex = text.lastIndexOf("cn?");
        // The token is everything after the last "cn?"; text lacking that marker, or starting with
        // it, ends the check. For "open v.app-share.example.cn?XYZ" the token is "XYZ".
        if (lastIndex == -1 || lastIndex == 0) return;

        String token = text.substring(lastIndex + 3);
        if (TextUtils.isEmpty(token)) return;

        EncryptParams encryptParams = AesUtil.decodeShareToken(token);
        // A token that cannot be decoded ends the check and leaves the clipboard untouched, so it
        // is tried again on the next resume.
        if (encryptParams == null) {
            return;
        }

        // ★★★ 子类可在这里过滤某些内容 ★★★
        if (isClipboardIgnored(encryptParams.getValue())) {
            // Ignored content is still cleared, so it is not checked again.
            clearClipboard(clipboard);
            return;
        }

        // Posts event code 52, carrying the decoded params, to the default EventBus.
        EventBus.getDefault().post(new EventMessage(52, encryptParams));

        // 4. 清空剪切板
        clearClipboard(clipboard);
    }

    public final void clearClipboard(ClipboardManager manager) {
        // clearPrimaryClip exists only from API 28 (Android P); older versions fall back to
        // setPrimaryClip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip();
        } else {
            manager.setPrimaryClip(null);
        }
    }
}
