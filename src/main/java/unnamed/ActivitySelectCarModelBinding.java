/*
 * Maps the inflated activity_select_car_model view tree to fields. The public constructor has the
 * data binding library walk the tree into an array, and the private one casts the array's slots
 * into the final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for activity_select_car_model: the container of the car model fragment.
 */
public class ActivitySelectCarModelBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final FrameLayout rootLayout;

    public ActivitySelectCarModelBinding(DataBindingComponent bindingComponent, View root) {
        // The array has one slot, for the root; sViewsWithIds is empty, so no child view is picked
        // out by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivitySelectCarModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
    }
}
