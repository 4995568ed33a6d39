/*
 * Binds a RelativeLayout page holding two RelativeLayouts, an image view, a LoadingImageView, a
 * plain View, a RecyclerView and a TestViewPager to typed fields; there are no variables or
 * observed data. mapBindings fills an eight-slot array from the id table. The root takes slot 0,
 * and slots 1 to 7 go to the base class in its own parameter order. The dirty flag starts at -1,
 * becomes 1 in the constructor's invalidateAll, and drops to 0 when executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class VideoPageBinding extends VideoPageBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.rlv maps to slot 2, which the constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296990, 1);
        sViewsWithIds.put(R.id.rlv, 2);
        sViewsWithIds.put(2131297039, 3);
        sViewsWithIds.put(2131297564, 4);
        sViewsWithIds.put(2131296989, 5);
        sViewsWithIds.put(2131297021, 6);
        sViewsWithIds.put(2131297022, 7);
    }
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public VideoPageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight is one more than the highest slot in the table, 7, leaving room for the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VideoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has no slot to serve and returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.pritario.talmenex.weight.LoadingImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.pritario.talmenex.TestViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no values to apply, a pass only zeroes the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
