/*
 * Shows a car purchase cost breakdown for one car that is passed in the launching intent. initView
 * reads the car, sizes the title bar, builds views and listeners, then asks the view model for a
 * calculation and observes the result. A successful result fills the labels from view-model
 * getters and hands the car list to the selection dialog. Picking a car in that dialog starts a
 * new calculation that fills the same labels again. Two check boxes, Y and W, each recompute the
 * checked discount total and the payable amount. The brand name taken from the first car is copied
 * onto every car chosen later.
 */
package com.pritario.talmenex.view.car.calculation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.weight.SmoothCheckBox;
import com.pritario.talmenex.model.CarDetailBean;

import java.text.MessageFormat;

import unnamed.ApiResult;
import unnamed.ActivityCarCalculationBinding;
import unnamed.CarCalculationViewModel;
import unnamed.CarDetailSelectDialog;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;

// 《购车计算》 页面
public class CarCalculationActivity extends BaseActivity<CarCalculationViewModel, ActivityCarCalculationBinding> implements View.OnClickListener {
    /**
     * Captured in initView before any request, then written back onto carDetail in onPriceLoaded
     * and onto each chosen car in applyCar.
     */
    public String brandName; // 汽车品牌名称
    /**
     * The car currently shown; applyCar replaces it with the car picked in the dialog.
     */
    public CarDetailBean carDetail;
    /**
     * Created in initViews, which runs before loadPriceInfo, so onPriceLoaded and the tv_more_car
     * click always find it set.
     */
    public CarDetailSelectDialog selectDialog;

    /**
     * initView reads the car back with getParcelableExtra under the same "bean" key.
     */
    public static void start(Activity activity, CarDetailBean detail){
        Intent intent = new Intent(activity, CarCalculationActivity.class);
        intent.putExtra("bean", detail);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Order matters: carDetail must be set before its brand is read, and initViews must create
        // selectDialog before loadPriceInfo can deliver a result that uses it.
        carDetail = getIntent().getParcelableExtra("bean");
        brandName = carDetail.getBrandName();
        adjustTitleBarHeight();
        initViews();
        bindListeners();
        loadPriceInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_calculation;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each section toggles between GONE and VISIBLE, and its arrow switches between 90
        // (hidden) and -90 (shown).
        switch (v.getId()){
            case R.id.tv_finish: // 返回
                onBackPressed();
                break;
            case R.id.tv_more_car: // 选择车款
                selectDialog.show(getSupportFragmentManager(), "select_car");
                break;
            case R.id.cl_price_tilte: // 展开、收起
                if (binding.cvPriceDetail.getVisibility() == View.VISIBLE){ // 可见则隐藏，并旋转箭头
                    binding.cvPriceDetail.setVisibility(View.GONE);
                    binding.ivUpAndDown.setRotation(90);
                } else { // 隐藏状态则显示
                    binding.cvPriceDetail.setVisibility(View.VISIBLE);
                    binding.ivUpAndDown.setRotation(-90);
                }
                break;
            case R.id.cl_grand_dealer_title:
                if (binding.llDealerContract.getVisibility() == View.VISIBLE){
                    binding.llDealerContract.setVisibility(View.GONE);
                    binding.guige.setRotation(90);
                } else {
                    binding.llDealerContract.setVisibility(View.VISIBLE);
                    binding.guige.setRotation(-90);
                }
                break;
        }
    }

    public final void bindListeners(){
        binding.tvFinish.setOnClickListener(this);
        binding.tvMoreCar.setOnClickListener(this);
        binding.clPriceTilte.setOnClickListener(this);
        binding.clGrandDealerTitle.setOnClickListener(this);
        binding.cbY.setOnCheckedChangeListener((checkBox, isChecked) -> onYCheckChanged(checkBox, isChecked));
        binding.cbW.setOnCheckedChangeListener((checkBox, isChecked) -> onWCheckChanged(checkBox, isChecked));
    }

    public final void loadPriceInfo(){
        // Observing with the activity as owner ties delivery to its lifecycle; every emitted
        // result goes to onPriceLoaded.
        viewModel.requestCalculation(carDetail).observe(this, apiResult -> onPriceLoaded(apiResult));
    }

    public final void initViews(){
        binding.pbLoadingMore.setStrokeWidth(2.0f);
        binding.pbLoadingMore.setColor(getResources().getColor(R.color.colorStyle));
        binding.pbLoadingMore.startAnimation();

        CommonUtils.setViewShadow(binding.rlCarBaseInfo, DensityUtil.dpToPx(3f), Color.parseColor("#1E949292"), DensityUtil.dpToPx(4f), 0, 0);
        // Both arrows start at 90, the same angle onClick uses for a hidden section.
        binding.ivUpAndDown.setRotation(90);
        binding.guige.setRotation(90);

        selectDialog = new CarDetailSelectDialog();
        // A car picked in the dialog is recalculated through applyCar.
        selectDialog.setOnItemClickListener(car -> applyCar(car));
    }

    public final void adjustTitleBarHeight(){
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llNav.getLayoutParams();
        // Example: at density 3 with a 72px status bar, 40dp is 120px, so the bar becomes 192px,
        // and the top padding keeps its content below the status bar.
        layoutParams.height = DensityUtil.dpToPx(40f) + statusBarHeight;
        binding.llNav.setLayoutParams(layoutParams);
        binding.llNav.setPadding(0, statusBarHeight, 0, 0);

        // 内容区域置于导航栏下方
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) binding.view.getLayoutParams();
        // Both content views take the full bar height as their top margin, so they start just
        // below the bar.
        flp.setMargins(0, layoutParams.height, 0, 0);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) binding.rlCarBaseInfo.getLayoutParams();
        rlp.setMargins(DensityUtil.dpToPx(10f), layoutParams.height, DensityUtil.dpToPx(10f), 0);
    }

    // 绑定计算车、规格选择之后的数据
    public final void bindCarInfo(){
        // Called only after a successful result, from onPriceLoaded or onApplyResult, so the
        // view-model getters are read after a calculation.
        binding.tvCarNameAndCarDetail.setText(MessageFormat.format("{0} {1}", carDetail.getBrandName(), carDetail.getGoodsCarName()));
        binding.tvCarPreference.setText(CommonUtils.formatThousandsString(carDetail.getGoodPrice()));
        binding.tvVehicleVessel.setText(viewModel.getVehicleVesselText());
        binding.tvPurchaseTax.setText(viewModel.getPurchaseTaxText());
        binding.tvCalculatedPrice.setText(viewModel.getCalculatedPriceText());
        binding.tvDiscountsPrice.setText(viewModel.getDiscountsPriceText());
        binding.tvUsedCarPrice.setText(viewModel.getUsedCarPriceText());
        binding.tvPriceType.setText(viewModel.getPriceTypeText());
        binding.tvFavorablePriceCoutent.setText(viewModel.getFavorablePriceText());
        binding.tvActivityPickUpPrice.setText(viewModel.getActivityPickUpPriceText());

        // Y is checked again on every bind.
        binding.cbY.setChecked(true, false);
        int memberDiscountPrice = viewModel.getMemberDiscount();
        // With no member discount, W is disabled and its label shows "0"; otherwise W is enabled
        // and checked.
        if (memberDiscountPrice == 0){ // 没有会员优惠，W不可选
            binding.cbW.setEnabled(false);
            binding.tvMemberDiscount.setText("0");
        } else {
            binding.cbW.setEnabled(true);
            binding.cbW.setChecked(true, false); // 默认W选中
            binding.tvMemberDiscount.setText(CommonUtils.formatThousands(memberDiscountPrice));
        }
        // Example: price "50000" and a default extra cost of 3000 give 53000. A price that is not
        // numeric makes Float.parseFloat throw NumberFormatException.
        binding.tvPriceParticular.setText(CommonUtils.formatThousands(viewModel.getDefaultExtraCost() + Float.parseFloat(carDetail.getGoodPrice())));
    }

    public final void onPriceLoaded(ApiResult result){
        // Only the first result finds the loading view visible, so later results skip this block.
        if (binding.loading.getVisibility() == View.VISIBLE){ // 加载对应布局消失，主要页面显示
            binding.loading.setVisibility(View.GONE);
            binding.pbLoadingMore.stopAnimation();
            binding.rlMain.setVisibility(View.VISIBLE);
        }
        // On failure a "计算失败！" toast appears and the method returns, so no labels are bound and
        // the dialog gets no list.
        if (!result.isSuccess()){
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("计算失败！");
            dialog.show();
            return;
        }
        bindCarInfo();
        carDetail.setBrandName(brandName); // 恢复品牌名称
        // Runs on each successful result and passes the current car along with the list.
        selectDialog.setCarList(viewModel.getCarList(), carDetail); // 第一次加载弹框所需数据
    }

    // 优惠勾选变化时重新计算优惠合计和应付金额
    private void onYCheckChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Example: price "50000", getExtraCost 3000, Y total 2000 and W 500 both checked. The
        // label shows 2500 and the total shows 3000 + 50000 - 2500 = 50500. If only W is checked,
        // the figures are 500 and 52500.
        int totalPrice = 0; // 已勾选的优惠合计
        int memberDiscountPrice = 0; // vip优惠金额
        if (isChecked){ // Y选中
            int discount = viewModel.getDiscountTotal(); // 优惠总额
            if (binding.cbW.isChecked()){ // W选中状态
                memberDiscountPrice = viewModel.getMemberDiscount(); // vip优惠金额
            }
            totalPrice = discount + memberDiscountPrice;
        } else { // Y未选中
            if (binding.cbW.isChecked()){ // W选中状态
                memberDiscountPrice = viewModel.getMemberDiscount(); // vip优惠金额
            }
            totalPrice = memberDiscountPrice;
        }
        binding.tvFavorablePriceCoutent.setText(CommonUtils.formatThousands(totalPrice));
        binding.tvPriceParticular.setText(CommonUtils.formatThousands(viewModel.getExtraCost() + Float.parseFloat(carDetail.getGoodPrice()) - totalPrice));
    }

    /**
     * Mirror of onYCheckChanged with the two boxes swapped, so the same pair of checked states
     * gives the same totals; here memberDiscountPrice holds the Y total.
     */
    private void onWCheckChanged(SmoothCheckBox checkBox, boolean isChecked) {
        int totalPrice = 0; // 已勾选的优惠合计
        int memberDiscountPrice = 0; // 优惠总额
        if (isChecked){ // W选中
            int discount = viewModel.getMemberDiscount(); //vip优惠金额
            if (binding.cbY.isChecked()){ // Y选中状态
                memberDiscountPrice = viewModel.getDiscountTotal(); // 优惠总额
            }
            totalPrice = discount + memberDiscountPrice;
        } else { // W未选中
            if (binding.cbY.isChecked()){ // Y选中状态
                memberDiscountPrice = viewModel.getDiscountTotal(); // 优惠总额
            }
            totalPrice = memberDiscountPrice;
        }
        binding.tvFavorablePriceCoutent.setText(CommonUtils.formatThousands(totalPrice));
        binding.tvPriceParticular.setText(CommonUtils.formatThousands(viewModel.getExtraCost() + Float.parseFloat(carDetail.getGoodPrice()) - totalPrice));
    }

    /**
     * The saved brand is copied onto the chosen car before it replaces carDetail; the calculation
     * is requested with null as its second argument.
     */
    private void applyCar(CarDetailBean bean){
        bean.setBrandName(brandName);
        carDetail = bean;
        viewModel.calculateCar(carDetail, null)
                .observe(this, apiResult -> onApplyResult(apiResult));
    }

    public final void onApplyResult(ApiResult result){
        // A failed recalculation returns early, so the labels keep the previous car's figures.
        if (!result.isSuccess()){
            return;
        }
        bindCarInfo();
    }
}
