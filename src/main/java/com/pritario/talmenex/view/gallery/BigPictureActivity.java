/*
 * Shows one picture full-screen, either an avatar or a background image, using the title, path and
 * owner flag from the launching Intent. When the owner views the avatar, an edit button opens a
 * bottom sheet that checks permission and then starts the camera (256) or the in-app gallery
 * (257). A camera shot is cropped first (258). The chosen file goes to the view model for upload,
 * and the outcome comes back as an EventBus event with code 22 or 54. The head image is then
 * updated and the new picture reloaded, with the loading dialog covering the wait.
 */
package com.pritario.talmenex.view.gallery;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.OssBean;
import com.pritario.talmenex.utils.PermissionUtils;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResult;
import unnamed.ListBottomSheetDialog;
import unnamed.TitleBarLayoutBinding;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.MenuItem2;
import unnamed.ProfileEditViewModel;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class BigPictureActivity extends BaseActivity<ProfileEditViewModel, TitleBarLayoutBinding> {

    /**
     * title sets the layout: the title 个人头像 gives a square avatar view and any other title gives a
     * 220dp banner. path is the image source. Both are read from Intent extras in initView.
     */
    public String title, path;
    /**
     * True when the viewer owns the picture, and false by default. It decides whether the title
     * bar is shown and whether the edit button appears.
     */
    public boolean oneself;

    //头像修改popup
    public ListBottomSheetDialog avatarPopup;
    /**
     * Shown when an upload starts, and dismissed in onUploadResult or in the failure branches of
     * onEvnet.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return 2131492899;
    }

    /**
     * The extra keys written here must match the ones initView reads. The fade transition is
     * applied here and again in finish, so the screen fades both when it opens and when it closes.
     */
    public static void start(Activity context, String path, String title, boolean oneself) {
        Intent starter = new Intent(context, BigPictureActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("path", path);
        starter.putExtra("oneself", oneself);
        context.startActivity(starter);
        context.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);

    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public boolean needsSwipeBack() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so change both together.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
        oneself = getIntent().getBooleanExtra("oneself", false);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("修改中...");
        // The extras must be read before this point, because initStatusBarPadding uses oneself and
        // initPicture uses title and path.
        initStatusBarPadding();
        initAvatarPopup();
        initPicture();
    }

    @Override
    public void finish() {
        super.finish();

        // The transition is overridden after super.finish so the fade replaces the default closing
        // animation.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }


    //256 拍照, 257 相册, 258 裁剪
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera photo is sent on to cropping as request 258, using the saved camera output.
        // The cropped file (258) and the gallery result (257) start an upload here.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            startActivityForResult(viewModel.createCropIntent(viewModel.getCameraOutputUri()), 258);
        } else if (requestCode == 258 && resultCode == RESULT_OK) {
            loadingDialog.show();
            viewModel.saveCroppedImage(viewModel.getCropFilePath());
        } else if (requestCode == 257 && resultCode == RESULT_OK) {
            loadingDialog.show();
            // The in-app picker returns the chosen file under the "path" extra. A gallery image is
            // sent to saveCroppedImage as-is, without the crop step. A non-OK result from any
            // request is ignored and no dialog is shown.
            String resultPath = data.getStringExtra("path");
            viewModel.saveCroppedImage(resultPath);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches dialogs and views. It only receives events while
     * registered, between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvnet(EventMessage event) {
        switch (event.code) {
            //头像上传结果
            case 22:
                // A null payload means the avatar upload failed. A payload that is not an OssBean
                // is ignored, and only beans of type "head/" go on to update the head image.
                if (event.data == null) {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("头像上传失败");
                    toast.show();
                    loadingDialog.dismiss();
                    return;
                }
                if (!(event.data instanceof OssBean))
                    return;
                OssBean bean = (OssBean) event.data;
                if (bean.getType().equals("head/")) {
                    if (bean.getPath() == null) {
                        ToastDialog toast = ToastDialog.create();
                        toast.setMessage("头像上传失败");
                        toast.show();
                        loadingDialog.dismiss();
                        return;
                    }
                    // The LiveData is observed with this activity as lifecycle owner, so the
                    // callback stops when the activity is destroyed.
                    viewModel.updateHeadImage(bean.getPath()).observe(this, res -> onUploadResult(res));
                }
                break;
            //图片上传结果
            case 54:
                if (event.data == null) {
                    loadingDialog.dismiss();
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("上传失败");
                    toast.show();
                    return;
                }
                // For code 54 the payload is taken as the uploaded image path string.
                String result = (String) event.data;
                viewModel.updateHeadImage(result).observe(this, res -> onUploadResult(res));
                break;
        }
    }

    /**
     * On failure the server message is toasted. On success result.getMessage() is used as the
     * image source and loaded at original size into the image view, replacing the old picture.
     */
    public final void onUploadResult(ApiResult result) {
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
        GlideManager.getInstance().loadTypedImage(result.getMessage(), GlideManager.ImageType.ORIGINAL, binding.image);
    }

    //初始化popup
    public final void initAvatarPopup() {
        avatarPopup = new ListBottomSheetDialog();
        avatarPopup.setTitle("个人头像");
        // Item position 0 starts the camera path and position 1 the gallery path; see
        // onAvatarItemClick.
        avatarPopup.setItems(viewModel.buildPhotoMenuItems(false));
        avatarPopup.setOnItemClickListener((presenter, position, item) -> onAvatarItemClick(presenter, position, item));
    }

    public final void initStatusBarPadding() {
        // Other viewers get no title bar at all, and so no edit button.
        if (!oneself) {
            binding.titleBar.setVisibility(View.GONE);
            return;
        }

        int top = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // The bar grows by the status bar height, and the same amount becomes top padding. For
        // example, a 56px bar with a 24px status bar becomes 80px with 24px padding. This must run
        // only once, or the height grows again.
        layoutParams.height += top;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, top, 0, 0);
    }

    public final void initPicture() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.image.getLayoutParams();
        // On a 1080px-wide screen the avatar view is 1080x1080, and any other picture is 1080 wide
        // by dp2px(220) high.
        if (title.equals("个人头像")) {
            lp.width = DensityUtil.getScreenWidth();
            lp.height = DensityUtil.getScreenWidth();
        } else {
            lp.width = DensityUtil.getScreenWidth();
            lp.height = DensityUtil.dp2px(220.0F);
        }

        binding.backButton.setOnClickListener(view -> onBackClick(view));

        if (title.equals("个人头像")) {
            GlideManager.getInstance().loadTypedImage(path, GlideManager.ImageType.ORIGINAL, binding.image);
        } else {
            // With a null or empty path the drawable is cleared and a plain color background is
            // shown instead.
            if (TextUtils.isEmpty(path)) {
                binding.image.setImageDrawable(null);
                binding.image.setBackgroundResource(com.dorbetra.mediaplayer.R.color.title);
            } else
                GlideManager.getInstance().loadUserBackground(path, binding.image);
        }

        binding.titleText.setText(title);

        binding.closeButton.setOnClickListener(view -> onCloseClick(view));

        // Editing is offered only to the owner, and only for the avatar.
        if (oneself && title.equals("个人头像")) {
            binding.editButton.setVisibility(View.VISIBLE);
            binding.editButton.setOnClickListener(view -> showAvatarMenu(view));
        }

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void showAvatarMenu(View view) {
        avatarPopup.show(getSupportFragmentManager(), "tag_head");
    }

    private void onAvatarItemClick(String presenter, int position, MenuItem2 item) {
        // presenter is stored as the image type in the view model before either picker starts. Any
        // position other than 0 or 1 does nothing.
        viewModel.setImageType(presenter);
        switch (position) {
            case 0:
                PermissionUtils.requestCameraPermission(this).observe(this, granted -> onCameraPermission(granted));
                break;
            case 1:
                PermissionUtils.requestStoragePermission(this).observe(this, granted -> onStoragePermission(granted));
                break;
        }
    }


    public final void onCameraPermission(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予我权限哦");
            toast.show();
            return;
        }
        // The 256 result is handled in onActivityResult, which crops the Uri the view model saved
        // for the camera output.
        startActivityForResult(viewModel.createCameraIntent(), 256);
    }

    public final void onStoragePermission(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予我权限哦");
            toast.show();
            return;
        }
        // NewGalleryActivity is opened with argument 1, and its result comes back as request 257.
        startActivityForResult(NewGalleryActivity.createIntent(this, 1), 257);
    }


}
