/*
 * Sorts the inflated car-list tree into six slots and hands slots 1 to 5 to CarListLayoutBinding,
 * keeping the root in this class. It binds no data and tracks no observables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for fragment_search_car, the list CarListFragment shows. It declares no variables.
 */
public class FragmentSearchCarBinding extends CarListLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow alphabetical id order, and the super call below passes them in the same
        // order, so adding an id means renumbering both places.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }

    public final FrameLayout rootLayout;

    public FragmentSearchCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSearchCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CarListLayoutBinding's parameters. Slot 3, progress_bar, is
        // cast to FrameLayout, so any other type there throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LoadingImageView) bindings[2]
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
