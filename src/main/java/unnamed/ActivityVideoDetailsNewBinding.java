/*
 * Binds the new video post page. mapBindings walks the root into 31 slots, and the private
 * constructor casts them one by one into fields in slot order. The included like-users layout is
 * the exception: it takes no slot and is bound separately through DataBindingUtil after the slots
 * are assigned. Several fields carry names that differ from their ids, so each field's source is
 * fixed by its slot number.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.refresh.SmartRefreshLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.CommentRlvLayout;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.talmenex.weight.VideoSwipeView;

/**
 * Binding for activity_video_details_new, the video post page (NewVideoDetailsActivity): the
 * player over a swipeable page with the author, text, tags, the model card and the comments, the
 * comment bar, and the loading and error layers.
 */
public class ActivityVideoDetailsNewBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirty ids, numbered 1 to 30 in the order the constructor reads them. Inserting one
        // means renumbering the later entries, the constructor indexes and the slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_view, 1);
        sViewsWithIds.put(R.id.swipe_contentView, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.pin_7f09011c, 5);
        sViewsWithIds.put(R.id.pin_7f09011d, 6);
        sViewsWithIds.put(R.id.auth_text, 7);
        sViewsWithIds.put(R.id.pin_7f090193, 8);
        sViewsWithIds.put(R.id.content_text, 9);
        sViewsWithIds.put(R.id.tag_layout, 10);
        sViewsWithIds.put(R.id.pin_7f0902d3, 11);
        sViewsWithIds.put(R.id.topic_text, 12);
        sViewsWithIds.put(R.id.address_layout, 13);
        sViewsWithIds.put(R.id.address_text, 14);
        sViewsWithIds.put(R.id.time_text, 15);
        sViewsWithIds.put(R.id.like_count_text, 16);
        sViewsWithIds.put(R.id.load_more_layout, 17);
        sViewsWithIds.put(R.id.comment_view, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.pin_7f0904ba, 20);
        sViewsWithIds.put(R.id.right_button, 21);
        sViewsWithIds.put(R.id.state_layout, 22);
        sViewsWithIds.put(R.id.pin_7f09013d, 23);
        sViewsWithIds.put(R.id.comment_bar, 24);
        sViewsWithIds.put(R.id.loading_layout, 25);
        sViewsWithIds.put(R.id.loading_view, 26);
        sViewsWithIds.put(R.id.error_layout, 27);
        sViewsWithIds.put(R.id.pin_7f090174, 28);
        sViewsWithIds.put(R.id.network_error_layout, 29);
        sViewsWithIds.put(R.id.reload, 30);
    }

    public final RelativeLayout rootLayout;
    public final VideoSwipeView swipeView;
    public final FrameLayout videoContainer;
    public final RelativeLayout contentLayout;
    public final NestedScrollView commentInput;
    public final AuthHeadImageView headImage;
    public final AppCompatTextView username;
    public final AppCompatTextView authText;
    public final FollowButton followButton;
    public final AppCompatTextView contentText;
    public final LinearLayout tagLayout;
    public final LinearLayout topicLayout;
    public final AppCompatTextView topicText;
    public final LinearLayout addressLayout;
    public final AppCompatTextView addressText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView likeCountText;
    public final SmartRefreshLayout loadMoreLayout;
    public final CommentRlvLayout commentView;
    public final FrameLayout toolbarLayout;
    public final AlphaImageView toolbarBackButton;
    public final AlphaImageView moreButton;
    public final FrameLayout stateLayout;
    public final AlphaImageView backButton;
    public final PostsCommentLayout commentBar;
    public final RelativeLayout loadingLayout;
    public final LoadingImageView loadingView;
    public final LinearLayout errorLayout;
    public final AlphaImageView errorBackButton;
    public final LinearLayout networkErrorLayout;
    public final AlphaTextView reloadButton;
    /**
     * The only field that is not a bindings slot. DataBindingUtil.bind picks the binding class
     * through the app's mapper, and the result is cast to LayoutInformationCarBinding on
     * assignment. That cast fails with ClassCastException if the mapper yields another class.
     */
    public final LayoutInformationCarBinding likeUsersLayout;

    public ActivityVideoDetailsNewBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the root in slot 0 plus the thirty ids put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ActivityVideoDetailsNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.swipeView = (VideoSwipeView) bindings[1];
        // Slot 2 comes from swipe_contentView.
        this.videoContainer = (FrameLayout) bindings[2];
        this.contentLayout = (RelativeLayout) bindings[3];
        // Slot 4, from the scrollview id, is stored as commentInput.
        this.commentInput = (NestedScrollView) bindings[4];
        // Slots 5 to 8 form the author row: head image, name, auth text and follow button.
        this.headImage = (AuthHeadImageView) bindings[5];
        this.username = (AppCompatTextView) bindings[6];
        this.authText = (AppCompatTextView) bindings[7];
        this.followButton = (FollowButton) bindings[8];
        this.contentText = (AppCompatTextView) bindings[9];
        // Slots 10 to 12: the tag row, and inside it the topic layout and topic text.
        this.tagLayout = (LinearLayout) bindings[10];
        this.topicLayout = (LinearLayout) bindings[11];
        this.topicText = (AppCompatTextView) bindings[12];
        // Slots 13 to 16: address row, address text, time and like count.
        this.addressLayout = (LinearLayout) bindings[13];
        this.addressText = (AppCompatTextView) bindings[14];
        this.timeText = (AppCompatTextView) bindings[15];
        this.likeCountText = (AppCompatTextView) bindings[16];
        // Slot 17 is the refresh layout used for loading more comments; slot 18 is the comment
        // list.
        this.loadMoreLayout = (SmartRefreshLayout) bindings[17];
        this.commentView = (CommentRlvLayout) bindings[18];
        // Slots 19 to 21: toolbar frame, its back button, and the right_button view stored as
        // moreButton.
        this.toolbarLayout = (FrameLayout) bindings[19];
        this.toolbarBackButton = (AlphaImageView) bindings[20];
        this.moreButton = (AlphaImageView) bindings[21];
        // Slots 22 to 24: state layer, its back button, and the comment bar.
        this.stateLayout = (FrameLayout) bindings[22];
        this.backButton = (AlphaImageView) bindings[23];
        this.commentBar = (PostsCommentLayout) bindings[24];
        // Slots 25 to 30: loading layer and spinner, then the error layer with its back button,
        // the network error layout and the reload button.
        this.loadingLayout = (RelativeLayout) bindings[25];
        this.loadingView = (LoadingImageView) bindings[26];
        this.errorLayout = (LinearLayout) bindings[27];
        this.errorBackButton = (AlphaImageView) bindings[28];
        this.networkErrorLayout = (LinearLayout) bindings[29];
        this.reloadButton = (AlphaTextView) bindings[30];
        // The included model card keeps its own layout tag, so it binds through the mapper.
        this.likeUsersLayout = androidx.databinding.DataBindingUtil.bind(root.findViewById(R.id.like_users_layout));
    }
}
