/*
 * Binds the drafts screen's two views, the root frame and the list of drafts. mapBindings fills a
 * two-slot array from the id table, and the private constructor casts the slots into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;

/**
 * Binding for activity_drafts: the list of saved drafts.
 */
public class ActivityDraftsBinding extends PlainLayoutBinding {

    /**
     * Null as the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;

    public ActivityDraftsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 0 for the root and slot 1 for recycler_view; it must grow with any id
        // added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityDraftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        // Removes the layout marker tag that mapBindings used to place the root in slot 0.
        this.rootLayout.setTag(null);
    }
}
