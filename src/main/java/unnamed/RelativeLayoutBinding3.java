/*
 * Wraps an inflated agreement layout. mapBindings fills four slots: slot 0 is the RelativeLayout
 * root, kept in this class's own field, and slots 1 to 3 hold the id-mapped views passed to the
 * base class. Having no variables, the binding only sets one dirty bit on invalidation and clears
 * it in executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class RelativeLayoutBinding3 extends RelativeLayoutBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * Slot 1 is agree_cancel, 2 is agree_complete and 3 is title_bar.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.agree_cancel, 1);
		sViewsWithIds.put(R.id.agree_complete, 2);
		sViewsWithIds.put(R.id.title_bar, 3);
	}
	public final RelativeLayout rootLayout;

	public long mDirtyFlags = -1L;
	
	public RelativeLayoutBinding3(DataBindingComponent bindingComponent, View root) {
		// 4 is the root plus three id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public RelativeLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// agree_complete (2) is a text view, agree_cancel (1) an image view and title_bar (3) a
		// text view.
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[2]
			, (AppCompatImageView) bindings[1]
			, (AppCompatTextView) bindings[3]
			);
		// The root is cast from slot 0 and its tag cleared before setRootTag links this binding to
		// root.
		this.rootLayout = (RelativeLayout) bindings[0];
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
