/*
 * Binds a title bar and pager layout that declares no variables. The constructor casts the eight
 * views found by mapBindings into the superclass's fields, and the only state kept here is the
 * dirty flag that hasPendingBindings reads. invalidateAll sets the flag and requests a rebind.
 * executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;

public class ViewPagerLayoutBinding extends CarConfigBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 7. Slot 0 is the root RelativeLayout, which is why mapBindings is
        // given 8 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.right_view, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
        sViewsWithIds.put(R.id.right_title, 6);
        sViewsWithIds.put(R.id.title_frame, 7);
    }

    /**
     * Starting at -1 makes the binding report pending work until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ViewPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots appear out of sequence;
        // slot 7 is passed last as the ViewPager.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (AlphaImageView) bindings[2]
                , (AlphaImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (FrameLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (ViewPager) bindings[7]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                // Every variable id reports success even though nothing is stored.
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
