/*
 * Data-binding class for a layout whose root frame holds a FingerPanGroup, a ViewPager and a title
 * bar. It has no variables and only maps 8 view slots into the base class. Slot 0, the root frame,
 * becomes the base field emptyView. Construction sets a dirty flag and requests a rebind, and
 * executeBindings clears that flag without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.FingerPanGroup;

public class ViewPagerActivityBinding extends FingerPanBinding
{

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static
    {
        // Seven ids map to slots 1 to 7; slot 0 is the root and is filled from the root view
        // itself.
        viewIds = new SparseIntArray();
        viewIds.put(2131296643, 1);
        viewIds.put(2131297552, 2);
        viewIds.put(R.id.title_bar, 3);
        viewIds.put(2131296644, 4);
        viewIds.put(com.google.android.material.R.id.title, 5);
        viewIds.put(2131296670, 6);
        viewIds.put(2131296671, 7);
    }

    public ViewPagerActivityBinding(DataBindingComponent dataBindingcomponent, View view)
    {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 8, includedLayouts, viewIds));
    }

    public ViewPagerActivityBinding(DataBindingComponent dataBindingcomponent, View view, Object bindings[])
    {
        // The FrameLayout at slot 0 is passed in as emptyView, and the local field count is 0.
        super(dataBindingcomponent, view, 0, (FingerPanGroup)bindings[1], (AlphaImageView)bindings[4], (LinearLayoutCompat)bindings[6], (AlphaTextView)bindings[7], (FrameLayout)bindings[0], (AppCompatTextView)bindings[5], (FrameLayout)bindings[3], (ViewPager)bindings[2]);
        dirtyFlags = -1L;
        // emptyView is the root view; its tag is cleared before setRootTag attaches this binding
        // to the same view.
        emptyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // No expressions exist, so clearing the flag is all that execution does.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            // True only from invalidateAll until the next executeBindings.
            if (dirtyFlags != 0L)  {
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
        // Nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Accepts every id and stores nothing.
        return true;
    }
}
