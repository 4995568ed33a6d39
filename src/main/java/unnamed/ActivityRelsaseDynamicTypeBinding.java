/*
 * Binds the media-type picker screen's root layout, title bar, tab indicator, page counter and
 * next button to typed fields. The public constructor has mapBindings fill a five-slot array from
 * the sViewsWithIds table, and the private constructor casts slots 0 to 4 in that order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Binding for activity_relsase_dynamic_type (pick pictures or video for a post): tabs, page count, the picker
 * container and next.
 */
public class ActivityRelsaseDynamicTypeBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only four ids are mapped; any other view in the layout gets no field in this binding.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.page_count, 3);
        sViewsWithIds.put(R.id.next, 4);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout titleBar;
    public final MagicIndicator indicator;
    public final AppCompatTextView pageCount;
    public final AlphaTextView next;

    public ActivityRelsaseDynamicTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRelsaseDynamicTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.titleBar = (RelativeLayout) bindings[1];
        this.indicator = (MagicIndicator) bindings[2];
        this.pageCount = (AppCompatTextView) bindings[3];
        this.next = (AlphaTextView) bindings[4];
        // Clears the root's tag that mapBindings has consumed.
        this.rootLayout.setTag(null);
    }
}
