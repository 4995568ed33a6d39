/*
 * Shows cart pictures full screen in a pager, started with a list of `ShopCartBean`, a start
 * position and a type. Type 1 shows a bottom bar with a save button and also shapes the adapter.
 * Dragging through `FingerPanGroup` fades both bars, page changes update a "current/total"
 * counter, and a tap on a picture slides the bars and toggles the status bar. Saving runs storage
 * permission, then a download URL for the current item's orderable id, then `BitmapUtils`. Each
 * save callback is posted to the main thread to drive the progress dialog and toasts.
 */
package com.pritario.talmenex.view.shopCart;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.utils.BitmapUtils;
import com.pritario.talmenex.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppViewModelFactory;
import unnamed.DownloadProgressDialog;
import unnamed.FingerPanBinding;
import unnamed.ShopCartManager;
import unnamed.ShopCartPictureAdapter;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;

public class ShopCartBigPictureActivity extends BaseActivity<AppViewModelFactory, FingerPanBinding>
        implements ShopCartPictureAdapter.OnPictureClickListener {
    /**
     * Read from the "list" extra; `updatePageCounter` and saving call methods on it without a null
     * check.
     */
    public List<ShopCartBean> shopCartBeans;
    public ShopCartPictureAdapter pictureAdapter;
    public int position;
    public DownloadProgressDialog progressDialog;
    /**
     * 0 when started through `start`; 1 shows the bottom bar and slides it with the top bar.
     */
    public int type;
    public static void start(Activity activity, List<ShopCartBean> beanList, int position) {
        startWithType(activity, beanList, position, 0);
    }

    /**
     * The list is cast to `ArrayList`, so any other `List` type throws `ClassCastException` here;
     * the fade animation is applied on open and again in `finish`.
     */
    public static void startWithType(Activity activity, List<ShopCartBean> beanList,
                                     int position, int type) {
        Intent intent = new Intent(activity, ShopCartBigPictureActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", (ArrayList<ShopCartBean>) beanList);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_fade_in,
                R.anim.activity_fade_out);
    }

    @Override
    public int getLayoutId() {
        return 2131492960;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {
        // Position defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        shopCartBeans = getIntent().getParcelableArrayListExtra("list");
        type = getIntent().getIntExtra("type", 0);
        progressDialog = new DownloadProgressDialog(this);
        adjustTopPadding();
        binding.bottomBar.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        pictureAdapter = new ShopCartPictureAdapter(type);
        pictureAdapter.setItems(shopCartBeans);
        binding.viewPager.setAdapter(pictureAdapter);
        // Jumps without smooth scrolling; the counter is 1-based, so position 2 shows "3/N".
        binding.viewPager.setCurrentItem(position, false);
        updatePageCounter(position + 1);
        binding.fingerPanGroup.setTag(position);
        pictureAdapter.setOnPictureClickListener(this);
        // Drag alpha fades both bars together, release does nothing, and page selection drives the
        // counter.
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.DragListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                binding.topBar.setAlpha(alpha);
                binding.bottomBar.setAlpha(alpha);
            }

            @Override
            public void onDragRelease(float scale) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageCounter(position + 1);
            }
        });
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    // Tapping a picture slides the bars out (or back in) and toggles the status bar.
    @Override
    public void onPictureClick() {
        // If the status bar is visible, the bars slide from 0 to their layout height and the
        // status bar is hidden; otherwise they slide from their height back to 0 and it is shown.
        // The bottom bar moves only in type 1.
        if (!StatusBarUtils.isStatusBarHidden(this)) {
            animateTranslation(0, ((FrameLayout.LayoutParams) binding.topBar.getLayoutParams()).height,
                    binding.topBar, true);
            if (type == 1) {
                animateTranslation(0, ((FrameLayout.LayoutParams) binding.bottomBar.getLayoutParams()).height,
                        binding.bottomBar, false);
            }
            StatusBarUtils.hideStatusBar(this);
        } else {
            animateTranslation(((FrameLayout.LayoutParams) binding.topBar.getLayoutParams()).height, 0,
                    binding.topBar, true);
            if (type == 1) {
                animateTranslation(((FrameLayout.LayoutParams) binding.bottomBar.getLayoutParams()).height,
                        0, binding.bottomBar, false);
            }
            StatusBarUtils.showStatusBar(this);
        }
    }

    /**
     * Adds the same fade used in `startWithType`.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_in,
                R.anim.activity_fade_out);
    }

    /**
     * Top bar height grows by the status bar height, which also becomes its top padding, keeping
     * the bar's content below the status bar.
     */
    public final void adjustTopPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        binding.topBar.setLayoutParams(layoutParams);
        binding.topBar.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Requests storage permission and observes the answer with this activity as owner.
     */
    private void onSaveClick(View v) {
        PermissionUtils.requestStoragePermission(this)
                .observe(this, this::onStoragePermissionResult);
    }

    /**
     * On failure the progress dialog shown in `onStoragePermissionResult` is dismissed before the
     * server's message appears; on success the returned data is used as the image URL.
     */
    public final void handleDownloadUrl(FocusUrlResult result) {
        if (!result.isSuccess()) {
            progressDialog.dismiss();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        } else {
            saveImageToAlbum(result.getData());
        }
    }

    /**
     * A refusal only shows a toast and never opens the dialog. A grant uses the pager's current
     * item, not the starting position, to look up the download URL.
     */
    public final void onStoragePermissionResult(boolean isGranted) {
        if (!isGranted) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage("\u8bf7\u5148\u6388\u4e88\u6743\u9650\u4ee5\u7528\u4e8e\u4fdd\u5b58\u5230\u76f8\u518c!");
            toastDialog.show();
        } else {
            progressDialog.show();
            ShopCartManager.getInstance().getDownloadUrl(shopCartBeans.get(binding.viewPager.getCurrentItem()).getOrderable().getId())
                    .observe(this, this::handleDownloadUrl);
        }
    }

    /**
     * Each callback is posted through `bottomBar`, so dialog and toast updates run on the main
     * thread whatever thread the callback arrives on.
     */
    public final void saveImageToAlbum(String url) {
        new BitmapUtils().saveImage(url, new BitmapUtils.SaveImageListener() {
            @Override
            public void onProgress(int progress, long fileSize) {
                binding.bottomBar.post(() -> updateProgress(progress));
            }

            @Override
            public void onSaveFailed(String error) {
                binding.bottomBar.post(() -> showSaveFailed(error));
            }

            @Override
            public void onSaveSuccess() {
                binding.bottomBar.post(() -> showSaveSuccess());
            }
        });
    }

    private void updateProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    private void showSaveFailed(String error) {
        progressDialog.dismiss();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(error);
        toast.show();
    }

    private void showSaveSuccess() {
        progressDialog.dismiss();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage("\u5df2\u4e0b\u8f7d\u5230\u76f8\u518c");
        toast.show();
    }

    /**
     * Animates from start to end over 160 ms, negated for the top view: from 0 to 72, the top bar
     * ends at -72, above its place, and the bottom bar at +72, below it. Each call starts a new
     * animator.
     */
    public void animateTranslation(int startY, int endY, View target, boolean isTopView) {
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY).setDuration(160);
        animator.addUpdateListener(animation -> {
            float pan = (float) animation.getAnimatedValue();
            target.setTranslationY(isTopView ? -pan : pan);
        });
        animator.start();
    }

    /**
     * Builds "current/total" with the current page bold and the rest grey; for "12/40" the bold
     * span covers characters 0 to 2 and the grey span runs from 2 to the end.
     */
    public final void updatePageCounter(int pageIndex) {
        String currentPage = String.valueOf(pageIndex);
        String totalPage = String.valueOf(shopCartBeans.size());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(currentPage).append("/").append(totalPage);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, currentPage.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#bababa")), currentPage.length(),
                builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.indexText.setText(builder);
    }
}
