/*
 * Maps only the root of its layout: mapBindings returns a one-slot array with no id table, and the
 * private constructor casts slot 0 to the FrameLayout kept in rootLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_article_details_text. No screen reads its views; it only keeps the root.
 */
public class ItemArticleDetailsTextBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public ItemArticleDetailsTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemArticleDetailsTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
