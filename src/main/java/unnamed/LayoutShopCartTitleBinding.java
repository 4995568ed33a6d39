package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_shop_cart_title (the shopping cart title bar). No screen reads its views; it
 * only keeps the root.
 */
public class LayoutShopCartTitleBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public LayoutShopCartTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutShopCartTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
