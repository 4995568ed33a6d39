/*
 * Maps an inflated fragment_release_dynamic_long tree into two slots and passes the list up to
 * GalleryBinding, keeping only the root here. No data is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;

/**
 * Binding for fragment_release_dynamic_long, the page GalleryFragment shows. It declares no
 * variables.
 */
public class FragmentReleaseDynamicLongBinding extends GalleryBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final FrameLayout rootLayout;

    public FragmentReleaseDynamicLongBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for recycler_view, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentReleaseDynamicLongBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 given to GalleryBinding is the number of observed fields, and there are none here.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
