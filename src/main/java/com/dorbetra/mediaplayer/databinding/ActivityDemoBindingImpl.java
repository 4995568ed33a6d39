/*
 * Concrete binding for activity_demo. The public constructor has mapBindings collect the root and
 * the two views with ids into an array, and the private constructor casts those slots into the
 * fields. The layout has no variables or observed fields, so the dirty-flag methods only track
 * whether the pass queued by invalidateAll has run.
 */
package com.dorbetra.mediaplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.weight.DorbeTraPlayerView;

import androidx.databinding.DataBindingComponent;

public class ActivityDemoBindingImpl extends ActivityDemoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
		// layout_video lands in slot 1 and player in slot 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_video, 1);
		sViewsWithIds.put(R.id.player, 2);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The size 3 covers the root plus the two views with ids. If a view's type differs from
		// its cast below, a ClassCastException is thrown.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ActivityDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[1]
			, (com.dorbetra.mediaplayer.weight.DorbeTraPlayerView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Records this binding on the root view so that later lookups from the view can find it.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the all-ones initial value with a single dirty bit, and requestRebind
				// then schedules executeBindings.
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
			// Reports every variable id as set, although nothing is stored.
			return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There are no expressions to evaluate, so a pass only clears the flags, after which
			// hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
