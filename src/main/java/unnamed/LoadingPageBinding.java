/*
 * Gives typed access to the views of a layout that binds no data. mapBindings fills a 15-slot
 * array from the root, and the second constructor hands the typed slots to BaseLoadingPageBinding.
 * No field is observed and setVariable stores nothing, so the dirty flags only record a pending
 * full rebind, and executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.LoadingImageView;

public class LoadingPageBinding extends BaseLoadingPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view resource ids to slots 1 to 14 of the bindings array; slot 0 is the root and needs
     * no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296896, 1);
        sViewsWithIds.put(2131297036, 2);
        sViewsWithIds.put(2131296890, 3);
        sViewsWithIds.put(2131297037, 4);
        sViewsWithIds.put(2131297026, 5);
        sViewsWithIds.put(2131296891, 6);
        sViewsWithIds.put(2131297559, 7);
        sViewsWithIds.put(2131297557, 8);
        sViewsWithIds.put(2131297558, 9);
        sViewsWithIds.put(2131297556, 10);
        sViewsWithIds.put(2131297555, 11);
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(2131296385, 13);
        sViewsWithIds.put(R.id.title_view, 14);
    }

    public LoadingPageBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LoadingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never handles
        // one.
        super(bindingComponent, root, 0, (AlphaImageView) bindings[13], (RelativeLayout) bindings[3],
                (AlphaFrameLayout) bindings[6], (AlphaFrameLayout) bindings[0], (FrameLayout) bindings[1],
                (LoadingImageView) bindings[5], (AlphaImageView) bindings[2], (AlphaImageView) bindings[4],
                (FrameLayout) bindings[12], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9],
                (AppCompatImageView) bindings[7]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value, reporting it as set.
        return true;
    }
}
