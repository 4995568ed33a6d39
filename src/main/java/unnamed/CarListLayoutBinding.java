/*
 * Holds the views of the car list layout that CarSeriesFragment drives. The refresh layout carries
 * the list, the loading view and progress frame cover the first load, and the empty view is shown
 * when the list has no rows. Every field is final and set once in the constructor, so each view
 * reference stays fixed for the binding's lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of a car search result list: the refreshable list, its loading frame and the empty view.
 */
public abstract class CarListLayoutBinding extends PlainLayoutBinding {

    public final LinearLayout emptyView;
    public final LoadingImageView loadingView;
    public final FrameLayout progressBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public CarListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout emptyView
            , LoadingImageView loadingView
            , FrameLayout progressBar
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout) {
        // The superclass receives the binding component, root view and local field count before
        // the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
