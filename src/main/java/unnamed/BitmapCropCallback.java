package unnamed;

import android.net.Uri;

/**
 * Told when CropImageView has saved its crop: the saved file and where the crop starts in the
 * picture and how large it is, in the picture's own pixels; or why it failed.
 */
public interface BitmapCropCallback {
    void onBitmapCropped(Uri imageUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable e);
}
