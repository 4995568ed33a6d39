/*
 * Exposes the root FrameLayout and the ImageView360 of the overall view layout. mapBindings places
 * them in slots 0 and 1 of a two-entry array, and the private constructor casts them into fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.ImageView360;
import com.pritario.talmenex.R;

/**
 * Binding for activity_car_overall_view: the 360 degree view of the car.
 */
public class ActivityCarOverallViewBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view at overall_image_view must be an ImageView360, or the cast at slot 1 fails when
        // the binding is built.
        sViewsWithIds.put(R.id.overall_image_view, 1);
    }

    public final FrameLayout rootLayout;
    public final ImageView360 overallImageView;

    public ActivityCarOverallViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCarOverallViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.overallImageView = (ImageView360) bindings[1];
        // Clears the root's layout tag once slot 0 is filled.
        this.rootLayout.setTag(null);
    }
}
