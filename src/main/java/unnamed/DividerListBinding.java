/*
 * Data-binding base for a layout holding a divider list and a text view; the constructor passes
 * its first three arguments to ViewDataBinding and keeps only the text view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.DividersLinearLayout;

public abstract class DividerListBinding extends ViewDataBinding {
  public final AppCompatTextView textView;


  public DividerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividersLinearLayout more, LinearLayout linearLayout, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.textView = tv;
  }

}
