package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_pay_success (the payment success view). No screen reads its views; it only
 * keeps the root.
 */
public class LayoutPaySuccessBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public LayoutPaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutPaySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
