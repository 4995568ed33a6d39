/*
 * Gives the my-pictures page typed references to its title bar, back button, refresh container,
 * list and loading views. A concrete subclass passes each one in once, and it is kept final. No
 * behaviour lives here; callers set adapters, titles and listeners on these views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of the my-pictures page: the title bar, the refreshable list and its loading frame.
 */
public abstract class ContentListBindingBase extends ViewDataBinding {

    public final LoadingImageView imgLogo;
    public final RelativeLayout ctl;
    public final FrameLayout vMainLoop;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivBack;
    public final SmartRefreshLayout llBg;
    public final RecyclerView rlv;

    /**
     * The seven view arguments are stored in declaration order after the base class receives the
     * root and local field count. Because each neighbour has a different type, a misordered call
     * fails to compile rather than binding the wrong view.
     */
    public ContentListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LoadingImageView imgLogo
            , RelativeLayout ctl
            , FrameLayout vMainLoop
            , AppCompatTextView tvTitle
            , AppCompatImageView ivBack
            , SmartRefreshLayout llBg
            , RecyclerView rlv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.ctl = ctl;
        this.vMainLoop = vMainLoop;
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.llBg = llBg;
        this.rlv = rlv;
    }
}
