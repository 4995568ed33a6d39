package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_overall_color; no screen reads its views.
 */
public class ItemOverallColorBinding extends PlainLayoutBinding {

    public ItemOverallColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
