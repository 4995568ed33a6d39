/*
 * Binds a header item layout that has no data variables. mapBindings fills five slots: slot 0 is
 * the root ConstraintLayout, kept here as rootLayout, and slots 1 to 4 come from the view ids in
 * viewIdMap and go to the TitleImageBinding superclass. After wiring, the constructor clears the
 * root's tag, tags root with this binding and marks the binding dirty. executeBindings only clears
 * mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class ItemHeaderBinding2 extends TitleImageBinding {
    public final ConstraintLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The values 1 to 4 are slot numbers. The constructor casts slot 1 to AlphaFrameLayout, slot 2
     * to AlphaImageView, slot 3 to TextView and slot 4 to AppCompatImageView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131296892, 1);
        viewIdMap.put(2131297031, 2);
        viewIdMap.put(2131296691, 3);
        viewIdMap.put(2131297134, 4);
    }

    public ItemHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public ItemHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in the order 3, 1, 2, 4, not in slot order.
        super(bindingComponent, root, 0, (TextView) bindings[3]
                , (AlphaFrameLayout) bindings[1]
                , (AlphaImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
