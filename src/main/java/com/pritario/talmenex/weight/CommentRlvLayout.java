/*
 * Shows a post's comment thread as one flat list and drives the network actions on it: paged
 * loading, loading more replies under a comment, sending comments and replies, deleting, liking
 * and the long-press menu. loadComments fetches pages of ten on an IO thread, flattenComments
 * turns each comment and its replies into rows followed by a trailer row, and the results are
 * posted back to the main thread into the CommentAdapter. The shared fields skip, hasMore and
 * sentReplyIds tie these paths together: sent comments and replies shift the paging offsets, and
 * returned reply ids are filtered out of later reply pages. The InformationBean, the
 * PostsCommentLayout with its NestedScrollView, the SmartRefreshLayout and the popup host must be
 * handed in before loading or user actions start, because these paths dereference them.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.SwipeView;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.CommentResult;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.model.result.ReplyResult;
import com.pritario.talmenex.model.result.SendCommentResult;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.view.report.ReportWebActivity;
import com.pritario.refresh.SmartRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import androidx.fragment.app.FragmentManager;
import unnamed.ApiResult;
import unnamed.ApiService;
import unnamed.ClipboardHelper;
import unnamed.CommentAdapter;
import unnamed.CommonUtils;
import androidx.databinding.DataBindingUtil;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListBottomSheetDialog;
import unnamed.ListPageBinding;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MenuItem2;
import unnamed.RefreshLayout;
import unnamed.ResponseObserver;
import unnamed.ActivityStackManager;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class CommentRlvLayout extends FrameLayout implements View.OnClickListener, CommentAdapter.OnItemClickListener {

    public ListPageBinding binding;
    public SmartRefreshLayout loadMoreLayout;
    public CommentAdapter adapter;
    /**
     * Offset of the next comment page. applyFilterAndReload resets it to 0, each full page raises
     * it by 10, and each comment published here raises it by one.
     */
    public int skip = 0;
    /**
     * True only when the last page came back with at least ten comments. updateLoadMoreState
     * copies it into the load-more switch.
     */
    public boolean hasMore;
    /**
     * When true, scrolling to a located comment stops at this view's top. When false, it stops 40
     * dp plus the status bar height above it.
     */
    public boolean scrollToTop;
    public long postId;
    /**
     * Id of the comment to locate and highlight, where 0 means no location. When set, it is also
     * sent with every comment page and reply page request.
     */
    public long sortCommentId;
    /**
     * sortReplyId and secondSortReplyId are joined into the sort_reply_id request value and
     * matched against the first comment's first two replies for highlighting. 0 means unset.
     */
    public long sortReplyId;
    public long secondSortReplyId;
    /**
     * Outer scroll view that does the list's scrolling, set in setCommentLayout.
     */
    public NestedScrollView scrollView;
    public InformationBean information;
    public PostsCommentLayout commentLayout;
    /**
     * When set, a loaded first page shows a toast instead of scrolling to the located comment.
     */
    public boolean commentDeleted;
    public BaseActivity activity;
    public ListBottomSheetDialog popupMenu;
    public FragmentManager popupHost;
    /**
     * Row chosen by the latest long press, together with its adapter position. The popup menu
     * actions act on these two fields.
     */
    public BaseCommentBean selectedComment;
    public int selectedPosition;
    /**
     * Ids the server returned for replies sent from this view, each stored as both key and value.
     * It stays null until the first reply succeeds. Reply paging uses it to adjust its offset and
     * to drop rows already shown.
     */
    public Map<Long, Long> sentReplyIds;
    public SwipeView swipeView;


    /**
     * Both shorter constructors chain to the three-argument one, so every instance inflates its
     * layout and builds the list in initView.
     */
    public CommentRlvLayout(Context context) {
        this(context, null);
    }

    public CommentRlvLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRlvLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflates the data-bound layout without attaching it to a parent, then adds its root as this
     * frame's child before the list is set up.
     */
    public final void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131493192, null, false);
        addView(binding.getRoot());
        initRecyclerView();
    }

    /**
     * Builds the bottom sheet with default reply, copy and report entries and records the fragment
     * manager it is shown in. onItemLongClicked replaces the entries and shows the sheet, so this
     * must run before any long press.
     */
    public void initPopupMenu(FragmentManager popupHost) {
        popupMenu = new ListBottomSheetDialog();
        this.popupHost = popupHost;
        List<MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2("回复"));
        menuItems.add(new MenuItem2("复制"));
        menuItems.add(new MenuItem2("举报"));
        popupMenu.setItems(menuItems);
        popupMenu.setOnItemClickListener((tag, position, menuItem) -> onMenuItemClick(tag, position, menuItem));
    }

    /**
     * Dispatches on the chosen entry's title and does nothing when no row has been long-pressed.
     * Any selection that is not a CommentBean is cast to ReplyBean, so the selection is expected
     * to be one of those two types.
     */
    private void onMenuItemClick(String tag, int position, MenuItem2 menuItem) {
        if (selectedComment == null) return;
        switch (menuItem.getTitle()) {
            // Delete picks the comment or reply endpoint from the row type and passes the stored
            // position, so the success path removes the right rows.
            case "删除":
                if (selectedComment instanceof CommentBean) {
                    deleteComment((CommentBean) selectedComment, selectedPosition);
                } else {
                    deleteReply((ReplyBean) selectedComment, selectedPosition);
                }
                break;
            // Copies the row's content text to the clipboard and confirms with a toast.
            case "复制":
                if (selectedComment instanceof CommentBean) {
                    ClipboardHelper.getInstance().copyText(((CommentBean) selectedComment).getContent());
                } else {
                    ClipboardHelper.getInstance().copyText(((ReplyBean) selectedComment).getContent());
                }
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("已复制");
                toastDialog.show();
                break;
            // Opens the report page with the row id as text and a type of comment or reply,
            // matching the row class.
            case "举报":
                int id;
                String type;
                if (selectedComment instanceof CommentBean) {
                    id = (int) ((CommentBean) selectedComment).getId();
                    type = "comment";
                } else {
                    id = (int) ((ReplyBean) selectedComment).getId();
                    type = "reply";
                }
                ReportWebActivity.startWithIdAndType(ActivityStackManager.getInstance().peekActivity(), "https://www.app.example/report/reportType", String.valueOf(id), type);
                break;
            // Without a composer there is nowhere to write the reply, so the entry is ignored.
            // Otherwise the composer is opened 200 ms later on its own message queue.
            case "回复":
                if (commentLayout == null) return;
                commentLayout.postDelayed(() -> replyToComment(), 200);
                break;
        }
    }

    /**
     * Hands the composer the selected item and the index just below the selected row.
     */
    private void replyToComment() {
        commentLayout.replyTo(selectedPosition + 1, selectedComment);
    }

    /**
     * Reloads with scrolling that stops at this view's top; see applyFilterAndReload.
     */
    public void setFilterAndReload(long postId, long commentId, long replyId, long sub_reply_id, boolean commentDeleted) {
        applyFilterAndReload(postId, commentId, replyId, sub_reply_id, commentDeleted, true);
    }

    /**
     * Stores the location ids, with replyId landing in secondSortReplyId and sub_reply_id in
     * sortReplyId. It then restarts paging at offset 0, empties any rows already shown and fetches
     * the first page.
     */
    public void applyFilterAndReload(long postId, long commentId, long replyId, long sub_reply_id, boolean commentDeleted, boolean scroll) {
        scrollToTop = scroll;
        this.postId = postId;
        this.sortCommentId = commentId;
        this.secondSortReplyId = replyId;
        this.sortReplyId = sub_reply_id;
        this.commentDeleted = commentDeleted;
        skip = 0;
        // Clearing the held rows before the request keeps the first-page result from being mixed
        // with the old list.
        if (adapter != null && adapter.getData().size() != 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        loadComments();
    }

    /**
     * The layout manager refuses vertical scrolling and nested scrolling is off. The list
     * therefore lays out all its rows, and the outer NestedScrollView set in setCommentLayout does
     * the scrolling.
     */
    public final void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommentAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The error view is clickable so onClick can start a retry. The loading animation runs
        // until the first result, error or empty state arrives.
        binding.errorLayout.setOnClickListener(this);
        binding.loadingImage.setColor(Color.parseColor("#9c9c9c"));
        binding.loadingImage.startAnimation();
    }

    /**
     * Requests one page of up to ten comments at the current offset, adding the location
     * parameters when they are set.
     */
    public void loadComments() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("skip", skip);
        map.put("take", 10);
        if (sortCommentId != 0) {
            map.put("sort_comment_id", sortCommentId);
        }
        // Builds sort_reply_id from the two reply ids. With sortReplyId 7 and secondSortReplyId 9
        // it becomes "7,9"; with only sortReplyId 7 it is "7"; with both at 0 the key is left out.
        String id = "";
        if (sortReplyId != 0) {
            id += sortReplyId;
        }
        if (secondSortReplyId != 0) {
            id += "," + secondSortReplyId;
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("sort_reply_id", id);
        }
        // Both subscription and delivery use the IO scheduler, so the callbacks below run off the
        // main thread. They flatten rows there and post every view change to the main thread.
        ApiService.ApiServiceFactory.create().getPostComments(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), (new JSONObject(map)).toString()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<CommentResult>() {
            @Override
            public void onSuccess(CommentResult bean) {
                // Offset 0 marks the first page: a non-empty result replaces the list and an empty
                // one shows the empty state. Later pages only append, and a null result adds
                // nothing.
                if (skip == 0) {
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        List<BaseCommentBean> data = flattenComments(bean.getData());
                        post(() -> showComments(data));
                    } else {
                        binding.recyclerView.post(() -> showEmpty());
                    }
                } else if (bean.getData() != null) {
                    List<BaseCommentBean> data = flattenComments(bean.getData());
                    post(() -> appendComments(data));
                }
                // Posted after the row update, so paging state and the load-more control change
                // behind it on the main thread queue.
                post(() -> handleLoadResult(bean));
            }

            @Override
            public void onError(String msg) {
                post(() -> showError(msg));
            }

            // A failed first page swaps the spinner for the error view. A failed later page keeps
            // the rows and shows the message as a toast. finishLoadMore runs in both cases, so the
            // load-more indicator stops.
            private void showError(String msg) {
                loadMoreLayout.finishLoadMore();
                if (skip == 0) {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.loadingImage.stopAnimation();

                } else {
                    ToastDialog toastDialog = ToastDialog.create();
                    toastDialog.setMessage(msg);
                    toastDialog.show();
                }
            }

            // Hides the list and spinner and shows the empty layout. This is reached only for a
            // first page with no comments.
            private void showEmpty() {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.loadingImage.stopAnimation();
            }

            // Replaces all rows with the first page. It then either reports the deleted target
            // comment or scrolls to the located one 200 ms later.
            private void showComments(List<BaseCommentBean> data) {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
                binding.headerLayout.setVisibility(View.GONE);
                binding.loadingImage.stopAnimation();

                if (commentDeleted) {
                    ToastDialog toastDialog = ToastDialog.create();
                    toastDialog.setMessage("评论已删除");
                    toastDialog.show();
                } else if (sortCommentId != 0) {
                    postDelayed(() -> scrollToCommentPosition(), 200);
                }
            }

            // Collapses the swipe view when one is set, then scrolls the outer view to this
            // layout. For example, with a top of 900 px, 40 dp at 3x density (120 px) and a 75 px
            // status bar, the non-top target is 900 - 120 - 75 = 705.
            private void scrollToCommentPosition() {
                if (swipeView != null)
                    swipeView.collapse();
                scrollView.smoothScrollTo(0, scrollToTop ? CommentRlvLayout.this.getTop() : CommentRlvLayout.this.getTop() - DensityUtil.dp2px(40.0F) - StatusBarUtils.getStatusBarHeight(getContext()));
            }

            // Appends a later page after the current rows and notifies only the inserted range, so
            // existing rows are not rebound.
            private void appendComments(List<BaseCommentBean> data) {
                int oldCount = adapter.getItemCount();
                adapter.getData().addAll(data);
                adapter.notifyItemRangeInserted(oldCount, data.size());
            }

            // A page of ten or more means another may exist, so the offset moves on by ten. A
            // shorter page ends paging and refreshes the footer, unless the very first page was
            // empty. For example, pages of 10 then 4 leave skip at 10 with load-more turned off.
            private void handleLoadResult(CommentResult bean) {
                if (bean.getData() != null && bean.getData().size() >= 10) {
                    hasMore = true;
                    skip += 10;
                } else {
                    if (skip != 0 || bean.getData() != null && !bean.getData().isEmpty())
                        adapter.refreshFooter();
                    hasMore = false;
                }
                loadMoreLayout.finishLoadMore();
                updateLoadMoreState();
            }
        });
    }


    /**
     * Fetches up to six further replies of one comment and appends them after the trailer row at
     * position.
     */
    public void loadMoreReplies(MoreReplyBean moreReplyBean, int position) {
        // 减去本地已发送的回复数
        int replySkip = moreReplyBean.getCommentBean().getReplies().size() - moreReplyBean.getCommentBean().countRepliesIn(sentReplyIds);
        // The offset counts only replies that did not come from this view. For example, with 5
        // replies held of which 2 are in sentReplyIds, skip is 5 - 2 = 3.
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment_id", moreReplyBean.getCommentBean().getId());
        map.put("skip", replySkip);
        map.put("take", 6);
        // The same location parameters as the comment pages are sent, built the same way.
        if (sortCommentId != 0) {
            map.put("sort_comment_id", sortCommentId);
        }
        String id = "";
        if (sortReplyId != 0) {
            id += sortReplyId;
        }
        if (secondSortReplyId != 0) {
            id += "," + secondSortReplyId;
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("sort_reply_id", id);
        }
        // Callbacks run on the IO thread, so the comment's model is updated there and only the
        // adapter calls are posted to the main thread.
        ApiService.ApiServiceFactory.create().getCommentReplies(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), (new JSONObject(map)).toString()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<ReplyResult>() {
            @Override
            public void onSuccess(ReplyResult bean) {
                List<ReplyBean> replies = bean.getData();
                // An empty page only recomputes whether more remain by comparing held replies with
                // replies_count. It then clears the loading flag and redraws the trailer row.
                if (replies == null || replies.isEmpty()) {
                    moreReplyBean.setLoadMore(moreReplyBean.getCommentBean().getReplies().size() < moreReplyBean.getCommentBean().getReplies_count());
                    moreReplyBean.setLoading(false);
                    binding.recyclerView.post(() -> adapter.notifyItemChanged(position));
                    return;
                }
                for (ReplyBean reply : replies) {
                    reply.setMoreReplyBean(moreReplyBean);
                }
                //去除 上面评论后添加的重复评论
                for (int i = 0; i < replies.size(); i++) {
                    // Steps back one index after each removal, so the element that slides into
                    // slot i is still checked. With ids [11, 12, 13] and 12 already sent, the
                    // result is [11, 13].
                    if (sentReplyIds != null && sentReplyIds.containsKey(replies.get(i).getId())) {
                        replies.remove(i);
                        --i;
                    } else {
                        replies.get(i).setMoreReplyBean(moreReplyBean);
                    }
                }
                // Adds the kept replies to the comment's list, raises the shown count by their
                // number and re-derives loadMore. For example, 8 held against a replies_count of
                // 10 keeps loading available.
                moreReplyBean.getCommentBean().getReplies().addAll(replies);
                moreReplyBean.setShowCount(replies.size() + moreReplyBean.getShowCount());
                moreReplyBean.setLoadMore(moreReplyBean.getCommentBean().getReplies().size() < moreReplyBean.getCommentBean().getReplies_count());
                moreReplyBean.setLoading(false);
                binding.recyclerView.post(() -> appendReplies(position, replies));
            }

            @Override
            public void onError(String msg) {
                // A failure keeps the rows, shows the message and clears the loading flag, so the
                // trailer redraws without its loading state.
                binding.recyclerView.post(() -> showLoadMoreError(msg, moreReplyBean, position));
            }

            private void showLoadMoreError(String message, MoreReplyBean replyBean, int index) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage(message);
                toastDialog.show();
                replyBean.setLoading(false);
                adapter.notifyItemChanged(index);
            }

            // Delegates insertion of the new reply rows at position to the adapter.
            private void appendReplies(int position, List<ReplyBean> replies) {
                adapter.addReplies(position, replies);
            }
        });
    }

    /**
     * Restores the loading state that a first-page error hid, then repeats the request at the
     * current offset.
     */
    public void retryLoad() {
        binding.loadingImage.startAnimation();
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        loadComments();
    }

    /**
     * Shows a new comment at position before the server confirms it, then fills in its id and time
     * when it does.
     */
    public void sendComment(int position, CommentBean commentBean) {
        // Leaving the empty state first makes the optimistic row visible when the list had none.
        if (adapter.getItemCount() == 0) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Marks the comment as by the post's author when its sender's user id text equals the post
        // owner's id as text.
        commentBean.setUser_is_author(String.valueOf(information.getUser_id()).equals(commentBean.getFrom_user().getUser_id()) ? 1 : 0);
        // The comment is shown 300 ms later while the request is already under way. On error the
        // pending insert is dropped, or the row at position is removed and the count goes back down.
        Runnable insert = () -> insertComment(position, commentBean);
        binding.recyclerView.postDelayed(insert, 300);

        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", information.getId());
        map.put("content", commentBean.getUploadContent());
        ApiService.ApiServiceFactory.create().publishComment(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), (new JSONObject(map)).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<SendCommentResult>() {
            @Override
            public void onSuccess(SendCommentResult result) {
                // Moves the comment paging offset on by one for the comment now held locally. It
                // then stores the server id and the current time on the shown row.
                skip++;
                commentBean.setId(result.getData().getId());
                commentBean.setCreated_at(DateUtils.getNowTime());
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String msg) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage(msg);
                toastDialog.show();
                binding.recyclerView.removeCallbacks(insert);
                if (!adapter.getData().contains(commentBean)) return;
                updateCommentCount(-1);
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * Follows the same optimistic flow as sendComment, for a reply. The request carries the
     * reply's own id under both reply_id and comment_id, and its reply_type is comment when there
     * is no target user, otherwise reply.
     */
    public final void sendReply(int position, ReplyBean replyBean) {
        if (adapter.getItemCount() == 0) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        replyBean.setUser_is_author(String.valueOf(information.getUser_id()).equals(replyBean.getFrom_user().getUser_id()) ? 1 : 0);
        Logger.log("re   ===  " + replyBean.getMoreReplyBean());

        HashMap<String, Object> map = new HashMap<>();
        map.put("reply_id", replyBean.getId());
        map.put("comment_id", replyBean.getId());
        map.put("content", replyBean.getUploadContent());
        map.put("reply_type", replyBean.getTo_user() == null ? "comment" : "reply");
        Runnable insert = () -> insertReply(position, replyBean);
        binding.recyclerView.postDelayed(insert, 300);

        ApiService.ApiServiceFactory.create().replyComment(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), (new JSONObject(map)).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<SendCommentResult>() {
            @Override
            public void onSuccess(SendCommentResult result) {
                // Records the server id, so later reply pages neither count it in their offset nor
                // show it twice.
                if (sentReplyIds == null) {
                    sentReplyIds = new HashMap<>();
                }
                sentReplyIds.put(result.getData().getId(), result.getData().getId());
                replyBean.setId(result.getData().getId());
                replyBean.setCreated_at(DateUtils.getNowTime());
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String msg) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage(msg);
                toastDialog.show();
                // A reply refused before it was shown is only kept from showing.
                binding.recyclerView.removeCallbacks(insert);
                if (!adapter.getData().contains(replyBean)) return;
                updateCommentCount(-1);
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * Runs from the delayed callback on the main thread, inserting the row and raising the count
     * by one.
     */
    private void insertComment(int position, CommentBean comment) {
        adapter.insertComment(position, comment);
        updateCommentCount(1);
    }

    /**
     * Replies go through the same adapter insert as comments and raise the same post-wide count.
     */
    private void insertReply(int position, ReplyBean reply) {
        adapter.insertComment(position, reply);
        updateCommentCount(1);
    }

    /**
     * Only touches the load-more switch while the list's root view is visible.
     */
    public final void updateLoadMoreState() {
        if (binding.getRoot().getVisibility() == VISIBLE) {
            loadMoreLayout.setEnableLoadMore(hasMore);
        }
    }

    /**
     * Applies the delta through setComments_count, then redraws the composer's count text and the
     * list title from getComment_num. At 0 or below, the count text shows the placeholder label
     * and the title is blank. MessageFormat groups digits, so 1234 comments read "1,234" in the
     * title in an English locale.
     */
    public void updateCommentCount(int count) {
        information.setComments_count(count);
        commentLayout.getBindingView().commentCountText
                .setText(information.getComment_num() <= 0 ? "评论" : information.getComment_num() + "");
        String title;
        if (information.getComment_num() <= 0)
            title = "";
        else
            title = MessageFormat.format("{0} {1}", CommonUtils.getStringRes(2131755194), information.getComment_num());
        binding.titleText.setText(title);
    }

    /**
     * Flattens comments into adapter rows in order: each comment, then its replies, then one
     * MoreReplyBean trailer of view type 3. The trailer is added only when the comment has
     * replies. Highlighting is only considered for the first comment in the list.
     */
    public final List<BaseCommentBean> flattenComments(List<CommentBean> comments) {
        List<BaseCommentBean> baseCommentBeanList = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            CommentBean c = comments.get(i);
            baseCommentBeanList.add(c);
            // A comment with no replies gets no trailer. It is lit when it is first and matches
            // sortCommentId.
            if (c.getReplies() == null || c.getReplies().isEmpty()) {
                if (i == 0 && sortCommentId != 0 && sortCommentId == c.getId()) {
                    Logger.log("------- - ----  ");
                    c.setLight(true);
                }
                continue;
            }
            MoreReplyBean moreReplyBean = new MoreReplyBean();
            for (int j = 0; j < c.getReplies().size(); j++) {
                ReplyBean reply = c.getReplies().get(j);
                // 高亮定位到的回复
                if (sortCommentId != 0 && i == 0 && j == 0) {
                    if (secondSortReplyId != 0 && reply.getId() == secondSortReplyId && c.getReplies().size() >= 2 && c.getReplies().get(1).getId() == sortReplyId) {
                        c.getReplies().get(1).setLight(true);
                    }
                    else if (sortReplyId == reply.getId()) {
                        reply.setLight(true);
                    }
                }
                // All replies of a comment share one trailer object. deleteReply later uses it to
                // reach the parent comment.
                reply.setMoreReplyBean(moreReplyBean);
                baseCommentBeanList.add(reply);
            }
            moreReplyBean.setCommentBean(c);
            // The trailer offers loading only while the server count exceeds the replies returned,
            // for example 12 against 3.
            moreReplyBean.setLoadMore(c.getReplies_count() > c.getReplies().size());
            moreReplyBean.setViewType(3);
            moreReplyBean.setShowCount(c.getReplies().size());
            baseCommentBeanList.add(moreReplyBean);
            // A comment with replies is lit only when no reply location is set, so a located reply
            // takes priority over its comment.
            if (i == 0 && secondSortReplyId == 0 && sortReplyId == 0 && sortCommentId != 0 && sortCommentId == c.getId()) {
                c.setLight(true);
            }

        }
        return baseCommentBeanList;
    }

    /**
     * Attaches the composer and the outer scroll view, wires the like and favourites buttons to
     * onClick, and fills the counters from the InformationBean, which must already be set. The
     * composer's send callbacks route into sendComment and sendReply.
     */
    public void setCommentLayout(PostsCommentLayout commentLayout, NestedScrollView scrollView) {
        this.commentLayout = commentLayout;
        this.scrollView = scrollView;
        this.commentLayout.getBindingView().favoritesLayout.setOnClickListener(this);
        this.commentLayout.getBindingView().likeLayout.setOnClickListener(this);
        this.commentLayout.getBindingView().commentCountText
                .setText(information.getComment_num() <= 0 ? "评论" : information.getComment_num() + "");
        this.commentLayout.getBindingView().likeCountText.setText(information.getLike_count());
        this.commentLayout.setOnCommentListener(new PostsCommentLayout.CommentActionListener() {
            @Override
            public void onLoginRequired() {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
            }

            @Override
            public void onCommentLike(int position, CommentBean replyBean) {
                sendComment(position, replyBean);
            }

            @Override
            public void onReplyLike(int position, ReplyBean replyBean) {
                sendReply(position, replyBean);
            }
        });
    }

    /**
     * Applies the same bottom margin to the header, error and empty layouts and passes it to the
     * adapter. The casts require those views to sit in a LinearLayout.
     */
    public void setFooterPadding(int padding) {
        adapter.onItemChanged
                (padding);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, padding);
        binding.headerLayout.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) binding.errorLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, padding);
        binding.errorLayout.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) binding.emptyLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, padding);
        binding.emptyLayout.setLayoutParams(layoutParams);
    }

    public void setBaseCommentActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the counted title only when the count is positive. With 0, the title text is left
     * unchanged.
     */
    public void setInformationBean(InformationBean information) {
        this.information = information;
        if (information.getComment_num() > 0) {
            binding.titleText.setText(MessageFormat.format("{0} {1}", CommonUtils.getStringRes(2131755194), information.getComment_num()));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Like and favourites first send users without a token to the login
        // screen.
        switch (v.getId()) {
            case R.id.favorites_layout:
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }
                // Favourites is toggled on the model and icon at once, with the image disabled.
                // setFavorites then receives the post id and the new status.
                commentLayout.getBindingView().favoritesImage.setEnabled(false);
                information.setFavorites();
                commentLayout.getBindingView().favoritesImage
                        .setSelected(information.isFavorites());
                setFavorites(postId, information.getIs_favorites());
                break;
            case R.id.like_layout:
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }
                // The like is shown at once: the model toggles, the icon, count and colour update,
                // and a hosting NewVideoDetailsActivity is told. setLike then sends the new state,
                // re-enabling the image and undoing the toggle if the request fails.
                commentLayout.getBindingView().likeImage.setEnabled(false);
                information.setLike();
                commentLayout.getBindingView().likeImage.setSelected(information.isLike());
                commentLayout.getBindingView().likeCountText.setText(information.getLike_count());
                if (information.isLike()) {
                    commentLayout.getBindingView().likeCountText.setTextColor(getResources().getColor(R.color.colorStyle));
                } else {
                    commentLayout.getBindingView().likeCountText.setTextColor(getResources().getColor(R.color.title));
                }
                if (activity != null && activity instanceof NewVideoDetailsActivity) {
                    ((NewVideoDetailsActivity) activity).updateLikes(information.isLike());
                }
                setLike("post", postId, information.getIs_like());
                break;
            // The refresh id starts retryLoad.
            case R.id.refresh:
                retryLoad();
                break;
        }
    }

    /**
     * Post-level overload that passes no views or bean. It fits only the post type, whose
     * callbacks use the composer's like views instead.
     */
    public void setLike(String type, long id, int status) {
        setLike(type, id, status, null, null, null);
    }

    /**
     * Sends the like status for a post, comment or reply. Success re-enables the tapped image and,
     * for a post, posts an EventMessage on the EventBus. Failure shows the message and calls
     * setLike on the model again to flip the optimistic toggle back, redrawing the icon and count.
     */
    public void setLike(final String type, long id, int status, ImageView likeImg, TextView likeCount, BaseCommentBean likedBean) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("type_id", id);
        map.put("status", status);
        ApiService.ApiServiceFactory.create().operateLike(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                (new JSONObject(map)).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResult>() {
            @Override
            public void onSuccess(ApiResult bean) {
                if (type.equals("post")) {
                    commentLayout.getBindingView().likeImage.setEnabled(true);
                    EventBus.getDefault().post(new EventMessage(16, 15, false));
                } else {
                    likeImg.setEnabled(true);
                }
            }

            @Override
            public void onError(String msg) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage(msg);
                toastDialog.show();

                if (type.equals("post")) {
                    commentLayout.getBindingView().likeImage.setEnabled(true);
                    information.setLike();
                    commentLayout.getBindingView().likeImage.setSelected(information.isLike());
                    commentLayout.getBindingView().likeCountText.setText(information.getLike_count());
                } else {
                    likeImg.setEnabled(true);
                    // Any type other than post and comment is treated as a reply, so likedBean
                    // must match the type.
                    if (type.equals("comment")) {
                        CommentBean commentBean = (CommentBean) likedBean;
                        commentBean.setLike();
                        likeImg.setSelected(commentBean.isLike());
                        likeCount.setText(commentBean.getLike_count());
                    } else {
                        ReplyBean reply = (ReplyBean) likedBean;
                        reply.setLike();
                        likeImg.setSelected(reply.isLike());
                        likeCount.setText(reply.getLike_count());
                    }
                }
            }
        });
    }


    public void setFavorites(long id, int status) {
    }


    /**
     * Keeps pull-to-refresh off, and keeps load-more off until a full page arrives and
     * updateLoadMoreState turns it on. Each load-more gesture requests the next page at the
     * current offset.
     */
    public void setLoadMoreLayout(SmartRefreshLayout loadMoreLayout) {
        this.loadMoreLayout = loadMoreLayout;
        loadMoreLayout.setEnableRefresh(false);
        loadMoreLayout.setEnableLoadMore(false);
        loadMoreLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadComments();
    }

    /**
     * Deletes a comment. On success it removes the comment's row plus every following row up to
     * the next row of view type 1, and lowers the count by the comment and all its replies.
     */
    public void deleteComment(CommentBean commentBean, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("comment_id", commentBean.getId());
        ApiService.ApiServiceFactory.create().deleteComment(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                (new JSONObject(map)).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResult>() {
            @Override
            public void onSuccess(ApiResult bean) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("删除成功");
                toastDialog.show();
                // A comment with 4 replies lowers the post's count by 5.
                int count = (commentBean.getReplies_count() + 1);
                updateCommentCount(-count);
                adapter.getData().remove(position);
                int removeCount = 1;
                // 移除该评论下的回复，直到下一条评论
                for (int i = position; i < adapter.getData().size(); i++, removeCount++) {
                    // removeCount ends as the comment plus each row removed. For a comment at 4
                    // with two replies and a trailer, rows 4 to 7 go and removeCount is 4; the
                    // next comment has then slid to index 4 and stops the loop.
                    if (adapter.getData().get(i).getViewType() == 1) break;
                    adapter.getData().remove(i--);
                }
                adapter.notifyItemRangeRemoved(position, removeCount);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                // When the count reaches 0 or below, the list is hidden, load-more is turned off
                // and the empty state shows.
                if (information.getComment_num() <= 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    loadMoreLayout.setEnableLoadMore(false);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("评论删除失败");
                toastDialog.show();
            }
        });
    }

    /**
     * Deletes one reply and updates its parent comment through the shared trailer: the reply count
     * drops by one and the reply leaves the comment's list.
     */
    public final void deleteReply(ReplyBean replyBean, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reply_id", replyBean.getId());
        ApiService.ApiServiceFactory.create().deleteReply(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                (new JSONObject(map)).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResult>() {
            @Override
            public void onSuccess(ApiResult bean) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("删除成功");
                toastDialog.show();
                updateCommentCount(-1);
                int s = -1;
                int itemCount = 1;
                if (replyBean.getMoreReplyBean() != null && replyBean.getMoreReplyBean().getCommentBean() != null) {
                    int count = replyBean.getMoreReplyBean().getCommentBean().getReplies_count() - 1;
                    replyBean.getMoreReplyBean().getCommentBean().setReplies_count(count);
                    replyBean.getMoreReplyBean().getCommentBean().getReplies().remove(replyBean);
                    replyBean.getMoreReplyBean().getCommentBean().setShowCount(replyBean.getMoreReplyBean().getShowCount() - 1);
                    s = count;
                }
                adapter.getData().remove(position);
                // When the parent's count falls to 0, the row that slid into position after the
                // reply's removal is removed too, so two rows are reported; for example, a
                // comment's only reply and its trailer go together. s stays -1 when the reply has
                // no parent link, so only one row goes.
                if (s == 0) {
                    adapter.getData().remove(position);
                }
                adapter.notifyItemRangeRemoved(position, s == 0 ? 2 : itemCount);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
            }

            @Override
            public void onError(String msg) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("评论删除失败");
                toastDialog.show();
            }
        });
    }

    @Override
    public void onUserClicked(String userId, String userName) {
        // Opens the user's profile on the activity at the top of the stack.
        UserDetailsActivity.start(ActivityStackManager.getInstance().peekActivity(),userId,userName);
    }

    @Override
    public void onMoreRepliesRequested(MoreReplyBean moreReplyBean, int position) {
        // The trailer's load request goes straight to loadMoreReplies with the trailer's adapter
        // position.
        loadMoreReplies(moreReplyBean, position);
    }

    /**
     * Stores the pressed row for the menu, then builds the entries. Reply and copy always appear.
     * The post author gets delete on every row plus report on others' rows, while any other user
     * gets delete on their own rows and report on the rest.
     */
    @Override
    public void onItemLongClicked(BaseCommentBean item, int position) {
        selectedComment = item;
        selectedPosition = position;
        List<MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2("回复"));
        menuItems.add(new MenuItem2("复制"));
        if (String.valueOf(information.getUser_id()).equals(UserManager.getInstance().getUser().getUser_id())) {
            if (!item.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                MenuItem2 reportMenu = new MenuItem2();
                reportMenu.setText("举报");
                reportMenu.setTextColor(getContext().getResources().getColor(R.color.delete_red_color));
                menuItems.add(reportMenu);
            }
            MenuItem2 deleteMenu = new MenuItem2();
            deleteMenu.setText("删除");
            deleteMenu.setTextColor(getContext().getResources().getColor(R.color.delete_red_color));
            menuItems.add(deleteMenu);
        } else {
            if (item.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                MenuItem2 deleteMenu = new MenuItem2();
                deleteMenu.setText("删除");
                deleteMenu.setTextColor(getContext().getResources().getColor(R.color.delete_red_color));
                menuItems.add(deleteMenu);
            } else {
                MenuItem2 reportMenu = new MenuItem2();
                reportMenu.setText("举报");
                reportMenu.setTextColor(getContext().getResources().getColor(R.color.delete_red_color));
                menuItems.add(reportMenu);
            }
        }
        // Replaces the entries set in initPopupMenu and shows the sheet under the tag comment_more
        // in the host given there.
        popupMenu.setItems(menuItems);
        popupMenu.show(popupHost, "comment_more");
    }

    @Override
    public void onLikeClicked(String type, long id, int isLike, ImageView img, TextView likeCount, BaseCommentBean commentBean) {
        setLike(type, id, isLike, img, likeCount, commentBean);
    }

    @Override
    public void onCommentClicked(CommentBean commentBean, int position) {
        // Tapping a comment or reply opens the composer with the index just below it. Nothing
        // happens without a composer.
        if (commentLayout == null) return;
        commentLayout.replyTo(position + 1, commentBean);
    }

    @Override
    public void onReplyClicked(ReplyBean replyBean, int position) {
        if (commentLayout == null) return;
        commentLayout.replyTo(position + 1, replyBean);
    }

    /**
     * Optional. When set, it is collapsed before scrolling to a located comment.
     */
    public void setSwipeView(SwipeView swipeView) {
        this.swipeView = swipeView;
    }
}
