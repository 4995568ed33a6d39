/*
 * Wraps the inflated drag hint layout and keeps its root as a FrameLayout, the only view it maps.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_drag_hint. No screen reads its views; it only keeps the root.
 */
public class FragmentDragHintBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public FragmentDragHintBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot with no tables means mapBindings finds only the root, which the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentDragHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
