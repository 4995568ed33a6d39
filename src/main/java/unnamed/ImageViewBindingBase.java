/*
 * Holds the two views of a zoomable-picture item layout for the subclass that creates the binding;
 * the constructor passes localFieldCount straight to ViewDataBinding and stores the views it is
 * given.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.imageview.ScaleImageView;

/**
 * Views of item_picture_focus: a zoomable picture filling its frame.
 */
public abstract class ImageViewBindingBase extends ViewDataBinding {
    public final ScaleImageView image;
    public final FrameLayout root;

    public ImageViewBindingBase(Object bindingComponent, View view, int localFieldCount,
            ScaleImageView image, FrameLayout root) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.root = root;
    }
}
