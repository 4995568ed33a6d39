/*
 * Abstract holder for the views of a user-list screen. The constructor stores the six views it is
 * handed and passes the component, root and local field count to PlainLayoutBinding. A subclass
 * supplies the actual views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of a user list: the refreshable list, its loading frame, the empty view and the stub
 * shown when loading fails.
 */
public abstract class FollowListBinding extends PlainLayoutBinding {

    public final LinearLayout emptyView;
    /**
     * A proxy around the error stub; the error view exists only once the stub is inflated.
     */
    public final ViewStubProxy errorStub;
    public final FrameLayout loadingLayout;
    public final LoadingImageView loadingView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views must be passed in exactly this order, and two same-typed slots would compile if
     * swapped.
     */
    public FollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout emptyView
            , ViewStubProxy errorStub
            , FrameLayout loadingLayout
            , LoadingImageView loadingView
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.errorStub = errorStub;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
