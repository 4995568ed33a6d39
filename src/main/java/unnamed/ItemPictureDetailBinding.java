package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_picture_detail; no screen reads its views.
 */
public class ItemPictureDetailBinding extends PlainLayoutBinding {

    public ItemPictureDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
