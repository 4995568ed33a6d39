/*
 * Adapts an ImageView into a ViewTarget that shows each Drawable it receives as the view's image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends ViewTarget<Drawable> {
	public DrawableImageTarget(final ImageView view) {
		super(view);
	}

	/**
	 * Replaces the image currently shown in the wrapped ImageView with the given drawable.
	 */
	public void setResource(final Drawable drawable) {
		this.view.setImageDrawable(drawable);
	}
}
