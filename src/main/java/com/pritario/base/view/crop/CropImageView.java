package com.pritario.base.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.util.RectUtils;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;

import unnamed.BitmapCropCallback;

/**
 * uCrop's gesture crop view that takes the picture by its path and reports a crop with its
 * offset in the picture. Loading and cropping are uCrop's.
 */
public class CropImageView extends GestureCropImageView {
    /**
     * The crop frame on screen, as the overlay last set it.
     */
    public final RectF cropRect = new RectF();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCropRect(RectF cropRect) {
        super.setCropRect(cropRect);
        this.cropRect.set(cropRect);
    }

    /**
     * Loads the picture at path; the crop is saved to outputUri. The callback is told once the
     * picture is laid out on screen, or why it could not be read.
     */
    public void setImage(String path, Uri outputUri, BitmapLoadCallback callback) {
        setTransformImageListener(new TransformImageListener() {
            @Override
            public void onLoadComplete() {
                callback.onBitmapLoaded(getViewBitmap(), getExifInfo(), getImageInputPath(), getImageOutputPath());
            }

            @Override
            public void onLoadFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });
        try {
            setImageUri(Uri.fromFile(new File(path)), outputUri);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /**
     * uCrop crops and saves; the offset is the frame's top-left corner in the picture's pixels,
     * e.g. a frame 30 px right of the picture's edge at scale 0.5 starts at x 60.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback callback) {
        RectF image = RectUtils.trapToRect(mCurrentImageCorners);
        int offsetX = Math.round((cropRect.left - image.left) / getCurrentScale());
        int offsetY = Math.round((cropRect.top - image.top) / getCurrentScale());
        cropAndSaveImage(compressFormat, compressQuality, new com.yalantis.ucrop.callback.BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                callback.onBitmapCropped(resultUri, offsetX, offsetY, imageWidth, imageHeight);
            }

            @Override
            public void onCropFailure(Throwable t) {
                callback.onCropFailure(t);
            }
        });
    }
}
