package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_home_video; no screen reads its views.
 */
public class ItemHomeVideoBinding extends PlainLayoutBinding {

    public ItemHomeVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
