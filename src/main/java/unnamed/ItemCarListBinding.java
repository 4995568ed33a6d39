/*
 * Maps the root and seven child views of a car series row into fields: the id table gives slots 1
 * to 7, mapBindings returns eight slots, and the private constructor casts each to its typed
 * field, with the root in slot 0 becoming itemLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_car_list, one car series row: logo, name, price and sale tags.
 */
public class ItemCarListBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Insertion order does not matter; only the slot value does, and it must equal the index
        // the constructor reads.
        sViewsWithIds.put(R.id.car_logo, 1);
        sViewsWithIds.put(R.id.overall_image_icon, 2);
        sViewsWithIds.put(R.id.car_name, 3);
        sViewsWithIds.put(R.id.price_label, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.sale_status, 6);
        sViewsWithIds.put(R.id.sale_tag, 7);
    }

    public final RelativeLayout itemLayout;
    public final AppCompatImageView carLogo;
    public final AppCompatImageView overallImageIcon;
    public final AppCompatTextView carName;
    public final AppCompatTextView priceLabel;
    public final AppCompatTextView price;
    public final AppCompatTextView saleStatus;
    public final AppCompatTextView saleTag;

    public ItemCarListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers the root and the seven ids; adding a view means changing the table,
        // this count and the constructor together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemCarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root is cast to RelativeLayout, so the layout's top view must stay one.
        this.itemLayout = (RelativeLayout) bindings[0];
        this.carLogo = (AppCompatImageView) bindings[1];
        this.overallImageIcon = (AppCompatImageView) bindings[2];
        this.carName = (AppCompatTextView) bindings[3];
        this.priceLabel = (AppCompatTextView) bindings[4];
        this.price = (AppCompatTextView) bindings[5];
        this.saleStatus = (AppCompatTextView) bindings[6];
        this.saleTag = (AppCompatTextView) bindings[7];
    }
}
