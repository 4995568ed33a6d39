package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_mode_type; no screen reads its views.
 */
public class ItemCarModeTypeBinding extends PlainLayoutBinding {

    public ItemCarModeTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
