/*
 * Binds one value row of the configuration table: mapBindings fills a three-slot array from the
 * inflated views, and the private constructor casts each slot into a typed field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.R;

/**
 * Binding for item_config_value, one value row of the configuration table: the option label goes in titleContainer, the cells in root.
 */
public class ItemConfigValueBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to the array slot mapBindings puts it in; slot 0 is not listed here but is
     * read as the outer frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.row, 2);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout titleContainer;
    public final DividersLinearLayout root;

    public ItemConfigValueBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must exceed the highest slot in sViewsWithIds (2), or reading bindings[2]
        // would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemConfigValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the row is built.
        this.rootLayout = (FrameLayout) bindings[0];
        this.titleContainer = (FrameLayout) bindings[1];
        this.root = (DividersLinearLayout) bindings[2];
    }
}
