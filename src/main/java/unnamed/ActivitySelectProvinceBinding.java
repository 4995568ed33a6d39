/*
 * Binds the province and city picker: a RelativeLayout root holding a list and a letter side bar.
 * mapBindings fills a three-slot array from sViewsWithIds, and the private constructor casts the
 * slots into the three fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.azlist.AZWaveSideBarView;

/**
 * Binding for activity_select_province: the province / city list and its letter bar.
 */
public class ActivitySelectProvinceBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        // letter_bar is an AZWaveSideBarView in slot 2, next to the list in slot 1.
        sViewsWithIds.put(R.id.letter_bar, 2);
    }

    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AZWaveSideBarView letterBar;

    public ActivitySelectProvinceBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySelectProvinceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.letterBar = (AZWaveSideBarView) bindings[2];
        // Clears the root tag read by mapBindings.
        this.rootLayout.setTag(null);
    }
}
