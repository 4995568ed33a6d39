/*
 * Data-binding holder that exposes four views of a list screen as final fields: a container and a
 * text view for the empty state, the pull-to-refresh layout, and the RecyclerView.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;

/**
 * Views of the follow and fans lists: the refreshable list and the empty view with its text.
 */
public abstract class RefreshListBindingBase extends ViewDataBinding {

    public final LinearLayout emptyView;
    public final AppCompatTextView emptyText;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores each view exactly as the subclass hands it over; none of them
     * is checked for null.
     */
    public RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout emptyView
            , AppCompatTextView emptyText
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
