package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_picture_selector_camera; no screen reads its views.
 */
public class ItemPictureSelectorCameraBinding extends PlainLayoutBinding {

    public ItemPictureSelectorCameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
