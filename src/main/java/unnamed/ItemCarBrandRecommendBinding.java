/*
 * Maps the root and two row containers of the recommended row into fields, using a two-entry id
 * table that puts brand_layout in slot 1 and car_layout in slot 2 of a three-slot array.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_car_brand_recommend, the recommended row ("选") of the 选车 list: a row of
 * recommended brands over a row of recommended models.
 */
public class ItemCarBrandRecommendBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_layout, 1);
        sViewsWithIds.put(R.id.car_layout, 2);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout brandLayout;
    public final LinearLayout carLayout;

    public ItemCarBrandRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots are the root in slot 0 plus the two ids in the table; the count must grow with
        // the table or the constructor reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCarBrandRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.brandLayout = (LinearLayout) bindings[1];
        this.carLayout = (LinearLayout) bindings[2];
    }
}
