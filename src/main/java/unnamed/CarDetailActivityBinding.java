/*
 * Data-binding class for a layout whose root frame holds a linear layout, which in turn includes a
 * nested header binding. It sorts the inflated views into the base class fields and keeps its
 * dirty state in step with the header's. Construction runs mapBindings over 17 slots, passes the
 * typed views to the superclass, registers the header as a contained binding and then calls
 * invalidateAll, which marks both this binding and the header dirty. When the header reports field
 * id 0, bit 1 is set, and executeBindings clears the flags and then runs the header's pending
 * bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class CarDetailActivityBinding extends CarDetailBindingBase
{

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public long dirtyFlags;

    static
    {
        // There are seventeen slots in total. Slot 1, the linear layout, includes one layout whose
        // root binding goes into slot 2, which the constructor casts to DetailBinding and passes
        // on as the header.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[] {"layout_car_detail_head"}, new int[] {2}, new int[] {2131493189});
        // Maps each view id to the slot that mapBindings fills. Slots 0 to 2 are not listed: 0 and
        // 1 come from the root and its bound child, and 2 comes from the include.
        viewIds = new SparseIntArray();
        viewIds.put(2131297407, 3);
        viewIds.put(R.id.coordinator, 4);
        viewIds.put(2131296359, 5);
        viewIds.put(2131297482, 6);
        viewIds.put(2131297481, 7);
        viewIds.put(2131296385, 8);
        viewIds.put(R.id.title_view, 9);
        viewIds.put(2131297023, 10);
        viewIds.put(2131296659, 11);
        viewIds.put(2131296923, 12);
        viewIds.put(2131297161, 13);
        viewIds.put(2131297162, 14);
        viewIds.put(2131297416, 15);
        viewIds.put(2131297552, 16);
    }

    public CarDetailActivityBinding(DataBindingComponent bindingComponent, View view)
    {
        // mapBindings walks the view tree once and returns an array indexed by the slot numbers
        // above, which the next constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includedLayouts, viewIds));
    }

    public CarDetailActivityBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        // The 1 is the number of observed local fields. That single field is the header, which is
        // why onFieldChange handles only localFieldId 0.
        super(bindingComponent, view, 1, (AppBarLayout)bindings[5], (AlphaImageView)bindings[8], (CoordinatorLayout)bindings[4], (AlphaImageView)bindings[11], (DetailBinding)bindings[2], (RelativeLayout)bindings[12], (AlphaTextView)bindings[10], (AlphaImageView)bindings[13], (AppCompatTextView)bindings[14], (View)bindings[3], (MagicIndicator)bindings[15], (AppCompatTextView)bindings[9], (Toolbar)bindings[7], (CollapsingToolbarLayout)bindings[6], (ViewPager)bindings[16]);
        dirtyFlags = -1L;
        // Makes the header a child of this binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(header);
        frameLayout = (FrameLayout)bindings[0];
        frameLayout.setTag(null);
        linearLayout = (LinearLayout)bindings[1];
        linearLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the header's observable changes. Only field id 0, the
     * catch-all id, sets bit 1 and returns true so that a rebind follows; other ids are ignored.
     */
    public final boolean onModelChanged(DetailBinding carDetailHead, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        // Flags are cleared before the header runs, so a change that arrives during its execution
        // sets new bits instead of being lost.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so its only work is to run the header's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0L)  {
                return true;
            }
        }
        // The binding counts as pending if either this binding is dirty or the header still has
        // work of its own.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 2 is kept apart from the header-change bit 1, although executeBindings only
            // clears the flags and never tests which bit is set.
            dirtyFlags = 2L;
        }

        // The header is invalidated too, so that both layers rebind in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local field 0 is the header; any other id reports no change.
        switch (localFieldId)
        {
        case 0:
            return onModelChanged((DetailBinding)object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header, which is bound separately, observes the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Accepts every id and stores nothing.
        return true;
    }
}
