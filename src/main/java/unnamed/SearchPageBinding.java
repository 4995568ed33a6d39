/*
 * Binding for a search page layout that has no variables. mapBindings fills a five-slot array,
 * with slot 0 the root and slots 1 to 4 the views listed in sViewsWithIds. The second constructor
 * casts those slots and hands them to the base binding. The dirty flag only records whether a
 * rebind is pending, since executeBindings has nothing to evaluate beyond clearing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.pritario.base.weight.AlphaImageView;

public class SearchPageBinding extends BaseActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.search, 2);
        sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.content, 3);
        sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.tabs, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so a new binding reports pending work until executeBindings first clears it.
     */
    public long mDirtyFlags = -1L;

    public SearchPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public SearchPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots must match sViewsWithIds: 3 is content, 2 search, 1 title and 4 tabs. A view of
        // another type at any of them would make its cast throw ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (AlphaImageView) bindings[2], (FrameLayout) bindings[1], (ViewPager) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
