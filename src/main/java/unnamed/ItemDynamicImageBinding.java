package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_dynamic_image; no screen reads its views.
 */
public class ItemDynamicImageBinding extends PlainLayoutBinding {

    public ItemDynamicImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
