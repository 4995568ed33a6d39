/*
 * Abstract data-binding holder that exposes one RelativeLayout, container, and forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

public abstract class RelativeBinding extends ViewDataBinding {
  public final RelativeLayout container;

  /**
   * Arguments are matched by position: container is the second view, between divider and
   * titleText.
   */
  public RelativeBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView divider, RelativeLayout container, AppCompatTextView titleText,
      AlphaTextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
