/*
 * Shows a full-screen, swipeable pager of images passed in through the launching Intent, and lets
 * the user download, delete or, for their own head or background image, replace the shown picture.
 * initView reads the Intent extras first, then builds the dialogs and wires the pager and buttons.
 * Download, delete and edit actions first check login; download and edit then ask for storage
 * permission. Replacing a photo runs through gallery or crop activity results, EventBus messages
 * carrying a file path, and an upload whose success rebuilds the pager from the user's new image
 * URL.
 */
package com.pritario.talmenex.view.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.utils.BitmapUtils;
import com.pritario.talmenex.utils.EditPersonalPhoto;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.shopCart.ShopCartActivity;
import com.pritario.base.weight.FingerPanGroup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessage;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtil;
import unnamed.ToastDialog;
import unnamed.LargeImageHelper;
import unnamed.LargeImageAdapter;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DownloadProgressDialog;
import unnamed.LargeImageViewModel;
import unnamed.FocusRepository;
import unnamed.LargeImageClickListener;
import unnamed.ConfirmDialog;
import unnamed.LoadingDialog;
import unnamed.LargeImageActionListener;
import unnamed.UserManager;
import unnamed.FragmentLargeImageBinding;
import unnamed.SeekChangedListener;
import unnamed.ApiResult;
import unnamed.MenuItem2;

/**
 * Implements the listener interfaces so that the pager adapter, BitmapUtils image saving and seek
 * changes all call back into this activity.
 */
public class LargeImageActivity extends BaseActivity<LargeImageViewModel, FragmentLargeImageBinding> implements View.OnClickListener, LargeImageClickListener , LargeImageActionListener, BitmapUtils.SaveImageListener, SeekChangedListener {
    public DownloadProgressDialog progressDialog;
    /**
     * Zero-based starting index from the Intent; the indicator shows it plus one.
     */
    public int position;
    public ArrayList<LargeImageModel> imageList;
    public List<MenuItem2> menuItems;
    /**
     * All four default to false when the extra is absent.
     */
    public boolean isAuthor, clickClose, canDelete, canDownload;
    /**
     * Defaults to true, so screenshots are blocked unless the caller passes false.
     */
    public boolean canProhibitScreenshots;
    public LoadingDialog loadingDialog;
    public LargeImageType imageType;
    /**
     * Set once back is pressed; onImageSelected checks it.
     */
    public boolean backPressed;
    public LargeImageAdapter pagerAdapter;
    /**
     * Created lazily on the first delete and reused afterwards.
     */
    public ConfirmDialog deleteDialog;

    @Override
    public int getLayoutId() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.black));
        return R.layout.fragment_large_image;
    }

    @Override
    public void initView() {
        // Unregistered in onDestroy; onEvent receives upload paths and cart-count refreshes while
        // the activity lives.
        EventBus.getDefault().register(this);
        initValue();
        loadingDialog = new LoadingDialog(this);
        progressDialog = new DownloadProgressDialog(this);
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2("下载原图"));
        menuItems.add(new MenuItem2("举报"));
        initViews();
    }

    public final void initValue() {
        // Must run before initViews, which calls size() on imageList and compares imageType.
        position = getIntent().getIntExtra("position", 0);
        imageList = getIntent().getParcelableArrayListExtra("img_list");
        isAuthor = getIntent().getBooleanExtra("is_author", false);
        clickClose = getIntent().getBooleanExtra("click_close", false);
        canDelete = getIntent().getBooleanExtra("can_delete", false);
        canDownload = getIntent().getBooleanExtra("can_download", false);
        canProhibitScreenshots = getIntent().getBooleanExtra("can_prohibit_screenshots", true);
        // Null if the extra is missing; the switch in onDownloadPermissionResult needs it set.
        imageType = (LargeImageType) getIntent().getSerializableExtra("type");
        viewModel.setImageType(imageType);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (canProhibitScreenshots)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void initViews() {
        // The cart badge is only filled for the FOCUS type.
        if (imageType == LargeImageType.FOCUS) {
            updateCartCount();
        }
        initDownloadState();
        initDeleteState();
        setupPageIndicator();
        setupImagePager();
        binding.back.setOnClickListener(this);
        binding.shopCart.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
    }

    public final void initDeleteState() {
        if (!canDelete) {
            binding.deleteLayout.setVisibility(View.GONE);
        } else {
            binding.deleteLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initDownloadState() {
        if (!canDownload) {
            binding.downloadLayout.setVisibility(View.GONE);
        } else {
            binding.downloadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also called after a successful upload, where a fresh adapter replaces the old one and the
     * pager reopens at the Intent's original position.
     */
    public final void setupImagePager() {
        pagerAdapter = new LargeImageAdapter(imageType);
        pagerAdapter.setImageList(imageList);
        pagerAdapter.setOnImageActionListener(this);
        pagerAdapter.setOnImageClickListener(this);
        binding.viewPager.setPageMargin(DensityUtil.dp2px(5.0F));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(position, false);
        binding.fingerPanGroup.setTag(position);
        pagerAdapter.setOnSeekChangedListener(this);
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.OnAlphaChangeListener() {
            @Override
            public void onDragRelease(float alpha) {

            }

            @Override
            public void onAlphaChanged(float alpha) {
                // The overlay's alpha tracks the drag-to-dismiss gesture.
                binding.overlay.setAlpha(alpha);
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to the one-based label.
                setCurrentPageText(position + 1);
            }
        });
    }

public final void setupPageIndicator() {
    // With two or more images the indicator reads current and total, e.g. five images opened at
    // position 2 show 3 and 5. A single image hides the indicator, and only the two edit types get
    // the change button.
    if (imageList.size() > 1) {
        binding.totalPage.setText(String.valueOf(imageList.size()));
        setCurrentPageText(position + 1);
    } else {
        binding.indicatorLayout.setVisibility(View.GONE);
        if (imageType == LargeImageType.USER_BACKGROUND_EDIT || imageType == LargeImageType.USER_HEAD_EDIT) {
            setupChangePhotoButton();
        }
    }
}

public final void setupChangePhotoButton() {
    binding.changePhoto.setVisibility(View.VISIBLE);
    // Background edit gets one label; head edit gets the other.
    binding.changePhoto.setText(imageType == LargeImageType.USER_BACKGROUND_EDIT ?
            "更换背景" : "更换头像");
    binding.changePhoto.setOnClickListener(this::requestEditPhoto);
}

public final void setCurrentPageText(int pageNum) {
    binding.currentPage.setText(String.valueOf(pageNum));
}

@Override
public void onImageClick() {
    // A tap closes the viewer only when the click_close extra was true.
    if (!clickClose) return;
    onBackPressed();
}

@Override
public void onImageSelected(LargeImageModel image, int position) {
    if (backPressed) return;
}

@Override
public boolean isSwipeBackEnabled() {
    return false;
}

@Override
public boolean isToolbarVisible() {
    return false;
}

/**
 * Photo replacement chain: request 256 succeeding opens a crop with request 258, 258 hands the
 * cropped path to updateFile, and 257 hands the gallery's path extra to updateFile. The loading
 * dialog stays up until onEvent or onUploadResult dismisses it.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
        startActivityForResult(viewModel.getEditPersonalPhoto().getCropIntent(viewModel.getEditPersonalPhoto().getUri()), 258);
    } else if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
        loadingDialog.show();
        viewModel.getEditPersonalPhoto().updateFile(viewModel.getEditPersonalPhoto().getCropPicturePath());
    } else if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
        loadingDialog.show();
        if (data == null) return;
        String path = data.getStringExtra("path");
        viewModel.getEditPersonalPhoto().updateFile(path);
    }
}

@Override
public void onBackPressed() {
    // Does not call super; closing is left to fingerPanGroup.exit(), and the flag makes later
    // onImageSelected calls return early.
    backPressed = true;
    binding.fingerPanGroup.exit();
}

@Override
public void onClick(View v) {
    if (v == binding.back) {
        onBackPressed();
    } else if (v == binding.countText || v == binding.shopCart) {
        // A missing token sends the user to login instead of the cart.
        if (UserManager.getInstance().isTokenEmpty()) {
            LoginActivity.start(this);
            return;
        }
        ShopCartActivity.startForResult(this);
    }
}

public void onDeleteClick(View v) {
    // Acts only for MQ_ALBUM, even when the delete layout is visible for another type.
    if (imageType != LargeImageType.MQ_ALBUM) return;
    if (UserManager.getInstance().isTokenEmpty()) {
        LoginActivity.start(this);
        return;
    }
    showDeleteConfirm();
}

@Override
public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
}

public void onDownloadClick(View v) {
    if (UserManager.getInstance().isTokenEmpty()) {
        LoginActivity.start(this);
        return;
    }
    // The download continues in onDownloadPermissionResult once permission is answered.
    PermissionUtils.requestStorage(this, this::onDownloadPermissionResult);
}

@Subscribe(threadMode = ThreadMode.MAIN)
public void onEvent(EventMessage event) {
    // Types 53 and 54 carry the image file path, with null meaning failure; 54 uploads it as the
    // head image and 53 as the background. Type 67 only refreshes the cart badge.
    switch (event.type) {
        case 53:
        case 54:
            Object path = event.data;
            if (path == null) {
                loadingDialog.dismiss();
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("更换失败");
                toast.show();
                return;
            }
            String imageFile = (String) path;
            if (event.type == 54) {
                viewModel.getEditPersonalPhoto().uploadHead(imageFile).observe(this, this::onUploadResult);
            } else {
                viewModel.getEditPersonalPhoto().uploadPersonBg(imageFile).observe(this, this::onUploadResult);
            }
            break;
        case 67:
            updateCartCount();
            break;
    }
}

@Override
public void onPause() {
    super.onPause();
    // Paired with resume() in onRestart, not onResume.
    binding.fingerPanGroup.pause();
}

@Override
public void onProgress(int read, long total) {
    // View.post moves the update onto the UI thread; onSaveFailed and onSaveSuccess do the same.
    binding.downloadButton.post(() -> updateProgress(read));
}

@Override
public void onRestart() {
    super.onRestart();
    binding.fingerPanGroup.resume();
}

@Override
public void onSaveFailed(String msg) {
    binding.downloadButton.post(() -> showSaveError(msg));
}

@Override
public void onSaveSuccess() {
    binding.downloadButton.post(this::showSavedToAlbum);
}

@Override
public void setOverlayVisible(boolean open) {
    if (open) {
        binding.overlay.setAnimation(AnimationUtils.loadAnimation(this, com.pritario.talmenex.R.anim.fade_in));
        binding.overlay.setVisibility(View.GONE);
    } else {
        binding.overlay.setAnimation(AnimationUtils.loadAnimation(this, com.pritario.talmenex.R.anim.fade_out));
        binding.overlay.setVisibility(View.VISIBLE);
    }
}

public final void onEditPermissionResult(boolean isGrant) {
    if (!isGrant) {
        ToastDialog toast = ToastDialog.create();
        toast.setMessage("请先授予我权限哦");
        toast.show();
        return;
    }
    startActivityForResult(
            NewGalleryActivity.createIntent(this, viewModel.getEditPersonalPhoto().getType() == EditPersonalPhoto.Type.BACKGROUND ? 2 : 1),
            257);
}

public final void onDownloadPermissionResult(boolean isGrant) {
    if (!isGrant) {
        ToastDialog toast = ToastDialog.create();
        toast.setMessage("请先授予权限以用于保存到相册!");
        toast.show();
        return;
    }
    // The button stays disabled and the dialog open until showMessage runs, which happens on URL
    // failure, save failure and save success.
    binding.downloadButton.setEnabled(false);
    progressDialog.show();
    // FOCUS and MQ_ALBUM first fetch a URL by media id and type, using the author endpoint when
    // is_author is set. The other listed types save the item's original URL directly.
    switch (imageType) {
        case FOCUS:
        case MQ_ALBUM:
            // Uses the page currently shown, not the starting position.
            LargeImageModel model = imageList.get(binding.viewPager.getCurrentItem());
            if (isAuthor) {
                FocusRepository.getInstance().getAuthorMediaUrl(model.getMediaId(), model.getMediaType()).observe(this, this::onSaveUrlResult);
            } else {
                FocusRepository.getInstance().getMediaUrl(model.getMediaId(), model.getMediaType()).observe(this, this::onSaveUrlResult);
            }
            break;
        case POSTS:
        case CAR:
        case USER_HEAD:
        case USER_HEAD_EDIT:
        case USER_BACKGROUND:
        case USER_BACKGROUND_EDIT:
            new BitmapUtils().saveImage(imageList.get(binding.viewPager.getCurrentItem()).getOriginalUrl(), this);
            break;
    }
}

public final void onSaveUrlResult(FocusUrlResult result) {
    // On failure the server message is shown and the button is re-enabled.
    if (!result.isSuccess()) {
        showMessage(result.getMessage());
        return;
    }
    BitmapUtils bitmapUtils = new BitmapUtils();
    bitmapUtils.saveImage(result.getData(), this);
}

public final void onUploadResult(ApiResult resultModel) {
    loadingDialog.dismiss();
    if (!resultModel.isSuccess()) {
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(resultModel.getMessage());
        toast.show();
        return;
    }
    // Reads the new URL from UserManager's current user and rebuilds the list around it.
    String url = imageType == LargeImageType.USER_BACKGROUND_EDIT ? UserManager.getInstance().getUser().getBackground_img() : UserManager.getInstance().getUser().getHead_img();
    imageList = LargeImageHelper.createImageList(imageType, url);
    setupImagePager();
    ToastDialog toast = ToastDialog.create();
    toast.setMessage("更换成功");
    toast.show();
}

private void updateProgress(int progress) {
    progressDialog.setProgress(progress);
}

public final void showMessage(String msg) {
    progressDialog.dismiss();
    binding.downloadButton.setEnabled(true);
    // An empty message still dismisses the dialog and re-enables the button, but shows no toast.
    if (TextUtils.isEmpty(msg)) return;
    ToastDialog toast = ToastDialog.create();
    toast.setMessage(msg);
    toast.show();
}

private void showSaveError(String msg) {
    showMessage(msg);
}

public final void updateCartCount() {
    // An empty or null count hides the badge.
    if (TextUtils.isEmpty(FocusRepository.getInstance().getCountText())) {
        binding.countText.setText("");
        binding.countText.setVisibility(View.GONE);
        return;
    }
    // Formatting a String into "{0}" yields the same text.
    String cartCount = MessageFormat.format("{0}", FocusRepository.getInstance().getCountText());
    binding.countText.setText(cartCount);
    binding.countText.setVisibility(View.VISIBLE);
}

private void showSavedToAlbum() {
    showMessage("已下载到系统相册");
}

@Override
public void finish() {
    super.finish();
    // Every close uses the fade-out and zoom-out animation pair.
    overridePendingTransition(com.pritario.talmenex.R.anim.activity_fade_out, com.pritario.talmenex.R.anim.activity_zoom_out);
}

public final void showDeleteConfirm() {
// The dialog is built once, and the message is reset on every show.
if (deleteDialog == null) {
deleteDialog = new ConfirmDialog();
deleteDialog.setConfirmColor(Color.parseColor("#b63430"));
deleteDialog.setOnClickListener(this::deleteCurrentPhoto);
}
deleteDialog.setMessage("删除后无法恢复，确认删除？");
deleteDialog.show(getSupportFragmentManager(), "deletePhoto");
}

private void requestEditPhoto(View v) {
    // USER_HEAD_EDIT maps to AVATAR and every other type to BACKGROUND. onEditPermissionResult
    // later reads this type to open the gallery in mode 2 for background and mode 1 otherwise.
    viewModel.initEditPhoto(this, imageType == LargeImageType.USER_HEAD_EDIT ? EditPersonalPhoto.Type.AVATAR : EditPersonalPhoto.Type.BACKGROUND);
    PermissionUtils.requestStorage(this, this::onEditPermissionResult);
}

private void deleteCurrentPhoto() {
loadingDialog.show();
// Posts the current page's photo id as event 73 for a subscriber to delete, then finishes without
// waiting for any result.
int photoId = imageList.get(binding.viewPager.getCurrentItem()).getId();
EventBus.getDefault().post(new EventMessage(73, photoId));
finish();
}
}
