/*
 * Maps the activity_activity layout onto typed fields: the public constructor has mapBindings fill
 * a three-view array from the root, and the private constructor casts each slot of that array to
 * its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for activity_activity: the map container of ActivityActivity and the web view of AdvertActivity.
 */
public class ActivityActivityBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is its slot in the bindings array; the casts below read slots 1 and 2,
        // so both sides must change together.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout mapContainer;
    public final WebView webView;

    public ActivityActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: slot 0 for the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.mapContainer = (FrameLayout) bindings[1];
        this.webView = (WebView) bindings[2];
        this.rootLayout.setTag(null);
    }
}
