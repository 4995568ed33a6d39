/*
 * Abstract data-binding class for the layout_video layout. It holds 27 final, non-null view
 * references, which LayoutVideoBindingImpl's constructor supplies from its mapped bindings array.
 * The constructor's view parameters run in the same alphabetical order as the fields, and the
 * subclass passes its array slots in exactly that order. Adding, removing or reordering a view
 * therefore means changing both classes together. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with R.layout.layout_video, and cast the result to this
 * type.
 */
package com.dorbetra.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import androidx.databinding.DataBindingUtil;

public abstract class LayoutVideoBinding extends ViewDataBinding {
	/**
	 * Filled from slot 15 of the subclass's bindings array, the view with id back. Each field
	 * below likewise matches one id in its sViewsWithIds table.
	 */
	@NonNull
	public final AlphaImageView back;
	@NonNull
	public final ProgressBar bottomProgressbar;
	@NonNull
	public final TextView current;
	@NonNull
	public final AlphaImageView horizontalScreen;
	@NonNull
	public final LinearLayout layoutBottom;
	@NonNull
	public final FrameLayout layoutCenter;
	/**
	 * Typed as the base package's DividersLinearLayout and filled from slot 21, the view with id
	 * layout_progress_dialog.
	 */
	@NonNull
	public final DividersLinearLayout layoutProgressDialog;
	/**
	 * layoutThumb and surfaceContainer, in slots 1 and 4, share the AlphaFrameLayout type. If
	 * their slots were swapped, the casts in the subclass could not detect it.
	 */
	@NonNull
	public final AlphaFrameLayout layoutThumb;
	@NonNull
	public final FrameLayout layoutTop;
	@NonNull
	public final FrameLayout layoutTouchMove;
	@NonNull
	public final FrameLayout layoutUser;
	/**
	 * Declared as a plain View, so any view type with id load_mask passes the cast; statusView, in
	 * slot 10, is the same.
	 */
	@NonNull
	public final View loadMask;
	@NonNull
	public final LoadingImageView loading;
	/**
	 * This SeekBar sits in slot 7 and is separate from the ProgressBar fields bottomProgressbar
	 * and touchMoveProgressbar, which sit in slots 27 and 26.
	 */
	@NonNull
	public final SeekBar progress;
	@NonNull
	public final AlphaImageView shared;
	@NonNull
	public final AlphaImageView start;
	@NonNull
	public final View statusView;
	@NonNull
	public final AlphaFrameLayout surfaceContainer;
	/**
	 * thumb and thumbBg, in slots 3 and 2, are both AppCompatImageView, as is touchMoveImg in slot
	 * 25. A swap between any of them would also pass the casts.
	 */
	@NonNull
	public final AppCompatImageView thumb;
	@NonNull
	public final AppCompatImageView thumbBg;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final TextView total;
	@NonNull
	public final AppCompatImageView touchMoveImg;
	@NonNull
	public final ProgressBar touchMoveProgressbar;
	/**
	 * tvCurrent and tvDuration, in slots 22 and 23, are TextViews distinct from current and total,
	 * in slots 6 and 8.
	 */
	@NonNull
	public final TextView tvCurrent;
	@NonNull
	public final TextView tvDuration;
	@NonNull
	public final AlphaTextView username;

	/**
	 * Assigns each view exactly once. _localFieldCount is the count of observed fields, and
	 * LayoutVideoBindingImpl passes it up as 0.
	 */
	public LayoutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AlphaImageView back, ProgressBar bottomProgressbar, TextView current,
			AlphaImageView horizontalScreen, LinearLayout layoutBottom,
			FrameLayout layoutCenter, DividersLinearLayout layoutProgressDialog,
			AlphaFrameLayout layoutThumb, FrameLayout layoutTop, FrameLayout layoutTouchMove,
			FrameLayout layoutUser, View loadMask, LoadingImageView loading, SeekBar progress,
			AlphaImageView shared, AlphaImageView start, View statusView,
			AlphaFrameLayout surfaceContainer, AppCompatImageView thumb,
			AppCompatImageView thumbBg, AppCompatTextView title, TextView total,
			AppCompatImageView touchMoveImg, ProgressBar touchMoveProgressbar, TextView tvCurrent,
			TextView tvDuration, AlphaTextView username) {
		super(_bindingComponent, _root, _localFieldCount);
		this.back = back;
		this.bottomProgressbar = bottomProgressbar;
		this.current = current;
		this.horizontalScreen = horizontalScreen;
		this.layoutBottom = layoutBottom;
		this.layoutCenter = layoutCenter;
		this.layoutProgressDialog = layoutProgressDialog;
		this.layoutThumb = layoutThumb;
		this.layoutTop = layoutTop;
		this.layoutTouchMove = layoutTouchMove;
		this.layoutUser = layoutUser;
		this.loadMask = loadMask;
		this.loading = loading;
		this.progress = progress;
		this.shared = shared;
		this.start = start;
		this.statusView = statusView;
		this.surfaceContainer = surfaceContainer;
		this.thumb = thumb;
		this.thumbBg = thumbBg;
		this.title = title;
		this.total = total;
		this.touchMoveImg = touchMoveImg;
		this.touchMoveProgressbar = touchMoveProgressbar;
		this.tvCurrent = tvCurrent;
		this.tvDuration = tvDuration;
		this.username = username;
	}

	@NonNull
	public static LayoutVideoBinding bind(@NonNull View view) {
		// Without a component argument, DataBindingUtil.getDefaultComponent() is passed as the component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutVideoBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Binds a layout_video view that is already inflated instead of inflating a new one.
		return (LayoutVideoBinding)bind(component, view, R.layout.layout_video);
	}

	@Deprecated
	@NonNull
	public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates layout_video into root, attaching it only when attachToRoot is true, and then
		// binds it.
		return (LayoutVideoBinding)inflateInternal(inflater, R.layout.layout_video, root, attachToRoot, component);
	}

	@NonNull
	public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null root and attachToRoot false through the overload below, so the returned
		// view is detached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (LayoutVideoBinding)inflateInternal(inflater, R.layout.layout_video, null, false, component);
	}
}
