package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_article_title; no screen reads its views.
 */
public class ItemPostsArticleTitleBinding extends PlainLayoutBinding {

    public ItemPostsArticleTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
