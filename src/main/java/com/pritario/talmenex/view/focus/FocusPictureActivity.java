/*
 * Full-screen swipeable viewer for a list of focus pictures, with buttons to buy, add to the cart,
 * favorite, download and share each picture. initView reads the picture list from FocusMediaStore
 * and the starting page and InformationBean from the launch intent, then calls setupViews, which
 * indexes that list, so the list and position must be loaded first. Clicks go through one onClick
 * dispatcher; most actions open LoginActivity when the token is empty. Each network action returns
 * an observable that is observed with this activity and lands in an on...Result callback. An
 * EventBus subscription keeps the cart badges current; it is registered in initView and
 * unregistered in onDestroy.
 */
package com.pritario.talmenex.view.focus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.bean.SharedBean;
import com.pritario.base.utils.EncryptType;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.model.FavoriteModel;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.model.result.PayOrderResult;
import com.pritario.talmenex.model.result.WxPayOrderResult;
import com.pritario.talmenex.utils.BitmapUtils;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.order.FocusOrderActivity;
import com.pritario.talmenex.view.report.ReportWebActivity;
import com.pritario.talmenex.view.shopCart.ShopCartActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FocusMediaBinding;
import unnamed.ApiResult;
import unnamed.AesUtil;
import unnamed.CenterSnapViewModel;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.FocusMediaStore;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MenuItem2;
import org.greenrobot.eventbus.EventBus;
import unnamed.PictureAdapter;
import unnamed.DownloadProgressDialog;
import unnamed.ShareDialog;
import unnamed.SharePopup;
import unnamed.ShopCartManager;
import unnamed.StatusBarUtils;
import unnamed.ThirdPartyAuthManager;
import unnamed.ToastDialog;
import unnamed.UserManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the pager and both bottom bars. The paid bar (buy, cart, favorite) or the normal bar
 * (download, cart, favorite) is chosen once from information.getExtra().isNeedPay(). Later code
 * repeats that same check to decide which bar to fade or animate.
 */
public class FocusPictureActivity extends BaseActivity<CenterSnapViewModel, FocusMediaBinding> implements View.OnClickListener, PictureAdapter.OnPictureClickListener {
    /**
     * Post passed in the "bean" extra; it supplies the price, the paid/free mode, the share data
     * and the author name.
     */
    public InformationBean information;
    public PictureAdapter pictureAdapter;
    /**
     * Shared list from FocusMediaStore; it also backs pictureAdapter, so pager indexes and list
     * indexes match.
     */
    public List<FocusMediaBean> mediaList;
    /**
     * position is the starting page from the intent; selectedIndex records the page last
     * long-pressed.
     */
    public int position, selectedIndex;
    public List<MenuItem2> menuItems;
    /**
     * Set in onBackPressed and never cleared, so long-presses during the exit transition are
     * ignored.
     */
    public boolean isExiting;
    public ShareDialog shareDialog;
    public SharePopup sharePopup;
    public DownloadProgressDialog progressDialog;
    public LoadingDialog loadingDialog;

    /**
     * Mirrors the ShopCartManager count text on both cart badges, because either bottom bar may be
     * the visible one. An empty text clears and hides both badges.
     */
    public final void updateCartCountViews() {
        if (TextUtils.isEmpty(ShopCartManager.getInstance().getCountText())) {
            binding.payCartCount.setText("");
            binding.normalCartCount.setText("");

            binding.payCartCount.setVisibility(View.GONE);
            binding.normalCartCount.setVisibility(View.GONE);
        } else {
            binding.payCartCount.setText(MessageFormat.format("{0}", ShopCartManager.getInstance().getCountText()));
            binding.normalCartCount.setText(MessageFormat.format("{0}", ShopCartManager.getInstance().getCountText()));

            binding.payCartCount.setVisibility(View.VISIBLE);
            binding.normalCartCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 为标题栏加上状态栏高度
     */
    public final void applyStatusBarPadding() {
        // The bar grows by the status bar height and gets the same top padding, so its content
        // sits below the status bar. For example, a 44px bar with a 24px status bar becomes 68px
        // with 24px padding. Each call adds the height again, so it runs once, from setupViews.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 初始化视图
     */
    public final void setupViews() {

        applyStatusBarPadding();
        updateCartCountViews();


        // In paid mode the free-download entry is shown and wired only when
        // freeDownloadWaterMask() is true; otherwise its button never gets a click listener.
        if (information.getExtra().isNeedPay()) {
            binding.payBottomBar.setVisibility(View.VISIBLE);
            binding.normalBottomBar.setVisibility(View.GONE);
            if (information.getExtra().freeDownloadWaterMask()) {
                binding.freeDownloadIcon.setVisibility(View.VISIBLE);
                binding.freeDownloadText.setVisibility(View.VISIBLE);
                binding.freeDownloadButton.setOnClickListener(this);
            } else {
                binding.freeDownloadIcon.setVisibility(View.GONE);
                binding.freeDownloadText.setVisibility(View.GONE);
            }

            updatePriceText();

        } else {
            binding.payBottomBar.setVisibility(View.GONE);
            binding.normalBottomBar.setVisibility(View.VISIBLE);
        }

        // 初始化ViewPager
        binding.viewPager.setPageMargin(DensityUtil.dp2px(5f));
        // The adapter must be set before setCurrentItem; false jumps to the starting page without
        // a scroll animation.
        binding.viewPager.setAdapter(pictureAdapter);
        binding.viewPager.setCurrentItem(position, false);

        // 绑定初始数据
        binding.setBean(mediaList.get(position));

        // 初始化页码
        updatePageNumber(position + 1);

        binding.fingerPanGroup.setTag(position);

        // The drag listener fades the title bar and whichever bottom bar is visible by the drag
        // alpha. On each page change it refreshes the page counter and rebinds the shown bean.
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.DragListener() {
            @Override
            public void onAlphaChanged(float alpha) {

                if (information.getExtra().isNeedPay()) {
                    binding.payBottomBar.setAlpha(alpha);
                } else {
                    binding.normalBottomBar.setAlpha(alpha);
                }

                binding.titleBar.setAlpha(alpha);
            }

            @Override
            public void onPageSelected(int i) {
                // The pager index is 0-based and the counter is 1-based, hence the +1 here and the
                // page - 1 inside updatePageNumber.
                updatePageNumber(i + 1);
                binding.setBean(mediaList.get(i));
            }

            @Override
            public void onDragRelease(float deltaY) {
            }
        });

        //购买
        binding.buyButton.setOnClickListener(this);
        //返回
        binding.backButton.setOnClickListener(this);
        //分享
        binding.shareButton.setOnClickListener(this);
        //加入购物车
        binding.addCartButton.setOnClickListener(this);
        //付费底部栏
        binding.payBottomBar.setOnClickListener(this);
        //普通底部栏
        binding.normalBottomBar.setOnClickListener(this);
        //下载原图
        binding.downloadButton.setOnClickListener(this);
        //购物车
        binding.payCartButton.setOnClickListener(this);
        //购物车
        binding.normalCartButton.setOnClickListener(this);

        // 收藏
        binding.payFavoriteButton.setOnClickListener(this);
        // 收藏
        binding.normalFavoriteButton.setOnClickListener(this);
    }

    /**
     * 设置购买价格文本
     */
    public final void updatePriceText() {
        // The label is "购买 ¥" plus the amount. The 4-character prefix puts ¥ at index 3, and the
        // amount starts at index 4.
        String priceText = "" + information.getExtra().getChargeAmount();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("购买 ¥");
        builder.append(priceText);

        // ¥符号和小数部分字体调小
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(9.5f)), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The amount starts at builder index 4, so indexOf(".") + 4 is the dot's position in the
        // builder. For 12.5 the dot is at index 2 of the price, so the span covers builder indexes
        // 6 to 8, which is ".5". With no dot, indexOf returns -1 and the span starts at index 3.
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(9.5f)), priceText.indexOf(".") + 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 更新到TextView
        binding.buyButton.setText(builder);
    }

    /**
     * 更新页码显示
     */
    public final void updatePageNumber(int page) {

        // page is 1-based. For page 3 of 10 the text is "3 /10": index 0 is bold, and " /10" is
        // grey.
        String currentPage = String.valueOf(page);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(currentPage)
                .append(" /")
                .append(String.valueOf(mediaList.size()));

        // 设置当前页码为粗体
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0,
                currentPage.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置总页数颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#bababa")),
                currentPage.length(),
                builder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.pageText.setText(builder);
        // The add-to-cart button is enabled only while the shown picture is not in the cart. This
        // is checked on every page change, so the button follows the current page.
        Logger.log("是否包含" + ShopCartManager.getInstance().containsMedia(mediaList.get(page - 1).getId()));
        //如果已添加
        binding.addCartButton.setEnabled(!ShopCartManager.getInstance().containsMedia(mediaList.get(page - 1).getId()));
    }

    /**
     * 保存图片并显示进度
     */
    public final void saveImageWithProgress(String url) {
        BitmapUtils bitmapUtils = new BitmapUtils();
        // View.post runs each listener callback on the main thread, where the dialog and toasts
        // are touched, whichever thread the listener calls from. Each outcome dismisses the
        // progress dialog that the permission handlers opened.
        bitmapUtils.saveImage(url, new BitmapUtils.SaveImageListener() {
            @Override
            public void onProgress(int percent, long downloadSize) {
                binding.downloadButton.post(() -> {
                    progressDialog.setProgress(percent);
                });
            }

            @Override
            public void onSaveFailed(String error) {
                binding.downloadButton.post(() -> {
                    progressDialog.dismiss();
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage(error);
                    toast.show();
                });
            }

            @Override
            public void onSaveSuccess() {
                binding.downloadButton.post(() -> {
                    progressDialog.dismiss();

                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("已下载到相册");
                    toast.show();
                });
            }
        });
    }

    @Override
    public void initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        // Both dialogs are created before any click can reach code that shows them.
        loadingDialog = new LoadingDialog(this);
        progressDialog = new DownloadProgressDialog(this);
        mediaList = FocusMediaStore.getInstance().getMediaList();


        // Keys and defaults match what start() writes; a missing position opens page 0.
        position = getIntent().getIntExtra("position", 0);
        information = getIntent().getParcelableExtra("bean");

        if (information.getExtra().isNeedPay()) {
            information.getExtra().freeDownloadWaterMask();
        }

        // The adapter reports taps and long-presses back to this activity, which toggles full
        // screen or opens the share dialog.
        pictureAdapter = new PictureAdapter();
        pictureAdapter.setPictures(mediaList);
        pictureAdapter.setOnPictureClickListener(this);
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2("下载原图"));
        menuItems.add(new MenuItem2("举报"));

        setupViews();
    }

    @Override
    public int getLayoutId() {
        return 2131492924;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    /**
     * The only launcher shown here; it writes the two extras that initView reads. It applies the
     * same fade pair that finish() applies on exit.
     */
    public static void start(Activity activity, int position, InformationBean bean) {
        Intent intent = new Intent(activity, FocusPictureActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
        // 设置Activity转场动画
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onPictureClick() {

        // Tapping a picture toggles immersive mode. When not full screen, it animates the title
        // bar and the visible bottom bar between 0 and their layout heights, then enters full
        // screen; otherwise it runs the reverse animations and exits full screen.
        if (!StatusBarUtils.isFullScreen(this)) {
            FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
            viewModel.animateTranslationY(0, leftParams.height, binding.titleBar, true);

            if (information.getExtra().isNeedPay()) {
                FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) binding.payBottomBar.getLayoutParams();
                viewModel.animateTranslationY(0, rightParams.height, binding.payBottomBar, false);
            } else {

                FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) binding.normalBottomBar.getLayoutParams();
                viewModel.animateTranslationY(0, rightParams.height, binding.normalBottomBar, false);
            }
            StatusBarUtils.enterFullScreen(this);
        } else {
            FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
            viewModel.animateTranslationY(leftParams.height, 0, binding.titleBar, true);

            if (information.getExtra().isNeedPay()) {
                FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) binding.payBottomBar.getLayoutParams();
                viewModel.animateTranslationY(rightParams.height, 0, binding.payBottomBar, false);
            } else {
                FrameLayout.LayoutParams rightParams = (FrameLayout.LayoutParams) binding.normalBottomBar.getLayoutParams();
                viewModel.animateTranslationY(rightParams.height, 0, binding.normalBottomBar, false);
            }
            StatusBarUtils.exitFullScreen(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 设置Activity的退出动画
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onPictureLongClick(int position) {
        // While exiting, no share dialog is opened.
        if (isExiting) {
            return;
        }
        selectedIndex = position;
        showShareDialog();
    }

    @Override
    public void onBackPressed() {
        isExiting = true;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            onBackPressed();
        } else if (v == binding.downloadButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // The download continues in onDownloadPermissionResult once the storage permission
            // answer arrives.
            PermissionUtils.requestStoragePermission(this).observe(this, this::onDownloadPermissionResult);
        } else if (v == binding.shareButton) {
            showShareDialog();
        } else if (v == binding.addCartButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // The duplicate check runs before the request; the button is then disabled so repeated
            // taps cannot send a second add. onAddResult re-enables it only on failure.
            if (ShopCartManager.getInstance().containsMedia(mediaList.get(binding.viewPager.getCurrentItem()).getId())) {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("不能重复添加");
                toast.show();
                return;
            }
            binding.addCartButton.setEnabled(false);
            //设置收费金额
            mediaList.get(binding.viewPager.getCurrentItem()).setCharge_amount(information.getExtra().getChargeAmount());
            ShopCartManager.getInstance().addFocusToCart(mediaList.get(binding.viewPager.getCurrentItem())).observe(this, this::onAddResult);
        } else if (v == binding.payFavoriteButton || v == binding.normalFavoriteButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            FocusMediaBean imageBean = mediaList.get(binding.viewPager.getCurrentItem());
            // The event carries the bean's favorite flag as read after setFavorites, together with
            // the picture id and the "focus_picture" type, for subscribers of FavoriteModel.
            imageBean.setFavorites();
            //通过消息总线发送
            EventBus.getDefault().post(new FavoriteModel(imageBean.getId(), imageBean.getUser_is_favorite(), "focus_picture"));

        } else if (v == binding.buyButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // The loading dialog stays up until onPayOrderResult dismisses it, whatever the result
            // code.
            loadingDialog.show();
            //设置收费金额
            mediaList.get(binding.viewPager.getCurrentItem()).setCharge_amount(information.getExtra().getChargeAmount());
            ShopCartManager.getInstance().buyNow(mediaList.get(binding.viewPager.getCurrentItem())).observe(this, this::onPayOrderResult);

        } else if (v == binding.payCartButton || v == binding.normalCartButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            ShopCartActivity.startForResult(this);
        } else if (v == binding.freeDownloadButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // Same permission flow as downloadButton, but it continues in onSavePermissionResult,
            // which requests the URL through requestDownloadUrl with true.
            PermissionUtils.requestStoragePermission(this).observe(this, this::onSavePermissionResult);
        }
    }

    /**
     * Free-download path. Both permission handlers show the progress dialog and then meet in
     * onDownloadUrlResult; they differ only in which ShopCartManager call fetches the URL.
     */
    public final void onSavePermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于保存到相册!");
            toast.show();
            return;
        }
        progressDialog.show();
        ShopCartManager.getInstance().requestDownloadUrl(mediaList.get(binding.viewPager.getCurrentItem()).getId(), true).observe(this, this::onDownloadUrlResult);
    }

    public final void onDownloadPermissionResult(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于保存到相册!");
            toast.show();
            return;
        }
        progressDialog.show();
        ShopCartManager.getInstance().getDownloadUrl(mediaList.get(binding.viewPager.getCurrentItem()).getId()).observe(this, this::onDownloadUrlResult);
    }

    /**
     * On failure the progress dialog is closed here and the server message is shown. On success
     * the returned data is the image URL, and saveImageWithProgress closes the dialog when it
     * finishes.
     */
    public final void onDownloadUrlResult(FocusUrlResult result) {

        if (!result.isSuccess()) {
            progressDialog.dismiss();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        } else {
            saveImageWithProgress(result.getData());
        }
    }

    /**
     * Three outcomes: success opens FocusOrderActivity with the pay config, order number and image
     * list; the PURCHASED code shows an already-bought toast; any other code shows a generic
     * order-failure toast.
     */
    public final void onPayOrderResult(WxPayOrderResult data) {
        loadingDialog.dismiss();
        if (data.getCode() == ApiResult.CODE_SUCCESS) {
            FocusOrderActivity.start(this, data.getData().getPayconfig(), data.getData().getOrder_no(), data.getImageList());
        } else if (data.getCode() == PayOrderResult.PURCHASED) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("已购买过此焦片");
            toast.show();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("生成订单失败");
            toast.show();
        }
    }

    public final void onAddResult(ApiResult result) {
        if (result.isSuccess()) {
            // Only the paid bar's badge is animated, since add-to-cart sits in the paid bar.
            viewModel.animateTextIn(binding.payCartCount);
        } else {
            binding.addCartButton.setEnabled(true);
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }

    /**
     * 显示分享对话框
     */
    public final void showShareDialog() {
        // The dialog is created once and reused. The share text and click listener are captured
        // from information at first creation, which does not change while this activity lives.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.setNewsType(information.getNews_type());
            String shareText = information.getAuthor().getUsername() + "在骑行社发布了追焦，快来看看吧！";
            shareDialog.setUserId(information.getUser_id() + "");
            shareDialog.setShareType(3);
            shareDialog.setOnItemClickListener(bean -> onShareSelected(shareText, bean));
        }
        shareDialog.show(getSupportFragmentManager(), "SHARED");
    }

    /**
     * 处理分享选择
     */
    private void onShareSelected(String shareText, SharedBean bean) {
        // The dialog is dismissed before any choice runs, including the choices that return early
        // to the login screen.
        shareDialog.dismiss();
        switch (bean) {
            case COPY_LINK:
                try {
                    // Any exception from token encoding or text building is caught and shown as a
                    // failure toast, and no popup opens.
                    String token = AesUtil.encodeShareToken(EncryptType.POSTS, information.getId() + "");
                    Logger.log(token);
                    lastClipText = "【骑行社】复制打开骑行社App，查看「" + information.getAuthor().getUsername() + "的追焦作品」" + information.getTitle() + " http://v.app.example?" + token;
                    showSharePopup(lastClipText, bean, true);

                } catch (Exception e) {
                    ToastDialog fail = ToastDialog.create();
                    fail.setMessage("获取分享口令失败！");
                    fail.show();
                }
                break;
            case WECHAT_FRIEND:
                // Third-party shares use the post's id, cover path, shared text and news type, not
                // the picture currently shown.
                ThirdPartyAuthManager.getInstance().shareToWechatFriend(information.getId(), information.getCover_image().getPath(), information.getSharedText(), shareText, information.getNews_type());

                break;
            case WECHAT_FRIENDSHIP_CIRCLE:
                ThirdPartyAuthManager.getInstance().shareToWechatMoments(information.getId(), information.getCover_image().getPath(), information.getSharedText(), shareText, information.getNews_type());
                break;
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), shareText, information.getNews_type());
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), shareText, information.getNews_type());
                break;
            case REPORT:
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(this);
                    return;
                }
                // The report targets the picture currently shown in the pager.
                ReportWebActivity.startWithIdAndType(this, "https://www.app.example/report/reportType", mediaList.get(binding.viewPager.getCurrentItem()).getId() + "", "focus_picture");
                break;
            case MORE:
                ThirdPartyAuthManager.getInstance().shareMore(this, information.getId() + "", information.getSharedText(), information.getNews_type());
                break;
            case COLLECT:
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(this);
                    return;
                }
                break;
        }
    }

    /**
     * One popup is reused; its content, copy flag and tag are reset on every call, so earlier
     * values do not carry over.
     */
    public final void showSharePopup(String clipboard, SharedBean tag, boolean isShow) {
        if(sharePopup == null){
            sharePopup = new SharePopup(this);
        }
        sharePopup.setContent(clipboard);
        sharePopup.setCopyEnabled(isShow);
        sharePopup.setSharedBean(tag);
        sharePopup.show();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The cart may have changed while another screen was in front, such as ShopCartActivity,
        // so the add button's state is recomputed for the current page.
        binding.addCartButton.setEnabled(!ShopCartManager.getInstance().containsMedia(mediaList.get(binding.viewPager.getCurrentItem()).getId()));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Delivered on the main thread because it touches views. Only events tagged 67 are handled;
     * they refresh both cart badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.tag == 67) {
            updateCartCountViews();
        }
    }
}
