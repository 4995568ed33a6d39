/*
 * Maps the dealer layout into three slots (the root, the empty note and the list) and casts each
 * to a final field once, at construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;

/**
 * Binding for fragment_distributor, the 经销商 tab of the car detail: the dealer list, with a note
 * above it when the chosen city has none.
 */
public class FragmentDistributorBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public FragmentDistributorBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, and 1 and 2 come from the ids above. A layout whose root is
        // not a LinearLayout fails in the cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDistributorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.emptyText = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
    }
}
