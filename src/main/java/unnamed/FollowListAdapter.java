/*
 * Extends MessageListAdapter and uses bindNotice for the shared notice parts, then adds a follow
 * button and a remove-fan button. A follow tap flips the bean first, shows loading, then passes
 * the new state and the button to followClickListener. A remove tap passes the acting user and the
 * bound position. setList replaces the rows, addList appends without notifying, and loadMoreEnd
 * adds the end row and notifies it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.weight.FollowButton;

import java.util.List;

/**
 * New-fan notices (FansMessageActivity): who followed, when, with follow back and remove fan. The
 * last row is an end text once the list has no more pages.
 */
public class FollowListAdapter extends MessageListAdapter {

    public OnFollowClickListener followClickListener;
    public OnRemoveFansListener removeFansListener;

    public interface OnFollowClickListener {
        /**
         * type is "follow" or "unfollow", the state the row has just switched to.
         */
        void onFollowClick(String type, MessageBean data, FollowButton button);
    }

    public interface OnRemoveFansListener {
        void onRemoveFans(UserBean user, int position);
    }

    @Override
    public BaseViewHolder createMessageHolder(ViewGroup parent) {
        return new FansViewHolder(parent);
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows
     * without any notify.
     */
    public List<MessageBean> getDataList() {
        return items;
    }

    public void setList(List<MessageBean> list) {
        setData(list);
    }

    public void addList(List<MessageBean> list) {
        // Appends without notifying; the caller must report the inserted range.
        items.addAll(list);
    }

    /**
     * Adds the end row after the last page.
     */
    public void loadMoreEnd() {
        addEndRow();
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        // Rows below shift up by one. Rebinding them refreshes the positions their click lambdas
        // captured: removing row 2 of 10 rebinds rows 2 to 8.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    public void setOnRemoveFansListener(OnRemoveFansListener listener) {
        this.removeFansListener = listener;
    }

    public class FansViewHolder extends BaseViewHolder<MessageBean, ItemFansMessageBinding> {

        public FansViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_fans_message);
        }

        @Override
        public void bind(MessageBean item, int position) {
            bindNotice(item, binding.headView, binding.userName, binding.contentView, binding.timeView, binding.unreadView);
            // Lets the button show a mutual state when the user both follows and is followed.
            binding.followButton.setShowMutual(true);
            binding.followButton.setFollow(item.isFollow(), item.isFans());
            // The remove action only makes sense for someone who follows this user, so it is
            // hidden otherwise.
            binding.removeButton.setVisibility(item.isFans() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(item, position));
            binding.followButton.setOnClickListener(v -> onFollowClick(item));
            binding.removeButton.setOnClickListener(v -> removeFansListener.onRemoveFans(item.getBefore_user(), position));
        }

        private void onFollowClick(MessageBean item) {
            // The row switches first; a failed request switches it back.
            item.setFollow();
            binding.followButton.showLoading();
            // The type reflects the state after the switch: a row that was not followed reports
            // "follow".
            followClickListener.onFollowClick(item.isFollow() ? "follow" : "unfollow", item, binding.followButton);
        }
    }
}
