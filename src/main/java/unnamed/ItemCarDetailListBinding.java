/*
 * Maps the seven id-carrying views of a car model row into fields: the id table assigns slots 1 to
 * 7, mapBindings fills an eight-slot array, and the private constructor casts each slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_car_detail_list, one car model row of the car detail list: name, price, compare
 * toggle and configuration link.
 */
public class ItemCarDetailListBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_car_name, 1);
        sViewsWithIds.put(R.id.driver_type, 2);
        sViewsWithIds.put(R.id.car_price, 3);
        sViewsWithIds.put(R.id.compare_layout, 4);
        sViewsWithIds.put(R.id.compare_select, 5);
        sViewsWithIds.put(R.id.compare_text, 6);
        sViewsWithIds.put(R.id.view_car_configure, 7);
    }

    public final AppCompatTextView tvCarName;
    public final AppCompatTextView driverType;
    public final AppCompatTextView carPrice;
    public final LinearLayout compareLayout;
    public final AppCompatImageView compareSelect;
    public final AppCompatTextView compareText;
    public final AppCompatTextView viewCarConfigure;

    public ItemCarDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots with the root in slot 0; no field here keeps slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemCarDetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Example: R.id.car_price maps to 3 in the table, so carPrice reads bindings[3]; each
        // field's index must stay equal to its id's slot.
        this.tvCarName = (AppCompatTextView) bindings[1];
        this.driverType = (AppCompatTextView) bindings[2];
        this.carPrice = (AppCompatTextView) bindings[3];
        this.compareLayout = (LinearLayout) bindings[4];
        // compareSelect is cast to an image view while its neighbours are text views, so a change
        // to its view type in the layout must be made here too.
        this.compareSelect = (AppCompatImageView) bindings[5];
        this.compareText = (AppCompatTextView) bindings[6];
        this.viewCarConfigure = (AppCompatTextView) bindings[7];
    }
}
