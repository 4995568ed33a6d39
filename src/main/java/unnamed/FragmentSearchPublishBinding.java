/*
 * Turns an inflated video-post list tree into typed fields. mapBindings sorts it into eight slots,
 * seven views are cast directly, and the error stub is wrapped in a ViewStubProxy tied to this
 * binding. Nothing is bound to data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for fragment_search_publish, a list of video posts (PostListFragment): the list in a
 * refresh layout, the first-load spinner, the empty text and a stub for the error view.
 */
public class FragmentSearchPublishBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.status_view, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        // mapBindings stores a ViewStub in its slot as the stub itself, not as an inflated view,
        // which is why slot 7 is wrapped below rather than cast to a layout type.
        sViewsWithIds.put(R.id.error_stub, 7);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout loadingLayout;
    public final LoadingImageView statusView;
    public final AppCompatTextView emptyView;
    public final ViewStubProxy errorStub;

    public FragmentSearchPublishBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentSearchPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.contentLayout = (FrameLayout) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.loadingLayout = (RelativeLayout) bindings[4];
        this.statusView = (LoadingImageView) bindings[5];
        this.emptyView = (AppCompatTextView) bindings[6];
        // The proxy stands in for the raw stub. After inflation the stub leaves the tree, and the
        // proxy is what tracks the inflated root.
        this.errorStub = new ViewStubProxy((android.view.ViewStub) bindings[7]);
        // Must run before the stub is inflated, because on inflation the proxy binds the new view
        // using this binding's component.
        this.errorStub.setContainingBinding(this);
    }
}
