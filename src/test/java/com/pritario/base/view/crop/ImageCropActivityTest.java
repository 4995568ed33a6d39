/*
 * Robolectric test of the crop screen. It writes a 60x40 PNG to the cache directory and opens
 * ImageCropActivity with extras for the input path, the output Uri and a 1:1 aspect ratio. It
 * waits for the loading dialog to close, then checks that the crop view loaded that file and that
 * its overlay frame is square.
 */
package com.pritario.base.view.crop;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    /** The crop screen, opened on a picture for a square crop: uCrop shows the picture under a square frame. */
    @Test
    public void showsThePictureUnderASquareFrame() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture is deliberately not square, so a square frame can only come from the
            // requested aspect ratio and not from the picture's shape.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The input is passed as a plain path string, while the output is passed as a file Uri.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class)
                .putExtra("crop.InputUri", picture.getPath())
                .putExtra("crop.OutputUri", Uri.fromFile(new File(picture.getParent(), "cropped.jpg")))
                .putExtra("crop.AspectRatioX", 1f).putExtra("crop.AspectRatioY", 1f);
        ImageCropActivity page = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        CropImageView image = page.binding.cropView.getCropImageView();
        // The image is decoded asynchronously, and the closing of the loading dialog marks the end
        // of that work.
        await(() -> !page.loadingDialog.isShowing());

        assertEquals(picture.getPath(), image.getImageInputPath());
        assertTrue(image.getViewBitmap() != null && image.getDrawable() != null);
        assertEquals(1f, image.getTargetAspectRatio(), 0f);
        // Non-zero sizes rely on setup() having laid the activity out.
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        RectF frame = page.binding.cropView.getOverlayView().getCropViewRect();
        assertTrue(frame.width() > 0);
        // A tolerance of one pixel allows for rounding in the frame's float edges.
        assertEquals(frame.width(), frame.height(), 1f);
    }
}
