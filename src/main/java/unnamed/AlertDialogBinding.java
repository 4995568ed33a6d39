/*
 * Wraps an inflated dialog layout in a binding object. ViewDataBinding.mapBindings pulls the root
 * and four views out of the tree, and the constructor hands them to the base class. The binding
 * has no variables or observed fields, so its dirty-flag cycle only sets one bit on invalidation
 * and clears it when bindings execute.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.pritario.base.weight.DividersLinearLayout;

public class AlertDialogBinding extends AlertDialogBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * Maps a view id to its slot in the bindings array. Slot 0 is the root, so the four ids take
	 * slots 1 to 4.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.message, 2);
		sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.cancel, 3);
		sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.confirm, 4);
	}
	public final DividersLinearLayout rootLayout;

	/**
	 * -1 sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
	 * narrows the flags to 1.
	 */
	public long mDirtyFlags = -1L;
	
	public AlertDialogBinding(DataBindingComponent bindingComponent, View root) {
		// 5 is the array length: the root plus four id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast index must match a slot in sViewsWithIds: 3 is cancel, 4 is confirm, 2 is
		// message and 1 is title. A wrong index passes the wrong view or throws
		// ClassCastException.
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[3]
			, (AppCompatTextView) bindings[4]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[1]
			);
		this.rootLayout = (DividersLinearLayout) bindings[0];
		// The root's tag is cleared once the root is placed in slot 0, and setRootTag then ties
		// this binding to root.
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
