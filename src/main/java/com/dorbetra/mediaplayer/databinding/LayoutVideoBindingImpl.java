/*
 * Concrete binding for layout_video. The public constructor has mapBindings walk the inflated tree
 * into a 28-slot array, with slot 0 for the RelativeLayout root and slots 1 to 27 for the views
 * listed in sViewsWithIds. The private constructor then casts those slots into
 * LayoutVideoBinding's fields. There are no variables or observed fields, so the dirty-flag
 * methods only record whether the pass requested by invalidateAll in the constructor has run yet.
 */
package com.dorbetra.mediaplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutVideoBindingImpl extends LayoutVideoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each id maps to its own slot from 1 to 27. This table must stay in step with the indices
		// read in the private constructor; for example, back is stored at 15 and read as
		// bindings[15].
		sViewsWithIds.put(R.id.layout_thumb, 1);
		sViewsWithIds.put(R.id.thumb_bg, 2);
		sViewsWithIds.put(R.id.thumb, 3);
		sViewsWithIds.put(R.id.surface_container, 4);
		sViewsWithIds.put(R.id.layout_bottom, 5);
		sViewsWithIds.put(R.id.current, 6);
		sViewsWithIds.put(R.id.progress, 7);
		sViewsWithIds.put(R.id.total, 8);
		sViewsWithIds.put(R.id.horizontal_screen, 9);
		sViewsWithIds.put(R.id.status_view, 10);
		sViewsWithIds.put(R.id.layout_center, 11);
		sViewsWithIds.put(R.id.start, 12);
		sViewsWithIds.put(R.id.loading, 13);
		sViewsWithIds.put(R.id.layout_top, 14);
		sViewsWithIds.put(R.id.back, 15);
		sViewsWithIds.put(R.id.title, 16);
		sViewsWithIds.put(R.id.shared, 17);
		sViewsWithIds.put(R.id.layout_user, 18);
		sViewsWithIds.put(R.id.username, 19);
		sViewsWithIds.put(R.id.load_mask, 20);
		sViewsWithIds.put(R.id.layout_progress_dialog, 21);
		sViewsWithIds.put(R.id.tv_current, 22);
		sViewsWithIds.put(R.id.tv_duration, 23);
		sViewsWithIds.put(R.id.layout_touch_move, 24);
		sViewsWithIds.put(R.id.touch_move_img, 25);
		sViewsWithIds.put(R.id.touch_move_progressbar, 26);
		sViewsWithIds.put(R.id.bottom_progressbar, 27);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	public LayoutVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The size 28 covers slot 0 for the root plus the 27 slots named in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
	}
	private LayoutVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow LayoutVideoBinding's constructor order, not slot order. For
		// example, the first argument, back, comes from bindings[15], and the second,
		// bottomProgressbar, comes from bindings[27].
		super(bindingComponent, root, 0
			, (com.pritario.base.weight.AlphaImageView) bindings[15]
			, (android.widget.ProgressBar) bindings[27]
			, (android.widget.TextView) bindings[6]
			, (com.pritario.base.weight.AlphaImageView) bindings[9]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.FrameLayout) bindings[11]
			, (com.pritario.base.weight.DividersLinearLayout) bindings[21]
			, (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[1]
			, (android.widget.FrameLayout) bindings[14]
			, (android.widget.FrameLayout) bindings[24]
			, (android.widget.FrameLayout) bindings[18]
			, (android.view.View) bindings[20]
			, (com.pritario.base.weight.LoadingImageView) bindings[13]
			, (android.widget.SeekBar) bindings[7]
			, (com.pritario.base.weight.AlphaImageView) bindings[17]
			, (com.pritario.base.weight.AlphaImageView) bindings[12]
			, (android.view.View) bindings[10]
			, (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (android.widget.TextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[25]
			, (android.widget.ProgressBar) bindings[26]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[23]
			, (com.pritario.base.weight.AlphaTextView) bindings[19]
			);
		// The cast requires slot 0 to be a RelativeLayout. Its plain tag is cleared, and
		// setRootTag then records this binding on root for later lookup.
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Starts the binding with a pass pending, so hasPendingBindings reports true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites the all-ones initial flags with a single dirty bit, and requestRebind
				// then schedules the pass.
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Every variable id is reported as set, although nothing is stored.
			return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so a change never marks the binding dirty.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There is nothing to evaluate, so clearing the flags is what marks the pass as done.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
