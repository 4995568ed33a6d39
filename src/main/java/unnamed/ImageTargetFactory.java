/*
 * Chooses an ImageView target from the requested result class. Exactly Bitmap gets a BitmapTarget,
 * Drawable or any subclass of it gets a DrawableImageTarget, and any other class throws
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageTargetFactory {

    public <Z> ImageTarget2<ImageView, Z> createTarget(ImageView view, Class<Z> transcodeClass) {
        if (Bitmap.class.equals(transcodeClass)) {
            return (ImageTarget2<ImageView, Z>) new BitmapTarget(view);
        } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
            return (ImageTarget2<ImageView, Z>) new DrawableImageTarget(view);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
