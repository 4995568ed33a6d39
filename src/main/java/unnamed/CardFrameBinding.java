/*
 * Abstract binding base exposing the FrameLayout that holds content; the binding component, root
 * and local field count go straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardFrameBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public CardFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }
}
