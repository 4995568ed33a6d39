/*
 * Data-binding base for a touch-to-scale layout holding a cover image and a close image; the
 * constructor stores all three views as public fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.example.touchtoscaleview.view.TouchToScaleLayout;

public abstract class TouchScaleBinding2 extends ViewDataBinding {
	public final AppCompatImageView coverImage;
	public final TouchToScaleLayout touchLayout;
	public final AppCompatImageView closeImage;

	public TouchScaleBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView coverImage, TouchToScaleLayout touchLayout, AppCompatImageView closeImage) {
		super(bindingComponent, root, localFieldCount);
		this.coverImage = coverImage;
		this.touchLayout = touchLayout;
		this.closeImage = closeImage;
	}
}
