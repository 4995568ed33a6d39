/*
 * Builds the concrete binding for the media player layout by finding each id'd view in the
 * inflated tree and passing it, cast, to the parent's constructor. A static table assigns each of
 * 45 view ids a slot from 1 to 45, and mapBindings fills a 46-slot array with slot 0 for the root
 * RelativeLayout. The layout has no variables or observable fields, so the only binding state is
 * mDirtyFlags, guarded by the instance lock. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.dorbetra.mediaplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

import androidx.databinding.DataBindingComponent;

public class MqMediaPlayerBindingImpl extends MqMediaPlayerBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; every slot must be below the 46
     * passed to mapBindings, so adding an id'd view needs both a new entry and a larger count.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.layout_cover, 2);
        sViewsWithIds.put(R.id.cover_bg, 3);
        sViewsWithIds.put(R.id.cover_img, 4);
        sViewsWithIds.put(R.id.surface_container, 5);
        sViewsWithIds.put(R.id.layout_full_title, 6);
        sViewsWithIds.put(R.id.layout_full_title_top, 7);
        sViewsWithIds.put(R.id.full_back, 8);
        sViewsWithIds.put(R.id.full_title, 9);
        sViewsWithIds.put(R.id.layout_user, 10);
        sViewsWithIds.put(R.id.username, 11);
        sViewsWithIds.put(R.id.full_head, 12);
        sViewsWithIds.put(R.id.layout_full_bottom, 13);
        sViewsWithIds.put(R.id.full_touch_seek_bar, 14);
        sViewsWithIds.put(R.id.full_play_status_icon, 15);
        sViewsWithIds.put(R.id.set_speed, 16);
        sViewsWithIds.put(R.id.layout_speed, 17);
        sViewsWithIds.put(R.id.speed_2, 18);
        sViewsWithIds.put(R.id.speed_1_5, 19);
        sViewsWithIds.put(R.id.speed_1, 20);
        sViewsWithIds.put(R.id.speed_0_5, 21);
        sViewsWithIds.put(R.id.layout_control, 22);
        sViewsWithIds.put(R.id.play_status_icon, 23);
        sViewsWithIds.put(R.id.touch_seek_bar, 24);
        sViewsWithIds.put(R.id.play_progress, 25);
        sViewsWithIds.put(R.id.fullscreen, 26);
        sViewsWithIds.put(R.id.center_start, 27);
        sViewsWithIds.put(R.id.item_control_layout, 28);
        sViewsWithIds.put(R.id.item_current, 29);
        sViewsWithIds.put(R.id.item_touch_seek_bar, 30);
        sViewsWithIds.put(R.id.item_total, 31);
        sViewsWithIds.put(R.id.item_fullscreen, 32);
        sViewsWithIds.put(R.id.layout_progress_dialog, 33);
        sViewsWithIds.put(R.id.dialog_current, 34);
        sViewsWithIds.put(R.id.dialog_duration, 35);
        sViewsWithIds.put(R.id.progress_dialog, 36);
        sViewsWithIds.put(R.id.layout_loading, 37);
        sViewsWithIds.put(R.id.loading_img, 38);
        sViewsWithIds.put(R.id.bottom_progress, 39);
        sViewsWithIds.put(R.id.layout_error, 40);
        sViewsWithIds.put(R.id.retry, 41);
        sViewsWithIds.put(R.id.double_speed, 42);
        sViewsWithIds.put(R.id.layout_title_bar, 43);
        sViewsWithIds.put(R.id.title_bar_back, 44);
        sViewsWithIds.put(R.id.title_bar_shared, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MqMediaPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots cover the 45 table entries plus slot 0 for the root; mapBindings walks the tree
        // under root and puts each view whose id is in sViewsWithIds into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private MqMediaPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange always returning
        // false. Each cast takes a slot and hands it to the parameter at that position: for
        // example R.id.bottom_progress maps to 39, so bindings[39] as a ProgressBar becomes
        // bottomProgress, the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.dorbetra.mediaplayer.weight.DoubleSpeedView) bindings[42]
            , (com.pritario.base.weight.AlphaImageView) bindings[8]
            , (com.pritario.base.weight.HeadImageView) bindings[12]
            , (com.pritario.base.weight.AlphaImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.SeekBar) bindings[14]
            , (com.pritario.base.weight.AlphaImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.pritario.base.weight.AlphaImageView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[2]
            , (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[10]
            , (com.pritario.base.weight.LoadingImageView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (com.pritario.base.weight.AlphaImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[36]
            , (com.pritario.base.weight.AlphaTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.pritario.base.weight.AlphaTextView) bindings[21]
            , (com.pritario.base.weight.AlphaTextView) bindings[20]
            , (com.pritario.base.weight.AlphaTextView) bindings[19]
            , (com.pritario.base.weight.AlphaTextView) bindings[18]
            , (android.view.View) bindings[1]
            , (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[5]
            , (com.pritario.base.weight.AlphaImageView) bindings[44]
            , (com.pritario.base.weight.AlphaImageView) bindings[45]
            , (android.widget.SeekBar) bindings[24]
            , (com.pritario.base.weight.AlphaTextView) bindings[11]
            );
        // Slot 0 always holds the root view given to mapBindings, here cast to the layout's
        // top-level RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root view carried from the layout before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1, replacing the all-ones starting value, then asks for a rebind
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this instance lock here, in hasPendingBindings and
        // in executeBindings, so a check never sees a half-done reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until the next executeBindings; with no child bindings,
     * the flag is the only thing checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variable id as set and keeps nothing, since this binding has no variable fields
     * to fill.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change never marks the binding dirty or asks for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate, so running bindings only clears the flags;
     * afterward hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
