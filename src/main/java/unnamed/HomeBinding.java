/*
 * Ties a layout's views to fields: mapBindings fills six slots, five go to the parent binding and
 * slot 0 is kept as rootLayout. Nothing is bound from data; mDirtyFlags is only set to 1 by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.HomeViewPager;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class HomeBinding extends BaseHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are found by these ids, which come from more than one R class; slot 0 gets
        // no entry and is read as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297552, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131297416, 3);
        sViewsWithIds.put(2131297035, 4);
        sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.search, 5);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in the order 4, 5, 3, 2, 1, so the parent's parameter order, not
        // the slot number, decides which field each view fills.
        super(bindingComponent, root, 0
                , (AlphaImageView) bindings[4]
                , (AlphaImageView) bindings[5]
                , (MagicIndicator) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (HomeViewPager) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first rebind; until executeBindings runs, hasPendingBindings stays true.
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }


        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {


        return true;

    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the parent, so no change is ever reported.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }
}
