/*
 * Abstract data-binding class for a layout that holds an AlphaImageView, which is exposed through
 * the final imageView field and set once in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

public abstract class AlphaImageBinding extends ViewDataBinding {
    public final AlphaImageView imageView;



public AlphaImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AlphaImageView imageView) {
  // Java requires the super call first, and ViewDataBinding records the binding component, root
  // view and count of observed local fields there.
  super(_bindingComponent, _root, _localFieldCount);
  this.imageView = imageView;
}

}
