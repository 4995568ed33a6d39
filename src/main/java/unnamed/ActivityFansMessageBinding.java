/*
 * Binds the fans list screen. A refreshable list sits under three covers: an empty state with its
 * text, an error state with a reload button, and a loading state with its spinner. The id table
 * sends each view to a slot, mapBindings fills a nine-slot array from the inflated tree, and the
 * private constructor casts the slots into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_fans_message: the fans list and its empty / error / loading covers.
 */
public class ActivityFansMessageBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The refresh layout and its list take slots 1 and 2, and the empty cover with its text
        // takes 3 and 4.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.error_layout, 5);
        // The reload view's slot 6 is stored in the field retryButton.
        sViewsWithIds.put(R.id.reload, 6);
        sViewsWithIds.put(R.id.loading_layout, 7);
        // The loading cover and the spinner inside it take the last slots, 7 and 8.
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public final FrameLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final AppCompatTextView emptyText;
    public final LinearLayout errorLayout;
    public final AlphaTextView retryButton;
    public final FrameLayout loadingLayout;
    public final LoadingImageView loadingView;

    public ActivityFansMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 9 equals the root plus the eight mapped ids, one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFansMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyText = (AppCompatTextView) bindings[4];
        this.errorLayout = (LinearLayout) bindings[5];
        this.retryButton = (AlphaTextView) bindings[6];
        this.loadingLayout = (FrameLayout) bindings[7];
        this.loadingView = (LoadingImageView) bindings[8];
        // Clears the layout marker tag on the root view.
        this.rootLayout.setTag(null);
    }
}
