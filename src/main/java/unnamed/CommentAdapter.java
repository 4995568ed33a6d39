/*
 * Drives a RecyclerView of comments, their replies, a fold row that expands or collapses replies,
 * and a footer, all kept in one flat items list. Each bean reports its own view type, which
 * onCreateViewHolder maps to a holder: 1 comment, 2 reply, 4 footer, anything else the fold row.
 * Holders read shared adapter state (items, listener, footerState) and pass user actions to the
 * single OnItemClickListener. For comment, reply, like and long-press actions, they first send
 * logged-out users to the login screen. Click lambdas capture the position at bind time, so the
 * insert and fold operations follow each structural change with a range change carrying payload
 * "all", which rebinds the shifted rows.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CommentFooterBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.view.mine.user.LoginActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter2<BaseCommentBean, BaseViewHolder> {

    /**
     * Text shown by the footer row. It starts as END and is replaced through updateFooterState.
     */
    public String footerState = "END";


    /**
     * Receives every user action from the holders. It may be null: reply rows then wire no
     * handlers, and comment taps and likes return at once.
     */
    public CommentAdapter.OnItemClickListener listener;


    public CommentAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Stores the new state, then adds a fresh footer bean through addItem and reports it inserted
     * at the old count. For example, 7 rows give an insert at index 7.
     */
    public void updateFooterState(String footerState) {
        int oldSize = getItemCount();
        if (!this.footerState.equals(footerState)) this.footerState = footerState;
        addItem(new CommentFooterBean());
        notifyItemInserted(oldSize);
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean decides its own row type, and onCreateViewHolder turns that value into a
        // holder.
        return items.get(position).getViewType();
    }

    public interface OnItemClickListener {

        void onLikeClicked(String type, long id, int isLike, ImageView alphaView, TextView textView, BaseCommentBean item);

        void onReplyClicked(ReplyBean item, int position);

        void onCommentClicked(CommentBean item, int position);

        void onMoreRepliesRequested(MoreReplyBean moreRepliesBean, int position);

        void onUserClicked(String userName, String uid);

        void onItemLongClicked(BaseCommentBean item, int position);

    }

    public void setOnItemClickListener(CommentAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Splices the replies in at position, then rebinds from there on, because every later row
     * moved and its click handlers still hold the old position.
     */
    public void addReplies(int position, List<ReplyBean> replies) {
        items.addAll(position, replies);
        notifyItemRangeInserted(position, replies.size());
        notifyItemRangeChanged(position, getItemCount(), "all");
    }

    /**
     * On an empty list a footer bean is added first. With position 0 the new item then goes in
     * front of it, leaving the footer at index 1. Later rows are rebound so their captured
     * positions update.
     */
    public void insertComment(int position, BaseCommentBean item) {
        if (getItemCount() == 0) {
            addItem(new CommentFooterBean());
            notifyItemInserted(position);
        }
        items.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount(), "all");
    }

    public void onItemChanged(int pos) {
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Payloads are not inspected: each bind is a full bind chosen by holder type, with the
        // item cast to that holder's bean type. Footer rows get null because they only show
        // footerState.
        if (holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).bind((ReplyBean) items.get(position), position);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind((CommentBean) items.get(position), position);
        } else if (holder instanceof MoreReplyViewHolder) {
            ((MoreReplyViewHolder) holder).bind((MoreReplyBean) items.get(position), position);
        } else {
            ((FooterViewHolder) holder).bind(null, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // The values come from BaseCommentBean.getViewType. Any value other than 1, 2 or 4 builds
        // the fold row.
        switch (viewType) {
            case 1:
                holder = new CommentViewHolder(parent);
                break;
            case 2:
                holder = new ReplyViewHolder(parent);
                break;
            case 4:
                holder = new FooterViewHolder(parent);
                break;
            default:
                holder = new MoreReplyViewHolder(parent);
        }
        return holder;
    }

    /**
     * Re-applies the current footerState through updateFooterState, which adds a footer bean
     * again.
     */
    public void refreshFooter() {
        updateFooterState(footerState);
    }

    /**
     * Row for one reply under a comment. It binds text, time, like state and avatar, and for
     * typeIsReply items also the arrow and the addressed user's name.
     */
    public class ReplyViewHolder extends BaseViewHolder<ReplyBean, ItemCommentChildBinding> {

        public ReplyViewHolder(ViewGroup parent) {
            super(parent, 2131493081);
        }

        private void onReplyNameClicked(ReplyBean item, View v) {
            listener.onUserClicked(item.getFrom_user().getUsername(), item.getFrom_user().getUser_id());
        }

        private void onReplyAvatarClicked(ReplyBean item, View v) {
            listener.onUserClicked(item.getFrom_user().getUsername(), item.getFrom_user().getUser_id());
        }

        /**
         * Logged-out users (empty token) are sent to login on the top activity instead of
         * replying.
         */
        private void onReplyClicked(ReplyBean item, int position, View v) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                return;
            }
            listener.onReplyClicked(item, position);
        }

        /**
         * Toggles the like on the bean first, so the icon and count change at once. It disables
         * the icon, then hands the icon, the count view and the new like flag to the listener.
         */
        private void onReplyLikeClicked(ReplyBean item, View v) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                return;
            }
            binding.ivLike.setEnabled(false);
            item.setLike();
            binding.ivLike.setSelected(item.isLike());
            binding.tvLikeCount.setText(item.getLike_count());
            listener.onLikeClicked("reply", item.getId(), item.getIsLike(), binding.ivLike, binding.tvLikeCount, item);
        }

        /**
         * Returns true on both paths, so the long press is consumed and no tap follows it.
         */
        private boolean onReplyLongClicked(int position, View v) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                return true;
            }
            listener.onItemLongClicked(items.get(position), position);
            return true;
        }

        /**
         * Runs 1500 ms after a highlighted bind. Clearing the flag keeps later rebinds from
         * highlighting the row again.
         */
        private void clearHighlight(ReplyBean item) {
            item.setLight(false);
            binding.layoutItem.setBackgroundResource(R.drawable.item_bg);
        }

        /**
         * Nothing is wired without a listener. Unpublished replies (null creation time) get only
         * the name and avatar handlers; the row's own handlers from an earlier bind are cleared.
         */
        public final void bindClickListeners(ReplyBean item, int position) {
            if (listener == null) return;
            binding.tvFromUser.setOnClickListener(v -> onReplyNameClicked(item, v));
            binding.ivAvatar.setOnClickListener(v -> onReplyAvatarClicked(item, v));
            if (item.getCreated_at() == null) {
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                return;
            }
            itemView.setOnClickListener(v -> onReplyClicked(item, position, v));
            binding.layoutLike.setOnClickListener(v -> onReplyLikeClicked(item, v));
            itemView.setOnLongClickListener(v -> onReplyLongClicked(position, v));
        }


        @Override
        public void bind(ReplyBean item, int position) {
            bindReply(item, position, true);
        }

        /**
         * needRebindImage set to false lets a caller refresh the row without reloading the avatar.
         * Every other field is reset on each call because the holder may be recycled from another
         * reply.
         */
        public void bindReply(ReplyBean item, int position, boolean needRebindImage) {
            bindClickListeners(item, position);
            // A highlighted reply gets the layout_bg background, and a delayed task later restores
            // item_bg and clears the flag.
            if (item.isLight()) {
                binding.layoutItem.setBackgroundResource(R.color.layout_bg);
                binding.layoutItem.postDelayed(() -> clearHighlight(item), 1500);
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.item_bg);
            }
            binding.tvContent.setText(item.getContent());
            binding.authorTag.setVisibility(item.isAuthor());
            // No creation time means the reply is still being published. A pending label replaces
            // the time, and the like and reply controls are hidden, which also hides a like
            // handler left from an earlier bind.
            if (item.getCreated_at() == null) {
                binding.tvTime.setText("发布中...");
                binding.layoutLike.setVisibility(View.GONE);
                binding.layoutReply.setVisibility(View.GONE);
            } else {
                binding.tvTime.setText(new TimeFormatter(item.getCreated_at()).format());
                binding.layoutLike.setVisibility(View.VISIBLE);
                binding.layoutReply.setVisibility(View.VISIBLE);
                // The arrow rotation is only set on published rows.
                binding.ivReplyArrow.setRotation(-90);
            }
            binding.tvContent.setText(item.getContent());
            binding.ivLike.setSelected(item.isLike());
            binding.tvLikeCount.setText(item.getLike_count());

            if (needRebindImage) {
                binding.ivAvatar.setImage(item.getFrom_user(), GlideManager.ImageType.THUMB);
            }
            binding.tvFromUser.setText(item.getFrom_user().getUsername());

            if (item.typeIsReply()) {
                binding.ivReplyArrow.setVisibility(View.VISIBLE);
                binding.tvToUser.setVisibility(View.VISIBLE);
                binding.tvToUser.setText(item.getTo_user().getUsername());
            } else {
                binding.ivReplyArrow.setVisibility(View.GONE);
                binding.tvToUser.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Row for a top-level comment. It binds the same fields as a reply row but wires its handlers
     * inside bindComment.
     */
    public class CommentViewHolder extends BaseViewHolder<CommentBean, CommentItemBinding> {

        public CommentViewHolder(ViewGroup parent) {
            super(parent, 2131493080);
        }

        private void clearHighlight(CommentBean item) {
            item.setLight(false);
            binding.layoutItem.setBackgroundResource(R.drawable.item_bg);
        }

        /**
         * Does nothing without a listener, and logged-out users go to login instead.
         */
        private void onCommentClicked(CommentBean item, int position, View v) {
            if (listener == null) return;
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                return;
            }
            listener.onCommentClicked(item, position);
        }

        /**
         * Same optimistic toggle as a reply like, sent with type comment.
         */
        private void onCommentLikeClicked(CommentBean item, View v) {
            if (listener == null) return;
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                return;
            }
            binding.ivLike.setEnabled(false);
            item.setLike();
            binding.ivLike.setSelected(item.isLike());
            binding.tvLikeCount.setText(item.getLike_count());
            listener.onLikeClicked("comment", item.getId(), item.getIsLike(), binding.ivLike, binding.tvLikeCount, item);
        }

        private void onNameClicked(CommentBean item, View v) {
            listener.onUserClicked(item.getFrom_user().getUsername(), item.getFrom_user().getUser_id());
        }

        private void onAvatarClicked(CommentBean item, View v) {
            listener.onUserClicked(item.getFrom_user().getUsername(), item.getFrom_user().getUser_id());
        }

        private boolean onCommentLongClicked(int position, View v) {
            if (UserManager.getInstance().isTokenEmpty()) {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                return true;
            }
            listener.onItemLongClicked(items.get(position), position);
            return true;
        }

        @Override
        public void bind(CommentBean item, int position) {
            bindComment(item, position, true);
        }

        /**
         * Unlike the reply row, tap and like handlers are wired even for unpublished comments,
         * though the like layout is hidden for them.
         */
        public void bindComment(final CommentBean item, int position, boolean needRebindImage) {
            if (item.isLight()) {
                binding.layoutItem.setBackgroundResource(R.color.layout_bg);
                binding.layoutItem.postDelayed(() -> clearHighlight(item), 1500);
            } else {
                binding.layoutItem.setBackgroundResource(R.drawable.item_bg);
            }
            itemView.setOnClickListener(v -> onCommentClicked(item, position, v));
            binding.layoutLike.setOnClickListener(v -> onCommentLikeClicked(item, v));
            binding.tvFromUser.setOnClickListener(v -> onNameClicked(item, v));
            binding.ivAvatar.setOnClickListener(v -> onAvatarClicked(item, v));
            // Long press is only offered for published comments with a listener. Otherwise any
            // long-press handler left on a recycled row is cleared.
            if (item.getCreated_at() != null && listener != null)
                itemView.setOnLongClickListener(v -> onCommentLongClicked(position, v));
            else
                itemView.setOnLongClickListener(null);
            binding.authorTag.setVisibility(item.isAuthor());
            if (item.getCreated_at() == null) {
                binding.tvTime.setText("发布中...");
                binding.layoutLike.setVisibility(View.GONE);
                binding.layoutReply.setVisibility(View.GONE);
            } else {
                binding.tvTime.setText(new TimeFormatter(item.getCreated_at()).format());
                binding.layoutLike.setVisibility(View.VISIBLE);
                binding.layoutReply.setVisibility(View.VISIBLE);
            }
            binding.tvContent.setText(item.getContent());
            binding.ivLike.setSelected(item.isLike());
            binding.tvLikeCount.setText(item.getLike_count());
            if (needRebindImage) {
                binding.ivAvatar.setImage(item.getFrom_user(), GlideManager.ImageType.THUMB);
            }
            binding.tvFromUser.setText(item.getFrom_user().getUsername());

        }


    }


    /**
     * Fold row below a comment that expands, loads or collapses its replies, tracking how many are
     * shown in the bean's showCount.
     */
    public class MoreReplyViewHolder extends BaseViewHolder<MoreReplyBean, ItemCommentFoldBinding> {

        public MoreReplyViewHolder(ViewGroup parent) {
            super(parent, 2131493082);
        }

        /**
         * The replies sit directly above this row. With all replies shown it collapses, removing
         * getReplies().size() rows from the bottom up so the remaining indices stay valid. For
         * example, at position 5 with 3 replies it removes 4, 3 and 2 and reports a removed range
         * starting at 2. If more replies must be fetched, it shows the spinner and asks the
         * listener. Otherwise it inserts the cached replies above itself and marks them all shown.
         */
        private void onMoreRepliesClicked(MoreReplyBean item, int position, View v) {


            Logger.log("====== showCount = " + item.getShowCount() + "    ------- 回复总数量" + item.getCommentBean().getReplies_count());


            if (item.getShowCount() >= item.getCommentBean().getReplies_count()) {
                item.setShowCount(0);
                for (int i = 1; i <= item.getCommentBean().getReplies().size(); i++) {
                    items.remove(position - i);
                }
                notifyItemRangeRemoved(position - item.getCommentBean().getReplies().size(), item.getCommentBean().getReplies().size());
                // Rebinds the whole list, since every row below the removed ones shifted up.
                notifyItemRangeChanged(0, getItemCount(), "all");
            } else if (item.isLoadMore()) {
                // The loading flag is kept on the bean, so bind can restore the spinner if the row
                // is recycled while loading.
                item.setLoading(true);
                binding.layoutLoading.setVisibility(View.VISIBLE);
                binding.tvMore.setVisibility(View.GONE);
                binding.ivArrow.setVisibility(View.GONE);
                binding.loadingView.startAnimation();
                binding.loadingView.setVisibility(View.VISIBLE);
                listener.onMoreRepliesRequested(item, position);
            } else {
                item.setShowCount(item.getCommentBean().getReplies_count());
                items.addAll(position, item.getCommentBean().getReplies());
                notifyItemRangeInserted(position, item.getCommentBean().getReplies().size());
                notifyItemRangeChanged(position, getItemCount(), "all");
            }

        }

        @Override
        public void bind(MoreReplyBean item, int position) {
            binding.layoutMore.setOnClickListener(v -> onMoreRepliesClicked(item, position, v));

            // When every reply is shown, the row offers to collapse with the arrow turned 180
            // degrees. Otherwise, with up to 3 shown, the label counts the hidden replies: 10 in
            // total with 3 shown reads 7. Beyond 3 shown it uses a generic expand-more label.
            if (item.getShowCount() >= item.getCommentBean().getReplies_count()) {
                binding.tvMore.setText("收起");
                binding.ivArrow.setRotation(180);
            } else {
                binding.tvMore.setText(item.getShowCount() <= 3 ? MessageFormat.format("展开{0}条回复", item.getCommentBean().getReplies_count() - item.getShowCount()) : "展开更多回复");
                binding.ivArrow.setRotation(0);
            }
            binding.loadingView.setColor(Color.parseColor("#9c9c9c"));
            // Loading visuals follow the bean, not the holder, so a recycled holder shows the
            // right state. The animation is only stopped on the not-loading path.
            if (item.isLoading()) {
                binding.layoutLoading.setVisibility(View.VISIBLE);
                binding.tvMore.setVisibility(View.GONE);
                binding.ivArrow.setVisibility(View.GONE);
            } else {
                binding.layoutLoading.setVisibility(View.GONE);
                binding.tvMore.setVisibility(View.VISIBLE);
                binding.ivArrow.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.loadingView.stopAnimation();
            }

        }


    }

    /**
     * Footer row whose text is footerState; it ignores its item.
     */
    public class FooterViewHolder extends BaseViewHolder<CommentBean, FooterBinding> {

        public FooterViewHolder(ViewGroup parent) {
            super(parent, 2131493149);
        }

        @Override
        public void bind(CommentBean item, int position) {
            binding.tvFooter.setText(footerState);
        }


    }
}
