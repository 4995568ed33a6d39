/*
 * Abstract data-binding class that passes its first three arguments to ViewDataBinding and keeps
 * the given ViewPager in a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding2 extends ViewDataBinding {
  public ViewPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
  public final ViewPager viewPager;
}
