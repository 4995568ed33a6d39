/*
 * Wraps an inflated image-frame layout. mapBindings fills five slots: the root frame in slot 0 and
 * four id-mapped views in slots 1 to 4. The root, along with the other views, is passed up to the
 * base class, which also holds rootLayout. The binding has no variables, so invalidation sets one
 * dirty bit and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class ImageFrameBinding extends ImageFrameBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * The slots are 1 for the image, 2 for its cover, 3 for the divider line and 4 for the name
	 * text.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image, 1);
		sViewsWithIds.put(R.id.image_cover, 2);
		sViewsWithIds.put(R.id.image_divider_line, 3);
		sViewsWithIds.put(R.id.tv_name, 4);
	}

	/**
	 * All bits are set so that bindings count as pending before invalidateAll sets the flags to 1.
	 */
	public long mDirtyFlags = -1L;
	
	public ImageFrameBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the base constructor's order, not the slot order: cover (2),
		// divider (3), name (4), image (1), root frame (0).
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]
			, (View) bindings[3]
			, (AppCompatTextView) bindings[4]
			, (AlphaImageView) bindings[1]
			, (AlphaFrameLayout) bindings[0]
			);
		// rootLayout is the frame passed in slot 0. Its tag is cleared after mapping, and
		// setRootTag links this binding to root.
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
