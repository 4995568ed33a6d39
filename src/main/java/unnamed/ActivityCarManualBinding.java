/*
 * Holds the root and the title bar of the car manual layout. mapBindings locates them once into a
 * two-slot array, and the private constructor casts them into fields; nothing is bound from data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for activity_car_manual: the title bar.
 */
public class ActivityCarManualBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // title_bar is cast to LinearLayout at slot 1, so the layout must keep that type.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout titleBar;

    public ActivityCarManualBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root at slot 0 and title_bar at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCarManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleBar = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
    }
}
