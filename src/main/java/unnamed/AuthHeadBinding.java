/*
 * Abstract data-binding holder that keeps final references to twelve views of one auth-style
 * layout, so callers reach them as fields instead of looking them up by id. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding, then assigns
 * each view exactly once. A concrete subclass has to supply every view through this constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AuthHeadImageView;

public abstract class AuthHeadBinding extends ViewDataBinding {
  public final AlphaTextView backButton;

  public final AppCompatTextView cancelText;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView editIcon;

  public final FrameLayout frameLayout;

  public final AppCompatImageView arrowIcon;

  public final AppCompatTextView hintText;

  public final AuthHeadImageView headImage;

  public final AppCompatTextView labelText;

  public final AppCompatTextView nameText;

  public final AlphaTextView skipButton;

  public final AppCompatTextView submitText;

  /**
   * Arguments are matched by position, in an order that differs from the field declarations.
   * backButton and skipButton are both AlphaTextView, and five arguments are AppCompatTextView, so
   * a call with arguments out of order still compiles but binds the wrong views.
   */
  public AuthHeadBinding(Object bindingComponent, View root, int localFieldCount,
      AlphaTextView backButton, AppCompatTextView nameText, AuthHeadImageView headImage,
      ConstraintLayout contentLayout, FrameLayout frameLayout, LinearLayout linearLayout,
      AppCompatImageView editIcon, AppCompatTextView labelText, AppCompatImageView arrowIcon,
      AppCompatTextView hintText, AppCompatTextView submitText, AppCompatTextView cancelText,
      AlphaTextView skipButton) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.nameText = nameText;
    this.headImage = headImage;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.editIcon = editIcon;
    this.labelText = labelText;
    this.arrowIcon = arrowIcon;
    this.hintText = hintText;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.skipButton = skipButton;
  }
}
