/*
 * Holds typed references to every view of the R.layout.mq_media_player player layout: covers,
 * title bars, seek bars, speed choices, loading, error and progress panels. The inflate and bind
 * factories reach ViewDataBinding, which builds the concrete binding for that layout from an
 * inflated or existing view tree. That binding then hands each found view to the constructor,
 * which stores it in a final field. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one. Callers then reach views through
 * these fields rather than findViewById.
 */
package com.dorbetra.mediaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dorbetra.mediaplayer.weight.DoubleSpeedView;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.HeadImageView;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract so that factory callers depend only on this field set; each field is final and marked
 * non-null, set once in the constructor and never reassigned.
 */
public abstract class MqMediaPlayerBinding extends ViewDataBinding {

  /**
   * Fields are kept in alphabetical order, and the constructor's view parameters follow that same
   * order, which is how the subclass's positional arguments reach the right field.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ImageView centerStart;

  @NonNull
  public final AppCompatImageView coverBg;

  @NonNull
  public final AppCompatImageView coverImg;

  @NonNull
  public final AppCompatTextView dialogCurrent;

  @NonNull
  public final AppCompatTextView dialogDuration;

  @NonNull
  public final DoubleSpeedView doubleSpeed;

  @NonNull
  public final AlphaImageView fullBack;

  @NonNull
  public final HeadImageView fullHead;

  @NonNull
  public final AlphaImageView fullPlayStatusIcon;

  @NonNull
  public final AppCompatTextView fullTitle;

  @NonNull
  public final SeekBar fullTouchSeekBar;

  @NonNull
  public final AlphaImageView fullscreen;

  @NonNull
  public final LinearLayout itemControlLayout;

  @NonNull
  public final TextView itemCurrent;

  @NonNull
  public final AlphaImageView itemFullscreen;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final SeekBar itemTouchSeekBar;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final AlphaFrameLayout layoutCover;

  @NonNull
  public final AlphaFrameLayout layoutError;

  @NonNull
  public final LinearLayout layoutFullBottom;

  @NonNull
  public final RelativeLayout layoutFullTitle;

  @NonNull
  public final FrameLayout layoutFullTitleTop;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutProgressDialog;

  @NonNull
  public final FrameLayout layoutSpeed;

  @NonNull
  public final FrameLayout layoutTitleBar;

  @NonNull
  public final FrameLayout layoutUser;

  @NonNull
  public final LoadingImageView loadingImg;

  @NonNull
  public final TextView playProgress;

  @NonNull
  public final AlphaImageView playStatusIcon;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final AlphaTextView retry;

  @NonNull
  public final AppCompatTextView setSpeed;

  /**
   * The four speed text views and setSpeed sit inside layoutSpeed in the layout; which one maps
   * where is decided by the subclass's index table, not by these names.
   */
  @NonNull
  public final AlphaTextView speed05;

  @NonNull
  public final AlphaTextView speed1;

  @NonNull
  public final AlphaTextView speed15;

  @NonNull
  public final AlphaTextView speed2;

  @NonNull
  public final View statusView;

  @NonNull
  public final AlphaFrameLayout surfaceContainer;

  @NonNull
  public final AlphaImageView titleBarBack;

  @NonNull
  public final AlphaImageView titleBarShared;

  @NonNull
  public final SeekBar touchSeekBar;

  @NonNull
  public final AlphaTextView username;

  /**
   * Only the subclass calls this, passing views cast from its slot array; each argument is
   * positional, so reordering parameters here without reordering the subclass's casts would put
   * views in the wrong fields, or fail the cast at runtime.
   */
  public MqMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgress, ImageView centerStart, AppCompatImageView coverBg,
      AppCompatImageView coverImg, AppCompatTextView dialogCurrent,
      AppCompatTextView dialogDuration, DoubleSpeedView doubleSpeed, AlphaImageView fullBack,
      HeadImageView fullHead, AlphaImageView fullPlayStatusIcon, AppCompatTextView fullTitle,
      SeekBar fullTouchSeekBar, AlphaImageView fullscreen, LinearLayout itemControlLayout,
      TextView itemCurrent, AlphaImageView itemFullscreen, TextView itemTotal,
      SeekBar itemTouchSeekBar, LinearLayout layoutControl, AlphaFrameLayout layoutCover,
      AlphaFrameLayout layoutError, LinearLayout layoutFullBottom, RelativeLayout layoutFullTitle,
      FrameLayout layoutFullTitleTop, FrameLayout layoutLoading, FrameLayout layoutProgressDialog,
      FrameLayout layoutSpeed, FrameLayout layoutTitleBar, FrameLayout layoutUser,
      LoadingImageView loadingImg, TextView playProgress, AlphaImageView playStatusIcon,
      ProgressBar progressDialog, AlphaTextView retry, AppCompatTextView setSpeed,
      AlphaTextView speed05, AlphaTextView speed1, AlphaTextView speed15, AlphaTextView speed2,
      View statusView, AlphaFrameLayout surfaceContainer, AlphaImageView titleBarBack,
      AlphaImageView titleBarShared, SeekBar touchSeekBar, AlphaTextView username) {
    // The superclass records the component, root view and observable field count before any view
    // field is set; the subclass passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgress = bottomProgress;
    this.centerStart = centerStart;
    this.coverBg = coverBg;
    this.coverImg = coverImg;
    this.dialogCurrent = dialogCurrent;
    this.dialogDuration = dialogDuration;
    this.doubleSpeed = doubleSpeed;
    this.fullBack = fullBack;
    this.fullHead = fullHead;
    this.fullPlayStatusIcon = fullPlayStatusIcon;
    this.fullTitle = fullTitle;
    this.fullTouchSeekBar = fullTouchSeekBar;
    this.fullscreen = fullscreen;
    this.itemControlLayout = itemControlLayout;
    this.itemCurrent = itemCurrent;
    this.itemFullscreen = itemFullscreen;
    this.itemTotal = itemTotal;
    this.itemTouchSeekBar = itemTouchSeekBar;
    this.layoutControl = layoutControl;
    this.layoutCover = layoutCover;
    this.layoutError = layoutError;
    this.layoutFullBottom = layoutFullBottom;
    this.layoutFullTitle = layoutFullTitle;
    this.layoutFullTitleTop = layoutFullTitleTop;
    this.layoutLoading = layoutLoading;
    this.layoutProgressDialog = layoutProgressDialog;
    this.layoutSpeed = layoutSpeed;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutUser = layoutUser;
    this.loadingImg = loadingImg;
    this.playProgress = playProgress;
    this.playStatusIcon = playStatusIcon;
    this.progressDialog = progressDialog;
    this.retry = retry;
    this.setSpeed = setSpeed;
    this.speed05 = speed05;
    this.speed1 = speed1;
    this.speed15 = speed15;
    this.speed2 = speed2;
    this.statusView = statusView;
    this.surfaceContainer = surfaceContainer;
    this.titleBarBack = titleBarBack;
    this.titleBarShared = titleBarShared;
    this.touchSeekBar = touchSeekBar;
    this.username = username;
  }

  @NonNull
  public static MqMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers avoid the deprecated
    // overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view is detached and its layout params come from no
   * container.
   */
  @NonNull
  public static MqMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which fixes root to null and attachToRoot
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view tree, for example one from a RecyclerView item, rather than
   * inflating a new one.
   */
  @NonNull
  public static MqMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below; inflateInternal inflates the layout and
   * returns the binding built for it, cast to this type by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static MqMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and the returned binding still points
    // at the inflated layout's own views.
    return ViewDataBinding.<MqMediaPlayerBinding>inflateInternal(inflater, R.layout.mq_media_player, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static MqMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MqMediaPlayerBinding>inflateInternal(inflater, R.layout.mq_media_player, null, false, component);
  }

  /**
   * Both bind overloads end here, passing the layout id so the binding made matches this layout.
   */
  @Deprecated
  @NonNull
  public static MqMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the general ViewDataBinding type, so the result is cast; a
    // view tree from another layout would not yield this type.
    return (MqMediaPlayerBinding)bind(component, view, R.layout.mq_media_player);
  }
}
