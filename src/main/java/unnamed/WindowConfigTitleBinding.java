/*
 * Holds the views of a layout with a root LinearLayout, a RecyclerView and a mask view: the
 * constructor has mapBindings fill a three-slot array, and each slot is cast to its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;

/**
 * Binding for window_config_title, the section menu of the configuration table.
 */
public class WindowConfigTitleBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed and holds the root
     * that becomes rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.mask, 2);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final View mask;

    public WindowConfigTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must match the slots the private constructor reads, 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WindowConfigTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.mask = (View) bindings[2];
    }
}
