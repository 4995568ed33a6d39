/*
 * Wraps a layout with one mapped view, its root frame, into a binding; mapBindings is asked for a
 * single slot with no id table, and slot 0 becomes rootLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_article_details_image. No screen reads its views; it only keeps the root.
 */
public class ItemArticleDetailsImageBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public ItemArticleDetailsImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemArticleDetailsImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
