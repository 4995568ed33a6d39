/*
 * Binds a BrandBean to a brand row. The constructor collects the row's views into slots, and each
 * rebind copies the bean's brand name into the text view. setBrand sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the dirty bits under the lock, and it updates the text
 * only when the brand bit or the full-refresh bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbetra.mediaplayer.R;

public class BrandItemBindingImpl extends BrandItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry puts the view with that id into the given slot of the array that mapBindings
        // fills. Slots 0 and 1 are not listed here.
        sViewsWithIds.put(R.id.brand_logo, 3);
        sViewsWithIds.put(2131296481, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView brandNameView;

    public BrandItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order: slot 3 is the logo image,
        // slot 2 the checkbox and slot 0 the root layout.
        super(bindingComponent, root, 0
            , (com.pritario.base.weight.AlphaImageView) bindings[3]
            , (com.pritario.base.weight.SmoothCheckBox) bindings[2]
            , (com.pritario.base.weight.DividersLinearLayout) bindings[0]
        );
        this.brandLayout.setTag(null);
        this.brandNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.brandNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Because executeBindings tests the mask 0x3, the
                // text is rewritten even when no brand has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id that setBrand reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setBrand((com.pritario.talmenex.model.BrandBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable com.pritario.talmenex.model.BrandBean Brand) {
        this.brand = Brand;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked block. A setBrand that runs during this
            // pass sets its bit again and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringBrandName = null;
        com.pritario.talmenex.model.BrandBean brand = this.brand;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null brand leaves the string null, and that null is passed to setText.
                if (brand != null) {
                    // read brand.brandName
                    javaLangStringBrandName = brand.getBrandName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.brandNameView, javaLangStringBrandName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): null
    flag mapping end*/
}
