/*
 * Looks up the picture viewer's views once: mapBindings fills a four-slot array from the root,
 * with the pan group, pager and index text at slots 1 to 3. The private constructor casts each
 * slot into its field. No data is bound; callers update indexText and the pager themselves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.R;

/**
 * Binding for activity_posts_view_picture: the picture pager and the page number.
 */
public class ActivityPostsViewPictureBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finger_pan_group, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.index_text, 3);
    }

    public final FrameLayout rootLayout;
    public final FingerPanGroup fingerPanGroup;
    public final ViewPager viewPager;
    public final AppCompatTextView indexText;

    public ActivityPostsViewPictureBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus the three mapped ids; the indices above must stay below
        // this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPostsViewPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.fingerPanGroup = (FingerPanGroup) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.indexText = (AppCompatTextView) bindings[3];
        // Leaves the root view with no tag once mapping is finished, freeing the tag for other
        // use.
        this.rootLayout.setTag(null);
    }
}
