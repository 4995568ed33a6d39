/*
 * Holds typed references to the five views of the release-video picker screen. The public
 * constructor has mapBindings walk the inflated tree into a five-slot array using the id-to-slot
 * table. The private constructor then casts each slot into its field, slot 0 being the root
 * layout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_create_release_video: title bar with back and next, and the grid of local videos.
 */
public class ActivityCreateReleaseVideoBinding extends PlainLayoutBinding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.video_list, 4);
    }

    public final RelativeLayout rootLayout;
    public final View statusBar;
    public final AlphaImageView back;
    public final AlphaTextView next;
    public final RecyclerView videoList;

    public ActivityCreateReleaseVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one more than the highest slot in sViewsWithIds (4); a smaller count
        // would leave the array too short for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCreateReleaseVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.statusBar = (View) bindings[1];
        this.back = (AlphaImageView) bindings[2];
        this.next = (AlphaTextView) bindings[3];
        this.videoList = (RecyclerView) bindings[4];
        // Clears the root's tag, which in data-binding layouts holds the layout marker that
        // mapBindings read to find slot 0.
        this.rootLayout.setTag(null);
    }
}
