package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_header; no screen reads its views.
 */
public class ItemHeaderBinding3 extends PlainLayoutBinding {

    public ItemHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
