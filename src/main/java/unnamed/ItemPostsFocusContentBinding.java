package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_focus_content; no screen reads its views.
 */
public class ItemPostsFocusContentBinding extends PlainLayoutBinding {

    public ItemPostsFocusContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
