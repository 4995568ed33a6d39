/*
 * Binds the year header's text view: mapBindings fills a two-slot array from the inflated root,
 * using the id table below to place year_sell in slot 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_car_year, the model-year header of the car detail list.
 */
public class ItemCarYearBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The private constructor reads bindings[1], so this index must stay below the array size
        // 2 that the public constructor passes.
        sViewsWithIds.put(R.id.year_sell, 1);
    }

    public final AppCompatTextView yearSell;

    public ItemCarYearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCarYearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.yearSell = (AppCompatTextView) bindings[1];
    }
}
