package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_focus_content (the focus content block). No screen reads its views; it only
 * keeps the root.
 */
public class LayoutFocusContentBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public LayoutFocusContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutFocusContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
