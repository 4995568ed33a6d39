/*
 * Holds typed references to the views of one comment row, so a view holder can set text and images
 * and attach click listeners without looking views up by id. A concrete subclass passes each view
 * to the constructor once, and the fields are final, so the references stay fixed for the life of
 * the binding. This class sets nothing on the views itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AuthHeadImageView;

/**
 * Views of item_comment (one comment row): author head and name, author tag, text, time, the like
 * button with its count and the reply button.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
    public final AlphaTextView authorTag;
    public final AppCompatTextView tvContent;
    public final AuthHeadImageView ivAvatar;
    public final ConstraintLayout layoutItem;
    public final FrameLayout layoutLike;
    public final LinearLayout layoutReply;
    public final AlphaImageView ivLike;
    public final AlphaTextView tvReply;
    public final AppCompatTextView tvLikeCount;
    public final AppCompatTextView tvTime;
    public final AlphaTextView tvFromUser;

    /**
     * The arguments after localFieldCount map one-to-one, in order, to the final fields below.
     * Swapping two of the same type, such as tvContent and tvTime (both AppCompatTextView) or
     * tvReply and tvFromUser (both AlphaTextView), still compiles but wires the wrong view.
     */
    public CommentItemBinding(Object bindingComponent, View root, int localFieldCount,
            AlphaTextView authorTag, AppCompatTextView tvContent, AuthHeadImageView ivAvatar,
            ConstraintLayout layoutItem, FrameLayout layoutLike, LinearLayout layoutReply,
            AlphaImageView ivLike, AlphaTextView tvReply, AppCompatTextView tvLikeCount,
            AppCompatTextView tvTime, AlphaTextView tvFromUser) {
        // The root view and local field count go to ViewDataBinding first, as Java requires,
        // before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.authorTag = authorTag;
        this.tvContent = tvContent;
        this.ivAvatar = ivAvatar;
        this.layoutItem = layoutItem;
        this.layoutLike = layoutLike;
        this.layoutReply = layoutReply;
        this.ivLike = ivLike;
        this.tvReply = tvReply;
        this.tvLikeCount = tvLikeCount;
        this.tvTime = tvTime;
        this.tvFromUser = tvFromUser;
    }
}
