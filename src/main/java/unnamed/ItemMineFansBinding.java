package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_mine_fans; no screen reads its views.
 */
public class ItemMineFansBinding extends PlainLayoutBinding {

    public ItemMineFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
