/*
 * Collects the title bar views of the car list layout (status_bar_view, the back button, the brand
 * logo and the brand name) into typed fields. The public constructor lets mapBindings fill a
 * five-slot array from the id map below, and the private one casts each slot into its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_car_list: brand title bar and the container of the car list fragment.
 */
public class ActivityCarListBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // status_bar_view is typed as a plain View, so any widget kind in the layout casts at slot
        // 1.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.brand_logo, 3);
        sViewsWithIds.put(R.id.brand_name, 4);
    }

    public final LinearLayout rootLayout;
    public final View statusBarView;
    public final AlphaImageView backButton;
    public final AppCompatImageView brandLogo;
    public final AppCompatTextView brandName;

    public ActivityCarListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.statusBarView = (View) bindings[1];
        this.backButton = (AlphaImageView) bindings[2];
        this.brandLogo = (AppCompatImageView) bindings[3];
        this.brandName = (AppCompatTextView) bindings[4];
        this.rootLayout.setTag(null);
    }
}
