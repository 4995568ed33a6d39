/*
 * Lets the user attach front and back photos of the vehicle licence for the car passed to start,
 * then submits them for certification. A tap on one side records photoSide and opens a source
 * sheet. The chosen source asks for a permission, then opens either the camera (request 256),
 * whose result goes on to a crop (258), or the gallery (257). onActivityResult then stores the
 * resulting path in the view model and shows it in that side's slot. Submitting runs two chained
 * view-model calls, startAuth then submitAuth, under one loading dialog, and success closes the
 * page.
 */
package com.pritario.talmenex.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.result.CarAuthResult;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.picture.PictureDetailActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;

import java.io.File;
import java.text.MessageFormat;

import unnamed.ActivityVehicleCertificationBinding;
import unnamed.ApiResult;
import unnamed.ConfirmDialog;
import unnamed.CarAuthViewModel;
import unnamed.CommonUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ListBottomSheetDialog;
import unnamed.LoadingDialog;
import unnamed.MenuItem2;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ToastDialog;
import unnamed.UserManager;

/**
 * 车辆认证Activity
 */
public class VehicleCertificationActivity extends BaseActivity<CarAuthViewModel, ActivityVehicleCertificationBinding>
        implements View.OnClickListener {

    public LoadingDialog loadingDialog;
    public ListBottomSheetDialog photoSourceDialog; // 照片来源选择弹窗
    public ConfirmDialog changeCarDialog; // 更换车型确认弹窗
    /**
     * Set by onClick before any picker is shown and read again when the permission and activity
     * results return, so it must stay the same across the camera, crop and gallery round trips;
     * any value other than 1 is treated as the back side.
     */
    public int photoSide; // 照片正反面标志：1表示正页，2表示副页
    /**
     * Read from the "bean" extra that start writes; initViews dereferences it for the header texts
     * and logo, and onCarAuthResult sends it along with the upload.
     */
    public CarDetailBean carDetail; // 车辆详情

    /**
     * 启动车辆认证Activity
     *
     * @param context   上下文
     * @param carDetail 车辆详情
     */
    public static void start(Activity context, CarDetailBean carDetail) {
        Intent intent = new Intent(context, VehicleCertificationActivity.class);
        // The key "bean" must match the one initView reads back with getParcelableExtra.
        intent.putExtra("bean", carDetail);
        context.startActivity(intent);
    }

    /**
     * Order matters here: carDetail is read first because initViews uses it, and the loading
     * dialog is created up front because the submit flow in onClick shows it later.
     */
    @Override
    public void initView() {
        // 获取车辆详情数据
        carDetail = getIntent().getParcelableExtra("bean");

        // 初始化加载对话框
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("上传中...");

        // 初始化UI
        initViews();
        // 绑定点击监听器
        bindClickListeners();
        // 初始化照片来源选择对话框
        initPhotoSourceDialog();
        // 初始化更换车型确认对话框
        initChangeCarDialog();
    }

    /**
     * 处理Activity结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries no image: the photo was written to the view model's camera
        // URI, which is passed to a crop intent whose output file name depends on photoSide,
        // "crop_car_positive.jpg" for the front and "crop_car_side.jpg" for the back.
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            // 拍照完成，启动裁剪
            startActivityForResult(
                    viewModel.buildCropIntent(
                            viewModel.getCameraUri(),
                            photoSide == 1 ? "crop_car_positive.jpg" : "crop_car_side.jpg"
                    ),
                    258
            );
        } else if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            // 裁剪完成，显示裁剪后的图片
            if (photoSide == 1) {
                // The crop output is found by rebuilding the path from the same file name used
                // when the crop was launched, so the two names must stay in step.
                String frontPath = viewModel.buildFilePath("crop_car_positive.jpg");
                viewModel.setFrontPath(frontPath);
                binding.ivFrontAdd.setVisibility(View.GONE);
                // Memory and disk caching are turned off because each side reuses one crop file
                // name, and a cached load for the same file could show the previous crop after a
                // retake; the transform center-crops, then rounds the corners by 10 pixels.
                Glide.with(binding.ivFront)
                        .load(new File(frontPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(binding.ivFront);
                // Clearing the background and swapping the text views moves the slot from its
                // empty "add" look to the filled look; the back branch below does the same with
                // the back views.
                binding.ivFront.setBackground(null);
                binding.tvFrontAdd.setVisibility(View.GONE);
                binding.tvFront.setVisibility(View.VISIBLE);
            } else {
                String backPath = viewModel.buildFilePath("crop_car_side.jpg");
                viewModel.setBackPath(backPath);
                binding.ivBackAdd.setVisibility(View.GONE);
                Glide.with(binding.ivBack)
                        .load(new File(backPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(binding.ivBack);
                binding.ivBack.setBackground(null);
                binding.tvBackAdd.setVisibility(View.GONE);
                binding.tvBack.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            // A gallery pick is used as it is, with no crop step; the chosen file path comes in
            // the "path" extra, and without an intent there is nothing to show.
            if (data == null) {
                return;
            }
            // 从相册选择完成
            String realPath = data.getStringExtra("path");
            if (photoSide == 1) {
                viewModel.setFrontPath(realPath);
                binding.ivFrontAdd.setVisibility(View.GONE);
                Glide.with(binding.ivFront)
                        .load(new File(realPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions()
                               .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(binding.ivFront);
                binding.ivFront.setBackground(null);
                binding.tvFrontAdd.setVisibility(View.GONE);
                binding.tvFront.setVisibility(View.VISIBLE);
            } else {
                viewModel.setBackPath(realPath);
                binding.ivBackAdd.setVisibility(View.GONE);
                Glide.with(binding.ivBack)
                        .load(new File(realPath))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions()
                               .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(binding.ivBack);
                binding.ivBack.setBackground(null);
                binding.tvBackAdd.setVisibility(View.GONE);
                binding.tvBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each side answers to two view ids; photoSide is set before the sheet is shown so that
        // the later callbacks know which slot to fill.
        if (viewId == 2131297040 || viewId == 2131297246) {
            // 点击正页：显示照片来源选择对话框
            photoSide = 1;
            photoSourceDialog.show(getSupportFragmentManager(), "正页");
        } else if (viewId == 2131297041 || viewId == 2131297247) {
            // 点击副页：显示照片来源选择对话框
            photoSide = 2;
            photoSourceDialog.show(getSupportFragmentManager(), "副页");
        } else if (viewId == 2131296815) {
            // 点击更换车型
            if (viewModel.hasImages()) {
                // The confirm dialog only gets in the way when photos are attached, as its message
                // warns that they will be cleared; confirming it runs the same openCarBrandSelect.
                changeCarDialog.show(getSupportFragmentManager(), "change_car");
            } else {
                openCarBrandSelect();
            }
        } else if (viewId == 2131297411) {
            // 点击提交认证
            if (!UserManager.getInstance().isCarAuthPassed()) {
                // Submission stops here with a hint, and no request is made, while UserManager
                // reports the car authentication as not passed.
                ToastDialog dialog = ToastDialog.create();
                dialog.setMessage("您的车库存在正在审核车辆，审核完成后才能继续添加车辆！");
                dialog.show();
                return;
            }
            // The dialog stays up through both steps: onCarAuthResult dismisses it only on
            // failure, and onUploadResult dismisses it in every other case.
            loadingDialog.show();
            viewModel.startAuth().observe(this, this::onCarAuthResult);
        } else if (viewId == 2131297362) {
            // 查看正面大图
            PictureDetailActivity.start(this, 2,
                    viewModel.getImageBeans(1), 0, false);
        } else if (viewId == 2131297363) {
            // 查看副面大图
            PictureDetailActivity.start(this, 2,
                    viewModel.getImageBeans(2), 0, false);
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // 设置标题
        setTitle("车辆认证");
        // 设置圆角
        binding.layoutFront.setRadius(DensityUtil.dp2px(10.0F));
        binding.layoutBack.setRadius(DensityUtil.dp2px(10.0F));
        binding.tvFront.setRadius(DensityUtil.dp2px(10.0F));
        binding.tvBack.setRadius(DensityUtil.dp2px(10.0F));
        // 设置阴影效果
        CommonUtils.setViewShadow(binding.layoutCarInfo, DensityUtil.dp2px(5.0F), Color.parseColor("#32543E3E"), DensityUtil.dp2px(5.0F), 0, 0);
        CommonUtils.setViewShadow(binding.layoutLicense, DensityUtil.dp2px(5.0F), Color.parseColor("#32543E3E"), DensityUtil.dp2px(5.0F), 0, 0);
        // 显示车辆品牌名称
        binding.tvBrand.setText(MessageFormat.format("{0} {1}", carDetail.getBrandName(), carDetail.getGoodName()));
        // 显示车辆型号名称
        binding.tvModelName.setText(carDetail.getGoodsCarName());
        // 加载车辆Logo图片
        GlideManager.getInstance().loadThumbSuffixImage(carDetail.getGoodLogo(), binding.ivLogo);
    }

    /**
     * 绑定点击监听器
     */
    public final void bindClickListeners() {
        // Every view that can start an action shares onClick, which tells them apart by id.
        binding.ivFrontAdd.setOnClickListener(this);
        binding.ivBackAdd.setOnClickListener(this);
        binding.tvChangeCar.setOnClickListener(this);
        binding.tvStore.setOnClickListener(this);
        binding.tvFrontPreview.setOnClickListener(this);
        binding.tvBackPreview.setOnClickListener(this);
        binding.tvGuide.setOnClickListener(this);
        binding.layoutCarInfo.setOnClickListener(this);
    }

    /**
     * 初始化照片来源选择对话框
     */
    public final void initPhotoSourceDialog() {
        // The sheet's items come from the view model, and the position tapped there is what
        // onPhotoSourceSelected branches on.
        photoSourceDialog = new ListBottomSheetDialog();
        photoSourceDialog.setItems(viewModel.getPickOptions());
        photoSourceDialog.setOnItemClickListener(this::onPhotoSourceSelected);
    }

    /**
     * 初始化更换车型确认对话框
     */
    public final void initChangeCarDialog() {
        changeCarDialog = new ConfirmDialog();
        changeCarDialog.setMessage("更换车型后，行驶证照片将被清空，请确认是否更换车型？");
        // Confirming runs the same brand selection that opens directly when no photos are
        // attached.
        changeCarDialog.setOnClickListener(this::openCarBrandSelect);
    }

    /**
     * 照片来源选择回调
     *
     * @param itemText    选择项文本
     * @param position    选择项位置：0-拍照，1-相册
     * @param item        选择项
     */
    private void onPhotoSourceSelected(String itemText, int position, MenuItem2 item) {
        // Positions other than 0 and 1 are ignored; each permission request is observed with this
        // activity as owner, and its boolean answer goes to the matching callback.
        if (position == 0) {
            // 点击拍照
            PermissionUtils.requestCameraPermission(this).observe(this, this::onCameraPermissionResult);
        } else if (position == 1) {
            // 点击相册选择
            PermissionUtils.requestStoragePermission(this).observe(this, this::onStoragePermissionResult);
        }
    }

    /**
     * 打开车品牌选择页面
     */
    private void openCarBrandSelect() {
        SelectCarBrandActivity.launch(this, 6);
    }

    /**
     * 相机权限申请结果回调
     *
     * @param granted 是否授予权限
     */
    public final void onCameraPermissionResult(boolean granted) {
        // The capture intent comes from the view model, whose getCameraUri is what
        // onActivityResult later hands to the crop.
        if (granted) {
            // 权限已授予，调用相机
            startActivityForResult(viewModel.buildCaptureIntent(), 256);
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请授予权限，用于打开相机！");
            dialog.show();
        }
    }

    /**
     * 存储权限申请结果回调
     *
     * @param granted 是否授予权限
     */
    public final void onStoragePermissionResult(boolean granted) {
        // The gallery is opened with mode 3 for the front or 4 for the back, following photoSide,
        // and its result returns under request code 257.
        if (granted) {
            // 权限已授予，从相册选择
            startActivityForResult(
                    NewGalleryActivity.createIntent(this, photoSide == 1 ? 3 : 4),
                    257
            );
        } else {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage("请授予权限，用于查看相册图片！");
            dialog.show();
        }
    }

    /**
     * 车辆认证结果回调
     *
     * @param result 车辆认证结果
     */
    public final void onCarAuthResult(CarAuthResult result) {
        // A failed first step ends the flow here with the server message; on success the returned
        // card path and carDetail go to submitAuth, whose answer reaches onUploadResult.
        if (result.isSuccess() == false) {
            loadingDialog.dismiss();
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
            return;
        }
        viewModel.submitAuth(result.getCardPath(), carDetail).observe(this, this::onUploadResult);
    }

    /**
     * 认证提交结果回调
     *
     * @param result 认证提交结果
     */
    public final void onUploadResult(ApiResult result) {
        // This is the last step of the submit chain, so the dialog is dismissed whatever the
        // outcome; success leaves the page through onBackPressed.
        loadingDialog.dismiss();
        if (result.isSuccess() == false) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
            return;
        }
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return 2131492965;
    }
}
