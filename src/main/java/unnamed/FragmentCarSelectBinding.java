/*
 * Builds the brand list binding by mapping the layout's views into slots and handing them to
 * ActivitySelectCarBrandBinding, which owns the list, side bar, loading view and error stub
 * fields. This class adds only the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.azlist.AZWaveSideBarView;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for fragment_car_select, the car brand list. It declares no variables.
 */
public class FragmentCarSelectBinding extends ActivitySelectCarBrandBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.side_bar, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.error_stub, 4);
    }

    public final RelativeLayout rootLayout;

    public FragmentCarSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above, in the order the parent constructor takes
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCarSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (AZWaveSideBarView) bindings[2]
                , (LoadingImageView) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[4]));
        this.rootLayout = (RelativeLayout) bindings[0];
        // Linking the stub proxy to this binding ties a layout inflated from the error stub to it
        // rather than leaving it unbound.
        this.errorStub.setContainingBinding(this);
    }
}
