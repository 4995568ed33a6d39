/*
 * Data-binding base class for a layout that contains one ViewPager, kept in a final field set
 * through the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public ViewPagerBinding(Object bindingComponent, View root, int localFieldCount,
                          ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.viewPager = viewPager;
  }
}
