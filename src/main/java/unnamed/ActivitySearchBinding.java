/*
 * Binds the search screen's root, a focus view, the title bar and its back, input, clear and
 * search controls to typed fields. mapBindings fills a seven-slot array from sViewsWithIds, and
 * the private constructor casts slots 0 to 6 into the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_search: search bar with back, input, clear and search, and the container of the suggestion
 * and result fragments.
 */
public class ActivitySearchBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.focus_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        // The layout id back is stored in the field backButton.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.search_edit, 4);
        sViewsWithIds.put(R.id.clear_button, 5);
        sViewsWithIds.put(R.id.search_button, 6);
    }

    public final RelativeLayout rootLayout;
    public final View focusView;
    public final RelativeLayout titleBar;
    public final AlphaImageView backButton;
    public final AppCompatEditText searchEdit;
    public final AlphaImageView clearButton;
    public final AlphaTextView searchButton;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        // focus_view is kept as a plain View, so this cast succeeds whatever its concrete class,
        // and callers get only View methods on it.
        this.focusView = (View) bindings[1];
        this.titleBar = (RelativeLayout) bindings[2];
        this.backButton = (AlphaImageView) bindings[3];
        this.searchEdit = (AppCompatEditText) bindings[4];
        this.clearButton = (AlphaImageView) bindings[5];
        this.searchButton = (AlphaTextView) bindings[6];
        // Clears the root tag that mapBindings read.
        this.rootLayout.setTag(null);
    }
}
