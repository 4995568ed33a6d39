package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_picture_list_title; no screen reads its views.
 */
public class ItemCarPictureListTitleBinding extends PlainLayoutBinding {

    public ItemCarPictureListTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
