/*
 * Maps the inflated user-list tree into seven slots and passes six of them to FollowListBinding,
 * which owns those fields; this class keeps only the root. The error stub is wrapped during
 * construction and then tied to this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for fragment_search_user, the list FollowListFragment shows. It declares no variables.
 */
public class FragmentSearchUserBinding extends FollowListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.error_stub, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
    }

    public final FrameLayout rootLayout;

    public FragmentSearchUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSearchUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStubProxy is built inside the argument list because the parent takes a proxy
        // rather than the raw ViewStub, and no statement can run before super.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[2])
                , (FrameLayout) bindings[3]
                , (LoadingImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[6]);
        this.rootLayout = (FrameLayout) bindings[0];
        // This needs this, so it can only follow the super call. It reaches the proxy through the
        // inherited errorStub field.
        this.errorStub.setContainingBinding(this);
    }
}
