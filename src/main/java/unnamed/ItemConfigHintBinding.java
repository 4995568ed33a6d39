package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_config_hint; no screen reads its views.
 */
public class ItemConfigHintBinding extends PlainLayoutBinding {

    public ItemConfigHintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
