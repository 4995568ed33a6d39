package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_end; no screen reads its views.
 */
public class ItemPostsEndBinding extends PlainLayoutBinding {

    public ItemPostsEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
