package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_article_other_message; no screen reads its views.
 */
public class ItemPostsArticleOtherMessageBinding extends PlainLayoutBinding {

    public ItemPostsArticleOtherMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
