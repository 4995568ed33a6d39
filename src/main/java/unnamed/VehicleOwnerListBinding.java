/*
 * Holds final references to the owner list screen's views, each assigned once by the constructor.
 * The remaining construction arguments pass to PlainLayoutBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of the vehicle owner list: the refreshable list, its loading frame and the stub shown
 * when loading fails.
 */
public abstract class VehicleOwnerListBinding extends PlainLayoutBinding {

    /**
     * A ViewStubProxy wraps a ViewStub, whose real view exists only after it has been inflated.
     * Its content is therefore reached through the proxy rather than directly.
     */
    public final ViewStubProxy emptyViewStub;
    public final LoadingImageView loadingView;
    public final RecyclerView ownerRecycler;
    public final FrameLayout progressContainer;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Every view here has a different type, so a mixed-up argument order fails to compile.
     */
    public VehicleOwnerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewStubProxy emptyViewStub
            , LoadingImageView loadingView
            , RecyclerView ownerRecycler
            , FrameLayout progressContainer
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewStub = emptyViewStub;
        this.loadingView = loadingView;
        this.ownerRecycler = ownerRecycler;
        this.progressContainer = progressContainer;
        this.refreshLayout = refreshLayout;
    }
}
