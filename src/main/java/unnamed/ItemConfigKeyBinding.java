package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_config_key; no screen reads its views.
 */
public class ItemConfigKeyBinding extends PlainLayoutBinding {

    public ItemConfigKeyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
