/*
 * Data-binding holder for an input bar layout: the constructor passes the binding component, root
 * view and local field count to ViewDataBinding and keeps the close button, search icon, search
 * field, search bar and title field as public final fields, so callers reach these views without
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.RoundFrameLayout;

public abstract class InputBarBinding extends ViewDataBinding {

    public final AlphaImageView closeButton;

    public final AppCompatImageView searchIcon;

    public final AppCompatEditText searchInput;

    public final RelativeLayout searchBar;

    public final AppCompatEditText titleInput;

    public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaImageView closeButton, AlphaImageView searchBack, AppCompatImageView searchIcon, AppCompatEditText searchInput, RelativeLayout searchBar, RoundFrameLayout titleBar, AppCompatEditText titleInput, AlphaImageView titleBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.searchBar = searchBar;
        this.titleInput = titleInput;
    }
}
