package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import java.util.List;

/**
 * Focus-photo notices (FocusMessageActivity): who acted on which photo, and when. Footer rows are
 * MessageBean items with view type 100.
 */
public class FocusMessageAdapter extends BaseRecyclerAdapter2<MessageBean, BaseViewHolder> {

    public UserClickListener userClickListener;

    public interface UserClickListener {
        void onUserClick(String headImage, String userName, String userId);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100) {
            return new EndViewHolder(parent);
        }
        return new FocusViewHolder(parent);
    }

    public void addData(List<MessageBean> list) {
        items.addAll(list);
    }

    /**
     * Appends the end row after the last page.
     */
    public void resetFooter() {
        int start = getItemCount();
        MessageBean end = new MessageBean();
        end.setViewType(100);
        addItem(end);
        notifyItemRangeChanged(start, getItemCount());
    }

    public void setOnUserClickListener(UserClickListener listener) {
        this.userClickListener = listener;
    }

    public class EndViewHolder extends BaseViewHolder<MessageBean, FooterBinding> {

        public EndViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_recommend_footer);
        }

        @Override
        public void bind(MessageBean item, int position) {
            binding.footerText.setText("END");
        }
    }

    public class FocusViewHolder extends BaseViewHolder<MessageBean, ItemFocusMessageBinding> {

        public FocusViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_focus_message);
        }

        @Override
        public void bind(MessageBean item, int position) {
            HeadViewUtils.setHead(item.getBefore_user(), binding.headView, GlideManager.ImageType.THUMB);
            binding.userName.setText(item.getBefore_user().getUsername());
            binding.contentView.setText(item.getMessage());
            binding.timeView.setText(new TimeFormatter(item.getCreated_at()).format());
            binding.unreadView.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
            if (item.getFocus_media() != null) {
                GlideManager.getInstance().loadThumbImage(item.getFocus_media().getThumb_url(), binding.coverView);
            }
            View.OnClickListener userClick = v -> userClickListener.onUserClick(item.getBefore_user().getHead_img(),
                    item.getBefore_user().getUsername(), item.getBefore_user().getUser_id());
            binding.headView.setOnClickListener(userClick);
            binding.userName.setOnClickListener(userClick);
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(item, position));
        }
    }
}
