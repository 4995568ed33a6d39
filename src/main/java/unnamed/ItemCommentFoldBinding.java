/*
 * Holds the views of the reply-fold row: with no id table, mapBindings fills six slots from the
 * views' binding tags, and the private constructor casts slots 1 to 5 into fields; slot 0, the
 * root, is not kept as a field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for item_comment_fold, the "more replies" row of CommentAdapter: label and arrow, or a
 * spinner while replies load.
 */
public class ItemCommentFoldBinding extends PlainLayoutBinding {

    public final LinearLayout layoutMore;
    public final AppCompatTextView tvMore;
    public final AppCompatImageView ivArrow;
    public final FrameLayout layoutLoading;
    public final LoadingImageView loadingView;

    public ItemCommentFoldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemCommentFoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException at construction if the layout's view in that slot is
        // of another type.
        layoutMore = (LinearLayout) bindings[1];
        tvMore = (AppCompatTextView) bindings[2];
        ivArrow = (AppCompatImageView) bindings[3];
        layoutLoading = (FrameLayout) bindings[4];
        loadingView = (LoadingImageView) bindings[5];
    }
}
