package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_model; no screen reads its views.
 */
public class ItemCarModelBinding extends PlainLayoutBinding {

    public ItemCarModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
