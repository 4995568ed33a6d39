/*
 * Binds the car_config_distinct layout without variables. The static tables tell mapBindings which
 * of six slots each view fills, the public constructor maps the root into that array, and the
 * private one casts each slot to its field. Slot 2 holds the binding of the included
 * item_config_car layout, which sits inside the frame in slot 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.carConfig.DifferenceSwitch;
import com.pritario.talmenex.R;

/**
 * Binding for car_config_distinct, the left end of the configuration header: car count, "hide identical" switch and the pinned car.
 */
public class CarConfigDistinctBinding extends PlainLayoutBinding {

    /**
     * Six slots: the root, the pinned frame, the included car layout and the three views that have
     * ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Includes item_config_car inside the view in slot 1 and puts its binding in slot 2.
        sIncludes.setIncludes(1, new String[]{"item_config_car"}, new int[]{2}, new int[]{R.layout.item_config_car});
        sViewsWithIds.put(R.id.left_header, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.difference_switch, 5);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout pinnedContainer;
    public final ItemConfigCarBinding pinnedCar;
    public final AlphaFrameLayout leftHeader;
    public final TextView countText;
    public final DifferenceSwitch differenceSwitch;

    public CarConfigDistinctBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CarConfigDistinctBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.pinnedContainer = (FrameLayout) bindings[1];
        this.pinnedCar = (ItemConfigCarBinding) bindings[2];
        this.leftHeader = (AlphaFrameLayout) bindings[3];
        this.countText = (TextView) bindings[4];
        this.differenceSwitch = (DifferenceSwitch) bindings[5];
        // Clears the tag that data binding used to find this frame, which has no entry in the id
        // table.
        this.pinnedContainer.setTag(null);
    }
}
