/*
 * Maps the focus list layout into nineteen slots and hands eighteen of them to
 * SwipeRefreshListBinding, keeping only the root here. Unlike the plain bindings, it runs the
 * ViewDataBinding rebind cycle: the constructor marks the binding dirty and requests a rebind, and
 * executeBindings clears the flag. With no variables, that cycle writes nothing to the views; it
 * only keeps hasPendingBindings accurate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for fragment_focus_list, the layout of FocusFragment: the city, date and highway filters
 * over the refreshable list. It declares no variables.
 */
public class FragmentFocusListBinding extends SwipeRefreshListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_text, 1);
        sViewsWithIds.put(R.id.city_arrow, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.date_arrow, 5);
        sViewsWithIds.put(R.id.highway_arrow, 6);
        sViewsWithIds.put(R.id.highway_text, 7);
        sViewsWithIds.put(R.id.loading_image, 8);
        sViewsWithIds.put(R.id.city_layout, 9);
        sViewsWithIds.put(R.id.date_layout, 10);
        sViewsWithIds.put(R.id.highway_layout, 11);
        sViewsWithIds.put(R.id.filter_layout, 12);
        sViewsWithIds.put(R.id.focus_content, 13);
        sViewsWithIds.put(R.id.loading_layout, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.error_view_stub, 17);
        sViewsWithIds.put(R.id.empty_view_stub, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs. Any
     * non-zero value means a rebind is due.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public FragmentFocusListBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root plus the eighteen ids above, which the private constructor
        // passes on in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentFocusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (LoadingImageView) bindings[8]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[10]
                , (AlphaFrameLayout) bindings[11]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[14]
                , (SmartRefreshLayout) bindings[15]
                , (RecyclerView) bindings[16]
                , new ViewStubProxy((ViewStub) bindings[17])
                , new ViewStubProxy((ViewStub) bindings[18]));
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag that mapBindings matched on. setRootTag below then records this
        // binding on the root, so DataBindingUtil.getBinding(root) can find it.
        this.rootLayout.setTag(null);
        // Both stub proxies held by the parent are tied to this binding, so layouts they inflate
        // are linked to it.
        this.listItemBinding.setContainingBinding(this);
        this.detailBinding.setContainingBinding(this);
        setRootTag(root);
        // Must run last, after every field is set, because requestRebind leads on to
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // mDirtyFlags stays 1 until executeBindings clears it back to 0 when the rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing; every id, known or not, is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
