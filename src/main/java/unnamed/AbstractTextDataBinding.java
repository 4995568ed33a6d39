/*
 * Abstract data-binding base whose constructor hands the binding component, root view and local
 * field count to ViewDataBinding.
 */
package unnamed;

import android.widget.TextView;

/**
 * DataBinding for {@link TextView} declaration.
 */
public abstract class AbstractTextDataBinding extends androidx.databinding.ViewDataBinding {
  public AbstractTextDataBinding(final java.lang.Object bindingComponent, final android.view.View root, final int localFieldCount, final android.widget.TextView textView) {
    super(bindingComponent, root, localFieldCount);
  }
}
