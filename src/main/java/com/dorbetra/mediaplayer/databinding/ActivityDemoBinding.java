/*
 * Abstract data-binding class for the activity_demo layout, exposing its FrameLayout and
 * DorbeTraPlayerView as final fields. ActivityDemoBindingImpl fills these fields from its mapped
 * views. The static overloads all funnel into ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_demo, and cast the result back to this type.
 */
package com.dorbetra.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.weight.DorbeTraPlayerView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityDemoBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout layoutVideo;
	@NonNull
	public final DorbeTraPlayerView player;

	/**
	 * Stores the two views handed in by the subclass. _localFieldCount is the number of observed
	 * fields, which ActivityDemoBindingImpl passes as 0.
	 */
	public ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout layoutVideo, DorbeTraPlayerView player) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutVideo = layoutVideo;
		this.player = player;
	}

	@NonNull
	public static ActivityDemoBinding bind(@NonNull View view) {
		// The overloads without a component pass DataBindingUtil.getDefaultComponent() in its place.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityDemoBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Binds a view that is already inflated. The cast assumes that the binding made for
		// R.layout.activity_demo is of this type.
		return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
	}

	@Deprecated
	@NonNull
	public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates activity_demo into root, attaching it only when attachToRoot is true, and binds
		// the result in one step.
		return (ActivityDemoBinding)inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
		// Reaches the overload below, which inflates with a null root and attachToRoot false, so
		// the returned view is left detached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ActivityDemoBinding)inflateInternal(inflater, R.layout.activity_demo, null, false, component);
	}
}
