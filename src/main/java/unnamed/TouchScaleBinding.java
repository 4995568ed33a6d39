/*
 * Data-binding base for a layout with two image views and a TouchToScaleLayout; the constructor
 * passes its first three arguments to ViewDataBinding and keeps only the scale layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.example.touchtoscaleview.view.TouchToScaleLayout;

public abstract class TouchScaleBinding extends ViewDataBinding {
  public final TouchToScaleLayout touchScaleLayout;


  public TouchScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, AppCompatImageView iv2, TouchToScaleLayout touchScaleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.touchScaleLayout = touchScaleLayout;
  }

}
