package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

/**
 * This exposes six search bar views. itemFragment is taken by the constructor but not stored.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final AlphaImageView clearIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AlphaTextView cancelText;

    @NonNull
    public final LinearLayout resultLayout;

    /**
     * searchContainer and itemFragment are both FrameLayout, so swapping them compiles silently;
     * keep the parameter order.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout searchContainer, FrameLayout itemFragment, RelativeLayout titleBar
      , AlphaImageView clearIcon, AppCompatEditText searchInput, AlphaTextView cancelText
      , LinearLayout resultLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchContainer = searchContainer;
        this.titleBar = titleBar;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.resultLayout = resultLayout;
    }
}
