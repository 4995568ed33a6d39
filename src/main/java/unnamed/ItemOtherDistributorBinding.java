/*
 * Wraps a dealer row of item_other_distributor: the name and address views are found by id into a
 * three-slot array and cast, and the root is kept as a LinearLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_other_distributor: a dealer outside the chosen city, with its name and its city
 * and address.
 */
public class ItemOtherDistributorBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Built inside the static block, so the map is filled before any constructor passes it to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.address, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView name;
    public final TextView address;

    public ItemOtherDistributorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemOtherDistributorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the inflated root, which must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.name = (TextView) bindings[1];
        this.address = (TextView) bindings[2];
    }
}
