package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_comment_child; no screen reads its views.
 */
public class ItemCommentChildBinding extends PlainLayoutBinding {

    public ItemCommentChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
