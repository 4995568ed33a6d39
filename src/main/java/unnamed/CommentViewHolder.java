/*
 * Shows one comment row. bindView fills the text, like state, avatar and highlight from a
 * CommentBean, then bindListeners attaches click handlers that route to the InformationListener.
 * Reply, like and long press first check for an empty user token and, if it is empty, ask the
 * listener to show a login dialog instead; avatar and name taps open the author's profile without
 * that check. A comment whose created_at is null is treated as still being posted: it shows a
 * placeholder subtitle, hides the like area and one more view, and gets no long-press handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import java.text.MessageFormat;

public class CommentViewHolder extends BaseViewHolder<CommentBean, ScreenCarLayoutBinding> {
    public final InformationListener listener;

    public CommentViewHolder(ViewGroup parent, InformationListener listener) {
        super(parent, 2131493130);
        this.listener = listener;
    }

    /**
     * 评论回复
     */
    private void onCommentClick(CommentBean commentBean, int position, View view) {
        if (UserManager.getInstance().isTokenEmpty()) {
            listener.showLoginDialog();
        } else {
            listener.onCommentReply(commentBean, position);
        }
    }

    /**
     * 点赞
     */
    private void onLikeClick(CommentBean commentBean, View v) {
        if (UserManager.getInstance().isTokenEmpty()) {
            listener.showLoginDialog();
        } else {
            // Disables the icon and updates the like state and count on screen before the listener
            // call; the listener receives the icon and count views along with the bean.
            binding.iconImage.setEnabled(false);
            commentBean.setLike();
            binding.iconImage.setSelected(commentBean.isLike());
            binding.textConfirm.setText(commentBean.getLike_count());
            listener.onLikeChanged("comment", commentBean.getId(), commentBean.getIsLike(), binding.iconImage, binding.textConfirm, commentBean);
        }
    }

    private void onAvatarClick(CommentBean commentBean, View v) {
        listener.openUserProfile(commentBean.getFrom_user().getHead_img(),
                commentBean.getFrom_user().getUsername(),
                commentBean.getFrom_user().getUser_id());
    }

    /**
     * 打开用户主页
     */
    private void onUserClick(CommentBean commentBean, View v) {
        listener.openUserProfile(commentBean.getFrom_user().getHead_img(),
                commentBean.getFrom_user().getUsername(),
                commentBean.getFrom_user().getUser_id());
    }

    /**
     * 长按评论
     */
    private boolean onCommentLongClick(CommentBean commentBean, int position, View view) {
        if (UserManager.getInstance().isTokenEmpty()) {
            listener.showLoginDialog();
        } else {
            listener.onCommentLongPress(commentBean, position);
        }
        return true;
    }

    /**
     * Runs 1500 ms after a highlighted row is bound, and clears the bean's flag so that a later
     * rebind shows the normal background.
     */
    private void clearHighlight(CommentBean commentBean) {
        commentBean.setLight(false);
        binding.contentLayout.setBackgroundResource(R.drawable.item_bg);
    }
    public final void bindListeners(CommentBean commentBean, int position){
        // With no listener, this call attaches no handlers at all.
        if (listener==null){ return ; }
        itemView.setOnClickListener(v -> onCommentClick(commentBean, position, v));
        binding.containerFrame.setOnClickListener(v -> onLikeClick(commentBean, v));
        binding.textCancel.setOnClickListener(v -> onAvatarClick(commentBean, v));
        binding.headerLayout.setOnClickListener(v -> onUserClick(commentBean, v));
        if (commentBean.getCreated_at() != null) {

            // The handler returns true, so the long press is consumed.
            itemView.setOnLongClickListener(v -> onCommentLongClick(commentBean, position, v));
        } else {
            itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public void bind(CommentBean data, int position) {
        bindView(data, position, true);
    }

    public void bindView(CommentBean commentBean,int position, boolean isHead){

        if (commentBean.isLight()) {
            binding.contentLayout.setBackgroundResource(R.color.layout_bg);
            binding.contentLayout.postDelayed(() -> clearHighlight(commentBean), 1500);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.item_bg);
        }
        binding.textPrimary.setVisibility(commentBean.isAuthor());
        if (commentBean.getCreated_at() == null) {
            binding.textSubtitle.setText("发布中...");
            binding.containerFrame.setVisibility(View.GONE);
            binding.textReset.setVisibility(View.GONE);
        } else {
            // The pattern {0}{1} places the formatted time and the IP place back to back, with
            // nothing between them.
            binding.textSubtitle.setText(MessageFormat.format("{0}{1}", new TimeFormatter(commentBean.getCreated_at()).format(), commentBean.getIpPlace()));
            binding.containerFrame.setVisibility(View.VISIBLE);
            binding.textReset.setVisibility(View.VISIBLE);
        }
        binding.textTitle.setText(commentBean.getContent());
        binding.iconImage.setSelected(commentBean.isLike());
        binding.textConfirm.setText(commentBean.getLike_count());
        // bind always passes true; passing false skips reloading the avatar while the name and
        // other fields are still refreshed.
        if (isHead) {
            HeadViewUtils.setHead(commentBean.getFrom_user(), binding.headerLayout, GlideManager.ImageType.THUMB);
        }
        binding.textCancel.setText(commentBean.getFrom_user().getUsername());

        bindListeners(commentBean,position);

    }
}
