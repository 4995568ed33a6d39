/*
 * Looks up the map screen's views once: mapBindings fills a two-slot array from the root, with
 * map_view at slot 1, and the private constructor casts the two slots into rootLayout and mapView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_map: the map view.
 */
public class ActivityMapBinding2 extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_view, 1);
    }

    public final FrameLayout rootLayout;
    public final MapView mapView;

    public ActivityMapBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root is cast to FrameLayout, so the layout's root must be one or this throws.
        this.rootLayout = (FrameLayout) bindings[0];
        this.mapView = (MapView) bindings[1];
    }
}
