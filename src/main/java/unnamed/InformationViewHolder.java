/*
 * Binds one fixed post, given at construction rather than through bind's item, into a post row:
 * author name and head, auth text, content, optional address and the time joined with the IP
 * place. Click handlers for follow, head and name are attached only when a listener is present and
 * are set again on every bind. setPage lets the screen update the follow button once the detail
 * request answers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.HeadViewUtils;

import java.text.MessageFormat;

/**
 * The post row of a focus (追焦) detail list: author, follow button, text, place and time. The
 * follow button in the title bar (container) follows the same state.
 */
public class InformationViewHolder extends BaseViewHolder<Object, ItemPostsDynamicContentBinding> {
    public final InformationBean information;
    public final FrameLayout container;
    public final InformationListener listener;

    public InformationViewHolder(ViewGroup parent, InformationBean information, FrameLayout container, InformationListener listener) {
        super(parent, 2131493132);
        this.information = information;
        this.container = container;
        this.listener = listener;
        // The shared post layout also has an image pager and indicator, which this row never
        // shows.
        binding.viewPager.setVisibility(View.GONE);
        binding.indicator.setVisibility(View.GONE);
    }

    @Override
    public void bind(Object item, int position) {
        // Your own post shows no follow button.
        boolean own = !UserManager.getInstance().isTokenEmpty()
                && UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(information.getUser_id()));
        // Logged out, own is false and the button shows; logged in, the ids compare as strings, so
        // user id "42" matches a post user_id of 42.
        binding.follow.setVisibility(own ? View.GONE : View.VISIBLE);
        binding.follow.setFollow(information.isFollow(), false, false);
        binding.username.setText(information.getAuthor().getUsername());
        HeadViewUtils.setHead(information.getAuthor(), binding.head, GlideManager.ImageType.THUMB);
        information.getAuthor().setAuthText(binding.authText);
        binding.content.setText(information.getContent());
        // Without an address the tag and address layouts keep the visibility the layout gives
        // them.
        if (information.getAddress() != null && !information.getAddress().isEmpty()) {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.address.setText(information.getAddress());
        }
        // The pattern joins the two parts with no separator.
        binding.time.setText(MessageFormat.format("{0}{1}", new TimeFormatter(information.getCreated_at()).format(), information.getIpPlace()));
        // With no listener the row only displays; follow, head and name take no taps.
        if (listener == null) return;
        binding.follow.setOnClickListener(v -> listener.onFollowClick(binding.follow));
        View.OnClickListener authorClick = v -> listener.onUserClick(information.getAuthor().getHead_img(),
                information.getAuthor().getUsername(), information.getAuthor().getUser_id());
        binding.head.setOnClickListener(authorClick);
        binding.username.setOnClickListener(authorClick);
    }

    /**
     * Shows the follow state the detail request returned (1 followed).
     */
    public void setPage(int isFollow) {
        binding.follow.setFollow(isFollow == 1, false, false);
    }
}
