/*
 * Shows a post's focus pictures full screen: a pager holds the large images and a horizontal strip
 * of thumbnails keeps the selected one centred. The bottom bar offers buy, cart and watermark
 * download when the post needs payment, and a plain download otherwise. The media list comes from
 * a shared store and the post from the intent. Once the strip has its width, null placeholders are
 * added at both ends, and strip scrolling then drives the pager. Actions other than share require
 * a login, and each reply is routed to a result method that closes its dialog.
 */
package com.pritario.talmenex.view.posts.focuus;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import unnamed.ApiResult;
import unnamed.AesUtil;
import unnamed.CenterSnapViewModel;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.FavoriteManager;
import unnamed.FocusMediaAdapter;
import unnamed.FocusMediaStore;
import unnamed.ActivityFocusPictureV2Binding;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MenuItem2;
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
 * Acts as its own click, picture-click and thumbnail-position listener, so one onClick branches on
 * the view and onPositionSelected receives strip positions from the view model.
 */
public class FocusPictureV2Activity extends BaseActivity<CenterSnapViewModel, ActivityFocusPictureV2Binding> implements View.OnClickListener, PictureAdapter.OnPictureClickListener, CenterSnapViewModel.OnPositionSelectedListener {
    /**
     * Shared with FocusMediaStore and the picture adapter, which both read it unpadded, so pager
     * indices index it directly.
     */
    public List<FocusMediaBean> mediaList;
    /**
     * Copy of mediaList that initThumbnailStrip pads with paddingCount nulls at each end, so a
     * strip index equals a pager index plus paddingCount.
     */
    public List<FocusMediaBean> thumbnailList;
    public int selectedIndex;

    /**
     * Created on first use and reused by every later share request.
     */
    public ShareDialog shareDialog;
    public FocusMediaAdapter thumbnailAdapter;
    public PictureAdapter pictureAdapter;
    public DownloadProgressDialog progressDialog;
    /**
     * Set by onBackPressed so that picture taps arriving during the exit no longer open the share
     * dialog.
     */
    public boolean isExiting;
    /**
     * Number of null placeholders at each end of the strip; stays 0 until the first layout pass
     * measures the strip.
     */
    public int paddingCount = 0;

    /**
     * Pager index to open on, read from the intent and defaulting to 0.
     */
    public int currentPosition;
    public LoadingDialog loadingDialog;

    public List<MenuItem2> menuItems;
    /**
     * Post passed in the intent; its extra's isNeedPay decides which bottom bar is used throughout
     * the screen.
     */
    public InformationBean information;
    public SharePopup shareHelper;


    @Override
    public int getLayoutId() {
        return 2131492925;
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
     * Must run before the layout pass, because initViews reads mediaList.get(currentPosition): the
     * store's list must be non-empty and the intent position in range.
     */
    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it onEvent would never be called.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        progressDialog = new DownloadProgressDialog(this);
        mediaList = FocusMediaStore.getInstance().getMediaList();
        // A separate list is needed because padding it with nulls must not shift the pager's
        // indices.
        thumbnailList = new ArrayList<>(mediaList);
        currentPosition = getIntent().getIntExtra("position", 0);
        information = getIntent().getParcelableExtra("bean");
        if (information.getExtra().isNeedPay()) {
            information.getExtra().freeDownloadWaterMask();
        }

        // 初始化适配器
        pictureAdapter = new PictureAdapter();
        // The pager adapter gets the unpadded list, while the thumbnail adapter only gets its data
        // later in initThumbnailStrip.
        pictureAdapter.setPictures(mediaList);
        pictureAdapter.setOnPictureClickListener(this);
        thumbnailAdapter = new FocusMediaAdapter();
        // 初始化菜单项

        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2("下载原图"));
        menuItems.add(new MenuItem2("举报"));
        // 初始化视图
        initViews();
    }

    /**
     * Sets up the screen in order: status bar padding, cart badge, the bottom bar variant, pager
     * position, and the deferred thumbnail setup.
     */
    public final void initViews() {
        // Called once only; each call adds the status bar height to the toolbar again.
        applyStatusBarPadding();
        refreshUserText();

        if (information.getExtra().isNeedPay()) {
            binding.payBottomLayout.setVisibility(View.VISIBLE);
            binding.freeBottomLayout.setVisibility(View.GONE);
            // The watermark download listener is attached only in this branch, so the
            // downloadWatermark case in onClick can only fire for paid posts where this returns
            // true.
            if (information.getExtra().freeDownloadWaterMask()) {
                binding.watermarkLabel.setVisibility(View.VISIBLE);
                binding.watermarkIcon.setVisibility(View.VISIBLE);
                binding.downloadWatermark.setOnClickListener(this);
            } else {
                binding.watermarkLabel.setVisibility(View.GONE);
                binding.watermarkIcon.setVisibility(View.GONE);
            }
            updatePriceText();
        } else {
            binding.payBottomLayout.setVisibility(View.GONE);
            binding.freeBottomLayout.setVisibility(View.VISIBLE);
        }
        binding.viewPager.setPageMargin(DensityUtil.dp2px(5.0F));
        binding.viewPager.setAdapter(pictureAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewPager.setCurrentItem(currentPosition, false);
        binding.setBean(mediaList.get(currentPosition));
        showPageIndicator(currentPosition + 1);
        // The strip cannot be padded or scrolled yet because its width is zero until the first
        // layout.
        setupLayoutListener();
        binding.fingerPanGroup.setTag(currentPosition);
        // Dragging the picture fades the toolbar and whichever bottom bar is in use to the same
        // alpha; a page change updates the indicator and the bound media bean.
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.OnAlphaChangeListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                if (information.getExtra().isNeedPay()) {
                    binding.payBottomLayout.setAlpha(alpha);
                } else {
                    binding.freeBottomLayout.setAlpha(alpha);
                }
                binding.toolbar.setAlpha(alpha);
            }

            @Override
            public void onPageSelected(int position) {
                showPageIndicator(position + 1);
                binding.setBean(mediaList.get(position));
            }

            @Override
            public void onDragRelease(float dragDistance) {
            }
        });

        // 设置点击监听器
        binding.buyNow.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.more.setOnClickListener(this);
        binding.addCart.setOnClickListener(this);
        binding.payBottomLayout.setOnClickListener(this);
        binding.freeBottomLayout.setOnClickListener(this);
        binding.download.setOnClickListener(this);
        binding.shopCartLayout.setOnClickListener(this);
        binding.shopCart.setOnClickListener(this);
        binding.favoriteIcon.setOnClickListener(this);
        binding.favoriteText.setOnClickListener(this);
    }

    /**
     * Builds "购买 ¥" plus the charge amount and shrinks the currency sign and the decimal part.
     */
    public final void updatePriceText() {
        String priceWhole = information.getExtra().getChargeAmount() + "";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("购买 ¥");
        ssb.append(priceWhole);
        // Index 3 is the ¥ character, since the prefix "购买 ¥" is four characters long.
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(9.5F)), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +4 maps the dot's index in the price onto the builder past the four-character
        // prefix. For "12.50", indexOf gives 2, so the span runs from 6 to 9 and shrinks ".50".
        ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(9.5F)), priceWhole.indexOf(".") + 4, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.buyNow.setText(ssb);
    }

    /**
     * Extends the toolbar under the status bar: its height grows by the status bar height and the
     * same amount becomes top padding, so its contents stay below the bar.
     */
    public final void applyStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
        params.height += statusBarHeight;
        binding.toolbar.setLayoutParams(params);
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Shows or hides both cart-count views together. An empty count text clears and hides them;
     * otherwise both show the same text.
     */
    public final void refreshUserText() {
        if (TextUtils.isEmpty(ShopCartManager.getInstance().getCountText())) {
            binding.cartCountView.setText("");
            binding.cartCountBadge.setText("");
            binding.cartCountView.setVisibility(View.GONE);
            binding.cartCountBadge.setVisibility(View.GONE);
        } else {
            binding.cartCountView.setText(MessageFormat.format("{0}", ShopCartManager.getInstance().getCountText()));
            binding.cartCountBadge.setText(MessageFormat.format("{0}", ShopCartManager.getInstance().getCountText()));
            binding.cartCountView.setVisibility(View.VISIBLE);
            binding.cartCountBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defers strip setup until the thumbnail recycler has a measured width.
     */
    public final void setupLayoutListener() {
        binding.thumbnailRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; later layout passes would
                // otherwise pad the list again and scroll it again.
                binding.thumbnailRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half the strip width is the x coordinate that thumbnails are centred on, both
                // here and in onPositionSelected.
                centerOffset = binding.thumbnailRecycler.getWidth() / 2;
                viewModel.setScrollCenter(centerOffset);
                int itemWidth = DensityUtil.dp2px(38.0F);
                // Enough placeholders to fill half the visible strip, so the first and last real
                // thumbnails can reach the centre. For example, a width of 1080 and an item width
                // of 114 give (9 + 1) / 2 = 5.
                paddingCount = (binding.thumbnailRecycler.getWidth() / itemWidth + 1) / 2;
                initThumbnailStrip();
            }
        });
    }


    /**
     * 权限结果回调：获取原图地址并保存到相册
     */
    public final void requestSaveImage(boolean granted) {
        // The id is read when permission arrives, so it belongs to whatever page is current at
        // that moment.
        if (granted) {
            // 有权限，获取地址并保存图片
            progressDialog.show();
            // The progress dialog shown here is dismissed in onFocusUrlResult on failure, or by
            // the save callbacks otherwise.
            ShopCartManager.getInstance().getDownloadUrl(mediaList.get(binding.viewPager.getCurrentItem()).getId()).observe(this, result -> onFocusUrlResult(result));
        } else {
            // 没有权限，提示用户
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于保存到相册!");
            dialog.show();
        }
    }

    /**
     * Same flow as requestSaveImage, but the address comes from requestDownloadUrl with a true
     * flag.
     */
    public final void requestSaveWatermarkedImage(boolean granted) {
        if (granted) {
            // 有权限，获取地址并保存图片
            progressDialog.show();
            ShopCartManager.getInstance().requestDownloadUrl(mediaList.get(binding.viewPager.getCurrentItem()).getId(), true).observe(this, result -> onFocusUrlResult(result));
        } else {
            // 没有权限，提示用户
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请先授予权限以用于保存到相册!");
            dialog.show();
        }
    }

    /**
     * Shared handler for both download requests: a failure closes the progress dialog and shows
     * the server message, while success passes the returned address on to be saved.
     */
    public final void onFocusUrlResult(FocusUrlResult result) {
        if (!result.isSuccess()) {
            progressDialog.dismiss();
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        } else {
            saveImageToAlbum(result.getData());
        }
    }

    /**
     * Handles the add-to-cart reply. onClick disabled the button before sending, so on success it
     * stays disabled and the cart count view is animated.
     */
    public final void onCollectResult(ApiResult result) {
        if (result.isSuccess()) {
            viewModel.animateTextIn(binding.cartCountView);
        } else {
            // On failure the button state is worked out again from the cart, so it is re-enabled
            // only if the item is still absent.
            binding.addCart.setEnabled(!ShopCartManager.getInstance().containsMedia(mediaList.get(binding.viewPager.getCurrentItem()).getId()));
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
        }
    }

    /**
     * Handles the buy-now reply for the loading dialog that onClick showed.
     */
    public final void onOrderResult(WxPayOrderResult orderResult) {
        // Dismissed first so that the dialog closes on every outcome.
        loadingDialog.dismiss();
        // Success opens the order screen with the pay config and order number. The PURCHASED code
        // and every other code only show a message.
        if (orderResult.getCode() == ApiResult.CODE_SUCCESS) {
            FocusOrderActivity.start(this, orderResult.getData().getPayconfig(), orderResult.getData().getOrder_no(), orderResult.getImageList());
        } else if (orderResult.getCode() == PayOrderResult.PURCHASED) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("已购买过此焦片");
            dialog.show();
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("生成订单失败");
            dialog.show();
        }
    }

    /***************************菜单选择********************************/

    public final void showShareDialog() {
        // Lazy creation means the share title below is built from the post once and reused by
        // every later tap.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.setNewsType(information.getNews_type());
            String sharedText = information.getAuthor().getUsername() + "在摩圈发布了追焦，快来看看吧！";
            shareDialog.setUserId(information.getUser_id() + "");
            shareDialog.setShareType(3);
            // The listener captures this sharedText, which becomes the title passed to each share
            // target.
            shareDialog.setOnItemClickListener(bean -> {
                handleShareAction(sharedText, bean);
            });
        }
        shareDialog.show(getSupportFragmentManager(), "SHARED");
    }

    /**
     * Routes the chosen share target, always dismissing the dialog first.
     */
    private void handleShareAction(String sharedTitle, SharedBean bean) {
        shareDialog.dismiss();
        switch (bean) {
            case WECHAT_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToWechatFriend(information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedTitle, information.getNews_type());
                break;
            case WECHAT_FRIENDSHIP_CIRCLE:
                ThirdPartyAuthManager.getInstance().shareToWechatMoments(information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedTitle, information.getNews_type());
                break;
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedTitle, information.getNews_type());
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedTitle, information.getNews_type());
                break;
            case COPY_LINK:
                try {
                    // Encoding can throw, and the catch below turns any failure into a "获取分享口令失败！"
                    // message instead of a crash.
                    String strippedText = AesUtil.encodeShareToken(EncryptType.POSTS, String.valueOf(information.getId()));    // 加密
                    Logger.debug(strippedText);
                    String stringBuilder = "【摩圈】" +
                            "复制打开摩圈App，查看" +
                            "「" +
                            information.getAuthor().getUsername() +
                            "的追焦作品" +
                            "」" +
                            information.getTitle() +
                            " " +
                            "http://v.app.example?" +
                            strippedText;
                    // Keeps the full share text, then opens the share sheet with copying enabled.
                    lastClipText = stringBuilder;
                    openShareSheet(lastClipText, bean, true);
                } catch (Exception e) {
                    ToastDialog dialog = ToastDialog.create();
                    dialog.setMessage("获取分享口令失败！");
                    dialog.show();
                }
                break;
            case REPORT:
                // Reporting requires a login; without a token the login screen opens instead.
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(this);
                } else {
                    // The report targets the picture currently shown in the pager.
                    ReportWebActivity.startWithIdAndType(this, "https://www.app.example/report/reportType", String.valueOf(mediaList.get(binding.viewPager.getCurrentItem()).getId()), "focus_picture");
                }
                break;
            case MORE:
                ThirdPartyAuthManager.getInstance().shareMore(this, String.valueOf(information.getId()), information.getSharedText(), information.getNews_type());
                break;
            case COLLECT:
                // Collect only redirects to login when there is no token; with a token this branch
                // does nothing.
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one SharePopup; each call replaces its content, copy flag and target before showing
     * it.
     */
    public final void openShareSheet(String stringBuilder, SharedBean bean, boolean enableClipBoard) {
        if (shareHelper == null) {
            shareHelper = new SharePopup(this);
        }
        shareHelper.setContent(stringBuilder);
        shareHelper.setCopyEnabled(enableClipBoard);
        shareHelper.setSharedBean(bean);
        shareHelper.show();
    }

    /****************************************保存图片***************************************/

    public final void saveImageToAlbum(String url) {
        // Each callback is posted through binding.download, so dialog updates run on the main
        // thread whatever thread BitmapUtils reports from.
        new BitmapUtils().saveImage(url, new BitmapUtils.SaveImageListener() {
            @Override
            public void onProgress(int progress, long currentSize) {
                binding.download.post(() -> {
                    updateProgress(progress);
                });
            }

            @Override
            public void onSaveSuccess() {
                binding.download.post(() -> {
                    showSaveSuccess();
                });
            }

            @Override
            public void onSaveFailed(String error) {
                binding.download.post(() -> {
                    showSaveFailed(error);
                });
            }
        });
    }

    private void updateProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    /**
     * Both save outcomes close the progress dialog before showing their message.
     */
    private void showSaveFailed(String error) {
        progressDialog.dismiss();
        ToastDialog dialog = ToastDialog.create();
        dialog.setMessage(error);
        dialog.show();
    }

    private void showSaveSuccess() {
        progressDialog.dismiss();
        ToastDialog dialog = ToastDialog.create();
        dialog.setMessage("已下载到相册");
        dialog.show();
    }

    /*****************************************指示器设置**************************************/

    public final void showPageIndicator(int currentPage) {
        // Takes a one-based page number and renders "page / total". For page 3 of 10 this is "3 /
        // 10": the "3" bold and " / 10" grey.
        String currentPageStr = String.valueOf(currentPage);
        String totalPagesStr = String.valueOf(mediaList.size());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(currentPageStr);
        ssb.append(" / ").append(totalPagesStr);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, currentPageStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the grey span pick up the grey
        // colour.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#bababa")), currentPageStr.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.pageIndicator.setText(ssb);
        Logger.debug("是否包含" + ShopCartManager.getInstance().containsMedia(mediaList.get(currentPage - 1).getId()));
        // currentPage - 1 turns the number back into a list index. Add to cart is disabled when
        // this media is already in the cart.
        binding.addCart.setEnabled(!ShopCartManager.getInstance().containsMedia(mediaList.get(currentPage - 1).getId()));
    }

    /**
     * ***********************************缩略图滑动*************************************************
     */

    public int centerOffset;
    /**
     * One decelerate interpolator shared by every smooth scroll of the strip.
     */
    public DecelerateInterpolator interpolator = new DecelerateInterpolator();

    /**
     * Runs once from the layout listener, after centerOffset and paddingCount are known.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initThumbnailStrip() {
        viewModel.setOnScrollListener(this);
        // Inserting at index 0 once per pass puts paddingCount nulls in front of the real
        // thumbnails.
        for (int i = 0; i < paddingCount; i++) {
            thumbnailList.add(0, null);
        }
        for (int i = 0; i < paddingCount; i++) {
            thumbnailList.add(null);
        }
        // The adapter receives the padded list, so its item count is the media count plus two
        // paddings.
        thumbnailAdapter.setData(thumbnailList);
        binding.thumbnailRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.thumbnailRecycler.setAdapter(thumbnailAdapter);
        // Any touch marks a scroll as pending and returns false, so the recycler still handles the
        // gesture itself.
        binding.thumbnailRecycler.setOnTouchListener((v, event) -> onThumbnailTouch(v, event));
        // scrollIndex starts at 0, so it becomes the strip index of the opening picture. For
        // position 2 and 5 placeholders it is 7.
        scrollIndex += currentPosition + paddingCount;
        // The item's left edge plus half of a 38 item width, minus the strip centre, gives the
        // distance that centres it. With widths of 114 and 1080 and index 7: 798 + 57 - 540 = 315.
        int offset = scrollIndex * DensityUtil.dp2px(38.0F) + DensityUtil.dp2px(19.0F) - centerOffset;
        binding.thumbnailRecycler.scrollBy(offset, 0);
        // Added after the initial scrollBy.
        binding.thumbnailRecycler.addOnScrollListener(viewModel.createScrollListener());

    }

    private boolean onThumbnailTouch(View v, MotionEvent event) {
        viewModel.setPendingScroll(true);
        return false;
    }

    /**
     * Strip index of the thumbnail currently synced to the pager, including the padding offset.
     */
    public int scrollIndex;

    /**
     * Called by the view model, with which the activity registered itself in initThumbnailStrip;
     * it recentres the strip and moves the pager to match.
     */
    @Override
    public void onPositionSelected(int position) {
        // Clamps the position to real thumbnails so placeholders are never selected. With 10
        // pictures and 5 placeholders the range is 5 to 14.
        position = Math.min(Math.max(position, paddingCount), thumbnailAdapter.getItemCount() - paddingCount - 1);
        // 获取布局管理器
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.thumbnailRecycler.getLayoutManager();
        if (layoutManager == null)
            return;

        // 获取目标位置的 View
        View centerView = layoutManager.findViewByPosition(position);
        // The target may be off screen or not laid out yet; in that case nothing is synced this
        // time.
        if (centerView == null)
            return;
        // 计算目标位置中心与列表中心的偏移
        int itemCenter = centerView.getLeft() - centerOffset + centerView.getWidth() / 2;
        // itemCenter is the signed distance from the strip centre to the item's centre. The smooth
        // scroll is skipped while the touch flag marks a pending scroll.
        if (!viewModel.hasPendingScroll()) {
            binding.thumbnailRecycler.smoothScrollBy(itemCenter, 0, interpolator);
        }
        // The comparison avoids resetting the pager for the same position, and the finishing check
        // avoids touching the pager while closing.
        if (!isFinishing() && scrollIndex != position) {
            scrollIndex = position;
            // Subtracting the padding turns the strip index back into a pager index.
            binding.viewPager.setCurrentItem(scrollIndex - paddingCount, false);
        }
    }

    /**
     * Toggles immersive mode: when full screen, the toolbar and the active bottom bar slide back
     * and the system UI is shown; otherwise they slide out by their own heights and the system UI
     * is hidden.
     */
    @Override
    public void onPictureClick() {
        if (StatusBarUtils.isFullScreen(this)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
            viewModel.animateTranslationY(params.height, 0, binding.toolbar, true);
            if (information.getExtra().isNeedPay()) {
                params = (FrameLayout.LayoutParams) binding.payBottomLayout.getLayoutParams();
                viewModel.animateTranslationY(params.height, 0, binding.payBottomLayout, false);
            } else {
                params = (FrameLayout.LayoutParams) binding.freeBottomLayout.getLayoutParams();
                viewModel.animateTranslationY(params.height, 0, binding.freeBottomLayout, false);
            }
            // The two branches call animateTranslationY with the same arguments in reverse order,
            // so a tap always undoes the previous one.
            StatusBarUtils.showSystemUi(this);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
            viewModel.animateTranslationY(0, params.height, binding.toolbar, true);
            if (information.getExtra().isNeedPay()) {
                params = (FrameLayout.LayoutParams) binding.payBottomLayout.getLayoutParams();
                viewModel.animateTranslationY(0, params.height, binding.payBottomLayout, false);
            } else {
                params = (FrameLayout.LayoutParams) binding.freeBottomLayout.getLayoutParams();
                viewModel.animateTranslationY(0, params.height, binding.freeBottomLayout, false);
            }

            StatusBarUtils.hideSystemUi(this);
        }
    }

    /***************************************其他事件************************************/

    @Override
    public void finish() {
        // The transition is overridden after super.finish so that the close uses the fade
        // animations.
        super.finish();
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onPictureClick(int position) {
        // 处理图片点击
        if (isExiting)
            return;
        // Records the tapped page, then opens the same share dialog as the more button.
        selectedIndex = position;
        showShareDialog();
    }

    @Override
    public void onBackPressed() {
        // Set before the system back handling so that taps arriving during the exit are ignored.
        isExiting = true;
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so the badge views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.type) {
            // 购物车数量变化
            case 67:
                refreshUserText();
                break;
        }
    }

    /**
     * Every action except back and more sends the user to login when there is no token.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        } else if (v == binding.download) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // The save starts only inside requestSaveImage, once the storage permission result is
            // known.
            PermissionUtils.requestStoragePermission(this).observe(this, granted -> requestSaveImage(granted));
        } else if (v == binding.more) {
            showShareDialog();
        } else if (v == binding.addCart) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // Checked here as well as through the disabled button, so a duplicate is refused with
            // a message.
            if (ShopCartManager.getInstance().containsMedia(mediaList.get(binding.viewPager.getCurrentItem()).getId())) {
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("不能重复添加");
                dialog.show();
                return;
            }
            // Disabled before the request to block repeat taps while it runs; onCollectResult
            // re-enables it only on failure.
            binding.addCart.setEnabled(false);
            // The post's charge amount is copied onto the media bean before it is sent, in both
            // this branch and buy now.
            mediaList.get(binding.viewPager.getCurrentItem()).setCharge_amount(information.getExtra().getChargeAmount());
            ShopCartManager.getInstance().addFocusToCart(mediaList.get(binding.viewPager.getCurrentItem())).observe(this, result -> onCollectResult(result));
        } else if (v == binding.favoriteIcon || v == binding.favoriteText) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            FocusMediaBean focusMediaBean = mediaList.get(binding.viewPager.getCurrentItem());
            // setFavorites runs before the submit, so the model carries whatever favourite state
            // it leaves on the bean.
            focusMediaBean.setFavorites();
            FavoriteManager.getInstance().submitFavorite(new FavoriteModel(focusMediaBean.getId(), focusMediaBean.getUser_is_favorite(), "focus_picture"));
        } else if (v == binding.buyNow) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // onOrderResult dismisses this loading dialog on every outcome.
            loadingDialog.show();
            mediaList.get(binding.viewPager.getCurrentItem()).setCharge_amount(information.getExtra().getChargeAmount());
            ShopCartManager.getInstance().buyNow(mediaList.get(binding.viewPager.getCurrentItem())).observe(this, result -> onOrderResult(result));
        } else if (v == binding.shopCartLayout || v == binding.shopCart) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            ShopCartActivity.startForResult(this);
        } else if (v == binding.downloadWatermark) {
            // 下载带水印的图
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(this);
                return;
            }
            // Same permission gate as download, but it ends in requestSaveWatermarkedImage.
            PermissionUtils.requestStoragePermission(this).observe(this, granted -> requestSaveWatermarkedImage(granted));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no events reach the screen during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The cart may have changed while another screen, such as the cart, was in front, so the
        // add button is worked out again for the current page.
        binding.addCart.setEnabled(!ShopCartManager.getInstance().containsMedia(mediaList.get(binding.viewPager.getCurrentItem()).getId()));
    }
}
