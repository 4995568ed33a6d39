package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_config_value; no screen reads its views.
 */
public class ItemConfigValueBinding extends PlainLayoutBinding {

    public ItemConfigValueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
