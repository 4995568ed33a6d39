package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_recomment_brand (a recommended brand cell). No screen reads its views; it only
 * keeps the root.
 */
public class ItemRecommentBrandBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public ItemRecommentBrandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemRecommentBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
