package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_home_photo; no screen reads its views.
 */
public class ItemHomePhotoBinding extends PlainLayoutBinding {

    public ItemHomePhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
