/*
 * Looks up thirteen views of an item layout and uses dirty bits to track changes to its bean
 * variable or to the bean's observed field. The constructor maps view ids to array slots, hands
 * the typed views to the base class, and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings then clears the bits. setVariable and onFieldChange are the
 * entry points that route a variable id or an observed field change to the bean handlers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.weight.ImageViewLayout;
import com.pritario.talmenex.weight.RatingBar1;
import com.pritario.talmenex.weight.expandableTextview.ExpandableTextView;

public class InformationItemBinding2 extends ViewDataBindingBase {
   
    /**
     * There are no included layouts, so mapBindings finds views only through the ids in
     * viewIndexMap.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root LinearLayout,
     * which has no entry here.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    /**
     * Bit 0x1 marks a bean field change and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings is already true before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(2131296981, 1);
        viewIndexMap.put(2131296699, 2);
        viewIndexMap.put(2131296377, 3);
        viewIndexMap.put(R.id.brand_logo, 4);
        viewIndexMap.put(R.id.time, 5);
        viewIndexMap.put(2131296451, 6);
        viewIndexMap.put(2131297297, 7);
        viewIndexMap.put(2131296384, 8);
        viewIndexMap.put(R.id.text, 9);
        viewIndexMap.put(2131296877, 10);
        viewIndexMap.put(2131296422, 11);
        viewIndexMap.put(2131296518, 12);
    }
    
    public InformationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover the root plus the twelve mapped views.
        this(bindingComponent, root, ViewDataBindingBase.mapBindings(bindingComponent, root, 13, includes, viewIndexMap));
    }
    public InformationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects, so a layout whose views
        // differ in type fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (AlphaImageView) bindings[2]
            , (ImageViewLayout) bindings[10]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RatingBar1) bindings[7]
            , (ExpandableTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
            // Clears the root LinearLayout's tag before the binding sets its own tag on root.
            rootLayout.setTag(null);
            setRootTag(root);
            // Invalidate on construct to kick things off.
            invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, so a pending 0x1 is dropped in
                // favour of the full-rebind bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setBean((InformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setBean(InformationBean Bean) {
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed bean; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((InformationBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBean(InformationBean Bean, int fieldId) {
        // Only field id 0 marks the binding dirty; other field ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind, after which hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
