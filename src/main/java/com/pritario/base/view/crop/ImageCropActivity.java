/*
 * Screen that loads an image into a crop view, crops it on request and returns the saved file path
 * to the caller. initView shows a loading dialog, reads crop options from intent extras into
 * fields, then applies them to the crop view and starts the image load. The load callback
 * dismisses the dialog on success or failure. cropImage saves the crop as JPEG with the requested
 * quality, sets the result and finishes.
 */
package com.pritario.base.view.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritario.base.BaseActivity;
import com.pritario.base.R;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import unnamed.ActivityCropImageBinding;
import unnamed.BaseViewModel;
import unnamed.BitmapCropCallback;
import unnamed.LoadingDialog;
import unnamed.Logger;

public class ImageCropActivity extends BaseActivity<BaseViewModel, ActivityCropImageBinding> {

    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public String inputUri;

    public Uri outputUri;

    public float aspectRatioX;

    public float aspectRatioY;

    public int compressQuality;

    public int maxSizeX;

    public int maxSizeY;

    public LoadingDialog loadingDialog;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void readIntentExtras() {
        // Assumes the launching intent carries extras; getExtras returns null otherwise and the
        // following reads would throw.
        Bundle extras = getIntent().getExtras();
        inputUri = extras.getString("crop.InputUri");
        outputUri = extras.getParcelable("crop.OutputUri");
        // The -1 defaults mark an absent aspect ratio, and the 0 size defaults leave the crop
        // view's maximum size untouched in applyCropSettings.
        aspectRatioX = extras.getFloat("crop.AspectRatioX", -1f);
        aspectRatioY = extras.getFloat("crop.AspectRatioY", -1f);
        maxSizeX = extras.getInt("crop.MaxSizeX", 0);
        maxSizeY = extras.getInt("crop.MaxSizeY", 0);
        compressQuality = extras.getInt("crop.CompressQuality", 100);
    }

    public final void applyCropSettings() {
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            // For example 16 and 9 give about 1.78; 0 and 0 give NaN, which is turned into 0, the
            // same value the else branch sets when either ratio extra is missing.
            float ratio = aspectRatioX / aspectRatioY;
            binding.cropView.getCropImageView().setTargetAspectRatio(Float.isNaN(ratio) ? 0 : ratio);
        } else {
            binding.cropView.getCropImageView().setTargetAspectRatio(0);
        }

        // Both limits must be positive; one positive and one zero applies neither.
        if (maxSizeX > 0 && maxSizeY > 0) {
            binding.cropView.getCropImageView().setMaxResultImageSizeX(maxSizeX);
            binding.cropView.getCropImageView().setMaxResultImageSizeY(maxSizeY);
        }

        binding.cropView.getCropImageView().setImage(inputUri, outputUri,
                new BitmapLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, ExifInfo exif, String imageInputPath, String imageSavePath) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        readIntentExtras();
        applyCropSettings();
        this.binding.backButton.setOnClickListener(this::onBackClicked);
    }

    public void cropImage(View view) {
        ImageCropActivity activity = this;
        binding.cropView.getCropImageView().cropAndSaveImage(compressFormat, compressQuality,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri imageUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        Logger.d("结果 = " + imageUri);
                        loadingDialog.dismiss();
                        // The result carries the saved file's path string under the same key the
                        // output Uri arrived in, not the Uri itself.
                        activity.setResult(RESULT_OK, new Intent().putExtra("crop.OutputUri", imageUri.getPath()));
                        finish();
                    }

                    @Override
                    public void onCropFailure(Throwable e) {
                        loadingDialog.dismiss();
                        // No result is set on this path, so the caller receives RESULT_CANCELED.
                        finish();
                    }
                });
    }
}
