/*
 * Data binding for a layout with no variables: it maps four views by id and passes them to
 * BaseLayoutBinding. A single dirty-flag word, guarded by the object's lock, tracks whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class ContentLayoutBinding2 extends BaseLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array, and mapBindings is told there are 4 slots.
     * Slot 0 is the root, and the constructor casts slots 0 to 3 by this mapping, so changing an
     * entry needs a matching cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.content_root_layout, 1);

        sViewsWithIds.put(R.id.icon, 2);

        sViewsWithIds.put(com.google.android.material.R.id.title, 3);

    }
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings. hasPendingBindings reports any
     * nonzero value, including the initial -1.
     */
    public long dirtyFlags = -1;
    

    public ContentLayoutBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }
    public ContentLayoutBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (AlphaImageView) bindings[2]
            , (DividersLinearLayout) bindings[0]
            , (AlphaFrameLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, because no variables are bound.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
