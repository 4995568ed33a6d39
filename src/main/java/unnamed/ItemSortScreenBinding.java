/*
 * Finds the fifteen view fields of the focus post description row in one pass over an inflated
 * root. The public constructor has mapBindings walk the view tree and put each view whose id is a
 * key in sViewsWithIds into a 15-slot array. The private constructor then casts each slot into a
 * final field. Nothing is bound from data here, so callers fill the views through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Binding for item_sort_screen: the description row of a focus (追焦) post in FocusMediaAdapter,
 * with the author, follow button, title, cover, time range, address, text and the photo count.
 */
public class ItemSortScreenBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14 are each used once with no gaps. photo_count_text takes 14, the highest,
        // so the array passed to mapBindings needs 15 slots; mapBindings stores into
        // bindings[index], so a larger slot would not fit.
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.auth_logo, 2);
        sViewsWithIds.put(R.id.user_name_text, 3);
        sViewsWithIds.put(R.id.auth_text, 4);
        sViewsWithIds.put(R.id.follow_button, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.cover_image, 7);
        sViewsWithIds.put(R.id.start_time_text, 8);
        sViewsWithIds.put(R.id.end_time_text, 9);
        sViewsWithIds.put(R.id.address_text, 10);
        sViewsWithIds.put(R.id.content_text, 11);
        sViewsWithIds.put(R.id.photo_divider, 12);
        sViewsWithIds.put(R.id.photo_layout, 13);
        sViewsWithIds.put(R.id.photo_count_text, 14);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView headImage;
    public final AppCompatImageView authLogo;
    public final AppCompatTextView userNameText;
    public final AppCompatTextView authText;
    public final FollowButton followButton;
    public final AppCompatTextView titleText;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView startTimeText;
    public final AppCompatTextView endTimeText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView contentText;
    /**
     * photoDivider is typed as plain View, so any view type with id photo_divider passes the cast.
     * Only the members of View, such as visibility and layout, are reachable without a further
     * cast.
     */
    public final View photoDivider;
    public final LinearLayout photoLayout;
    public final AppCompatTextView photoCountText;

    public ItemSortScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view class in the layout. An id that resolves to a different type
     * makes the constructor throw ClassCastException, while an id missing from the layout just
     * leaves its field null.
     */
    private ItemSortScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.headImage = (AppCompatImageView) bindings[1];
        this.authLogo = (AppCompatImageView) bindings[2];
        this.userNameText = (AppCompatTextView) bindings[3];
        this.authText = (AppCompatTextView) bindings[4];
        this.followButton = (FollowButton) bindings[5];
        this.titleText = (AppCompatTextView) bindings[6];
        this.coverImage = (AppCompatImageView) bindings[7];
        this.startTimeText = (AppCompatTextView) bindings[8];
        this.endTimeText = (AppCompatTextView) bindings[9];
        this.addressText = (AppCompatTextView) bindings[10];
        this.contentText = (AppCompatTextView) bindings[11];
        this.photoDivider = (View) bindings[12];
        this.photoLayout = (LinearLayout) bindings[13];
        this.photoCountText = (AppCompatTextView) bindings[14];
    }
}
