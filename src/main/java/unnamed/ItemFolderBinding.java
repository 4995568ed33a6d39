package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_folder; no screen reads its views.
 */
public class ItemFolderBinding extends PlainLayoutBinding {

    public ItemFolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
