/*
 * Abstract data-binding holder for a swipe-back frame layout and a title text, both set once in
 * the constructor. toolbarHolder is the only non-final field and stays null until something
 * assigns it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public abstract class SwipeBackBinding extends ViewDataBinding {
  public final AlphaFrameLayout swipeLayout;

  public MenuItem2 toolbarHolder;

  public final AppCompatTextView titleText;

  public SwipeBackBinding(Object bindingComponent, View root, int localFieldCount,
      AlphaFrameLayout swipeLayout, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
  }
}
