/*
 * Abstract data-binding base holding final references to a header layout with back and close
 * icons, an action text, a DividersLinearLayout list and a footer RelativeLayout. Subclasses
 * supply the views. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then assigns each field once, so the references never change after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView backIcon;

  public final LinearLayout headerLayout;

  public final DividersLinearLayout listLayout;

  public final RelativeLayout footerLayout;

  public final AppCompatImageView closeIcon;

  public final AlphaTextView actionText;

  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, LinearLayout headerLayout, DividersLinearLayout listLayout,
      RelativeLayout footerLayout, AppCompatImageView closeIcon, AlphaTextView actionText,
      TextView selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.actionText = actionText;
  }
}
