package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_brand; no screen reads its views.
 */
public class ItemCarBrandBinding extends PlainLayoutBinding {

    public ItemCarBrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
