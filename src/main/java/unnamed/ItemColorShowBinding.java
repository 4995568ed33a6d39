package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_color_show; no screen reads its views.
 */
public class ItemColorShowBinding extends PlainLayoutBinding {

    public ItemColorShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
