package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_overall_image; no screen reads its views.
 */
public class ItemOverallImageBinding extends PlainLayoutBinding {

    public ItemOverallImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
