/*
 * Turns an inflated fragment_order_list tree into three final fields. mapBindings sorts its views
 * into slots and the private constructor casts each slot; no data is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_order_list, the layout of OrderListFragment: a refreshable list.
 */
public class FragmentOrderListBinding extends PlainLayoutBinding {

    /**
     * Id-to-slot table read by mapBindings. Slot 0 is reserved for the root, so ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two ids above. An id absent from the tree leaves its slot,
        // and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
    }
}
