/*
 * Maps an inflated fragment_sheet_select_car tree into two slots and passes the list in slot 1 up
 * to RecyclerLayoutBinding, which holds it; this class keeps only the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;

/**
 * Binding for fragment_sheet_select_car, the sheet CarDetailSelectDialog shows. It declares no
 * variables.
 */
public class FragmentSheetSelectCarBinding extends RecyclerLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final LinearLayout rootLayout;

    public FragmentSheetSelectCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSheetSelectCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the parent should track, and the layout has
        // none.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
