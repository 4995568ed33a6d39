/*
 * Wraps the likers list layout and exposes its five views as typed final fields. mapBindings walks
 * the inflated tree once into a five-slot array, with the root in slot 0 and the ids of
 * sViewsWithIds in slots 1 to 4. The private constructor casts each slot to its field, so each
 * view in the layout must have the type its field declares.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for layout_like_rlv, the likers list of a post (LikeListActivity): the list in a
 * refresh layout and the loading layer over it.
 */
public class LayoutLikeRlvBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }

    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout loadingLayout;
    public final LoadingImageView loadingView;

    public LayoutLikeRlvBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the four mapped ids; the count must stay above the highest
        // mapped slot, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutLikeRlvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.loadingLayout = (RelativeLayout) bindings[3];
        this.loadingView = (LoadingImageView) bindings[4];
    }
}
