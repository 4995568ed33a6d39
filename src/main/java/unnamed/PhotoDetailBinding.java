/*
 * Abstract data-binding class for a layout. Its constructor passes the binding component, root
 * view and local field count to ViewDataBinding, and the class declares no fields of its own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.LoadingImageView;

public abstract class PhotoDetailBinding extends ViewDataBinding {
  public PhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView backImage, FrameLayout cStatus, RelativeLayout cBg, LinearLayout cEndLay,
      FrameLayout cErrShow, AppCompatTextView cText, AlphaImageView cBtn, AppCompatImageView cImg,
      AppCompatTextView cPro, LoadingImageView cPb, AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
