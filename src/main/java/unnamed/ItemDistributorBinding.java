package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_distributor; no screen reads its views.
 */
public class ItemDistributorBinding extends PlainLayoutBinding {

    public ItemDistributorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
