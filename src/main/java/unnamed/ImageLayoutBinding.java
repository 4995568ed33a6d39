/*
 * Data binding for an image layout with four view slots, filled from the inflated view tree using
 * a static id-to-slot table. Slot 0 is the root RelativeLayout, and slots 1 to 3 are two
 * AlphaImageViews and a View. Nothing is bound, so the dirty flag only tracks whether
 * executeBindings has run since the last invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;

public class ImageLayoutBinding extends AbstractLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a binding counts as pending before its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ImageLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ImageLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on the slot order set in sViewsWithIds, with slot 0 being the root.
        super(bindingComponent, view, 0, (AlphaImageView) bindings[2], (View) bindings[3], (AlphaImageView) bindings[1], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Marks the bindings dirty and requests a rebind right after construction.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }


    static {
        sIncludes = null;
        // Maps three view ids to slots 1 to 3; slot 0 is left to the root view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image, 1);
        sparseIntArray.put(2131296572, 2);
        sparseIntArray.put(2131296574, 3);
    }
}
