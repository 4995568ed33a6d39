/*
 * A data binding for a collapsing-toolbar screen. The static table maps view ids to slots,
 * mapBindings walks the root and fills a four-slot array, and the private constructor casts each
 * slot into its field. Slot 0 is always the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritario.talmenex.R;

/**
 * Binding for activity_aaa: the app bar, its collapsing layout and the toolbar inside it.
 */
public class ActivityAaaBinding extends PlainLayoutBinding {

    /**
     * Null means this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor and stay below the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final Toolbar toolbar;

    public ActivityAaaBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAaaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.collapsingLayout = (CollapsingToolbarLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        // The root's tag is cleared once its slot has been read.
        this.rootLayout.setTag(null);
    }
}
