/*
 * Keeps only the root. mapBindings runs with a single slot and no id table, so only slot 0 is
 * filled and cast to LinearLayout; a root of any other type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_select_car_model_type. No screen reads its views; it only keeps the root.
 */
public class FragmentSelectCarModelTypeBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public FragmentSelectCarModelTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentSelectCarModelTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
