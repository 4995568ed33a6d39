/*
 * Gives typed access to the views of a car filter screen through fourteen final fields, set once
 * in the constructor from views a concrete subclass passes in. Five are RecyclerViews (car type,
 * emissions, price, order and results), and none gets an adapter or layout manager here. appBar
 * and toolbarLayout hold the collapsing header. emptyViewStub holds a part of the layout that
 * exists only after inflation.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of activity_car_screen (car filter): collapsing filter rows, order row with the condition count, the
 * result list and its empty / error / loading states.
 */
public abstract class BaseRefreshListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView carTypeRecycler;
    public final AppCompatTextView countText;
    public final RecyclerView emissionsRecycler;
    public final LoadingImageView loadingView;
    /**
     * emptyView is a live RelativeLayout, while emptyViewStub below is a ViewStubProxy whose
     * content exists only after inflation. Check isInflated() on the proxy before reading
     * getRoot(), which is null until then.
     */
    public final RelativeLayout emptyView;
    public final LinearLayout filterLayout;
    public final AppCompatImageView expandButton;
    public final RecyclerView orderRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView resultRecycler;
    public final CollapsingToolbarLayout toolbarLayout;
    public final RecyclerView priceRecycler;
    public final ViewStubProxy emptyViewStub;

    /**
     * Stores each view under its namesake after the super call. The five RecyclerView parameters
     * share a type, so swapping two of them in a caller compiles and silently binds a list to the
     * wrong row.
     */
    public BaseRefreshListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, RecyclerView carTypeRecycler, AppCompatTextView countText, RecyclerView emissionsRecycler, LoadingImageView loadingView, RelativeLayout emptyView, LinearLayout filterLayout, AppCompatImageView expandButton, RecyclerView orderRecycler, SmartRefreshLayout refreshLayout, RecyclerView resultRecycler, CollapsingToolbarLayout toolbarLayout, RecyclerView priceRecycler, ViewStubProxy emptyViewStub) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.carTypeRecycler = carTypeRecycler;
        this.countText = countText;
        this.emissionsRecycler = emissionsRecycler;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.filterLayout = filterLayout;
        this.expandButton = expandButton;
        this.orderRecycler = orderRecycler;
        this.refreshLayout = refreshLayout;
        this.resultRecycler = resultRecycler;
        this.toolbarLayout = toolbarLayout;
        this.priceRecycler = priceRecycler;
        this.emptyViewStub = emptyViewStub;
    }
}
