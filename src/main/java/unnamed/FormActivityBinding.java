/*
 * Data-binding class for a form screen layout with no variables and no included layouts; its only
 * job is to locate 26 views and hand them to the base class fields. mapBindings fills a 26-slot
 * array by way of viewIds, and the second constructor casts each slot to its widget type, keeps
 * slot 0 as the root RelativeLayout and marks the binding dirty. Because executeBindings only
 * clears the flag, a rebind touches no views, and the flag matters only to what hasPendingBindings
 * reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class FormActivityBinding extends FormBindingBase
{

    /**
     * The layout has no include tags, so mapBindings is given null.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static
    {
        // Slot 0 is not listed because it is the root, which is filled from the root view itself.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_title, 1);
        viewIds.put(com.google.android.material.R.id.title, 2);
        viewIds.put(2131296842, 3);
        viewIds.put(2131296552, 4);
        viewIds.put(2131296618, 5);
        viewIds.put(2131297006, 6);
        viewIds.put(2131297262, 7);
        viewIds.put(2131296815, 8);
        viewIds.put(2131296451, 9);
        viewIds.put(2131296442, 10);
        viewIds.put(2131296438, 11);
        viewIds.put(2131297265, 12);
        viewIds.put(2131296890, 13);
        viewIds.put(2131297023, 14);
        viewIds.put(2131297025, 15);
        viewIds.put(2131297024, 16);
        viewIds.put(2131297266, 17);
        viewIds.put(2131296979, 18);
        viewIds.put(2131297488, 19);
        viewIds.put(2131297491, 20);
        viewIds.put(2131297489, 21);
        viewIds.put(2131296807, 22);
        viewIds.put(2131297261, 23);
        viewIds.put(2131297263, 24);
        viewIds.put(2131297330, 25);
    }

    public FormActivityBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 26, includedLayouts, viewIds));
    }

    public FormActivityBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        // The arguments follow the base constructor's field order, not slot order, so each cast
        // must match the view found at that slot. The local field count is 0, so nothing is
        // observed.
        super(bindingComponent, view, 0, (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[10], (AppCompatTextView)bindings[9], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[5], (DividersLinearLayout)bindings[22], (DividersLinearLayout)bindings[8], (AlphaFrameLayout)bindings[3], (DividersLinearLayout)bindings[13], (LinearLayout)bindings[1], (DividersLinearLayout)bindings[18], (View)bindings[6], (AppCompatTextView)bindings[14], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[15], (AlphaImageView)bindings[23], (LinearLayout)bindings[7], (AlphaImageView)bindings[24], (LinearLayout)bindings[12], (LinearLayout)bindings[17], (AlphaTextView)bindings[25], (AppCompatEditText)bindings[2], (AppCompatTextView)bindings[19], (AppCompatImageView)bindings[21], (AppCompatImageView)bindings[20]);
        // With every bit set at first, invalidateAll then replaces the flags with 1 and schedules
        // the first rebind.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole of
            // execution.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            // True only from invalidateAll until the next executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Nothing is registered for observation, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Accepts every id and stores nothing.
        return true;
    }
}
