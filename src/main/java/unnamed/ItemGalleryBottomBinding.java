package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_gallery_bottom; no screen reads its views.
 */
public class ItemGalleryBottomBinding extends PlainLayoutBinding {

    public ItemGalleryBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
