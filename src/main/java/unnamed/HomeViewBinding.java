/*
 * Data-binding base for a screen layout. Its constructor takes the binding component, root view,
 * field count and the layout's views, and passes only the first three to ViewDataBinding.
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

public abstract class HomeViewBinding extends ViewDataBinding {

    /**
     * None of the view parameters is stored, so this class gives no access to those views, and
     * changing a parameter has no effect beyond the constructor's signature.
     */
    public HomeViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView chooseNav,
            AlphaImageView closeImg,
            FrameLayout contentView,
            RelativeLayout endLayout,
            LinearLayout itemLayout,
            LinearLayout secondLayout,
            LinearLayout startLayout,
            AppCompatTextView tips,
            AlphaImageView topImg,
            AppCompatImageView watchNum,
            LoadingImageView watchNum2,
            AppCompatTextView watchNumTxt,
            AppCompatImageView watchNumTxt2,
            AppCompatImageView watchNumTxt3,
            AppCompatImageView watchNumTxt5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
