/*
 * Binds the vehicle owner list layout. mapBindings fills six slots, and the private constructor
 * hands slots 1 to 5 (the empty-view stub, loading view, recycler, progress container and refresh
 * layout) to VehicleOwnerListBinding, keeping only the root itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_vehicle_owner, the vehicle owner list. It declares no variables.
 */
public class ActivityVehicleOwnerBinding extends VehicleOwnerListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view_stub, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.owner_recycler, 3);
        sViewsWithIds.put(R.id.progress_container, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }

    public final RelativeLayout rootLayout;

    public ActivityVehicleOwnerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityVehicleOwnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable variables exist, so the local field count is 0. The stub is wrapped in a
        // ViewStubProxy so the empty view can be inflated later.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[1])
                , (LoadingImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (FrameLayout) bindings[4]
                , (SmartRefreshLayout) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // ViewStubProxy uses its containing binding's component to bind the stub's layout once the
        // stub inflates, so the proxy needs this binding before that happens.
        this.emptyViewStub.setContainingBinding(this);
    }
}
