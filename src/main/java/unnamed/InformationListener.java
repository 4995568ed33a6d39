/*
 * Lets the rows of a post detail list call back into their screen. Seven methods are abstract and
 * must be implemented. The others are defaults that either do nothing or forward to another name,
 * so a chain such as onReplyClicked to onReplyReply to onReplyComment ends at an empty default
 * unless the screen overrides a method on the way. Overriding a method early in a chain cuts off
 * the ones after it.
 */
package unnamed;

import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.ReleasedArticleBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.weight.FollowButton;

import java.util.ArrayList;

/**
 * What the rows of a post's detail list (post body, author, comments, replies) ask their screen
 * to do. Screens name some actions differently; where two names mean one action, the first one
 * passes to the second, so a screen implements whichever name it uses.
 */
public interface InformationListener {

    /**
     * showLoginDialog also ends here.
     */
    void onLoginRequired();

    void onFollowClick(FollowButton button);

    void onUserClick(String headImg, String username, String userId);

    void onMapClick(InformationBean information);

    void onTopicClick(TopicBean topic);

    void onPictureClick(ArrayList<? extends Parcelable> pictures, String suffix, int position);

    /**
     * The comment header row calls this when its reload view is tapped.
     */
    void loadComments();

    default void onCommentReply(CommentBean comment, int position) {
        onCommentComment(comment, position);
    }

    default void onCommentComment(CommentBean comment, int position) {
    }

    default void onReplyReply(ReplyBean reply, int position) {
        onReplyComment(reply, position);
    }

    default void onReplyComment(ReplyBean reply, int position) {
    }

    /**
     * Both onLikeClicked and onLikeChanged end here and then at onLikeTarget, so a screen that
     * overrides this method gets every like tap whichever row name was used.
     */
    default void onLikeClick(String type, long id, int isLike, ImageView likeIcon, TextView likeCount, BaseCommentBean bean) {
        onLikeTarget(type, id, isLike, likeIcon, likeCount, bean);
    }

    default void onLikeTarget(String type, long id, int isLike, ImageView likeIcon, TextView likeCount, BaseCommentBean bean) {
    }

    /**
     * onReplyLongClicked and onCommentLongPress also land here, so comment and reply long presses
     * share one path to showCommentMenu.
     */
    default void onCommentMoreClick(BaseCommentBean comment, int position) {
        showCommentMenu(comment, position);
    }

    default void showCommentMenu(BaseCommentBean comment, int position) {
    }

    default void onLoadMoreReplies(MoreReplyBean bean, int position) {
        onMoreReplyClick(bean, position);
    }

    default void onMoreReplyClick(MoreReplyBean bean, int position) {
    }

    default void onCommentInputClick() {
        onWriteComment();
    }

    default void onWriteComment() {
    }

    default void onPictureItemClick(ArrayList<? extends Parcelable> pictures, int position) {
        onFocusPictureClick(pictures, position);
    }

    default void onFocusPictureClick(ArrayList<? extends Parcelable> pictures, int position) {
    }

    default void onCarSelected(CarListBean car) {
        onCarClick(car);
    }

    default void onCarClick(CarListBean car) {
    }

    /**
     * No other default here calls this, so a screen gets it only when a row calls it directly.
     */
    default void onEmptyClick() {
    }

    default void onLoadStart() {
    }

    default void onRefreshComplete() {
    }

    // The names the list rows call.

    default void openUserProfile(String headImg, String username, String userId) {
        // Ends at the abstract onUserClick, so profile opens need no override of this name.
        onUserClick(headImg, username, userId);
    }

    default void showLoginDialog() {
        onLoginRequired();
    }

    default void onReplyClicked(ReplyBean reply, int position) {
        onReplyReply(reply, position);
    }

    default void onLikeClicked(String type, long id, int isLike, ImageView likeIcon, TextView likeCount, BaseCommentBean bean) {
        onLikeClick(type, id, isLike, likeIcon, likeCount, bean);
    }

    default void onLikeChanged(String type, long id, int isLike, ImageView likeIcon, TextView likeCount, BaseCommentBean bean) {
        onLikeClick(type, id, isLike, likeIcon, likeCount, bean);
    }

    default void onReplyLongClicked(ReplyBean reply, int position) {
        onCommentMoreClick(reply, position);
    }

    default void onCommentLongPress(CommentBean comment, int position) {
        onCommentMoreClick(comment, position);
    }

    default void previewImages(ArrayList<ReleasedArticleBean> articles, String suffix, int position) {
        // The article list is handed on as the Parcelable picture list of onPictureClick, with the
        // same suffix and position.
        onPictureClick(articles, suffix, position);
    }
}
