/*
 * Data-binding class that maps its layout's views into the base binding and tracks a single dirty
 * bit; it has no variables, so executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.SquareRelativeLayout;

public class SquareItemBinding extends BaseDataBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps view resource ids to binding slots 1 to 3; slot 0, cast to SquareRelativeLayout below,
	 * is not in this map, and mapBindings is asked for 4 slots in all.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * -1 sets every bit, so the binding reports pending work until executeBindings runs;
	 * invalidateAll narrows it to bit 1.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIdMap.put(2131297157, 1);
		viewIdMap.put(2131296480, 2);
		viewIdMap.put(2131296424, 3);
	}

	public SquareItemBinding(DataBindingComponent bindingComponent,
                          View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
	}

	public SquareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[3]
				, (AppCompatTextView) bindings[2]
				, (SquareRelativeLayout) bindings[0]
				, (AlphaImageView) bindings[1]
		);
		this.mediaLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any variable id is accepted and ignored.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0x0L;
		}
	}
}
