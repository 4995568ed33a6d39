package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_comment_parent; no screen reads its views.
 */
public class ItemCommentParentBinding extends PlainLayoutBinding {

    public ItemCommentParentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
