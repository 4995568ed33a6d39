/*
 * Finds the more-replies row's views once: mapBindings walks the root using the id-to-slot table,
 * and the private constructor casts each slot to its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.LoadingImageView;
import com.pritario.talmenex.R;

/**
 * Binding for item_focus_more_reply, the "more replies" row of a focus post's list: label and
 * arrow, or a spinner while replies load.
 */
public class MoreReplyItemBinding extends PlainLayoutBinding {

    /**
     * Ids map to slots 1 to 5 of the array mapBindings fills, so that array needs six entries;
     * slot 0 is not read here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.more_layout, 1);
        sViewsWithIds.put(R.id.more_text, 2);
        sViewsWithIds.put(R.id.arrow_image, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public final LinearLayout moreLayout;
    public final AppCompatTextView moreText;
    public final AppCompatImageView arrowImage;
    public final FrameLayout loadingLayout;
    public final LoadingImageView loadingView;

    public MoreReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MoreReplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast depends on the layout: a view of another class under that id throws
        // ClassCastException. Adding a view needs a new table entry, a larger count and another
        // cast here.
        this.moreLayout = (LinearLayout) bindings[1];
        this.moreText = (AppCompatTextView) bindings[2];
        this.arrowImage = (AppCompatImageView) bindings[3];
        this.loadingLayout = (FrameLayout) bindings[4];
        this.loadingView = (LoadingImageView) bindings[5];
    }
}
