/*
 * Wraps the inflated favorites layout, keeping only its root as a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_favorites. No screen reads its views; it only keeps the root.
 */
public class FragmentFavoritesBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public FragmentFavoritesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets one slot and neither table, so it maps only the root, which the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
