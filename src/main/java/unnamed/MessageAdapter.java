/*
 * Shows comment and reply notifications in a RecyclerView, with footer rows of view type 100
 * stored in the same item list. getItemViewType reads each item's own view type, so a footer is an
 * ordinary MessageBean in items. onCreateViewHolder returns the footer holder for 100 and the
 * comment holder for any other type. The footer holder reads footerText when it binds. Taps on the
 * avatar, name and reply area go to OnUserClickListener, and a tap anywhere else on the row goes
 * to the base adapter's itemClickListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.Extra;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import java.text.MessageFormat;
import java.util.List;
import com.bumptech.glide.Glide;

public class MessageAdapter extends BaseRecyclerAdapter2<MessageBean, BaseViewHolder> {

    public String footerText = "END";
    public OnUserClickListener clickListener;
    public MessageView messageView;

    /**
     * The inner view holders read the adapter's fields through these static accessors.
     */
    public static String getFooterText(MessageAdapter adapter) {
        return adapter.footerText;
    }

    public static OnUserClickListener getClickListener(MessageAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100) {
            return new FooterViewHolder(parent);
        }
        return new CommentViewHolder(parent);
    }

    public void resetFooter() {
        // Appends another footer row that keeps the current text.
        updateFooter(footerText);
    }

    public void updateFooter(String footerText) {
        // The count is read before addItem, so it gives the position the new row takes when it is
        // appended. With 20 items, the footer is announced at index 20. A changed text is only
        // stored here, and footer rows already on screen show it once they are rebound.
        int startIndex = getItemCount();
        if (!this.footerText.equals(footerText)) {
            this.footerText = footerText;
        }
        MessageBean messageBean = new MessageBean();
        messageBean.setViewType(100);
        addItem(messageBean);
        notifyItemInserted(startIndex);
    }

    public void setOnUserClickListener(OnUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMessageView(MessageView messageView) {
        this.messageView = messageView;
    }

    /**
     * Appends a later page; the caller notifies the new range.
     */
    public void addData(List<MessageBean> list) {
        // New rows go after whatever items already holds, footer rows included.
        items.addAll(list);
    }

    public class FooterViewHolder extends BaseViewHolder<MessageBean, FooterBinding> {

        public FooterViewHolder(ViewGroup parent) {
            super(parent, 2131493149);
        }

        @Override
        public void bind(MessageBean news, int position) {
            // The text is read at bind time, so it reflects the latest updateFooter call.
            binding.text.setText(getFooterText(MessageAdapter.this));
        }
    }

    public class CommentViewHolder extends BaseViewHolder<MessageBean, ItemDetailBinding> {

        public CommentViewHolder(ViewGroup parent) {
            super(parent, 2131493083);
        }

        @Override
        public void bind(MessageBean item, int position) {
            binding.actionText.setText(item.getBefore_user().getUsername());

            // The associated object's content is shown only when that object exists and deleted_at
            // is empty. Otherwise priceText is shown instead, and dividerLayout is hidden, which
            // also hides the reply tap target.
            Extra.TypeAssocObject typeAsc = item.getExtra().getType_assoc_object();
            if (typeAsc != null && TextUtils.isEmpty(item.getExtra().getType_assoc_object().getDeleted_at())) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(item.getExtra().getType_assoc_object().getContent());
                binding.priceText.setVisibility(View.GONE);
                binding.dividerLayout.setVisibility(View.VISIBLE);
            }else {
                binding.dateText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.dividerLayout.setVisibility(View.GONE);
            }

            String msg;

            // When the message holds a space, the text after the first space is shown, trimmed:
            // "Alice hello there" becomes "hello there". Without a space, "comment" items fall
            // back to a label built from the news type, and every other type uses a fixed reply
            // label.
            if (item.getType().equals("comment")) {
                if (item.getMessage().contains(" ")) {
                    msg = item.getMessage().substring(item.getMessage().indexOf(" ")).trim();
                } else {
                    msg = MessageFormat.format("评论了你的{0}", item.getExtra().getNewsType());
                }
            } else {
                if (item.getMessage().contains(" ")) {
                    msg = item.getMessage().substring(item.getMessage().indexOf(" ")).trim();
                } else {
                    msg = "回复了你的评论";
                }
            }

            binding.countText.setText(msg);
            // The separator marks unread items.
            binding.separator.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
            binding.titleText.setVisibility(item.isAuthor());
            binding.nameText.setText(new TimeFormatter(item.getCreated_at()).format());
            binding.closeIcon.setOnClickListener(v -> onAvatarClick(item, v));
            binding.actionText.setOnClickListener(v -> onNameClick(item, v));
            binding.dividerLayout.setOnClickListener(v -> onReplyClick(item, v));
            // The row tap reports the position captured at bind time.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(item, position));
            // Covers under this media prefix go through GlideManager's thumbnail loader. Any other
            // path is loaded by Glide with a query that asks for a 200x200 resize, auto-orient and
            // webp format.
            if (item.getPost_cover_image().getPath().startsWith("http://media.example/")) {
                GlideManager.getInstance().loadThumbImage(item.getPost_cover_image().getPath(), binding.avatarImage);
            } else {
                Glide.with(binding.avatarImage.getContext())
                        .load(item.getPost_cover_image().getPath() + "?x-oss-process=image/resize,w_200,h_200/auto-orient,1/format,webp")
                        .into(binding.avatarImage);
            }
            // shareIcon shows the logged-in user's head image, while container shows the sender's
            // head.
            GlideManager.getInstance().loadTypedImage(UserManager.getInstance().getUser().getHead_img(), GlideManager.ImageType.THUMB, binding.shareIcon);
            HeadViewUtils.setHead(item.getBefore_user(), binding.container, GlideManager.ImageType.THUMB);
        }

        /**
         * The avatar and name taps both report the sender's head image, username and id. The
         * listener must be set before any tap, because no null check is made.
         */
        private void onAvatarClick(MessageBean item, View v) {
            getClickListener(MessageAdapter.this).onUserClick(
                    item.getBefore_user().getHead_img(),
                    item.getBefore_user().getUsername(),
                    item.getBefore_user().getUser_id());
        }

        private void onNameClick(MessageBean item, View v) {
            getClickListener(MessageAdapter.this).onUserClick(
                    item.getBefore_user().getHead_img(),
                    item.getBefore_user().getUsername(),
                    item.getBefore_user().getUser_id());
        }

        private void onReplyClick(MessageBean item, View v) {
            getClickListener(MessageAdapter.this).onMessageClick(item);
        }


    }

    public interface OnUserClickListener {
        void onUserClick(String headImage, String nickName, String userId);

        void onMessageClick(MessageBean item);
    }
}
