/*
 * Data binding for an error layout with 12 view slots. The two-argument constructor maps the
 * inflated view tree into those slots, using a static table of view ids to slot indexes. The
 * three-argument constructor casts the slots to typed views for the superclass. No variables or
 * observable fields are bound, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.LoadingImageView;

public class ErrorLayoutBinding2 extends AbstractErrorLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so bindings count as pending from the start. invalidateAll
     * sets it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;

    public ErrorLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ErrorLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 0 is the root LinearLayout, and slots 1 to 11 are filled through sViewsWithIds.
        // Each cast has to match the view type found in its slot.
        super(bindingComponent, view, 0, (LoadingImageView) objects[7], (AppCompatTextView) objects[2], (AppCompatTextView) objects[1], (AppCompatImageView) objects[10], (LinearLayout) objects[0], (RelativeLayout) objects[6], (RelativeLayout) objects[3], (RelativeLayout) objects[9], (AppCompatTextView) objects[8], (AppCompatImageView) objects[4], (AlphaTextView) objects[11], (AppCompatTextView) objects[5]);
        rootLayout.setTag(null);
        this.setRootTag(view);
        // Marks the bindings dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills; the 11
        // entries cover slots 1 to 11.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296520, 1);
        sparseIntArray.put(2131296518, 2);
        sparseIntArray.put(2131296905, 3);
        sparseIntArray.put(2131297104, 4);
        sparseIntArray.put(2131297334, 5);
        sparseIntArray.put(2131296888, 6);
        sparseIntArray.put(2131296517, 7);
        sparseIntArray.put(2131297019, 8);
        sparseIntArray.put(2131296942, 9);
        sparseIntArray.put(R.id.error_img, 10);
        sparseIntArray.put(R.id.reload, 11);
    }
}
