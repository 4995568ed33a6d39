/*
 * Exposes the configuration header's pinned-car card as typed fields: mapBindings places each view
 * whose id is in sViewsWithIds into its slot, and the private constructor casts all eleven slots,
 * root included, into fields. Nothing in this class writes to the views after construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.R;

/**
 * Binding for item_config_car, the pinned car of the configuration header.
 */
public class ItemConfigCarBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 10 and must match the casts below; the root, pinnedLayout, takes
        // slot 0 without an entry, and the count 11 passed to mapBindings makes room for slot 10
        // as the highest.
        sViewsWithIds.put(R.id.card_layout, 1);
        sViewsWithIds.put(R.id.car_name, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.pin_button, 4);
        sViewsWithIds.put(R.id.pin_icon, 5);
        sViewsWithIds.put(R.id.pin_text, 6);
        sViewsWithIds.put(R.id.compare_layout, 7);
        sViewsWithIds.put(R.id.compare_icon, 8);
        sViewsWithIds.put(R.id.compare_text, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
    }

    public final FrameLayout pinnedLayout;
    public final AlphaFrameLayout cardLayout;
    public final TextView carName;
    public final TextView priceText;
    public final LinearLayout pinButton;
    public final ImageView pinIcon;
    public final TextView pinText;
    public final LinearLayout compareLayout;
    public final ImageView compareIcon;
    public final TextView compareText;
    public final ImageView deleteButton;

    public ItemConfigCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemConfigCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException at construction if the layout's view at that id has
        // another type, for example if pin_button were not a LinearLayout.
        this.pinnedLayout = (FrameLayout) bindings[0];
        this.cardLayout = (AlphaFrameLayout) bindings[1];
        this.carName = (TextView) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.pinButton = (LinearLayout) bindings[4];
        this.pinIcon = (ImageView) bindings[5];
        this.pinText = (TextView) bindings[6];
        this.compareLayout = (LinearLayout) bindings[7];
        this.compareIcon = (ImageView) bindings[8];
        this.compareText = (TextView) bindings[9];
        this.deleteButton = (ImageView) bindings[10];
    }
}
