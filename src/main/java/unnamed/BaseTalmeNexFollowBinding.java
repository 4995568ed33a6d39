/*
 * Gives typed access to the twenty-one views of one long post row in a list. Each is a final field
 * set once in the constructor from views a concrete subclass passes in. The binding keeps no item
 * state and sets no text, images or listeners. Whatever fills a row must therefore set each of
 * these views itself for every post it shows.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Views of item_posts_long_dynamic_content (a long post in a list): author row with head image,
 * name, auth badge and follow button, the text, the image block and the like / reply / view
 * counts.
 */
public abstract class BaseTalmeNexFollowBinding extends ViewDataBinding {
    public final AppCompatImageView authIcon;
    public final AppCompatTextView authText;
    public final AppCompatTextView authorText;
    /**
     * bottomLine, and separator further down, are typed only as View, so only View methods such as
     * setVisibility apply to them without a cast.
     */
    public final View bottomLine;
    public final AppCompatTextView content;
    public final AppCompatTextView dateText;
    public final FollowButton followButton;
    public final AppCompatImageView headImage;
    public final FrameLayout headLayout;
    public final LinearLayout imageLayout;
    /**
     * rootView is only a field with a view-like name. The binding's own root comes from getRoot(),
     * inherited from ViewDataBinding, and nothing here ties the two together.
     */
    public final RelativeLayout rootView;
    public final LinearLayout infoLayout;
    public final RelativeLayout itemLayout;
    public final DividersLinearLayout likeLayout;
    public final LinearLayout nameLayout;
    public final DividersLinearLayout replyLayout;
    public final DividersLinearLayout rowLayout;
    public final AppCompatTextView replyCount;
    public final View separator;
    public final AppCompatTextView likeCount;
    public final AppCompatTextView viewCount;

    /**
     * Arguments go to ViewDataBinding first, then each view goes to its namesake. Seven arguments
     * are AppCompatTextView (authText, authorText, content, dateText, replyCount, likeCount and
     * viewCount). A caller that swaps two of them compiles and shows, for example, the like count
     * where the reply count belongs.
     */
    public BaseTalmeNexFollowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView authIcon, AppCompatTextView authText, AppCompatTextView authorText, View bottomLine, AppCompatTextView content, AppCompatTextView dateText, FollowButton followButton, AppCompatImageView headImage, FrameLayout headLayout, LinearLayout imageLayout, RelativeLayout rootView, LinearLayout infoLayout, RelativeLayout itemLayout, DividersLinearLayout likeLayout, LinearLayout nameLayout, DividersLinearLayout replyLayout, DividersLinearLayout rowLayout, AppCompatTextView replyCount, View separator, AppCompatTextView likeCount, AppCompatTextView viewCount) {
        super(bindingComponent, root, localFieldCount);
        this.authIcon = authIcon;
        this.authText = authText;
        this.authorText = authorText;
        this.bottomLine = bottomLine;
        this.content = content;
        this.dateText = dateText;
        this.followButton = followButton;
        this.headImage = headImage;
        this.headLayout = headLayout;
        this.imageLayout = imageLayout;
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.itemLayout = itemLayout;
        this.likeLayout = likeLayout;
        this.nameLayout = nameLayout;
        this.replyLayout = replyLayout;
        this.rowLayout = rowLayout;
        this.replyCount = replyCount;
        this.separator = separator;
        this.likeCount = likeCount;
        this.viewCount = viewCount;
    }
}
