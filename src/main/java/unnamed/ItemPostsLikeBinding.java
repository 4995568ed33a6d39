/*
 * Finds the like row's three views once from an inflated root. mapBindings fills a 3-slot array
 * using sViewsWithIds, and the private constructor casts each slot into a field for callers to
 * fill.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_posts_like (a post's like row): the count or state text and the row the
 * likers' heads are put in.
 */
public class ItemPostsLikeBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.like_text, 1);
        sViewsWithIds.put(R.id.like_users, 2);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView likeText;
    public final LinearLayout likeUsers;

    public ItemPostsLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPostsLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The id map has no key for slot 0, so rootLayout holds the root only if mapBindings
        // places the root there itself; otherwise it is null.
        this.rootLayout = (LinearLayout) bindings[0];
        this.likeText = (AppCompatTextView) bindings[1];
        this.likeUsers = (LinearLayout) bindings[2];
    }
}
