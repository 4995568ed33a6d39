/*
 * Data-binding class for a search screen with a RelativeLayout root, a title ConstraintLayout, a
 * search AlphaImageView and a RecyclerView. The ids in sViewsWithIds fix each view's slot, and the
 * constructor casts those slots into the superclass fields. Variable id 14 is the only one
 * accepted, and it is stored as the view model. executeBindings only clears mDirtyFlags, so the
 * view model is never pushed into the views here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.pritario.base.weight.AlphaImageView;

public class SearchRecyclerBinding extends BindingBase2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers must match the casts in the constructor: 1 ConstraintLayout, 2
        // AlphaImageView, 3 RecyclerView. The root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.search, 2);
        sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.rlv, 3);
    }

    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;

    public SearchRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (AlphaImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(14, model) stores the model and returns true, while setVariable(5,
        // model) returns false. With id 14, a value of another type throws ClassCastException.
        if (14 == variableId) {
            setViewModel((NoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NoticeListViewModel ViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
