/*
 * Data-binding holder for a layout with one AppCompatTextView and one LinearLayout; it passes the
 * binding component, root view and local field count to ViewDataBinding and keeps both views as
 * final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LinearLayout container;

  public TextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.container = container;
  }
}
