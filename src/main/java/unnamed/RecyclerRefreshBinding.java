/*
 * Captures the views of a list layout that has refresh, loading and error views into the base
 * class, and binds no data. invalidateAll sets bit 0x1 and requests a rebind. executeBindings only
 * resets the flag, so hasPendingBindings stays true until that first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class RecyclerRefreshBinding extends RecyclerRefreshBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final android.widget.FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.error_container, 1);
        VIEW_IDS.put(R.id.loading, 2);
        VIEW_IDS.put(R.id.error_refresh, 3);
        VIEW_IDS.put(R.id.error_img, 4);
        VIEW_IDS.put(R.id.reload, 5);
        VIEW_IDS.put(R.id.refreshLayout, 6);
        VIEW_IDS.put(R.id.rlv, 7);
    }

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven ids from VIEW_IDS at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow VIEW_IDS. For example, slot 6 (refreshLayout) must be a
        // SmartRefreshLayout and slot 7 (rlv) a RecyclerView, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.pritario.talmenex.weight.LoadingImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.pritario.refresh.SmartRefreshLayout) bindings[6]
                , (com.pritario.base.weight.AlphaTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any variable id and value but keeps neither, and always reports success.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared (count 0 above), so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
