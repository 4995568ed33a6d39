package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_focus_message; no screen reads its views.
 */
public class ItemFocusMessageBinding extends PlainLayoutBinding {

    public ItemFocusMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
