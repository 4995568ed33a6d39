package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_fans_message; no screen reads its views.
 */
public class ItemFansMessageBinding extends PlainLayoutBinding {

    public ItemFansMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
