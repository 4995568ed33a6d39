package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_select_brand_top_view (the top of the brand picker). No screen reads its
 * views; it only keeps the root.
 */
public class LayoutSelectBrandTopViewBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public LayoutSelectBrandTopViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutSelectBrandTopViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
