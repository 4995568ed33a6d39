/*
 * Binds the model-type picker: the chosen car's logo, name and price above a tab indicator and a
 * ViewPager. The public constructor has mapBindings fill a six-slot array using sViewsWithIds, and
 * the private constructor casts each slot into its field in slot order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for activity_select_car_model_type: the chosen car, and the tabs with their pages of model types.
 */
public class ActivitySelectCarModelTypeBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 describe the car; slots 4 and 5 are the tab indicator and its pages.
        sViewsWithIds.put(R.id.car_logo, 1);
        sViewsWithIds.put(R.id.car_name, 2);
        sViewsWithIds.put(R.id.car_price, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView carLogo;
    public final AppCompatTextView carName;
    public final AppCompatTextView carPrice;
    public final MagicIndicator indicator;
    public final ViewPager viewPager;

    public ActivitySelectCarModelTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Casts in slot order; if a slot's view type differs from its field's type, construction fails
     * with a ClassCastException.
     */
    private ActivitySelectCarModelTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.carLogo = (AppCompatImageView) bindings[1];
        this.carName = (AppCompatTextView) bindings[2];
        this.carPrice = (AppCompatTextView) bindings[3];
        this.indicator = (MagicIndicator) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag(null);
    }
}
