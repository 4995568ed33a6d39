package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_config_add; no screen reads its views.
 */
public class ItemConfigAddBinding extends PlainLayoutBinding {

    public ItemConfigAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
