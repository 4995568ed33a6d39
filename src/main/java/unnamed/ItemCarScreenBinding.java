package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_screen; no screen reads its views.
 */
public class ItemCarScreenBinding extends PlainLayoutBinding {

    public ItemCarScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
