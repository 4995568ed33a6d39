package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_key_title; no screen reads its views.
 */
public class ItemKeyTitleBinding extends PlainLayoutBinding {

    public ItemKeyTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
