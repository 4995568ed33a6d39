/*
 * Binds a layout whose root is a RelativeLayout plus eleven child views found by id, and it holds
 * no data variables. The static table maps each view id to a slot in the bindings array.
 * mapBindings fills twelve slots, with slot 0 as the root. The constructor passes slots 1 to 11 to
 * the superclass in that class's parameter order, then marks the binding dirty and schedules a
 * rebind. executeBindings only clears the dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;

public class ViewPagerLayoutBinding2 extends ViewDataBinding2 {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indices: btn_back goes to slot 1 and text_count to slot 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.filter_text, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.btn_camera, 4);
        sViewsWithIds.put(com.google.android.material.R.id.title, 5);
        sViewsWithIds.put(R.id.btn_manage, 6);
        sViewsWithIds.put(R.id.select, 7);
        sViewsWithIds.put(R.id.btn_done, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
        sViewsWithIds.put(R.id.recycler_view_select, 10);
        sViewsWithIds.put(R.id.text_count, 11);
    }
    public final RelativeLayout rootLayout;

    public ViewPagerLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ViewPagerLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange always returns false.
        // The views that follow are passed in the superclass's order rather than slot order,
        // starting with slot 8.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.pritario.base.weight.FingerPanGroup) bindings[1]
                , (com.pritario.base.weight.AlphaImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.pritario.base.weight.AlphaTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears any tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 sets every bit, so bindings count as pending even before invalidateAll narrows the flags
     * to 1.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id, although nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to copy into views, so executing only clears the
            // flags and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

}
