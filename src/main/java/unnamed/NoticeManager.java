/*
 * Keeps the last unread-count answer from the server in one shared instance and posts EventMessage
 * 8 whenever it changes, so badges and the notice rows can redraw from its getters. New counts
 * come from refreshMessageCount, which a main-thread handler repeats every REFRESH_INTERVAL once
 * onPageVisibilityChanged(true) starts it; onReset and reset stop it. Marking read lowers the
 * local counts first and then tells the server. Follow, unfollow and fan removal each answer
 * through a fresh LiveData and, on success, fetch the counts again, because the fans and follows
 * totals change.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.NoticeMessageBean;
import com.pritario.talmenex.model.result.MessageCountResult;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息中心: unread counts per category (/api/message/unread_total), marking them read, the user's
 * fans/likes/follows counts, and follow/unfollow requests. Every change of the counts posts
 * EventMessage 8.
 */
public class NoticeManager {

    /**
     * While a tab that shows the badge is visible, the counts are fetched again at this interval.
     */
    public static final long REFRESH_INTERVAL = 30 * 1000L;

    /**
     * Set once by getInstance and handed back by it on every later call.
     */
    public static NoticeManager instance;

    /**
     * Null before the first answer and after reset; its data may also be null, which every reader
     * in this class treats the same as no answer.
     */
    public MessageCountResult messageCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper; each run fetches once and queues itself again, so one post keeps
     * polling until removeCallbacks drops it.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshMessageCount();
            handler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    public static NoticeManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新未读消息数量. Nothing is sent while logged out.
     */
    public void refreshMessageCount() {
        // Logged out: no request is made and messageCount keeps whatever it held.
        if (UserManager.getInstance().isTokenEmpty()) {
            return;
        }
        ApiService.ApiServiceFactory.create().getUnreadCount(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MessageCountResult>() {
                    @Override
                    public void onSuccess(MessageCountResult result) {
                        // Replaces the whole result; an answer with null data reads as zero in
                        // every getter.
                        setMessageCount(result);
                    }

                    @Override
                    public void onError(String message) {
                        // A failed fetch keeps the previous counts and only logs.
                        Logger.log("未读消息数量获取失败 " + message);
                    }
                });
    }

    public void setMessageCount(MessageCountResult result) {
        messageCount = result;
        // Posted for null too, so a reset redraws the badges as zero.
        EventBus.getDefault().post(new EventMessage(8));
    }

    /**
     * Sum of every category's unread total; 0 before the first answer and after logout.
     */
    public long getUnReadCount() {
        return messageCount == null || messageCount.getData() == null ? 0 : messageCount.getAllUnReadCount();
    }

    /**
     * 标记已读: types are the server's message types (comment, reply, like, follow, focus). The local
     * counts drop at once; the server is told in the background.
     */
    public void clearUnReadTypes(String... types) {
        // Local counts drop only while an answer is held, and event 8 is posted once after all
        // types rather than once per type.
        if (messageCount != null && messageCount.getData() != null) {
            for (String type : types) {
                // Example: clearUnReadTypes("comment", "reply") clears the comment count twice,
                // which is the same as once; an unknown type changes nothing locally but is still
                // sent to the server.
                switch (type) {
                    case "comment":
                    case "reply":
                        messageCount.clearCommentUnReadCount();
                        break;
                    case "like":
                        messageCount.clearLikeUnReadCount();
                        break;
                    case "follow":
                        messageCount.clearFollowUnReadCount();
                        break;
                    case "focus":
                        messageCount.clearFocusUnReadCount();
                        break;
                    default:
                        break;
                }
            }
            EventBus.getDefault().post(new EventMessage(8));
        }
        // The local counts drop even without a login, but the server is told only when a token
        // exists.
        if (UserManager.getInstance().isTokenEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // All types go in one request under "type", in the order given.
        params.put("type", Arrays.asList(types));
        ApiService.ApiServiceFactory.create().markMessageRead(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    // Nothing to update here, since the local counts were lowered before the
                    // request.
                    @Override
                    public void onSuccess(ApiResult result) {
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the local counts stay lowered until the next fetch replaces
                        // them with the server's numbers.
                        Logger.log("标记已读失败 " + message);
                    }
                });
    }

    /**
     * The counts are polled only while a page showing them is visible.
     */
    public void onPageVisibilityChanged(boolean visible) {
        // Removing first stops a second visible call from starting a second polling chain.
        handler.removeCallbacks(refreshTask);
        if (visible) {
            // post rather than postDelayed, so the first fetch comes at once instead of after a
            // full interval.
            handler.post(refreshTask);
        }
    }

    /**
     * Stops polling but keeps the counts, unlike reset.
     */
    public void onReset() {
        handler.removeCallbacks(refreshTask);
    }

    /**
     * 退出登录: the counts are dropped.
     */
    public void reset() {
        onReset();
        setMessageCount(null);
    }

    public String getLikesCountText() {
        // Reads "0" while no answer is held.
        return String.valueOf(messageCount == null || messageCount.getData() == null ? 0 : messageCount.getLikes_count());
    }

    public String getFansCountText() {
        return String.valueOf(messageCount == null || messageCount.getData() == null ? 0 : messageCount.getFans_count());
    }

    public String getFollowsCountText() {
        return String.valueOf(messageCount == null || messageCount.getData() == null ? 0 : messageCount.getFollows_count());
    }

    public NoticeMessageBean getFollowNotice() {
        MessageCountResult count = counted();
        return notice(2, "新增关注", R.drawable.ic_follow_add, count == null ? "" : count.getFollowLastMessage(),
                count == null ? "" : count.getFollowLastTime(), count == null ? 0 : count.getFollowUnReadCount());
    }

    public NoticeMessageBean getLikeNotice() {
        MessageCountResult count = counted();
        return notice(0, "赞和收藏", R.drawable.red_heart_img, count == null ? "" : count.getLikeLastMessage(),
                count == null ? "" : count.getLikeLastTime(), count == null ? 0 : count.getLikeUnReadCount());
    }

    public NoticeMessageBean getCommentNotice() {
        MessageCountResult count = counted();
        return notice(1, "评论和回复", R.drawable.comment, count == null ? "" : count.getCommentLastMessage(),
                count == null ? "" : count.getCommentLastTime(), count == null ? 0 : count.getCommentUnReadCount());
    }

    public NoticeMessageBean getFocusNotice() {
        MessageCountResult count = counted();
        return notice(4, "追焦消息", R.drawable.focus_collect, count == null ? "" : count.getFocusLastMessage(),
                count == null ? "" : count.getFocusLastTime(), count == null ? 0 : count.getFocusUnReadCount());
    }

    /**
     * Null when no usable answer is held, so each notice getter falls back to empty texts and a
     * zero count.
     */
    private MessageCountResult counted() {
        return messageCount == null || messageCount.getData() == null ? null : messageCount;
    }

    /**
     * type is the row kind NoticeListFragment opens: 0 likes, 1 comments, 2 follows, 4 focus.
     */
    private static NoticeMessageBean notice(int type, String title, int drawable, String message, String lastTime, long count) {
        NoticeMessageBean bean = new NoticeMessageBean();
        bean.setType(type);
        bean.setTitle(title);
        bean.setDrawable(drawable);
        bean.setMessage(message);
        bean.setLastTime(lastTime);
        bean.setMessageCount(count);
        return bean;
    }

    /**
     * 关注/取消关注: isFollow is the state wanted (1 follow, 0 unfollow).
     */
    public MutableLiveData<ApiResult> setFollowStatus(String userId, int isFollow) {
        return setFollowStatusDetailed(userId, isFollow, null, null);
    }

    /**
     * As setFollowStatus; obj and obj2 come back in the result's obj and obj2.
     */
    public MutableLiveData<ApiResult> setFollowStatusDetailed(String userId, int isFollow, Object obj, Object obj2) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("status", isFollow);
        // Returned at once and set later on the main thread with either the server's result or an
        // error result.
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        ApiService.ApiServiceFactory.create().followUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // obj and obj2 are put on both the success and the error result, so the
                        // observer always gets back what the caller passed.
                        result.setObj(obj);
                        result.setObj2(obj2);
                        liveData.setValue(result);
                        // A follow or unfollow changes the follows total, so the counts are
                        // fetched again.
                        refreshMessageCount();
                    }

                    @Override
                    public void onError(String message) {
                        ApiResult result = new ApiResult(message);
                        result.setObj(obj);
                        result.setObj2(obj2);
                        liveData.setValue(result);
                    }
                });
        return liveData;
    }

    /**
     * 移除粉丝: position comes back as the result's obj.
     */
    public MutableLiveData<ApiResult> removeFan(String userId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        ApiService.ApiServiceFactory.create().deleteFan(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // position is attached on both paths, like obj in setFollowStatusDetailed.
                        result.setObj(position);
                        liveData.setValue(result);
                        // Removing a fan changes the fans total, so the counts are fetched again.
                        refreshMessageCount();
                    }

                    @Override
                    public void onError(String message) {
                        ApiResult result = new ApiResult(message);
                        result.setObj(position);
                        liveData.setValue(result);
                    }
                });
        return liveData;
    }
}
