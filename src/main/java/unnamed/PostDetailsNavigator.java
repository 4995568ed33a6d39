/*
 * Static helpers that open PostsDetailsActivity with an explicit Intent from the calling Activity.
 * The narrower overloads funnel into openPostDetailsFull, passing null for the user id and 0 for
 * any id they don't take, so that path always sets all six extras. openPostDetails and
 * openPostDetailsFromBean each set a single extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;

public class PostDetailsNavigator {
    public static void openPostDetails(Activity activity, long postId) {
        Intent intent = new Intent(activity, PostsDetailsActivity.class);
        // Only "id" is set here; the other extras are absent from the Intent.
        intent.putExtra("id", postId);
        activity.startActivity(intent);
    }

    public static void openPostDetailsAtReply(
            Activity activity,
            long postId,
            long commentId,
            long previousReplyId,
            long replyId,
            boolean deleteComment) {
        openPostDetailsFull(
                activity,
                postId,
                null,
                commentId,
                previousReplyId,
                replyId,
                deleteComment);
    }

    /**
     * Same as openPostDetailsAtReply with previousReplyId fixed at 0.
     */
    public static void openPostDetailsAtComment(
            Activity activity,
            long postId,
            long commentId,
            long replyId,
            boolean deleteComment) {
        openPostDetailsFull(
                activity,
                postId,
                null,
                commentId,
                0,
                replyId,
                deleteComment);
    }

    public static void openPostDetailsForComment(Activity activity, long postId, long commentId, boolean commentDeleted) {
        openPostDetailsFull(activity, postId, null, commentId, 0, 0, commentDeleted);
    }

    public static void openPostDetailsForUser(Activity activity, long postId, String userId) {
        openPostDetailsFull(activity, postId, userId, 0, 0, 0, false);
    }

    public static void openPostDetailsFull(
            Activity activity,
            long postId,
            String userId,
            long commentId,
            long previousReplyId,
            long replyId,
            boolean deleteComment) {
        Intent intent = new Intent(activity, PostsDetailsActivity.class);
        intent.putExtra("id", postId);
        intent.putExtra("user_id", userId);
        intent.putExtra("comment_id", commentId);
        // previousReplyId is stored under the key "current_reply_id", while replyId goes under
        // "reply_id".
        intent.putExtra("current_reply_id", previousReplyId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("is_delete", deleteComment);
        activity.startActivity(intent);
    }

    public static void openPostDetailsFromBean(Activity activity, InformationBean informationBean) {
        Intent intent = new Intent(activity, PostsDetailsActivity.class);
        // The bean is the only extra and no "id" is set; this putExtra call compiles only if
        // InformationBean is Parcelable or Serializable.
        intent.putExtra("bean", informationBean);
        activity.startActivity(intent);
    }
}
