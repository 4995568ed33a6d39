package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_config_car; no screen reads its views.
 */
public class ItemConfigCarBinding extends PlainLayoutBinding {

    public ItemConfigCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
