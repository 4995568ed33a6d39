/*
 * Profile editing screen for the current user, with rows for avatar, background, nickname,
 * introduction, sex, birth date and region. initView registers with EventBus, builds the pickers,
 * fills the rows from UserManager's user and attaches the click handler; onDestroy unregisters.
 * Image changes go from the photo picker through the permission callbacks to camera, crop or
 * gallery activities, and onActivityResult turns their results into a saved crop. Upload outcomes
 * then arrive as EventBus messages in onEvnet, which sends the image update. Sex and birth date
 * are sent from their pickers, nickname and introduction open EditDataActivity, region opens
 * province selection, and message code 3 reloads all rows.
 */
package com.pritario.talmenex.view.mine.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.OssBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.gallery.BigPictureActivity;
import com.pritario.talmenex.view.location.SelectProvinceActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.MediaListItemBinding;
import unnamed.ApiResult;
import unnamed.BirthDatePicker;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.MenuItem2;
import unnamed.ListBottomSheetDialog;
import unnamed.ProfileEditViewModel;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人资料
 */
public class EditPersonalDataActivity extends BaseActivity<ProfileEditViewModel, MediaListItemBinding> implements View.OnClickListener {

    /**
     * Shared by the image, sex and upload flows. It is dismissed by onUpdateResult,
     * onProfileResult, the failure branches of onEvnet and onDestroy.
     */
    public LoadingDialog loadingDialog;
    //图片选择器
    public ListBottomSheetDialog headPicker;
    //性别
    public ListBottomSheetDialog sexPicker;
    //年龄
    public BirthDatePicker agePicker;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EditPersonalDataActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(EditPersonalDataActivity.this, getResources().getColor(R.color.layout_bg));
        return 2131492937;
    }

    @Override
    public void initView() {
        // Registered first so events posted while the screen is open reach onEvnet; it is balanced
        // by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("修改中...");
        // initPickers must run before initClickListeners, because onClick and onPause use the
        // pickers without null checks.
        initPickers();
        loadUserInfo();
        initClickListeners();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 256, 257 and 258 are the camera, gallery and crop requests started in this
        // class; results other than RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回
        if (requestCode == 256 && resultCode == RESULT_OK) {
            // A camera photo is not saved directly: the camera output URI kept by the view model
            // goes to a crop activity, whose result comes back as 258.
            startActivityForResult(this.viewModel.createCropIntent(this.viewModel.getCameraOutputUri()), 258);
        } else if (requestCode == 258 && resultCode == RESULT_OK) {
            // 裁切回来
            this.viewModel.saveCroppedImage(viewModel.getCropFilePath());
        } else if (requestCode == 257 && resultCode == RESULT_OK) {
            loadingDialog.show();
            //从相册选择裁剪返回
            if (data == null) {
                return;
            }
            // The chosen image's file path comes back under the "path" extra and goes to the same
            // save step as a camera crop.
            final String path = data.getStringExtra("path");
            this.viewModel.saveCroppedImage(path);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The first case has no break, so both of the first two view ids open the photo picker
            // titled as the avatar.
            case 2131296473:
                //点击头像
            case 2131296821:
                headPicker.setTitle("个人头像");
                // The second argument is the fragment tag; onPhotoItemClick compares its tag
                // against "tag_background" to choose between avatar and background.
                headPicker.show(getSupportFragmentManager(), "tag_head");
                break;
            case 2131296918:
                //点击背景
                headPicker.setTitle("个人主页背景");
                headPicker.show(getSupportFragmentManager(), "tag_background");
                break;
            case 2131297099:
                //点击昵称
                startActivity(EditDataActivity.newIntent(this, 1));
                break;
            case 2131296960:
                //性别
                sexPicker.show(getSupportFragmentManager(), "tag_sex");
                break;
            case 2131296766:
                //点击简介
                startActivity(EditDataActivity.newIntent(this, 2));
                break;
            case 2131296341:
                agePicker.show(getSupportFragmentManager(), "tag_age");
                break;
            case 2131297023:
                //所在地区
                SelectProvinceActivity.startWithOption(this, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Closes a dialog that may still be showing for a pending request or upload.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvnet(final EventMessage message) {
        // Code 3 reloads the profile. Code 22 carries an OssBean whose type picks avatar or
        // background. Codes 54 and 53 carry a path string for the avatar and background
        // respectively. Other codes are ignored.
        switch (message.code) {
            case 3:
                this.loadUserInfo();
                break;
            case 22:
                Object object = message.data;
                if (object == null) {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("头像上传失败");
                    toast.show();
                    loadingDialog.dismiss();
                    return;
                }
                // A payload of any other type ends handling here.
                if (!(object instanceof OssBean)) {
                    return;
                }
                OssBean bean = (OssBean) object;
                // Only the type "head/" means avatar; any other type is treated as a background
                // upload.
                if (bean.getType().equals("head/")) {
                    if (bean.getPath() == null) {
                        ToastDialog toast = ToastDialog.create();
                        toast.setMessage("头像上传失败");
                        toast.show();
                        loadingDialog.dismiss();
                        return;
                    }
                    // The update result goes to onUpdateResult, which closes the loading dialog
                    // and shows the outcome.
                    viewModel.updateHeadImage(bean.getPath()).observe(this, this::onUpdateResult);
                } else {
                    if (bean.getPath() == null) {
                        ToastDialog toast = ToastDialog.create();
                        toast.setMessage("背景上传失败");
                        toast.show();
                        loadingDialog.dismiss();
                        return;
                    }
                    // 上传完成后修改个人信息--修改背景
                    viewModel.updateBackgroundImage(bean.getPath()).observe(this, this::onUpdateResult);
                }
                break;
            case 54:
                // 头像上传结果
                object = message.data;
                if (object == null) {
                    loadingDialog.dismiss();
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("上传失败");
                    toast.show();
                    return;
                }
                String path = (String) object;
                // The path string is sent as the new avatar, using the same update call and result
                // callback as the OssBean avatar path.
                viewModel.updateHeadImage(path).observe(this, this::onUpdateResult);
                break;
            case 53:
                // 背景上传结果
                object = message.data;
                if (object == null) {
                    loadingDialog.dismiss();
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("上传失败");
                    toast.show();
                    return;
                }
                path = (String) object;
                viewModel.updateBackgroundImage(path).observe(this, this::onUpdateResult);
                break;
        }
    }

    @Override
    public void onPause() {
        // isAdded is true only while a sheet is attached, so only an open sheet is dismissed, for
        // example before a camera or gallery activity comes up. agePicker is not touched here.
        if (headPicker.isAdded()) {
            headPicker.dismiss();
        }
        if (sexPicker.isAdded()) {
            sexPicker.dismiss();
        }
        super.onPause();
    }

    /**
     * 初始化数据选择器
     */
    public final void initPickers() {
        headPicker = new ListBottomSheetDialog();
        // onPhotoItemClick relies on positions 0, 1 and 2 of these items being take photo, choose
        // from album and view original.
        headPicker.setItems(viewModel.getPhotoMenuItems());
        headPicker.setOnItemClickListener(this::onPhotoItemClick);
        sexPicker = new ListBottomSheetDialog();
        sexPicker.setTitle("性别");
        // Made checkable so onSexItemClick can move the check mark to the chosen entry.
        sexPicker.setCheckable(true);
        sexPicker.setItems(viewModel.getSexMenuItems());
        sexPicker.setOnItemClickListener(this::onSexItemClick);
        agePicker = new BirthDatePicker();
        agePicker.setTitle("选择年龄");
        // A stored 0 means no birth date, so the picker opens at the current time. Otherwise the
        // stored value is multiplied by 1000 for the picker, e.g. 1000000 becomes 1000000000.
        agePicker.setSelectedTime(UserManager.getInstance().getUser().getBirth_date() == 0L ? System.currentTimeMillis() : UserManager.getInstance().getUser().getBirth_date() * 1000L);
        agePicker.setShowAge(UserManager.getInstance().getUser().getShowAge());
        // On confirm the picker hands the birth date and show-age flag to saveBirthDate.
        agePicker.setOnConfirmListener(this::saveBirthDate);
    }


    /**
     * 初始化点击事件监听
     */
    public final void initClickListeners() {
        binding.headLayout.setOnClickListener(this);
        binding.headIconLayout.setOnClickListener(this);
        binding.backgroundLayout.setOnClickListener(this);
        binding.itemUsername.setOnClickListener(this);
        binding.itemIntroduction.setOnClickListener(this);
        binding.sexLayout.setOnClickListener(this);
        binding.itemAge.setOnClickListener(this);
        binding.itemAddress.setOnClickListener(this);
        binding.hintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.hintLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载数据
     */
    public final void loadUserInfo() {
        // Also called for message code 3, so the title, toolbar and rows are rebuilt from the
        // current UserManager user each time.
        setToolbarBackground(R.color.list_bg);
        setTitle("编辑个人资料");
        UserBean user = UserManager.getInstance().getUser();
        // 头像
        GlideManager.getInstance().loadTypedImage(user.getHead_img(), GlideManager.ImageType.THUMB, binding.ivHead);
        // 背景
        if (TextUtils.isEmpty(user.getBackground_img())) {
            // Without a background image a colour resource is used instead of loading one.
            binding.ivBackground.setBackgroundResource(R.color.title);
        } else {
            GlideManager.getInstance().loadUserBackground(user.getBackground_img(), binding.ivBackground);
        }
        // 昵称
        refreshUsername();
        // 简介
        binding.itemIntroduction.setValueText(user.getIntroduction());
        // 性别
        updateSexView(user.getSex());
        // 年龄
        if (user.getBirth_date() != 0L) {
            // With a 0 birth date the age row is left as it was.
            binding.itemAge.setValueText(DateUtils.convertAge(user.getBirth_date()));
        }
        // 所在地区
        if (!TextUtils.isEmpty(user.getAddress())) {
            // With an empty address the row keeps its existing hint and value.
            binding.itemAddress.setValueHint("");
            binding.itemAddress.setValueText(user.getAddress());
        }
    }

    /**
     * 刷新昵称
     */
    public final void refreshUsername() {
        UserBean user = UserManager.getInstance().getUser();
        // An empty nickname shows a click-to-set hint with a blank value; otherwise the hint is
        // cleared and the name is shown.
        if (TextUtils.isEmpty(user.getUsername())) {
            binding.itemUsername.setValueHint("点击设置");
            binding.itemUsername.setValueText("");
        } else {
            binding.itemUsername.setValueHint("");
            binding.itemUsername.setValueText(user.getUsername());
        }
    }

    /**
     * 申请相机权限结果回调
     */
    public final void onCameraPermissionResult(boolean granted) {
        // On a grant the camera starts with request code 256, which onActivityResult forwards to
        // cropping.
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予我权限哦");
            toast.show();
            return;
        }
        // 拍照并返回
        startActivityForResult(this.viewModel.createCameraIntent(), 256);
    }

    /**
     * 申请访问本地文件权限结果回调
     */
    public final void onStoragePermissionResult(boolean granted) {
        // On a grant the gallery opens in mode 2 when the stored image type is "tag_background"
        // and in mode 1 otherwise, with request code 257.
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予我权限哦");
            toast.show();
            return;
        }
        // 从相册选择并返回
        startActivityForResult(NewGalleryActivity.createIntent(this, this.viewModel.getImageType().equals(
                "tag_background") ? 2 : 1), 257);
    }

    /**
     * 保存用户信息的请求结果回调
     */
    public final void onUpdateResult(ApiResult result) {
        // Used for avatar and background updates. On success it shows a fixed success text,
        // whereas onProfileResult shows the server message in both cases.
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        ToastDialog toast = ToastDialog.create();
        toast.setMessage("修改成功");
        toast.show();
    }

    /**
     * 修改用户资料的请求结果回调
     */
    public final void onProfileResult(ApiResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(result.getMessage());
        toast.show();
    }

    /**
     * 加载用户选择头像或者背景的点击回调
     */
    private void onPhotoItemClick(final String tag, final int position, final MenuItem2 item) {
        // Stored first, because the camera, gallery and crop steps finish in other callbacks that
        // read the image type back from the view model.
        this.viewModel.setImageType(tag);
        switch (position) {
            case 0:
                // 拍摄照片
                PermissionUtils.requestCameraPermission(this).observe(this, granted -> onCameraPermissionResult((boolean) granted));
                break;
            case 1:
                // 从相册选择
                PermissionUtils.requestStoragePermission(this).observe(this, granted -> onStoragePermissionResult((boolean) granted));
                break;
            // View original opens the current user's background URL when the tag is
            // "tag_background" and the avatar URL otherwise, titled to match.
            case 2:
                // 查看原图
                BigPictureActivity.start(this, tag.equals("tag_background") ? UserManager.getInstance().getUser()
                        .getBackground_img() : UserManager.getInstance().getUser().getHead_img(), tag
                        .equals("tag_background") ? "个人主页背景" : "个人头像", true);
                break;
            default:
                break;
        }
    }

    /**
     * 性别点击回调
     */
    private void onSexItemClick(final String text, final int position, final MenuItem2 selectedItem) {
        // Item names map to 0 for hidden, 1 for male and 2 for female. Any other name gives -1,
        // which updateSexView shows as the click-to-set state.
        int sex = 0;
        switch (selectedItem.getName()) {
            case "不展示":
                sex = 0;
                break;
            case "男":
                sex = 1;
                break;
            case "女":
                sex = 2;
                break;
            default:
                sex = -1;
                break;
        }
        UserBean user = UserManager.getInstance().getUser();
        // Choosing the value already stored sends nothing and leaves the dialog and check marks
        // unchanged.
        if (user.getSex() == sex) {
            return;
        }
        loadingDialog.show();
        // The row changes right away, before the request's result arrives; onProfileResult does
        // not change it afterwards.
        updateSexView(sex);
        viewModel.updateSex(sex).observe(this, this::onProfileResult);
        // Clears every check mark so that only the chosen item stays checked; refresh then redraws
        // the list.
        for (MenuItem2 item : sexPicker.getItems()) {
            item.setChecked(false);
        }
        selectedItem.setChecked(true);
        sexPicker.refresh();
    }

    /**
     * 修改性别视图
     */
    public final void updateSexView(int sex) {
        // 0, 1 and 2 set the label and icon, and any other value, such as -1, falls to the
        // click-to-set label with the icon hidden.
        switch (sex) {
            case 0:
                // 不展示
                binding.tvSex.setText("不展示");
                binding.ivSex.setVisibility(View.GONE);
                break;
            case 1:
                // 男
                binding.tvSex.setText("男");
                binding.ivSex.setVisibility(View.VISIBLE);
                binding.ivSex.setImageResource(2131231010);
                break;
            case 2:
                // 女
                binding.tvSex.setText("女");
                binding.ivSex.setVisibility(View.VISIBLE);
                binding.ivSex.setImageResource(2131231041);
                break;
            default:
                binding.tvSex.setText("点击设置");
                binding.ivSex.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 修改用户生日
     */
    private void saveBirthDate(final long birth, final boolean showAge) {
        // No loading dialog is shown before this request; onProfileResult still dismisses it and
        // shows the server message.
        viewModel.updateBirthDate(birth, showAge).observe(this, this::onProfileResult);
    }
}
