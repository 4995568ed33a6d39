package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_picture_list; no screen reads its views.
 */
public class ItemCarPictureListBinding extends PlainLayoutBinding {

    public ItemCarPictureListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
