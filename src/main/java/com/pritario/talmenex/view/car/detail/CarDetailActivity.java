/*
 * Shows a car series detail screen: the list bean passed in the intent fills the header at once,
 * then the view model's detail request replaces that bean, builds the tab pager and wires the
 * picture shortcuts. A single onClick dispatcher routes header taps by view id to the price,
 * config, praise, owner, compare, location and like flows, each gated by sale status, counts or
 * login. The carBean field is state shared by every handler, and the like button flips it locally
 * while onLikeResult flips it back when the request fails. EventBus registration in initView is
 * paired with unregistration in onDestroy, and the banner's loading overlay is hidden by whichever
 * image path finishes first.
 */
package com.pritario.talmenex.view.car.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.appbar.AppBarLayout;
import com.pritario.base.BaseActivity;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.result.CarDetailsResult;
import com.pritario.talmenex.view.car.CarPublicPraiseActivity;
import com.pritario.talmenex.view.car.calculation.CarCalculationActivity;
import com.pritario.talmenex.view.car.calculation.CarCalculationWebActivity;
import com.pritario.talmenex.view.car.picture.CarPictureListActivity;
import com.pritario.talmenex.view.car.vehicle_owner.VehicleOwnerListActivity;
import com.pritario.talmenex.view.location.SelectProvinceActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.weight.carConfig.CarCompareActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.ApiResult;
import unnamed.BadgeManager;
import unnamed.CarDetailBindingBase;
import unnamed.CarDetailViewModel;
import unnamed.CityLocator;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.IndicatorBinder;
import unnamed.StatusBarUtils;
import unnamed.TabIndicatorAdapter;
import unnamed.ToastDialog;
import unnamed.UserManager;
import com.bumptech.glide.request.RequestListener;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import org.greenrobot.eventbus.EventBus;

public class CarDetailActivity extends BaseActivity<CarDetailViewModel, CarDetailBindingBase> implements TabIndicatorAdapter.OnTabItemClickListener, View.OnClickListener {

    /**
     * Starts as the bean parcelled by start(), then is replaced by the loaded detail data in
     * onDetailLoaded, so handlers that run after a successful load read the detail bean.
     */
    public CarListBean carBean;
    /**
     * Id of the overall image group, set in bindCarInfo only when the bean has overall images and
     * left at 0 otherwise; every picture-list launch passes it along.
     */
    public long overallImageId;

    /**
     * The bean travels as a Parcelable under the key "bean", which initView reads back with
     * getParcelableExtra.
     */
    public static void start(Activity target, CarListBean car) {
        Intent intent = new Intent(target, CarDetailActivity.class);
        intent.putExtra("bean", car);
        target.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Tints the status bar as a side effect before handing the base class the layout resource.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131492933;
    }

    @Override
    public void initView() {
        // Must stay balanced with the unregister in onDestroy; onEvent receives the city and cart
        // messages only while registered.
        EventBus.getDefault().register(this);
        carBean = getIntent().getParcelableExtra("bean");
        // These run against the intent bean before any network data, so the header first shows
        // list data; carBean must already be read on the line above because bindCarInfo
        // dereferences it.
        adjustImageHeight();
        bindCarInfo();
        bindClickListeners();
        bindSecondaryClickListeners();
        // The observer is bound to this activity's lifecycle; onDetailLoaded then rebuilds the
        // header from the fresh bean.
        viewModel.loadCarDetail(carBean.getGoodId())
                .observe(this, this::onDetailLoaded);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    //region viewpager

    @Override
    public void onTabItemClick(int position) {
        // Called by the navigator, which setupViewPager creates with this activity as its tab
        // listener.
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Depends on the view model having loaded the detail, which is why only onDetailLoaded calls
     * it, once per successful result.
     */
    public final void setupViewPager() {
        binding.viewPager.setAdapter(viewModel.createPagerAdapter(getSupportFragmentManager()));
        binding.indicator.setNavigator(viewModel.createNavigator(this, this));
        // Links indicator and pager so swipes move the indicator as well as taps moving the pager.
        IndicatorBinder.bindIndicator(binding.indicator, binding.viewPager);
    }
    //endregion

    //region event handler
    @Override
    public void onClick(View v) {
        // One dispatcher for every view registered in bindClickListeners and
        // bindSecondaryClickListeners; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.pin_7f090081:
                onBackPressed();
                break;
            case R.id.pin_7f090193:
                // Without a token the user is sent to login from the top activity of the stack and
                // the like state is left untouched.
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                } else {
                    // The like state is flipped locally before the request so the button reacts at
                    // once; onLikeResult calls setLike again to undo it when the server reports
                    // failure.
                    carBean.setLike();
                    binding.like.setSelected(carBean.isLike());
                    viewModel.toggleLike(carBean.getGoodId(), carBean.getIsLike())
                            .observe(this, this::onLikeResult);
                }
                break;
            case R.id.price_entry:
            case R.id.price_next:
            case R.id.price_icon:
                if (carBean == null) {
                    return;
                }
                // Only the four statuses below react; any other status, shown as discontinued by
                // bindCarInfo, makes a price tap do nothing.
                switch (carBean.getSaleStatus()) {
                    case CarListBean.SALE_STATUS_UN_SALE://无车型在售
                        ToastDialog dialog = ToastDialog.create();
                        dialog.setMessage("\u6b64\u8f66\u7cfb\u65e0\u8f66\u578b\u5728\u552e\uff01");
                        dialog.show();
                        break;
                    case CarListBean.SALE_STATUS_ON_SALE://在售
                        // Returns silently while the view model holds no detail bean, so a tap
                        // before loading has no effect.
                        CarDetailBean slBean = viewModel.getCarDetailBean();
                        if (slBean == null) {
                            return;
                        }
                        slBean.setBrandName(carBean.getBrandName());
                        CarCalculationWebActivity.start(this,
                                (ArrayList) viewModel.getCarList());
                        break;
                    case CarListBean.SALE_STATUS_COMING://即将上市
                        // A coming-soon series opens the calculator only when both prices are
                        // present and neither is "0", which the comment gives as the no-data
                        // marker; min "12" with max "0" shows the toast instead.
                        if (!TextUtils.isEmpty(carBean.getMaxPrice()) && !TextUtils.isEmpty(carBean.getMinPrice())) {
                            if (carBean.getMinPrice().equals("0")||carBean.getMaxPrice().equals("0")){//暂无数据时指定价格为0
                                ToastDialog sup = ToastDialog.create();
                                sup.setMessage("\u6b64\u8f66\u7cfb\u6682\u65e0\u9884\u552e\u4ef7\uff01");
                                sup.show();
                            }else {
                                CarDetailBean bean = viewModel.getCarDetailBean();
                                if (bean == null) {
                                    return;
                                }
                                bean.setBrandName(carBean.getBrandName());
                                CarCalculationActivity.start(this, bean);
                            }
                        } else {
                            ToastDialog sup = ToastDialog.create();
                            sup.setMessage("\u6b64\u8f66\u7cfb\u6682\u65e0\u9884\u552e\u4ef7\uff01");
                            sup.show();
                        }
                        break;
                    case CarListBean.SALE_STATUS_ABROAD://未引进
                        ToastDialog toast = ToastDialog.create();
                        toast.setMessage("\u6b64\u8f66\u7cfb\u672a\u5f15\u8fdb\uff01");
                        toast.show();
                        break;
                }
                break;
            case R.id.pin_7f0902ff:
                SelectProvinceActivity.start(this);
                break;
            case R.id.config_entry:
            case R.id.config_icon:
            case R.id.config_next:
                // The series id comes from the view model, so the config screen stays unreachable
                // until it is available.
                String seriesId = viewModel.getCarSeriesId();
                if (seriesId == null) {
                    return;
                }
                CarConfigActivity.start(this, seriesId);
                break;
            case R.id.public_icon:
            case R.id.public_entry:
            case R.id.public_next:
                if (carBean == null) {
                    return;
                }
                // A praise count of 0 shows a toast instead of opening an empty list.
                if(carBean.getPublic_praise_count()==0){
                    ToastDialog todialog = ToastDialog.create();
                    todialog.setMessage("\u6682\u65e0\u53e3\u7891! ");
                    todialog.show();
                }else {
                    CarPublicPraiseActivity.start(this,carBean);
                }
                break;
            case R.id.pin_7f090389:
                CarCompareActivity.start(this, (ArrayList) viewModel.getCompareCars());
                break;
            case R.id.owner_entry:
            case R.id.owner_icon:
            case R.id.owner_next:
                // Same zero-count gate as praise, using the authenticated owner count; the owner
                // list is keyed by series name and id.
                if (carBean.getCar_authen_user_count() == 0) {
                    ToastDialog todialog = ToastDialog.create();
                    todialog.setMessage("\u6682\u65e0\u8ba4\u8bc1\u8f66\u4e3b! ");
                    todialog.show();
                } else {
                    VehicleOwnerListActivity.start(this, carBean.getGoodName(), carBean.getGoodId());
                }
                break;
        }
    }

    /**
     * Fades the title bar and title in as the app bar collapses, scaling alpha by how far it has
     * scrolled. The scroll range is banner height minus title bar height and the offset is clamped
     * to it, keeping the ratio in 0..1. Example: banner 600 px, title bar 150 px gives 450; an
     * offset of -225 gives ratio 0.5, a half-transparent white bar with half-transparent text.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxOffset = binding.header.banner.getHeight() - binding.titleBar.getHeight();
        if (Math.abs(verticalOffset) >= maxOffset) {
            verticalOffset = maxOffset;
        } else {
            verticalOffset = Math.abs(verticalOffset);
        }
        float ratio = verticalOffset * 1.f / maxOffset;
        int bgColor = Color.parseColor("#FFFFFF");
        int textColor = Color.parseColor("#333333");
        binding.titleBar.setBackgroundColor(CommonUtils.scaleColorAlpha(bgColor, ratio));
        binding.title.setTextColor(CommonUtils.scaleColorAlpha(textColor, ratio));
    }

    /**
     * The server message is shown in every case; on success the state already flipped in onClick
     * is kept.
     */
    public final void onLikeResult(ApiResult result) {
        ToastDialog dialog = ToastDialog.create();
        dialog.setMessage(result.getMessage());
        dialog.show();
        if (result.isSuccess()) {
            return;
        }
        carBean.setLike();//failed, rollback like
        binding.like.setSelected(carBean.isLike());
    }

    /**
     * A failed result leaves the intent bean in place and builds no pager, so the tabs stay empty.
     */
    public final void onDetailLoaded(CarDetailsResult result) {
        if (!result.isSuccess()) return;
        // From here on every handler reads the detail bean instead of the list bean.
        carBean = result.getData();
        setupViewPager();
        binding.toCompare.setVisibility(View.VISIBLE);
        binding.like.setSelected(carBean.isLike());
        binding.header.typeValue.setText(TextUtils.isEmpty(carBean.getGoodType()) ?
                "\u672a\u77e5" : carBean.getGoodType());
        binding.header.absValue.setText(TextUtils.isEmpty(carBean.getGoodAbs()) ?
                "\u672a\u77e5" : carBean.getGoodAbs());
        // Labels and values depend on energy type; any type other than these two keeps whatever
        // the layout shows.
        if (carBean.getEnergyType() == CarListBean.GASOLINE) {
            binding.header.firstLabel.setText("\u6392\u91cf");
            binding.header.secondLabel.setText("\u6c14\u7f38\u6570");
            binding.header.firstValue.setText(TextUtils.isEmpty(carBean.getGoodVolume()) ? "\u672a\u77e5" : carBean.getGoodVolume());
            binding.header.secondValue.setText(TextUtils.isEmpty(carBean.getGoodCylinder()) ? "\u672a\u77e5" : carBean.getGoodCylinder());
        } else if (carBean.getEnergyType() == CarListBean.ELECTRIC) {
            binding.header.firstLabel.setText("\u9a6c\u529b");
            binding.header.secondLabel.setText("\u7eed\u822a");
            binding.header.firstValue.setText(carBean.getHorsepowerStr());
            binding.header.secondValue.setText(carBean.getEnduranceStr());
        }
        int pictureCount = carBean.getAllImageCount();
        // Picture entry points are wired only when there is at least one image, so with zero
        // images the banner and counter stay unclickable.
        if (pictureCount > 0) {
            binding.header.imageCount.setVisibility(View.VISIBLE);
            binding.header.imageCount.setText(MessageFormat.format("{0}\u5f20\u56fe", pictureCount));
            binding.header.banner.setOnClickListener(this::onPictureClick);
            binding.header.banner.setOnPictureClickListener(this::openPictureList);
            binding.header.imageCount.setOnClickListener(this::onPictureClick);
        } else {
            binding.header.imageCount.setVisibility(View.GONE);
        }
        // The detail and focus shortcuts follow the same rule: shown and wired only for a positive
        // count, hidden otherwise.
        if (carBean.getImgDetailsCount() > 0) {
            binding.header.details.setVisibility(View.VISIBLE);
            binding.header.details.setText("\u7ec6\u8282");
            binding.header.details.setOnClickListener(this::onPictureClick);
        } else {
            binding.header.details.setVisibility(View.GONE);
        }
        if (carBean.getFocus_image_count() > 0) {
            binding.header.focus.setVisibility(View.VISIBLE);
            binding.header.focus.setText("\u8ffd\u7126");
            binding.header.focus.setOnClickListener(this::onPictureClick);
        } else {
            binding.header.focus.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the tapped view to a category string for the picture list: banner and counter open with
     * an empty category, the other two with their own label.
     */
    public void onPictureClick(View v) {
        switch (v.getId()) {
            case R.id.image_count:
            case R.id.banner:
                CarPictureListActivity.start(this, carBean, "", overallImageId);
                break;
            case R.id.details:
                CarPictureListActivity.start(this, carBean, "\u7ec6\u8282", overallImageId);
                break;
            case R.id.focus:
                CarPictureListActivity.start(this, carBean, "\u8ffd\u7126", overallImageId);
                break;
        }
    }

    /**
     * Callback for a tap on a banner picture; it opens the same view as tapping the banner itself.
     */
    private void openPictureList() {
        CarPictureListActivity.start(this, carBean, "", overallImageId);
    }

    /**
     * Used as the banner's load-success callback in bindCarInfo; the Glide listener below does the
     * same on failure and on first success.
     */
    private void hideLoadingOverlay() {
        binding.header.loadingLayout.setVisibility(View.GONE);
        binding.header.loadingView.stopAnimation();
    }

    /**
     * Requests a 100x100 image from the logo URL with a "!thumb" suffix, used as Glide's thumbnail
     * for the full logo load; sharing imageLoadListener lets the thumbnail hide the overlay if it
     * arrives first.
     */
    public RequestBuilder<Drawable> buildThumbnailRequest() {
        return Glide.with(binding.header.banner.getContext())
                .load(MessageFormat.format("{0}!thumb", carBean.getGoodLogo()))
                .override(100, 100)
                .listener(this.imageLoadListener);
    }

    private void onOverallImageClick(View view) {
        CarPictureListActivity.start(this, carBean, "", overallImageId);
    }

    /**
     * Delivered on the main thread because both cases update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.type) {
            // Shows the newly selected city and asks the cart state to reload.
            case 40://selected city changed
                binding.location.setText(CityLocator.getInstance().getSelectedCity());
                viewModel.getCartState().refresh();
                break;
            case 7://cart count changed
                updateCartBadge();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops events from reaching views that are being
        // destroyed; the banner is released in the same step.
        EventBus.getDefault().unregister(this);
        binding.header.banner.release();
        super.onDestroy();
    }
    //endregion

    public final void bindClickListeners() {
        binding.like.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.toCompare.setOnClickListener(this);
        binding.location.setOnClickListener(this);//切换城市
        binding.header.configEntry.setOnClickListener(this);
        binding.header.priceEntry.setOnClickListener(this);
        binding.header.priceNext.setOnClickListener(this);
        binding.header.publicEntry.setOnClickListener(this);
        binding.header.publicNext.setOnClickListener(this);
        binding.header.ownerEntry.setOnClickListener(this);
        binding.header.ownerNext.setOnClickListener(this);
        // Drives the title bar fade in onAppBarOffsetChanged on every scroll of the app bar.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    /**
     * These views share the onClick dispatcher with those bound above, which is why onClick lists
     * groups of ids for each entry.
     */
    public void bindSecondaryClickListeners() {
        binding.header.configNext.setOnClickListener(this);
        binding.header.publicIcon.setOnClickListener(this);
        binding.header.ownerIcon.setOnClickListener(this);
        binding.header.priceAction.setOnClickListener(this);
        binding.header.priceArrow.setOnClickListener(this);
        binding.header.priceIcon.setOnClickListener(this);
    }

    /**
     * Sizes the status bar placeholder view to the system status bar height and pushes the toolbar
     * down by the same amount, so both sit below the status bar.
     */
    public final void adjustImageHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams toolbarLParams = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
        toolbarLParams.setMargins(0, statusBarHeight, 0, 0);
        binding.toolbar.setLayoutParams(toolbarLParams);
    }

    @SuppressLint("SetTextI18n")
    public final void bindCarInfo() {
        //購物車數量
        updateCartBadge();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.header.bannerContainer.getLayoutParams();
        // Banner height is screen width divided by 1.6666, roughly a 5:3 frame: a 1080 px wide
        // screen gives 648 px.
        layoutParams.height = (int) (DensityUtil.getScreenWidth() / 1.6666f);
        binding.header.bannerContainer.setLayoutParams(layoutParams);
        // The overlay spins until an image load or the banner success callback calls
        // hideLoadingOverlay.
        binding.header.loadingLayout.setVisibility(View.VISIBLE);
        binding.header.loadingView.setStrokeWidth(2.f);
        binding.header.loadingView.setColor(Color.parseColor("#333333"));
        binding.header.loadingView.startAnimation();
        // With overall images the banner shows their list; otherwise Glide loads the logo URL with
        // a "!carOriginal" suffix, falling back to an error drawable.
        if (carBean.getOverall_images() != null) {
            binding.header.overallImages.setVisibility(View.VISIBLE);
            binding.header.overallImages.setOnClickListener(this::onOverallImageClick);
            overallImageId = carBean.getOverall_images().getId();
            binding.header.banner.setImageSrcList(carBean.getOverall_images().getImg());
            binding.header.banner.setLoadSuccessListener(this::hideLoadingOverlay);
        } else {
            Glide.with(binding.header.banner.getContext())
                    .load(carBean.getGoodLogo() + "!carOriginal")
                    .thumbnail(buildThumbnailRequest())
                    .error(2131231157)
                    .listener(this.imageLoadListener)
                    .into(binding.header.banner);
        }

        // The same text goes to the collapsing title bar and the header, so both always match.
        String titleText = carBean.getBrandName() + " " + carBean.getGoodName();
        binding.title.setText(titleText);
        binding.header.carName.setText(titleText);

        // For an on-sale series the price arrow and action are highlighted only when both prices
        // are present and non-zero; otherwise they keep their layout defaults.
        if (carBean.getSaleStatus() == CarListBean.SALE_STATUS_ON_SALE) {//销售状态(1:在售 2:即将上市 3:未引进 其他:已停售)
            if (!TextUtils.isEmpty(carBean.getMaxPrice()) && !TextUtils.isEmpty(carBean.getMinPrice())) {
                if (!carBean.getMinPrice().equals("0") && !carBean.getMaxPrice().equals("0")){//暂无数据时指定价格为0
                    binding.header.priceArrow.setImageResource(2131230865);
                    binding.header.priceAction.setTextColor(Color.parseColor("#494949"));
                }
            }
            binding.header.saleStatusTag.setVisibility(View.GONE);
            binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.header.priceValue.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
            binding.header.priceLabel.setText("\u6307\u5bfc\u4ef7:");
            binding.header.priceValue.setText(CommonUtils.formatPriceRange(carBean.getMinPrice(), carBean.getMaxPrice()));
        } else if (carBean.getSaleStatus() == CarListBean.SALE_STATUS_COMING) {
            if (!TextUtils.isEmpty(carBean.getMaxPrice()) && !TextUtils.isEmpty(carBean.getMinPrice())
                    && !carBean.getMinPrice().equals("0") && !carBean.getMaxPrice().equals("0")){//暂无数据时指定价格为0
                binding.header.priceArrow.setImageResource(2131230865);
                binding.header.priceAction.setTextColor(Color.parseColor("#494949"));
            }
            binding.header.saleStatusTag.setVisibility(View.VISIBLE);
            binding.header.saleStatusTag.setText("\u5373\u5c06\u4e0a\u5e02");
            binding.header.priceLabel.setText("\u9884\u552e\u4ef7:");
            String priceText = CommonUtils.formatPriceRange(carBean.getMinPrice(), carBean.getMaxPrice());
            // When formatPriceRange returns the text compared here, the price is drawn
            // normal-weight grey instead of bold in the price color.
            if (priceText.equals("\u6682\u65e0\u62a5\u4ef7")) {
                binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.header.priceValue.setTextColor(Color.parseColor("#979aa6"));
            } else {
                binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.header.priceValue.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
            }
            binding.header.priceValue.setText(priceText);
        } else if (carBean.getSaleStatus() == CarListBean.SALE_STATUS_ABROAD) {//未引进
            binding.header.priceArrow.setImageResource(2131230866);
            binding.header.priceAction.setTextColor(Color.parseColor("#C0C0C0"));
            binding.header.saleStatusTag.setVisibility(View.VISIBLE);
            binding.header.saleStatusTag.setText("\u672a\u5f15\u8fdb");
            binding.header.priceLabel.setText("\u6307\u5bfc\u4ef7:");
            String priceText = CommonUtils.formatPriceRange(carBean.getMinPrice(), carBean.getMaxPrice());
            binding.header.priceValue.setTextColor(Color.parseColor("#979aa6"));
            if (priceText.equals("\u6682\u65e0\u62a5\u4ef7")) {
                binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            binding.header.priceValue.setText(priceText);
        } else {//已停售
            binding.header.saleStatusTag.setVisibility(View.VISIBLE);
            binding.header.saleStatusTag.setText("\u5df2\u505c\u552e");
            binding.header.priceLabel.setText("\u6307\u5bfc\u4ef7:");
            String priceText = CommonUtils.formatPriceRange(carBean.getMinPrice(), carBean.getMaxPrice());
            binding.header.priceValue.setTextColor(Color.parseColor("#979aa6"));
            if (priceText.equals("\u6682\u65e0\u62a5\u4ef7")) {
                binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                binding.header.priceValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            binding.header.priceValue.setText(priceText);
        }
    }

    /**
     * Both callbacks return false so Glide still handles the result itself, setting the drawable
     * or the error image into the banner.
     */
    public final RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            hideLoadingOverlay();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                         Target<Drawable> target,
                         DataSource dataSource, boolean isFirstResource) {
            // The thumbnail and the full image can both succeed; this check makes only the first
            // one hide the overlay.
            if (binding.header.loadingLayout.getVisibility() == View.GONE) {
                return false;
            }
            binding.header.loadingLayout.setVisibility(View.GONE);
            binding.header.loadingView.stopAnimation();
            return false;
        }
    };

    /**
     * A count of 0 hides the badge; otherwise MessageFormat prints the number with locale
     * grouping, e.g. 1234 as "1,234".
     */
    public final void updateCartBadge() {
        if (BadgeManager.getInstance().getCount() == 0) {
            binding.cartCount.setVisibility(View.GONE);
        } else {
            binding.cartCount.setVisibility(View.VISIBLE);
            binding.cartCount.setText(MessageFormat.format("{0}", BadgeManager.getInstance().getCount()));
        }
    }
}
