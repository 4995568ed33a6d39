/*
 * Abstract data binding that holds the search page's views as final fields. A subclass passes each
 * view to the constructor, which gives the binding component, root and local field count to
 * ViewDataBinding and then stores the five views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

/**
 * Views of activity_search_car: search bar with back, input and cancel over the car list container.
 */
public abstract class SearchBarBindingBase extends ViewDataBinding {
    public final AlphaTextView cancel;
    public final FrameLayout container;
    public final AlphaImageView back;
    public final AppCompatEditText searchInput;
    public final LinearLayout titleBar;

    /**
     * The views are set once here and never reassigned, so a caller can keep a reference to any of
     * them; a subclass must pass them in this order.
     */
    public SearchBarBindingBase(Object bindingComponent, View root, int localFieldCount, AlphaTextView cancel, FrameLayout container, AlphaImageView back, AppCompatEditText searchInput, LinearLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.container = container;
        this.back = back;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
    }
}
