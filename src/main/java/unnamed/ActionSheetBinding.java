/*
 * Abstract data-binding base that keeps typed references to a sheet's views: a title text, an
 * icon, album and camera buttons, a cancel button and a DividersLinearLayout container. Subclasses
 * pass the views in. The constructor hands the binding component, root and local field count to
 * ViewDataBinding first, as its super call must, then stores each reference in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public abstract class ActionSheetBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AlphaTextView cancelButton;

  public final DividersLinearLayout container;

  public final AlphaTextView albumButton;

  public final AlphaTextView cameraButton;

  public final AppCompatImageView iconView;

  public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AlphaTextView cancelButton, DividersLinearLayout container,
      LinearLayout fixedButtonsContainer, AlphaTextView albumButton, AlphaTextView cameraButton,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.container = container;
    this.albumButton = albumButton;
    this.cameraButton = cameraButton;
    this.iconView = iconView;
  }
}
