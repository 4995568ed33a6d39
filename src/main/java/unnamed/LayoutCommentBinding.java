/*
 * Turns the inflated comment bar into typed fields. The public constructor asks mapBindings for an
 * array of 11 slots, with sViewsWithIds giving each child id its slot. The private constructor
 * then casts each slot to its field. The three alias fields point at views already bound, so both
 * names reach the same view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.chat.ChatEditText;

/**
 * Binding for layout_comment, the bottom comment bar of CommentLayout: the write-comment hint that
 * opens the input, the input and send button, and the comment count, collect, like and share
 * buttons. The screens read some views under a second name (likeButton, likeCount, shareButton).
 */
public class LayoutCommentBinding extends PlainLayoutBinding {

    /**
     * Each view id maps to a slot in the bindings array. Slots 1 to 10 must match the casts in the
     * private constructor, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.write_comment, 1);
        sViewsWithIds.put(R.id.comment_input, 2);
        sViewsWithIds.put(R.id.send_button, 3);
        sViewsWithIds.put(R.id.comment_count, 4);
        sViewsWithIds.put(R.id.collect_layout, 5);
        sViewsWithIds.put(R.id.collect_icon, 6);
        sViewsWithIds.put(R.id.like_layout, 7);
        sViewsWithIds.put(R.id.like_icon, 8);
        sViewsWithIds.put(R.id.like_text, 9);
        sViewsWithIds.put(R.id.share_layout, 10);
    }

    public final LinearLayout commentBar;
    public final AlphaTextView writeComment;
    public final ChatEditText commentInput;
    public final AlphaTextView sendButton;
    public final AppCompatTextView commentCount;
    public final LinearLayout collectLayout;
    public final AppCompatImageView collectIcon;
    public final LinearLayout likeLayout;
    public final AppCompatImageView likeIcon;
    public final AppCompatTextView likeText;
    public final LinearLayout shareLayout;
    public final LinearLayout likeButton;
    public final AppCompatTextView likeCount;
    public final LinearLayout shareButton;

    public LayoutCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the slot count: the root plus the ten ids above. Adding an id to the table
        // means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LayoutCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the root view itself, the bar's LinearLayout.
        this.commentBar = (LinearLayout) bindings[0];
        this.writeComment = (AlphaTextView) bindings[1];
        this.commentInput = (ChatEditText) bindings[2];
        this.sendButton = (AlphaTextView) bindings[3];
        this.commentCount = (AppCompatTextView) bindings[4];
        this.collectLayout = (LinearLayout) bindings[5];
        this.collectIcon = (AppCompatImageView) bindings[6];
        this.likeLayout = (LinearLayout) bindings[7];
        this.likeIcon = (AppCompatImageView) bindings[8];
        this.likeText = (AppCompatTextView) bindings[9];
        this.shareLayout = (LinearLayout) bindings[10];
        // The aliases are assigned after the fields they copy, so they hold the same view objects:
        // a change made through likeButton shows on likeLayout.
        this.likeButton = likeLayout;
        this.likeCount = likeText;
        this.shareButton = shareLayout;
    }
}
