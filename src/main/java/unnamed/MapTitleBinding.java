/*
 * Data-binding class for a title layout holding a map: the constructor collects 12 view slots from
 * the inflated root, hands slots 1 to 11 to the base binding and keeps slot 0 as rootLayout. The
 * layout has no variables or observed fields, so the dirty flag only records whether a pass is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.LoadingImageView;

public class MapTitleBinding extends BaseMapTitleBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
   public long mDirtyFlags;
   public final ConstraintLayout rootLayout;

    public MapTitleBinding(DataBindingComponent bindingComponent, View root) {
        // viewsWithIds tells mapBindings which array slot each view id fills; slot 0 is the one
        // kept as rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public MapTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects; for example R.id.search maps
        // to slot 5, which arrives as an AlphaImageView argument.
        super(bindingComponent, root, 0, (AlphaTextView) bindings[10], (RelativeLayout) bindings[6], (ConstraintLayout) bindings[1], (RelativeLayout) bindings[4], (LoadingImageView) bindings[8], (AlphaImageView) bindings[7], (MapView) bindings[2], (AlphaTextView) bindings[11], (AlphaImageView) bindings[5], (AppCompatImageView) bindings[3], (FrameLayout) bindings[9]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1; 
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared here, so any id is accepted and ignored.
        return true;
    }

    static {
        // Keys are view ids and values are slot indexes into the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296894, 1);
        viewsWithIds.put(2131297038, 2);
        viewsWithIds.put(2131297327, 3);
        viewsWithIds.put(2131296953, 4);
        viewsWithIds.put(R.id.search, 5);
        viewsWithIds.put(2131296890, 6);
        viewsWithIds.put(2131297037, 7);
        viewsWithIds.put(2131297026, 8);
        viewsWithIds.put(R.id.title_bar, 9);
        viewsWithIds.put(2131296387, 10);
        viewsWithIds.put(R.id.right_text, 11);
    }
}
