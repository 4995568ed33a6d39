/*
 * Holds typed references to the views of a refreshable list screen in eleven final fields, set
 * once in the constructor from views a concrete subclass passes in. One of them, viewModelHolder,
 * wraps a ViewStub, so that part of the layout exists only after the stub is inflated. The other
 * ten are ordinary views from the start.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of a refreshable list: the list, its empty and loading states and the stub shown when
 * loading fails.
 */
public abstract class BaseRefreshBinding extends ViewDataBinding {

    public final FrameLayout contentLayout;
    public final LoadingImageView loadingView;
    public final RelativeLayout emptyLayout;
    public final View topDivider;
    public final FrameLayout loadingLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatImageView emptyIcon;
    public final AlphaTextView emptyButton;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * This is a ViewStubProxy rather than a view. Before inflation, getViewStub() returns the stub
     * and getRoot() is null. After inflation, isInflated() is true and getRoot() returns the
     * inflated view.
     */
    public final ViewStubProxy viewModelHolder;

    /**
     * The underscored parameters are handed straight to ViewDataBinding. The view parameters
     * follow in the same order as the fields, and each is stored in its namesake.
     */
    public BaseRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentLayout
            , LoadingImageView loadingView
            , RelativeLayout emptyLayout
            , View topDivider
            , FrameLayout loadingLayout
            , AppCompatTextView emptyText
            , AppCompatImageView emptyIcon
            , AlphaTextView emptyButton
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
            , ViewStubProxy viewModelHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.emptyLayout = emptyLayout;
        this.topDivider = topDivider;
        this.loadingLayout = loadingLayout;
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        this.emptyButton = emptyButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.viewModelHolder = viewModelHolder;
    }
}
