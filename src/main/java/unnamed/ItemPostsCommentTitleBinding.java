package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_comment_title; no screen reads its views.
 */
public class ItemPostsCommentTitleBinding extends PlainLayoutBinding {

    public ItemPostsCommentTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
