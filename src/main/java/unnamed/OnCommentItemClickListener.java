package unnamed;

import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.weight.FollowButton;

import java.util.ArrayList;

/**
 * What the rows of a focus post's list (pictures, author, comments, replies) ask their screen to
 * do. The comment and reply rows are the post list's own (InformationListener), so their requests
 * pass on to the names below; a login they ask for opens the login screen.
 */
public interface OnCommentItemClickListener extends InformationListener {
    void onImageClick(int position);

    void onCommentReplyClick(CommentBean bean, int position);

    void onCommentLikeClick(String type, long id, int isLike, ImageView icon, TextView likeText, BaseCommentBean bean);

    void onMoreReplyClick(MoreReplyBean bean, int position);

    void onReplyReplyClick(ReplyBean bean, int position);

    void onLikeListClick();

    void onMoreClick(BaseCommentBean bean, int position);

    void onHeaderClick();

    void onFollowClick(String userId, int isFollow, FollowButton button);

    void onUserClick(String title, String userId);

    @Override
    default void onCommentComment(CommentBean comment, int position) {
        onCommentReplyClick(comment, position);
    }

    @Override
    default void onReplyComment(ReplyBean reply, int position) {
        onReplyReplyClick(reply, position);
    }

    @Override
    default void onLikeTarget(String type, long id, int isLike, ImageView likeIcon, TextView likeCount, BaseCommentBean bean) {
        onCommentLikeClick(type, id, isLike, likeIcon, likeCount, bean);
    }

    @Override
    default void showCommentMenu(BaseCommentBean comment, int position) {
        onMoreClick(comment, position);
    }

    @Override
    default void onUserClick(String headImg, String username, String userId) {
        onUserClick(username, userId);
    }

    @Override
    default void onLoginRequired() {
        LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
    }

    // The post list's other requests come from rows a focus list does not have.

    @Override
    default void onFollowClick(FollowButton button) {
    }

    @Override
    default void onMapClick(InformationBean information) {
    }

    @Override
    default void onTopicClick(TopicBean topic) {
    }

    @Override
    default void onPictureClick(ArrayList<? extends Parcelable> pictures, String suffix, int position) {
    }

    @Override
    default void loadComments() {
    }
}
