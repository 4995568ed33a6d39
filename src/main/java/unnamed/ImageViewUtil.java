/*
 * Sets an image view's drawable through ImageView.setImageDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewUtil {

  public static void setDrawable(ImageView imageView, Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }
}
