/*
 * Finds the name and address text of one location search result. mapBindings fills a 3-slot array
 * from sViewsWithIds, and the private constructor casts each slot into a final field for callers
 * to write to.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_search_location (a location search result row): the place name and its
 * address line.
 */
public class ItemSearchLocationBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.poi_name_text, 1);
        // poi_name_text goes to slot 1 and poi_address_text to slot 2, which the constructor reads
        // as nameText and addressText. Changing a slot here means changing the matching index
        // below.
        sViewsWithIds.put(R.id.poi_address_text, 2);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView addressText;

    public ItemSearchLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSearchLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.nameText = (AppCompatTextView) bindings[1];
        this.addressText = (AppCompatTextView) bindings[2];
    }
}
