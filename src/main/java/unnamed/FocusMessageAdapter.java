/*
 * Extends MessageListAdapter so the shared bindNotice call fills the avatar, name, content, time
 * and unread mark of each notice. It adds the photo thumbnail and sends avatar or name taps to
 * userClickListener and row taps to the inherited itemClickListener. addData appends without
 * notifying, so the caller must notify; resetFooter adds the end row and notifies its own
 * insertion.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.result.MessageBean;

import java.util.List;

/**
 * Focus-photo notices (FocusMessageActivity): who acted on which photo, and when. Footer rows are
 * MessageBean items with view type 100.
 */
public class FocusMessageAdapter extends MessageListAdapter {

    public UserClickListener userClickListener;

    public interface UserClickListener {
        void onUserClick(String headImage, String userName, String userId);
    }

    @Override
    public BaseViewHolder createMessageHolder(ViewGroup parent) {
        return new FocusViewHolder(parent);
    }

    /**
     * No notify here: FocusMessageViewModel reads the count before the call and reports the
     * inserted range itself.
     */
    public void addData(List<MessageBean> list) {
        items.addAll(list);
    }

    /**
     * Appends the end row after the last page.
     */
    public void resetFooter() {
        // The count is read before the row is added, so it is the new row's index; with 15 rows
        // the end row lands at 15.
        int start = getItemCount();
        addEndRow();
        notifyItemInserted(start);
    }

    public void setOnUserClickListener(UserClickListener listener) {
        this.userClickListener = listener;
    }

    public class FocusViewHolder extends BaseViewHolder<MessageBean, ItemFocusMessageBinding> {

        public FocusViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_focus_message);
        }

        @Override
        public void bind(MessageBean item, int position) {
            bindNotice(item, binding.headView, binding.userName, binding.contentView, binding.timeView, binding.unreadView);
            // Rows without a focus media skip the cover load.
            if (item.getFocus_media() != null) {
                GlideManager.getInstance().loadThumbImage(item.getFocus_media().getThumb_url(), binding.coverView);
            }
            // The listener is called directly, so setOnUserClickListener must run before the user
            // can tap an avatar or name.
            View.OnClickListener userClick = v -> userClickListener.onUserClick(item.getBefore_user().getHead_img(),
                    item.getBefore_user().getUsername(), item.getBefore_user().getUser_id());
            binding.headView.setOnClickListener(userClick);
            binding.userName.setOnClickListener(userClick);
            // position is captured when the row binds, so it goes stale if rows move without a
            // rebind.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(item, position));
        }
    }
}
