/*
 * Maps the video list layout into seven slots and casts each to a final field: the root, refresh
 * layout, list, loading layout and its spinner, empty layout, and the error stub wrapped in a
 * ViewStubProxy. The proxy lets the error view stay uninflated until needed and still be reached
 * through the binding afterwards.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for fragment_home_video, a list of video posts found by keyword (VideoListFragment):
 * the list in a refresh layout, the first-load spinner, the empty layout and a stub for the error
 * view.
 */
public class FragmentHomeVideoBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.error_stub, 6);
    }

    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout loadingLayout;
    public final LoadingImageView loadingView;
    public final LinearLayout emptyLayout;
    public final ViewStubProxy errorStub;

    public FragmentHomeVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in 0 and the six ids above in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentHomeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.loadingLayout = (RelativeLayout) bindings[3];
        this.loadingView = (LoadingImageView) bindings[4];
        this.emptyLayout = (LinearLayout) bindings[5];
        // A ViewStub is replaced by its inflated view, so the binding keeps the proxy rather than
        // the stub. After inflation, the proxy gives access to the new view.
        this.errorStub = new ViewStubProxy((android.view.ViewStub) bindings[6]);
        // Ties the proxy to this binding, so a layout it inflates is linked to it.
        this.errorStub.setContainingBinding(this);
    }
}
