/*
 * Binds one reply in a comment list. bindData fills the text, time, like state and avatar from a
 * ReplyBean, then bindClickListeners forwards taps to an InformationListener. Actions that need a
 * signed-in user first check UserManager for a token and route to login when it is empty. A reply
 * with no creation time is shown as still being published and gets no reply, like or long-press
 * handling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.view.mine.user.LoginActivity;

import java.text.MessageFormat;

public class ReplyViewHolder extends BaseViewHolder<ReplyBean, MainContentBinding> {


    public final InformationListener listener;

    public ReplyViewHolder(ViewGroup parent, InformationListener listener) {
        super(parent, 2131493144);
        this.listener = listener;
    }


    public final void bindClickListeners(ReplyBean item, int position) {
        // With no listener, no handlers are set at all, so even the name and header taps do
        // nothing.
        if (listener == null) {
            return;
        }
        // The name text and the header both open the sender's profile with the same three values.
        binding.actionText.setOnClickListener(v -> onHeadClick(item, v));
        binding.headerLayout.setOnClickListener(v -> onUserClick(item, v));

        // These handlers are cleared explicitly because this holder may have been bound to another
        // item earlier.
        if (item.getCreated_at() == null) {
            itemView.setOnClickListener(null);
            binding.frameLayout.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            return;
        }
        // The position is the one passed to this bind call and is captured in the lambda.
        itemView.setOnClickListener(v -> onReplyClick(item, position, v));
        binding.frameLayout.setOnClickListener(v -> onLikeClick(item, v));
        itemView.setOnLongClickListener(v -> onReplyLongClick(item, position, v));

    }


    private void onHeadClick(ReplyBean item, View v) {
        listener.openUserProfile(item.getFrom_user().getHead_img(), item.getFrom_user().getUsername(), item.getFrom_user().getUser_id());
    }

    private void onUserClick(ReplyBean item, View v) {
        listener.openUserProfile(item.getFrom_user().getHead_img(), item.getFrom_user().getUsername(), item.getFrom_user().getUser_id());
    }

    private void onReplyClick(ReplyBean item, int position, View v) {
        if (UserManager.getInstance().isTokenEmpty()) {
            // Without a token, the listener is asked to handle login and the reply action is not
            // forwarded.
            listener.onLoginRequired();
            return;
        }
        listener.onReplyClicked(item, position);
    }

    private void onLikeClick(ReplyBean item, View v) {
        if (UserManager.getInstance().isTokenEmpty()) {
            // Unlike the other actions, a like without a token opens the login screen directly on
            // the top activity rather than going through the listener.
            LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
            return;
        }
        // The like button is disabled before the listener call, and nothing here enables it again.
        // That is left to whoever receives the views.
        binding.imageView.setEnabled(false);
        // The item is toggled and the views updated before the listener is told, so the screen
        // shows the new state at once. The listener receives the already-toggled getIsLike value.
        item.setLike();
        binding.imageView.setSelected(item.isLike());
        binding.nameText.setText(item.getLike_count());
        listener.onLikeClicked("reply", item.getId(), item.getIsLike(), binding.imageView, binding.nameText, item);
    }

    private boolean onReplyLongClick(ReplyBean item, int position, View v) {
        if (UserManager.getInstance().isTokenEmpty()) {
            listener.onLoginRequired();
            // Returning true consumes the long press, so no click follows it, even when login is
            // required.
            return true;
        }
        listener.onReplyLongClicked(item, position);
        return true;
    }


    @Override
    public void bind(ReplyBean item, int position) {
        // Normal binding always reloads the avatar; calling bindData with isHead false skips that.
        bindData(item, position, true);
    }

    public void bindData(ReplyBean item, int position, boolean isHead) {
        bindClickListeners(item, position);
        // A highlighted reply shows layout_bg, then after 1500 ms reverts to item_bg and clears
        // the item's flag, so a later rebind does not highlight it again.
        if (item.isLight()) {
            binding.rootLayout.setBackgroundResource(R.color.layout_bg);
            binding.rootLayout.postDelayed(
                    () -> clearLightHighlight(item),
                    1500);
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.item_bg);
        }
        binding.titleText.setText(item.getContent());


        binding.searchText.setVisibility(item.isAuthor());

        if (item.getCreated_at() == null) {
            binding.statusText.setText("发布中...");
            binding.frameLayout.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        } else {
            // The formatted time and the IP place are joined with nothing between them.
            binding.statusText.setText(MessageFormat.format("{0}{1}", new TimeFormatter(item.getCreated_at()).format(), item.getIpPlace()));
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.arrowImage.setRotation(-90);
        }
        binding.titleText.setText(item.getContent());

        binding.imageView.setSelected(item.isLike());
        binding.nameText.setText(item.getLike_count());
        if (isHead) {
            HeadViewUtils.setHead(item.getFrom_user(), binding.headerLayout, GlideManager.ImageType.THUMB);
        }
        binding.actionText.setText(item.getFrom_user().getUsername());
        // Only a reply aimed at another user shows the arrow and that user's name.
        if (item.typeIsReply()) {
            binding.arrowImage.setVisibility(View.VISIBLE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(item.getTo_user().getUsername());
        } else {
            binding.arrowImage.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
        }

    }

    private void clearLightHighlight(ReplyBean item) {
        item.setLight(false);
        binding.rootLayout.setBackgroundResource(R.drawable.item_bg);
    }


}
