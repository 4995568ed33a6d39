/*
 * Gives the search history screen typed handles to its title row, clear button and list. It maps
 * the inflated tree into four slots and copies each slot into a final field, with no data binding
 * or dirty tracking.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_search_history (SearchHomeFragment): the history title with its clear
 * button and the history list.
 */
public class FragmentSearchHistoryBinding extends PlainLayoutBinding {

    /**
     * Created at its declaration so the static block below can fill it. Ids take slots 1 to 3
     * because slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.history_title_layout, 1);
        sViewsWithIds.put(R.id.history_clear_button, 2);
        sViewsWithIds.put(R.id.history_list, 3);
    }

    public final LinearLayout rootLayout;
    public final RelativeLayout titleLayout;
    public final AlphaTextView clearButton;
    public final RecyclerView recyclerView;

    public FragmentSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids. A missing id leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.clearButton = (AlphaTextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
    }
}
