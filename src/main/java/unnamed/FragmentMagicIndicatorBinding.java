/*
 * Data-binding class for a layout with a LinearLayout root, a MagicIndicator and a ViewPager. The
 * two-argument constructor maps the view tree into a three-slot array, and the three-argument one
 * hands slots 1 and 2 to the base class and keeps slot 0 as the root. The binding has no
 * variables, so mDirtyFlags only records whether invalidateAll has run since the last
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class FragmentMagicIndicatorBinding extends MagicIndicatorPagerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports work before the first executeBindings; any
     * nonzero value counts as pending.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        // These map view ids to slots 1 and 2 of bindings, which the three-argument constructor
        // casts to MagicIndicator and ViewPager. Slot 0 is the root.
        sViewsWithIds.put(2131297416, 1);
        sViewsWithIds.put(2131297552, 2);
    }

    public FragmentMagicIndicatorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag.
            this.mDirtyFlags = 0;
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    public FragmentMagicIndicatorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MagicIndicator) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then marks the view as belonging to this
        // binding.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
