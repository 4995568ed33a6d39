/*
 * Finds the logo and name views of one recommended brand or model cell from an inflated root.
 * mapBindings fills a 3-slot array using sViewsWithIds, and the private constructor casts the
 * slots into final fields for callers to set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_recomment_brand: one cell of the recommended row, a brand or a model with its
 * logo and name.
 */
public class ItemRecommentBrandBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The map is filled in the static block, so it is complete before any constructor passes
        // it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public final LinearLayout rootLayout;
    public final ImageView logo;
    public final TextView name;

    public ItemRecommentBrandBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemRecommentBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.logo = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
    }
}
