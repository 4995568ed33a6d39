/*
 * Binds the video cover picker: a RelativeLayout root with back and done buttons, a LinearLayout
 * holding the frame strip, and a SelectCoverView. mapBindings fills a five-slot array keyed by
 * sViewsWithIds, and the private constructor casts each slot into its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.pirceseekbar.SelectCoverView;

/**
 * Binding for activity_select_video_cover: title bar with back and done, the frame strip and the cover slider on it.
 */
public class ActivitySelectVideoCoverBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.done_button, 2);
        // thumb_container is bound as a LinearLayout; if the layout changes it to another
        // container type, the cast at slot 3 will fail.
        sViewsWithIds.put(R.id.thumb_container, 3);
        sViewsWithIds.put(R.id.select_cover_view, 4);
    }

    public final RelativeLayout rootLayout;
    public final AlphaImageView backButton;
    public final AlphaTextView doneButton;
    public final LinearLayout thumbContainer;
    public final SelectCoverView selectCoverView;

    public ActivitySelectVideoCoverBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectVideoCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.backButton = (AlphaImageView) bindings[1];
        this.doneButton = (AlphaTextView) bindings[2];
        this.thumbContainer = (LinearLayout) bindings[3];
        this.selectCoverView = (SelectCoverView) bindings[4];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
    }
}
