/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding and keeps the frame layout and its content view as public final fields.
 */
package unnamed;

import android.widget.FrameLayout;

/**
 * DataBinding for {@link FrameLayout} declaration.
 */
public abstract class AbstractFrameDataBinding extends androidx.databinding.ViewDataBinding {
  public AbstractFrameDataBinding(final java.lang.Object bindingComponent, final android.view.View root, final int localFieldCount, final android.widget.FrameLayout frameLayout, final android.view.View contentView) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.contentView = contentView;
  }

  public final android.widget.FrameLayout frameLayout;
  public final android.view.View contentView;
}
