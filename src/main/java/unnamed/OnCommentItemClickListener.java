package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.weight.FollowButton;

/**
 * What the rows of a focus post's list (pictures, author, comments, replies) ask their screen to
 * do.
 */
public interface OnCommentItemClickListener {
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
}
