package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_comment_fold; no screen reads its views.
 */
public class ItemCommentFoldBinding extends PlainLayoutBinding {

    public ItemCommentFoldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
