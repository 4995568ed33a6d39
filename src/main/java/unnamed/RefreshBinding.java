/*
 * Ties a layout's views to its parent binding, including a ViewStub that may be inflated later.
 * Eleven slots are mapped and all are passed to the parent, with slot 3 wrapped in a ViewStubProxy
 * instead of cast. No variables are bound; executeBindings clears mDirtyFlags and then, once the
 * stub has produced a binding, brings that binding up to date in the same pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.refresh.SmartRefreshLayout;

public class RefreshBinding extends BaseRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are found by these ids; slot 0 gets no entry and is handed to the parent
        // first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297019, 1);
        sViewsWithIds.put(2131296751, 2);
        sViewsWithIds.put(2131297566, 3);
        sViewsWithIds.put(2131296906, 4);
        sViewsWithIds.put(2131297104, 5);
        sViewsWithIds.put(2131297102, 6);
        sViewsWithIds.put(2131297106, 7);
        sViewsWithIds.put(2131297257, 8);
        sViewsWithIds.put(2131296978, 9);
        sViewsWithIds.put(R.id.rlv, 10);
    }

    public long mDirtyFlags = -1L;

    public RefreshBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the only one wrapped rather than cast, because a ViewStub is replaced by its
        // layout when inflated and the proxy keeps track of that.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (LoadingImageView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (View) bindings[9]
                , (FrameLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AlphaTextView) bindings[7]
                , (SmartRefreshLayout) bindings[8]
                , (RecyclerView) bindings[10]
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        // contentLayout and viewModelHolder are read here only after the parent constructor has
        // set them.
        this.contentLayout.setTag(null);
        // Gives the proxy this binding as owner, which it needs to create and link a binding for
        // the stub's layout when the stub inflates.
        this.viewModelHolder.setContainingBinding(this);
        setRootTag(root);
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
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub inflates, so the nested update is skipped before then.
        if (viewModelHolder.getBinding() != null) {
            executeBindingsOn(viewModelHolder.getBinding());
        }

    }
}
