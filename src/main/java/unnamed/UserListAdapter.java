/*
 * Binds UserBean rows and forwards taps. The row goes to the item listener, the follow button to
 * followClickListener after its local state flips, and the remove button to removeFansListener.
 * type and userId, set by the screen, decide whether remove is offered. isMine compares ids
 * against the signed-in user. addData and removeItem change the backing list, and only removeItem
 * also notifies the view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.weight.FollowButton;

import java.util.List;

/**
 * Users of a follows (type 16), fans (17) or search list: head, name, introduction and a follow
 * button, hidden on the signed-in user's own row. The own fans list also offers remove.
 */
public class UserListAdapter extends BaseRecyclerAdapter2<UserBean, BaseViewHolder> {

    /**
     * This is compared only against 17, and only when binding, so a value set after rows are bound
     * takes effect at the next bind.
     */
    public int type;
    public String userId;
    public OnFollowClickListener followClickListener;
    public OnRemoveFansListener removeFansListener;

    public interface OnFollowClickListener {
        /**
         * type is "follow" or "unfollow", the state the row has just switched to.
         */
        void onFollowClick(String type, UserBean user, FollowButton button);
    }

    public interface OnRemoveFansListener {
        void onRemoveFans(UserBean user, int position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(parent);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The user whose list this is.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Appends without notifying. The caller reports the inserted range, as
     * UserPageViewModel.showUsers does.
     */
    public void addData(List<UserBean> list) {
        items.addAll(list);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // The rows below the removed one are rebound because each bind captures its position in
        // the click lambdas. Without this, a later tap would report the old position.
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    public void setOnRemoveFansListener(OnRemoveFansListener listener) {
        this.removeFansListener = listener;
    }

    public final boolean isMine(String id) {
        // Signed out, this is false for any id, so every row then shows its follow button.
        return !UserManager.getInstance().isTokenEmpty() && UserManager.getInstance().getUser().getUser_id().equals(id);
    }

    public class UserViewHolder extends BaseViewHolder<UserBean, ItemMineFansBinding> {

        public UserViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_mine_fans);
        }

        @Override
        public void bind(UserBean item, int position) {
            HeadViewUtils.setHead(item, binding.headView, GlideManager.ImageType.THUMB);
            binding.userName.setText(item.getUsername());
            binding.contentView.setText(TextUtils.isEmpty(item.getIntroduction()) ? "这个人很懒，什么都没留下" : item.getIntroduction());
            binding.followButton.setShowMutual(true);
            binding.followButton.setFollow(item.isFollow(), item.isFans());
            binding.followButton.setVisibility(isMine(item.getUser_id()) ? View.GONE : View.VISIBLE);
            // Example: on the signed-in user's own fans list with a listener set, remove is
            // visible. On another user's fans list, or on the follows list (16), it is hidden.
            binding.removeButton.setVisibility(type == 17 && isMine(userId) && removeFansListener != null ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(item, position));
            binding.followButton.setOnClickListener(v -> onFollowClick(item));
            binding.removeButton.setOnClickListener(v -> removeFansListener.onRemoveFans(item, position));
        }

        private void onFollowClick(UserBean item) {
            // The row switches first (when signed in); a failed request switches it back.
            if (!UserManager.getInstance().isTokenEmpty()) {
                item.setFollow();
                binding.followButton.showLoading();
            }
            // Signed out, nothing flips, so the listener receives the row's unchanged state.
            followClickListener.onFollowClick(item.isFollow() ? "follow" : "unfollow", item, binding.followButton);
        }
    }
}
