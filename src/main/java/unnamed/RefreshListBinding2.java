/*
 * Data-binding class for a refreshable list layout with a FrameLayout root. The root holds a top
 * bar, a count text, a SmartRefreshLayout and a RecyclerView. Views are looked up once through
 * mapBindings, using the id table filled in the static block at the end of the class. The base
 * class receives the four child views, and this class keeps the root. A single dirty flag is set
 * by invalidateAll and cleared by executeBindings, and no variables are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.refresh.SmartRefreshLayout;

public class RefreshListBinding2 extends RefreshListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block at the end fills this table. It runs at class initialization, before any
     * constructor can read the table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        // The 5 slots hold the root at 0 and the mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices follow the static block: 1 is layout_top, 2 num_view, 3 refresh and 4
        // rlv.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor sets the flag to 1.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // These slot numbers must stay in step with the bindings indices used in the constructor.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.num_view, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rlv, 4);
    }
}
