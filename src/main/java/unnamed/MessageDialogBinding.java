/*
 * Binds the views of a message dialog layout for data binding, with no variables or expressions to
 * apply. mapBindings walks the root view into an array of 11 slots, placing each view listed in
 * sViewsWithIds at its index and the root at slot 0. The constructor casts each slot to its view
 * type and hands them to the base class. mDirtyFlags tracks pending work: invalidateAll sets it to
 * 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public class MessageDialogBinding extends MessageDialogBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array; slots 1 to 10 plus the root at 0 give
	 * the 11 passed to mapBindings.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.content, 1);
		sViewsWithIds.put(com.google.android.material.R.id.title, 2);
		sViewsWithIds.put(R.id.cancel, 3);
		sViewsWithIds.put(R.id.message, 4);
		sViewsWithIds.put(R.id.tipLayout, 5);
		sViewsWithIds.put(R.id.tipView, 6);
		sViewsWithIds.put(R.id.image, 7);
		sViewsWithIds.put(R.id.text, 8);
		sViewsWithIds.put(R.id.functionLayout, 9);
		sViewsWithIds.put(R.id.spiralLayout, 10);
	}
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
	 */
	public long mDirtyFlags = -1L;


	public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	public MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[3]
			, (DividersLinearLayout) bindings[1]
			, (AlphaImageView) bindings[7]
			, (LinearLayoutCompat) bindings[5]
			, (RelativeLayout) bindings[0]
			, (AlphaTextView) bindings[4]
			, (AlphaImageView) bindings[10]
			, (AlphaTextView) bindings[8]
			, (TextView) bindings[2]
			, (RelativeLayout) bindings[9]
			, (RelativeLayout) bindings[6]
			);
		// Clearing the root's own tag and then tagging the root lets data binding find this
		// binding from the view later.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Reports any variable id as set without storing anything.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Only clears the dirty flags under the same lock the other methods use; no view is updated
	 * here.
	 */
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
