/*
 * Base for the one-picture layout's binding: a subclass passes the inflated picture view, kept as
 * img, and the observed-field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_picture: one square picture.
 */
public abstract class ItemDataBindingBase extends ViewDataBinding {
    public final AppCompatImageView img;

    public ItemDataBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView img) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
    }
}
