/*
 * Shows a car's pictures as full-screen pages in a ViewPager with a tab indicator. The view model
 * builds the pages from the intent extras. The public setPhotoInfo, setVideoInfo and
 * setInformationInfo methods refill the bottom panel and set the shared mode field. The download
 * path depends on mode: a click goes to an optional login dialog, then a storage-permission
 * request, then onPermissionResult, then a bitmap or URL save. Layout listeners record the heights
 * of the top and bottom bars, and toggleFullScreen uses those heights to slide the bars out of
 * view and back.
 */
package com.pritario.talmenex.view.car.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.BitmapUtils;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;

import java.text.MessageFormat;

import unnamed.BaseFragment;
import unnamed.TitlePagerBinding;
import unnamed.CarDetailViewModel;
import unnamed.ConfirmDialog;
import unnamed.IndicatorBinder;
import unnamed.PhotoItem;
import unnamed.PostDetailsNavigator;
import unnamed.StatusBarUtils;
import unnamed.TabIndicatorAdapter;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class CarBigPictureActivity extends BaseActivity<CarDetailViewModel, TitlePagerBinding> implements TabIndicatorAdapter.OnTabItemClickListener, View.OnClickListener {

    /**
     * Says which kind of content the panel shows: setPhotoInfo sets 1, setInformationInfo sets 2
     * and setVideoInfo sets 3. onClick and onPermissionResult read it to pick the login check and
     * the save method, and any value other than 3 saves the bitmap.
     */
    public int mode = 1;

    /**
     * Read from the "position" extra in initView, and applied by setupPager only after the adapter
     * is set.
     */
    public int startPosition;
    /**
     * topHeight and bottomHeight are filled by the global layout listeners registered in initView
     * and stay 0 until the first layout pass. toggleFullScreen animates each bar over exactly its
     * height.
     */
    public int topHeight;
    public int bottomHeight;
    /**
     * Created on the first showLoginDialog call and reused after that.
     */
    public ConfirmDialog loginDialog;

    private void measureTopHeight() {
        topHeight = binding.topLayout.getMeasuredHeight();
    }

    private void openLogin() {
        LoginActivity.start(this);
    }

    private void openDetail(int id, View view) {
        FocusNewDetailsActivity.start(this, id);
    }

    private void openInformation(InformationBean informationBean, View view) {
        if (informationBean == null) {
            return;
        }
        PostDetailsNavigator.openPostDetailsFromBean(this, informationBean);
    }

    /**
     * Each extra key here must match the key initView reads back. The caller passes the current
     * tab as pos and that tab's title as type. The same fade pair is used here and in finish.
     */
    public static void start(Activity activity, int carId, String[] types, int pos, int id, String type) {
        Intent intent = new Intent(activity, CarBigPictureActivity.class);
        intent.putExtra("id", carId);
        intent.putExtra("list", types);
        intent.putExtra("position", pos);
        intent.putExtra("image_position", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_fade_in,R.anim.activity_fade_out);
    }

    private void measureBottomHeight() {
        bottomHeight = binding.bottomLayout.getMeasuredHeight();
    }

    /**
     * Sets the same alpha on the bottom bar and both info panels; for example, 0.5 makes all three
     * half transparent. The top bar is left unchanged.
     */
    public void applyHeaderAlpha(float alpha) {
        binding.bottomLayout.setAlpha(alpha);
        binding.photoInfoLayout.setAlpha(alpha);
        binding.relatedInfoLayout.setAlpha(alpha);
    }


    /**
     * Looks up the page by the pager's current index in the view model's tab list, so that list
     * must stay in adapter order. Pages that are not PhotoItem are ignored, and a PhotoItem's
     * in-memory bitmap is what gets written.
     */
    public final void saveCurrentImage() {
        BaseFragment fragment = viewModel.getTabItems().get(binding.viewPager.getCurrentItem());
        if(!(fragment instanceof PhotoItem)){
            return;
        }
        PhotoItem photoFragment = (PhotoItem) fragment;
        Bitmap currentBitmap = photoFragment.getBitmap();
        // 保存图片
        BitmapUtils utils = new BitmapUtils();
        utils.saveImage(currentBitmap, new BitmapUtils.SaveImageListener() {
            @Override
            public void onSaveSuccess() {
                // The save result is posted through a view's message queue so the toast runs on
                // the main thread.
                binding.download.post(() -> {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("已下载到相册");
                    toast.show();
                });
            }

            @Override
            public void onSaveFailed(String msg) {
                binding.download.post(() -> {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage(msg);
                    toast.show();
                });
            }

            @Override
            public void onProgress(int current, long total) {

            }
        });
    }

    public void requestPermissionAndSave() {
        // The permission result is observed with this activity as lifecycle owner, and the result
        // is cast to boolean before being handed on.
        PermissionUtils.requestStoragePermission(this)
                .observe(this, granted -> {
                    onPermissionResult((boolean) granted);
                });
    }

    /**
     * When permission is denied, a toast is shown and nothing is saved. In video mode (3) the
     * image is saved from its URL, and every other mode saves the decoded bitmap.
     */
    public final void onPermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于保存到相册!");
            toast.show();
            return;
        }
        if (mode == 3) {
            saveCurrentImageMedium();
        } else {
            saveCurrentImage();
        }
    }

    /**
     * Joins the two strings as "current/total", makes the current part bold and colours the slash
     * and total grey. For example, "3" and "12" give "3/12": bold covers 0..1 and grey covers
     * 1..4.
     */
    public final void setIndexText(String currentIndex, String total) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(currentIndex);
        spannableString.append("/").append(total);
        // 为第一个字符串设置样式为加粗
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, currentIndex.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan greyForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#bababa"));
        spannableString.setSpan(greyForegroundColorSpan, currentIndex.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void initView() {
        // A missing int extra becomes 0 and a missing string extra becomes null; all of these go
        // to the view model unchecked.
        int id = getIntent().getIntExtra("id", 0);
        String[] types = getIntent().getStringArrayExtra("list");
        startPosition = getIntent().getIntExtra("position", 0);
        int pId = getIntent().getIntExtra("image_position", 0);
        String type = getIntent().getStringExtra("type");
        adjustTopPadding();
        // buildTabs must run before setupPager, because setupPager creates the adapter from the
        // tab list that buildTabs fills.
        viewModel.buildTabs(id, types, type,pId);
        setupPager();
        binding.backButton.setOnClickListener(this);
        binding.download.setOnClickListener(this);
        binding.photoInfoLayout.setOnClickListener(this);
        binding.relatedInfoLayout.setOnClickListener(this);
        // These listeners run on every layout pass, so the heights are measured again each time
        // the bars lay out.
        binding.bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::measureBottomHeight);
        binding.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::measureTopHeight);
    }


    public final void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog();
            loginDialog.setMessage("登录后可下载原图，确认前往登录？");
            // If the user confirms, the login screen opens.
            loginDialog.setOnClickListener(this::openLogin);
        }
        loginDialog.show(getSupportFragmentManager(), "show_login");
    }

    /**
     * Shows position exactly as given, while setVideoInfo adds 1 to its index. The shoot-time line
     * is hidden when time is empty or null.
     */
    public void setPhotoInfo(int position, int size, String time, String desc) {
        mode = 1;
        setIndexText("" + position, "" + size);
        binding.photoIndex.setText(MessageFormat.format("{0}", position));
        binding.photoTotal.setText(MessageFormat.format(" / {0}", size));
        if (TextUtils.isEmpty(time)) {
            binding.shootTime.setVisibility(View.GONE);
        } else {
            binding.shootTime.setText(MessageFormat.format("拍摄于 {0}", time));
            binding.shootTime.setVisibility(View.VISIBLE);
        }
        binding.photoDescription.setText(desc);
        // The panels are swapped only while the title bar is visible, so the mode can change
        // without bringing back chrome that was hidden.
        if (binding.titleBar.getVisibility() == View.VISIBLE) {
            binding.relatedInfoLayout.setVisibility(View.GONE);
            binding.photoInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats index as zero-based, so index 0 of 5 shows "1 / 5". The related panel gets the title
     * and thumbnail, and a tap on it opens the detail screen for id.
     */
    public void setVideoInfo(int index, int size, String url, String title, int id) {
        mode = 3;
        binding.informationTitle.setVisibility(View.GONE);
        binding.videoIndexLayout.setVisibility(View.VISIBLE);
        setIndexText("" + (index + 1), "" + size);
        binding.videoIndex.setText(MessageFormat.format("{0}", (index + 1)));
        binding.videoTotal.setText(MessageFormat.format(" / {0}", size));
        binding.shootTime.setVisibility(View.GONE);

        binding.relatedSubtitle.setText(title);
        GlideManager.getInstance().loadTypedImage(url, GlideManager.ImageType.THUMB, binding.relatedThumbnail);
        // Each call replaces the listener, so a tap always uses the id from the most recent call.
        binding.relatedLayout.setOnClickListener(v -> {
            openDetail(id, v);
        });
        if (binding.titleBar.getVisibility() == View.VISIBLE) {
            binding.relatedInfoLayout.setVisibility(View.VISIBLE);
            binding.photoInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the related panel for an information item: text becomes the title, time the subtitle
     * and bg the thumbnail. A tap opens item, and openInformation ignores a null item.
     */
    public void setInformationInfo(String text, String bg, String time, int id, InformationBean item) {
        mode = 2;
        binding.informationTitle.setText(text);
        binding.relatedSubtitle.setText(time);
        binding.informationTitle.setVisibility(View.VISIBLE);
        binding.videoIndexLayout.setVisibility(View.GONE);
        GlideManager.getInstance().loadTypedImage(bg, GlideManager.ImageType.THUMB, binding.relatedThumbnail);
        binding.relatedLayout.setOnClickListener(v -> {
            openInformation(item, v);
        });
        if (binding.titleBar.getVisibility() == View.VISIBLE) {
            binding.photoInfoLayout.setVisibility(View.GONE);
            binding.relatedInfoLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return 2131492902;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Repeats the fade pair from start so the screen fades out the same way it came in.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_fade_in,R.anim.activity_fade_out);
    }

    @Override
    public void onClick(View v) {
        // In video mode a user with an empty token is sent to the login dialog instead of the
        // permission request; in other modes saving never needs a login.
        int id = v.getId();
        if (id == 2131296718) {
            if (mode == 3 && UserManager.getInstance().isTokenEmpty()) {
                showLoginDialog();
            } else {
                requestPermissionAndSave();
            }
        } else if (id == com.dorbetra.mediaplayer.R.id.left_icon) {
            onBackPressed();
        }
    }

    /**
     * When not in full screen, it animates each bar from 0 to its measured height and then enters
     * full screen. Otherwise it runs the reverse animations and leaves full screen. For example,
     * with bottomHeight 120 the bottom bar goes 0→120 and later 120→0.
     */
    public void toggleFullScreen() {
        if (!StatusBarUtils.isFullScreen(this)) {
            viewModel.animateTranslationY(0, bottomHeight, binding.bottomLayout, true);
            viewModel.animateTranslationY(0, topHeight, binding.topLayout, false);
            StatusBarUtils.enterFullScreen(this);
        } else {
            viewModel.animateTranslationY(bottomHeight, 0, binding.bottomLayout, true);
            viewModel.animateTranslationY(topHeight, 0, binding.topLayout, false);
            StatusBarUtils.exitFullScreen(this);
        }
    }

    /**
     * Saves from the page's URL with "!medium" appended, so "…/a.jpg" becomes "…/a.jpg!medium".
     * The toasts go through runOnUiThread so they show on the main thread.
     */
    public final void saveCurrentImageMedium() {
        BaseFragment fragment = viewModel.getTabItems().get(binding.viewPager.getCurrentItem());
        if (!(fragment instanceof PhotoItem)) {
            return;
        }
        PhotoItem photoFragment = (PhotoItem) fragment;
        String url = photoFragment.getImageUrl();
        url += "!medium";
        BitmapUtils utils = new BitmapUtils();
        utils.saveImage(url, new BitmapUtils.SaveImageListener() {
            @Override
            public void onSaveSuccess() {
                runOnUiThread(() -> {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("已下载到相册");
                    toast.show();
                });
            }

            @Override
            public void onSaveFailed(String msg) {
                runOnUiThread(() -> {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage(msg);
                    toast.show();
                });
            }

            @Override
            public void onProgress(int current, long total) {

            }
        });
    }

    /**
     * Makes the title bar taller by the status-bar height and pads its top by the same amount. For
     * example, a 48px bar with a 24px status bar becomes 72px with 24px top padding. Each call
     * adds the height again, so it is called once, from initView.
     */
    public final void adjustTopPadding() {
        int padding = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        titleLayoutParams.height += padding;
        binding.titleBar.setLayoutParams(titleLayoutParams);
        binding.titleBar.setPadding(0, padding, 0, 0);
    }

    public final void setupPager() {
        binding.viewPager.setAdapter(viewModel.createPagerAdapter(getSupportFragmentManager()));
        binding.indicator.setNavigator(viewModel.createNavigator(this, this));
        IndicatorBinder.bindIndicator(binding.indicator, binding.viewPager);
        // Scroll events are forwarded to the indicator, and each selected page is cast to
        // PhotoItem and notified through onSelected.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                ((PhotoItem) viewModel.getTabItems().get(position)).onSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.indicator.dispatchPageScrollStateChanged(state);
            }
        });

        // The start page is set last, after the adapter and listeners exist.
        binding.viewPager.setCurrentItem(startPosition);
    }
}
