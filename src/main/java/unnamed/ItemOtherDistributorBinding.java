package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_other_distributor; no screen reads its views.
 */
public class ItemOtherDistributorBinding extends PlainLayoutBinding {

    public ItemOtherDistributorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
