package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_car; no screen reads its views.
 */
public class ItemPostsCarBinding extends PlainLayoutBinding {

    public ItemPostsCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
