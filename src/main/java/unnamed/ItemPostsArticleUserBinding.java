/*
 * Binds the author row of an article. mapBindings places the head image, name, certification text
 * and follow button in slots 1 to 4 by id, and the private constructor casts them into typed
 * fields. Slot 0 is not read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Binding for item_posts_article_user, the author row of an article: head, name, certification and
 * follow button.
 */
public class ItemPostsArticleUserBinding extends PlainLayoutBinding {

    /**
     * The slot numbers here must stay within the count passed to mapBindings, and each number must
     * match the index read in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.auth_text, 3);
        sViewsWithIds.put(R.id.follow_button, 4);
    }

    public final AuthHeadImageView headImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView authText;
    public final FollowButton followButton;

    public ItemPostsArticleUserBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one more than the highest slot (4), so every id listed in sViewsWithIds
        // has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemPostsArticleUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast depends on the view type declared in the layout; a mismatch throws
        // ClassCastException when the row is inflated.
        this.headImage = (AuthHeadImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.authText = (AppCompatTextView) bindings[3];
        this.followButton = (FollowButton) bindings[4];
    }
}
