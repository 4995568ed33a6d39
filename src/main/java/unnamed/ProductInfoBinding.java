/*
 * Wraps an inflated product-info layout. mapBindings fills ten slots: the root
 * DividersLinearLayout in slot 0, a RatingBar1 in slot 2, and text views in the other eight. All
 * ten are passed to the base class. The binding has no variables, so invalidation sets one dirty
 * bit and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.RatingBar1;

public class ProductInfoBinding extends ProductInfoBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The keys are raw resource id numbers, each mapped to one of slots 1 to 9.
		sViewsWithIds.put(2131296691, 1);
		sViewsWithIds.put(2131297297, 2);
		sViewsWithIds.put(2131296384, 3);
		sViewsWithIds.put(2131297135, 4);
		sViewsWithIds.put(2131297366, 5);
		sViewsWithIds.put(2131297179, 6);
		sViewsWithIds.put(2131296512, 7);
		sViewsWithIds.put(2131297127, 8);
		sViewsWithIds.put(2131296528, 9);
	}

	public long mDirtyFlags = -1L;
	
	public ProductInfoBinding(DataBindingComponent bindingComponent, View root) {
		// 10 is the root plus the nine id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	public ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor's parameter order differs from the slot order: 3, 7, 9, 1, 0, 8, 4,
		// 6, 2, 5. A wrong index passes the wrong view or throws ClassCastException.
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[3]
			, (AppCompatTextView) bindings[7]
			, (AppCompatTextView) bindings[9]
			, (AppCompatTextView) bindings[1]
			, (DividersLinearLayout) bindings[0]
			, (AppCompatTextView) bindings[8]
			, (AppCompatTextView) bindings[4]
			, (AppCompatTextView) bindings[6]
			, (RatingBar1) bindings[2]
			, (AppCompatTextView) bindings[5]
			);
		// rootLayout comes from slot 0 through the base class. Its tag is cleared after mapping
		// before setRootTag links this binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

}
