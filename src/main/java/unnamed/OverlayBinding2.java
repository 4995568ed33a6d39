/*
 * Abstract data-binding base whose constructor takes a root view plus several image, text and
 * layout views, forwarding only the binding component, root and local field count to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

public abstract class OverlayBinding2 extends ViewDataBinding {

    public OverlayBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                           AlphaImageView ivHeadBack, AlphaImageView ivHeadMore, RelativeLayout avatarLayout,
                           RelativeLayout dot, AlphaImageView ivHeadPhoto, AppCompatImageView qianme,
                           AppCompatTextView tvDot, AppCompatTextView tvHeadFollow, AppCompatTextView tvHeadName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
