/*
 * Binds a ShopCartBean to selectText's left drawable, which is the checked box when the bean is
 * selected and the empty box otherwise. setBean registers the bean as observed local field 0 and
 * marks it dirty. Property changes arrive through onFieldChange and onBeanChanged and set their
 * own bits. executeBindings snapshots and clears the flags, and if any of bits 1, 2 or 4 is set it
 * reads getSelect and sets the drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.model.ShopCartBean;

public class ShopCartItemBinding extends ShopCartItemBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * Slots 2 to 4 come from ids. Slot 1 (selectText) and slot 0 (the root) have no id entry here.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296655, 2);
		sViewsWithIds.put(2131296483, 3);
		sViewsWithIds.put(2131296424, 4);
	}

	public long mDirtyFlags = -1L;
	
	public ShopCartItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public ShopCartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 is the number of observed local fields; the bean is local field 0.
		super(bindingComponent, root, 1
			, (View) bindings[4]
			, (AppCompatTextView) bindings[1]
			, (View) bindings[3]
			, (AppCompatImageView) bindings[2]
			, (AlphaFrameLayout) bindings[0]
			);
		// Both tags are cleared after mapping, selectText's as well as the root's, before
		// setRootTag links this binding.
		this.selectText.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setBean(ShopCartBean bean) {
		// Subscribes to the new bean's changes under local id 0, replacing any earlier
		// registration, so they reach onFieldChange with localFieldId 0.
		updateRegistration(0, bean);
		this.bean = bean;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Uses the same id, 10, that setVariable matches.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 4 marks a full invalidation, apart from the bean bits 1 and 2. The 0x7 mask
				// in executeBindings covers all three.
				mDirtyFlags = 4L;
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
		// Only id 10 is accepted. Any other id returns false and leaves the bean unchanged.
		if (10 == variableId) {
			setBean((ShopCartBean) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	/**
	 * fieldId 0 sets bit 1 and fieldId 12 sets bit 2. Any other field returns false, so the change
	 * is ignored.
	 */
	public final boolean onBeanChanged(ShopCartBean Bean, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		if (fieldId == 12) {
			synchronized(this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onBeanChanged((ShopCartBean) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so changes that arrive while binding set
		// fresh bits for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ShopCartBean bean = this.bean;
		Drawable beanGetSelectDrawableRIdDrawableCheckboxSelDrawableCheckboxNol = null;
		boolean beanGetSelect = false;

		if ((dirtyFlags & 0x7L) != 0) {
			// A null bean leaves beanGetSelect false, so the empty box is shown.
			if (bean != null) {
				// read bean.getSelect()
				beanGetSelect = bean.getSelect();
			}
			if ((dirtyFlags & 0x7L) != 0) {
				if(beanGetSelect) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}


			// selected items show the checked box, others the empty one
			beanGetSelectDrawableRIdDrawableCheckboxSelDrawableCheckboxNol = beanGetSelect ? AppCompatResources.getDrawable(selectText.getContext(), R.drawable.checkbox_sel) : AppCompatResources.getDrawable(selectText.getContext(), R.drawable.checkbox_nol);
		}
		// For example, a bean whose getSelect is true reporting fieldId 12 gives flags 2; 2 & 0x7
		// is non-zero, so checkbox_sel is applied. With no bits set, the drawable is left as it
		// was.
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setDrawableLeft(this.selectText, beanGetSelectDrawableRIdDrawableCheckboxSelDrawableCheckboxNol);
		}
	}

}
