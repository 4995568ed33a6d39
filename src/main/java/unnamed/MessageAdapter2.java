/*
 * Recycler adapter for like notifications on a base adapter that owns the item list: each bean
 * reports its own view type, type 100 becomes a footer holder and any other type a message row.
 * addEndItem appends a synthetic footer bean and notifies its position, while the footer holder
 * reads the adapter's endText each time it binds. Message rows send head and user name taps to the
 * user click listener and whole-row taps to the base item click listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import java.text.MessageFormat;
import java.util.List;
import com.bumptech.glide.Glide;

public class MessageAdapter2 extends BaseRecyclerAdapter2<MessageBean, BaseViewHolder> {
   public MessageAdapter2.UserClickListener userClickListener;
   public String endText = "END";

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BaseViewHolder holder;
      // view type 100 is the end-of-list footer item
      if(viewType == 100) {
         holder = new MessageAdapter2.EndViewHolder(parent);
      } else {
         holder = new MessageAdapter2.MessageViewHolder(parent);
      }

      return holder;
   }

   /**
    * Appends a later page; the caller notifies the new range.
    */
   public void addData(List<MessageBean> list) {
      this.items.addAll(list);
   }

   /**
    * Reuses the current endText, which is "END" until addEndItem is called with other text.
    */
   public void addDefaultEndItem() {
      this.addEndItem(this.endText);
   }

   public void addEndItem(String text) {
      // Read before adding so it is the new item's index: with 20 items the footer lands at 20 and
      // notifyItemInserted(20) is sent.
      int itemCount = this.getItemCount();
      // endText is shared by every footer holder, so changing it also changes a footer already
      // shown once that footer rebinds.
      if(!this.endText.equals(text)) {
         this.endText = text;
      }

      MessageBean endItem = new MessageBean();
      endItem.setViewType(100);
      this.addItem(endItem);
      this.notifyItemInserted(itemCount);
   }

   @Override
   public int getItemViewType(int position) {
      return this.items.get(position).getViewType();
   }

   public void setOnMoreLikeClickListener(MessageAdapter2.MoreLikeClickListener listener) {
   }

   public void setOnUserClickListener(MessageAdapter2.UserClickListener listener) {
      this.userClickListener = listener;
   }

   public class EndViewHolder extends BaseViewHolder<MessageBean, FooterBinding> {
      public EndViewHolder(ViewGroup parent) {
         super(parent, 2131493149);
      }

      @Override
      public void bind(MessageBean data, int position) {
         this.binding.footerText.setText(MessageAdapter2.this.endText);
      }
   }

   public interface MoreLikeClickListener {
   }

   public class MessageViewHolder extends BaseViewHolder<MessageBean, ItemLikeMessageBinding> {

      public MessageViewHolder(ViewGroup parent) {
          super(parent, 2131493110);
      }

      /**
       * setOnUserClickListener must have been called before a tap reaches here; the listener gets
       * the before_user's head image, username and user_id.
       */
      private void onHeadClick(MessageBean data, View view) {
         MessageAdapter2.this.userClickListener.onUserClick(data.getBefore_user().getHead_img(), data.getBefore_user().getUsername(), data.getBefore_user().getUser_id());
      }

      @Override
      public void bind(final MessageBean data, int position) {
         this.binding.userName.setText(data.getBefore_user().getUsername());
         // The unread marker shows only for beans not yet read.
         this.binding.unreadView.setVisibility(!data.isRead() ? View.VISIBLE : View.GONE);
         this.binding.timeView.setText((new TimeFormatter(data.getCreated_at())).format());
         // Extra type "post" puts the news type into the message text; any other type gets a fixed
         // text.
         if(data.getExtra().getType().equals("post")) {
            this.binding.contentView.setText(MessageFormat.format("赞了你的{0}", data.getExtra().getNewsType()));
         } else {
            this.binding.contentView.setText("赞了你的评论");
         }

         this.binding.timeView.setText((new TimeFormatter(data.getCreated_at())).format());
         View.OnClickListener listener = view -> { MessageViewHolder.this.onHeadClick(data, view); };

         this.binding.headLayout.setOnClickListener(listener);
         this.binding.userName.setOnClickListener(listener);
         this.itemView.setOnClickListener(view -> MessageAdapter2.this.itemClickListener.onItemClick(data, position));
         // Covers under one fixed host prefix go through the shared thumbnail loader; other paths
         // are loaded by Glide with a query asking for a 200 by 200 resize, auto-orientation and
         // webp format.
         if(data.getPost_cover_image().getPath().startsWith("http://image.example/")) {
            GlideManager.getInstance().loadThumbImage(data.getPost_cover_image().getPath(), this.binding.coverView);
         } else {
            Glide.with(this.binding.coverView.getContext()).load(data.getPost_cover_image().getPath() + "?x-oss-process=image/resize,w_200,h_200/auto-orient,1/format,webp").into(this.binding.coverView);
         }

         HeadViewUtils.setHead(data.getBefore_user(), this.binding.headView, GlideManager.ImageType.THUMB);
      }
   }

   public interface UserClickListener {
      void onUserClick(String headImage, String userName, String userId);
   }
}
