/*
 * Wraps the calculator's web page layout. mapBindings collects the root plus six id-mapped views
 * into a seven-slot array, and the private constructor casts them into fields. The web view, title
 * bar and loading cover are driven through these fields; nothing here binds data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_car_calculation_web: title bar, the calculator web page and its loading cover.
 */
public class ActivityCarCalculationWebBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // web_view takes slot 1, ahead of the nav ids. Here ll_nav is slot 2, while in the
        // calculation layout it is slot 26: slot numbers belong to each layout and are not shared.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.ll_nav, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.pb_loading_more, 6);
    }

    public final FrameLayout rootLayout;
    public final WebView webView;
    public final LinearLayout llNav;
    public final AlphaImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final FrameLayout loading;
    public final LoadingImageView pbLoadingMore;

    public ActivityCarCalculationWebBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCarCalculationWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.webView = (WebView) bindings[1];
        this.llNav = (LinearLayout) bindings[2];
        this.ivBack = (AlphaImageView) bindings[3];
        this.tvTitle = (AppCompatTextView) bindings[4];
        this.loading = (FrameLayout) bindings[5];
        this.pbLoadingMore = (LoadingImageView) bindings[6];
        // Clears the root's layout tag after mapBindings has used it to fill slot 0.
        this.rootLayout.setTag(null);
    }
}
