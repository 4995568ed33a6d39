package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.utils.HeadViewUtils;

/**
 * A notice list whose rows are MessageBean items; an item with view type 100 is the END row after
 * the last page.
 */
public abstract class MessageListAdapter extends BaseRecyclerAdapter2<MessageBean, BaseViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100) {
            return new EndViewHolder(parent);
        }
        return createMessageHolder(parent);
    }

    public abstract BaseViewHolder createMessageHolder(ViewGroup parent);

    /**
     * Adds the END row; the caller notifies it.
     */
    public final void addEndRow() {
        MessageBean end = new MessageBean();
        end.setViewType(100);
        addItem(end);
    }

    /**
     * The sender's head and name, the text, the time and the unread dot of a notice row.
     */
    public static void bindNotice(MessageBean item, View headView, TextView userName, TextView contentView, TextView timeView, View unreadView) {
        HeadViewUtils.setHead(item.getBefore_user(), headView, GlideManager.ImageType.THUMB);
        userName.setText(item.getBefore_user().getUsername());
        contentView.setText(item.getMessage());
        timeView.setText(new TimeFormatter(item.getCreated_at()).format());
        unreadView.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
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
}
