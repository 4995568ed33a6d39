package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_like; no screen reads its views.
 */
public class ItemLikeBinding extends PlainLayoutBinding {

    public ItemLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
