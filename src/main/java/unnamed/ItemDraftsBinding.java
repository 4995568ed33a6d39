package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_drafts; no screen reads its views.
 */
public class ItemDraftsBinding extends PlainLayoutBinding {

    public ItemDraftsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
