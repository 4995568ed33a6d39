/*
 * Hosts the app's bottom-tab screen, where four fragments (home, discover, message, mine) share
 * one container. onTabClick, onBackPressed and EventBus events choose which fragment is shown, and
 * all of them go through switchFragment, which hides the current one and then shows or adds the
 * target. currentFragment is the shared state that every path compares against, so tapping the
 * page already shown returns early. At start-up, initView reads intent extras and deep-link query
 * parameters to open detail screens, then wires the tabs and the publish panel. Publishing,
 * gallery and install-package flows pass a login check and a storage-permission LiveData before
 * starting their activity or service.
 */
package com.pritario.talmenex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.dorbetra.mediaplayer.weight.Jzvd;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.focus.ReleaseFocusActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.article.ReleaseArticleActivity;
import com.pritario.talmenex.view.released.video.CreateReleaseVideoActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityMainBinding2;
import unnamed.BaseFragment;
import unnamed.DiscoverFragment;
import unnamed.EncryptParams;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HomeFragment;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MessageFragment;
import unnamed.MineFragment;
import unnamed.NavigationHelper;
import unnamed.NoticeManager;
import unnamed.PermissionGuideDialog;
import unnamed.PopupViewModel;
import unnamed.PostDetailsNavigator;
import unnamed.PublishManager;
import unnamed.ReleaseGateManager;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class MainActivity extends BaseActivity<PopupViewModel, ActivityMainBinding2> {
    /**
     * Time in milliseconds of the last back press that showed the exit hint, read by
     * exitOnDoubleBack; with the initial 0, the first press shows the hint.
     */
    public long lastBackPressTime = 0;
    /**
     * Fragment now visible in the container. onTabClick, onBackPressed, onResume and onPause
     * compare it by identity, and it is set only by the initial replace in initView and by
     * switchFragment.
     */
    public BaseFragment currentFragment;
    public HomeFragment homeFragment;
    public MessageFragment messageFragment;
    public DiscoverFragment discoverFragment;
    public MineFragment mineFragment;
    /**
     * Created on the first showPermissionGuide call and reused on later calls.
     */
    public PermissionGuideDialog permissionGuide;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * Starts this screen with a fade transition and no extras, so handleIntentData returns without
     * opening anything.
     */
    public static void launch(Activity act) {
        act.startActivity(new Intent(act, MainActivity.class));
        act.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * These three extras are the ones handleIntentData reads; a null or empty news_return_type
     * means no detail screen is opened.
     */
    public static void launchWithParams(Activity act, String news_return_type, int news_detail_type, long id) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.putExtra("type", news_return_type);
        intent.putExtra("news_type", news_detail_type);
        intent.putExtra("id", id);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void initView() {
        Logger.log("底部高度 = ");

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // 检查 Intent 中的数据
        handleIntentData(getIntent());
        loadingDialog = new LoadingDialog(this);
        // The fragments must exist before the transaction below, which puts homeFragment in the
        // container with replace; later page changes use hide and show through switchFragment.
        initFragments();

        FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
        // Only the message tab unlocks the drawer; every other page keeps it locked closed,
        // starting here.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        currentFragment = homeFragment;
        ftx.replace(R.id.container, currentFragment);
        ftx.commit();

        // 分享链接处理
        Uri deepLink = getIntent().getData();
        // Both the id and type query parameters are required and must parse as integers. For
        // example, ?id=15&type=2 opens the video details for 15 and type=1 opens the post details;
        // an id of 0 or less opens nothing, and a non-numeric value is caught below.
        if (deepLink != null) {
            String postId = deepLink.getQueryParameter("id");
            String postType = deepLink.getQueryParameter("type");
            Logger.log("===== postId = " + postId);
            if (!TextUtils.isEmpty(postId) && !TextUtils.isEmpty(postType)) {
                try {
                    int id = Integer.parseInt(postId);
                    int type = Integer.parseInt(postType);
                    if (id > 0) {
                        // 视频类型进入视频详情，其他进入图文详情
                        if (type == 2) {
                            NewVideoDetailsActivity.startById(this, id);
                        } else {
                            PostDetailsNavigator.openPostDetails(this, id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        initPlaceholder();
        bindTabClicks();
        updateUnreadBadge();
        showPermissionGuide();
    }

    /**
     * 处理 Intent 中的数据
     *
     * @param intent 启动该 Activity 的 Intent
     */
    public final void handleIntentData(Intent intent) {
        // The int and long extras default to 0 when absent; only the string type decides whether
        // NavigationHelper is asked to open a detail page.
        String type = intent.getStringExtra("type");
        int newsType = intent.getIntExtra("news_type", 0);
        long id = intent.getLongExtra("id", 0L);
        // 检查 type 是否为空
        if (TextUtils.isEmpty(type)) {
            return;
        }
        NavigationHelper.getInstance().openDetail(this, type, newsType, id);
    }

    /**
     * Routes the homeTab view through onTabClick, which returns early if home is already current,
     * and then refreshes the home feed either way.
     */
    public void selectHomeTab() {
        View tab = binding.homeTab;
        onTabClick(tab);
        homeFragment.refresh();
    }

    public final void initPlaceholder() {
    }

    public final void updateUnreadBadge() {
        // A count of 0 hides the badge; any other count is shown as decimal text, read a second
        // time from NoticeManager.
        long unReadCount = NoticeManager.getInstance().getUnReadCount();
        if (unReadCount == 0) {
            binding.unreadCount.setVisibility(View.GONE);
        } else {
            binding.unreadCount.setVisibility(View.VISIBLE);
            binding.unreadCount.setText(String.valueOf(NoticeManager.getInstance().getUnReadCount()));
        }
    }

    public final void initFragments() {
        // Each fragment is created only while still null, so a repeated call keeps the existing
        // instances and their state.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (discoverFragment == null) {
            discoverFragment = new DiscoverFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
    }

    public final void bindTabClicks() {
        // All tab views share onTabClick, which branches on the clicked view's id; a view whose id
        // matches no case only resets the tab styles.
        binding.homeTab.setOnClickListener(this::onTabClick);
        binding.messageTab.setOnClickListener(this::onTabClick);
        binding.storeTab.setOnClickListener(this::onTabClick);
        binding.releaseButton.setOnClickListener(this::onTabClick);
        binding.mineLayout.setOnClickListener(this::onTabClick);
        binding.mineIcon.setOnClickListener(this::onTabClick);
        binding.releaseView.setOnReleaseItemClickListener(this::onReleaseItemClick);
    }

    /**
     * Item codes map to publishing flows: 1 opens ImageView360Activity, 2 and 4 ask for storage
     * permission before the gallery or the video creator, 3 opens the article editor, 5 opens
     * SelectCarBrandActivity with 3, and 7 opens ReleaseFocusActivity; any other code starts
     * nothing.
     */
    private void onReleaseItemClick(int item) {
        switch (item) {
            case 1:
                Intent intent = new Intent(this, ImageView360Activity.class);
                startActivity(intent);
                break;
            case 2:
                PermissionUtils.requestStoragePermission(this).observe(this, this::onGalleryPermissionResult);
                break;
            case 3:
                ReleaseArticleActivity.start(this);
                break;
            case 4:
                PermissionUtils.requestStoragePermission(this).observe(this, this::onVideoPermissionResult);
                break;
            case 5:
                SelectCarBrandActivity.launch(this, 3);
                break;
            case 7:
                ReleaseFocusActivity.start(this);
                break;
        }

        // For every item, including unmatched codes, the panel is hidden 400 ms later, so it stays
        // on screen while the next activity starts.
        binding.releaseView.postDelayed(this::hideReleaseLayout, 400);
    }

    private void hideReleaseLayout() {
        binding.releaseView.setVisibility(View.GONE);
    }

    /**
     * Each branch returns early when its fragment is already current, so a repeated tap changes
     * nothing, not even the tab styles.
     */
    public final void onTabClick(View view) {
        TextView selectedTextView = null;

        switch (view.getId()) {
            case R.id.home:
                if (currentFragment == homeFragment) {
                    return;
                }
                // The shared player is released before the switch, so a video started on another
                // page stops.
                MqVideoManager.getInstance().releasePlayer();
                selectedTextView = binding.homeTab;
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                NoticeManager.getInstance().onPageVisibilityChanged(true);
                switchFragment(homeFragment);
                StatusBarUtils.setDefaultStyle(this);
                break;
            case R.id.store:
                if (currentFragment == discoverFragment) {
                    return;
                }
                selectedTextView = binding.storeTab;
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // The discover page is switched in from onLocationPermissionResult once the
                // request reports back, while the store label is highlighted right away below.
                PermissionUtils.requestLocationPermission(this).observe(this, this::onLocationPermissionResult);
                NoticeManager.getInstance().onPageVisibilityChanged(true);
                StatusBarUtils.setDefaultStyle(this);
                break;
            case R.id.release:
                // Release opens the publish panel instead of a page, so it returns before the tab
                // styles are touched.
                onReleaseClick();
                return;
            case R.id.message:
                if (currentFragment == messageFragment) {
                    return;
                }
                // The player is released before the login check, so it stops even when the user is
                // sent to LoginActivity and the current tab stays unchanged.
                MqVideoManager.getInstance().releasePlayer();
                if (!checkLoggedIn()) {
                    return;
                }
                selectedTextView = binding.messageTab;
                // The message page is the one page that unlocks the drawer.
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                NoticeManager.getInstance().onPageVisibilityChanged(true);
                switchFragment(messageFragment);
                messageFragment.refresh();
                break;
            case R.id.mine:
                if (currentFragment == mineFragment) {
                    return;
                }
                MqVideoManager.getInstance().releasePlayer();
                if (!checkLoggedIn()) {
                    return;
                }
                selectedTextView = binding.mineTab;
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Mine is the only tab that reports the page as not visible to NoticeManager.
                NoticeManager.getInstance().onPageVisibilityChanged(false);
                switchFragment(mineFragment);
                StatusBarUtils.setDefaultStyle(this);
                break;
        }

        // 重置所有TextView的颜色和字体样式
        binding.homeTab.setTextColor(Color.parseColor("#888888"));
        binding.homeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.storeTab.setTextColor(Color.parseColor("#888888"));
        binding.storeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.mineTab.setTextColor(Color.parseColor("#888888"));
        binding.mineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.messageTab.setTextColor(Color.parseColor("#888888"));
        binding.messageTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // 设置被点击的TextView的颜色和字体样式
        if (selectedTextView != null) {
            // When no case matched, selectedTextView is still null, this block is skipped, and all
            // four labels stay grey and normal.
            selectedTextView.setTextColor(Color.parseColor("#222222"));
            selectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    private void updateStatusBar() {
        StatusBarUtils.setDefaultStyle(this);
    }

    /**
     * An empty token sends the user to LoginActivity and returns false, and callers stop their
     * action in that case.
     */
    public final boolean checkLoggedIn() {
        if (UserManager.getInstance().isTokenEmpty()) {
            LoginActivity.start(this);
            return false;
        }
        return true;
    }

    public void onReleaseClick() {
        if (!checkLoggedIn()) {
            return;
        }

        // While PublishManager is not idle, a toast is shown and the panel stays hidden, so only
        // one upload runs at a time.
        if (!PublishManager.getInstance().isIdle()) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("正在有作品在上传！");
            dialog.show();
            return;
        }

        binding.releaseView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for either permission outcome: it releases the player and switches to the discover
     * page.
     */
    public final void onLocationPermissionResult(boolean isGrant) {
        MqVideoManager.getInstance().releasePlayer();
        switchFragment(discoverFragment);
    }

    public final void onVideoPermissionResult(boolean isGrant) {
        if (!isGrant) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于获取相册视频!");
            dialog.show();
            return;
        }
        CreateReleaseVideoActivity.launch(this);
    }

    public final void onGalleryPermissionResult(boolean isGrant) {
        if (!isGrant) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于获取相册图片!");
            dialog.show();
            return;
        }
        // The picker's result comes back to this activity under request code 100.
        Intent intent = NewGalleryActivity.createIntent(this, 9, null, 6, "下一步");
        startActivityForResult(intent, 100);
    }

/**
 * Back presses are handled in order: the Jzvd player consumes the press first, then an open
 * publish panel is closed, then any page other than home returns to home, and only on home does
 * exitOnDoubleBack run.
 */
@Override
public void onBackPressed() {
    if (Jzvd.backPress()) {
        return;
    }
    if (binding.releaseView.getVisibility() == View.VISIBLE) {
        binding.releaseView.setVisibility(View.GONE);
        return;
    }
    // This path calls switchFragment directly instead of onTabClick, so the tab labels are
    // restyled by hand below.
    if (currentFragment != homeFragment) {
        MqVideoManager.getInstance().releasePlayer();
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        switchFragment(homeFragment);
        StatusBarUtils.setDefaultStyle(this);
        // 重置选中状态
        binding.homeTab.setTextColor(Color.parseColor("#161824"));
        binding.homeTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.storeTab.setTextColor(Color.parseColor("#73737b"));
        binding.storeTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.mineTab.setTextColor(Color.parseColor("#73737b"));
        binding.mineTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.messageTab.setTextColor(Color.parseColor("#73737b"));
        binding.messageTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        homeFragment.reset();
        // After the home page is reset, other EventBus subscribers receive code 50.
        EventBus.getDefault().post(new EventMessage(50));
        return;
    }
    exitOnDoubleBack();
}

    public final void exitOnDoubleBack() {
        // Example: a press at 10000 ms with a last press of 0 shows the hint and stores 10000. A
        // press at 11500 (1500 ms later) finishes the activity, while one at 12500 shows the hint
        // again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("再按一次后退出");
            dialog.show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Switching to the current fragment does nothing. A fragment shown for the first time is
     * added; after that it is only hidden or shown, so its views are kept rather than rebuilt.
     */
    public final void switchFragment(BaseFragment to) {
        if (currentFragment != to) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, as can happen from an event or a delayed callback.
                fragmentTransaction.hide(currentFragment).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(currentFragment).show(to).commitAllowingStateLoss();
            }
            currentFragment = to;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The message page uses its own status bar style, and every other page gets the default
        // whenever the screen resumes.
        if (currentFragment == messageFragment) {
            StatusBarUtils.setMessageStyle(this);
        } else {
            StatusBarUtils.setDefaultStyle(this);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPause() {
        // Playback is released only when home is current and its player is playing; any open
        // drawer is closed before pausing.
        if (currentFragment == homeFragment && homeFragment.isPlaying()) {
            MqVideoManager.getInstance().releasePlayer();
        }
        binding.drawerLayout.closeDrawers();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no event reaches onEvent while the player and notice state are
        // torn down.
        EventBus.getDefault().unregister(this);
        MqVideoManager.getInstance().releasePlayer();
        NoticeManager.getInstance().onReset();
        super.onDestroy();
    }

    /**
     * Events are delivered on the main thread, so each case can touch views directly. Code 3
     * rebuilds the publish panel layout, 8 refreshes the badge, 16 refreshes the message item at
     * event.position, 20 may show the permission guide, 32 returns to home, 38 handles logout and
     * 52 opens a popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            case 3:
                binding.releaseView.setReleaseLayout();
                break;
            case 8:
                updateUnreadBadge();
                break;
            case 16: {
                int currentPage = event.position;
                ((Boolean) event.data).booleanValue();
                messageFragment.refreshTabItem(currentPage);
                break;
            }
            case 20:
                // event.data must be a Boolean here, because unboxing null would throw.
                if ((Boolean) event.data) {
                    showPermissionGuide();
                }
                break;
            case 32:
                switchFragment(homeFragment);
                StatusBarUtils.setDefaultStyle(this);
                break;
            case 38:
                // 退出账号
                loadingDialog.dismiss();
                Logger.log("退出账号！！！！");
                // Reusing onTabClick resets the tab styles and locks the drawer; the status bar
                // style is applied again after 150 ms.
                onTabClick(binding.homeTab);
                homeFragment.reset();
                binding.homeTab.postDelayed(this::updateStatusBar, 150);
                break;
            case 52: {
                // 显示弹框
                Object data = event.data;
                // Data of any other type is ignored. The value must be a decimal integer string,
                // or Integer.parseInt throws NumberFormatException.
                if (!(data instanceof EncryptParams)) {
                    return;
                }
                EncryptParams encryptParams = (EncryptParams) data;
                switch (encryptParams.getType()) {
                    case POSTS:
                        viewModel.showInfoPopup(Integer.parseInt(encryptParams.getValue()));
                        break;
                    case USER:
                        viewModel.showUserPopup(Integer.parseInt(encryptParams.getValue()));
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }

    public final void showPermissionGuide() {
        // Nothing is shown while ReleaseGateManager is disabled.
        if (!ReleaseGateManager.getInstance().isEnabled()) {
            return;
        }
        if (permissionGuide == null) {
            permissionGuide = new PermissionGuideDialog(this, () -> {
                // 请求存储权限
                requestInstallPermission();
            });
        }
        // The dialog is shown 200 ms later through a post on homeTab, not immediately.
        binding.homeTab.postDelayed(this::showPermissionGuideDialog, 200);
    }

    private void showPermissionGuideDialog() {
        permissionGuide.showDialog();
    }

    // 请求存储权限后下载安装包
    private void requestInstallPermission() {
        PermissionUtils.requestStoragePermission(this).observe(this, this::onInstallPermissionResult);
    }

    /**
     * On grant, UpdateVersionService is started; on denial, only a toast explains why storage
     * access is needed.
     */
    public final void onInstallPermissionResult(boolean isGrant) {
        if (!isGrant) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于保存安装包!");
            dialog.show();
            return;
        }

        Intent intent = new Intent(this, UpdateVersionService.class);
        startService(intent);
    }

}
