/*
 * Finds the keyword text of one search history row. mapBindings fills a 2-slot array with
 * search_text in slot 1, and the private constructor casts the slots into rootLayout and textView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.AppCompatTextView;
import com.pritario.talmenex.R;

/**
 * Binding for item_search (one search history row): the keyword.
 */
public class ItemSearchBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_text, 1);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView textView;

    public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 is one more than the highest mapped slot, 1; a smaller size would leave no
        // room for search_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.textView = (AppCompatTextView) bindings[1];
    }
}
