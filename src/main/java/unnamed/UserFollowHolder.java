/*
 * Fills a user row from a UserBean and, when a listener is given, routes the row's clicks to it.
 * The follow button is hidden when the signed-in user's id matches the row's user. Otherwise it
 * shows the follow state from the shared InformationBean. Clicks on avatar, name or auth text
 * report the item's head image, name and id, and follow clicks hand over the row's follow button.
 * An optional outside container gets the same handlers on its child views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.HeadViewUtils;

public class UserFollowHolder extends BaseViewHolder<UserBean, ItemPostsArticleUserBinding> {
    /**
     * Outside container whose child views receive handlers in bind. A null value skips that
     * wiring.
     */
    public FrameLayout followButton;
    /**
     * Supplies the follow state shown for every row this holder binds. The item's own data is not
     * consulted for it.
     */
    public final InformationBean information;
    public final InformationListener listener;

    public UserFollowHolder(ViewGroup parent, FrameLayout followButton, InformationBean informationBean, InformationListener listener) {
        super(parent, 2131493128);
        information = informationBean;
        this.followButton = followButton;
        this.listener = listener;
    }


    @Override
    public void bind(UserBean item, int position) {
        // 如果当前用户为item用户则隐藏关注按钮
        if (
                !UserManager.getInstance().isTokenEmpty()
                && UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(item.getUser_id()))
        ) {
            // The ids are compared as strings, so the item's id goes through String.valueOf first.
            // With an empty token the button is always shown.
            binding.followButton.setVisibility(View.GONE);
        } else {
            binding.followButton.setFollow(information.isFollow(),false,false);
            binding.followButton.setVisibility(View.VISIBLE);
        }
        //显示用户名称
        binding.nameText.setText(item.getUsername());
        //显示头像
        HeadViewUtils.setHead(item, binding.headImage, GlideManager.ImageType.THUMB);
        //设置显示认证信息
        item.setAuthText(binding.authText);
        // Handlers are set again on every bind, so the item captured by itemClick is the one
        // currently shown.
        if (listener != null) {
            //设置关注/取消关注按钮点击事件
            binding.followButton.setOnClickListener(this::onFollowButtonClick);
            //设置点击事件
            View.OnClickListener itemClick = (v) -> onProfileClick(item, v);
            binding.headImage.setOnClickListener(itemClick);
            binding.nameText.setOnClickListener(itemClick);
            binding.authText.setOnClickListener(itemClick);
            // Only a page with a title bar hands in its container; the video pages have none.
            if (followButton == null) return;
            //设置关注/取消关注按钮点击事件
            followButton.findViewById(R.id.follow_btn).setOnClickListener(this::onFollowLayoutClick);
            // If one container is passed to several holders, the last bind decides which item its
            // clicks report.
            followButton.findViewById(R.id.designation_text).setOnClickListener(itemClick);
            followButton.findViewById(R.id.function_text).setOnClickListener(itemClick);
            followButton.findViewById(R.id.content_text).setOnClickListener(itemClick);
            //阻止事件冒泡
            followButton.setOnClickListener((v) -> {});
        }
    }

    // 设置关注状态
    public void setFollowState(int isFollow) {
        // Only 1 shows the followed state. 0 or any other value shows unfollowed.
        binding.followButton.setFollow(isFollow==1,false,false);
    }
    // 按钮点击事件
    private void onFollowButtonClick(View view) {
        listener.onFollowClick(binding.followButton);
    }

    private void onFollowLayoutClick(View view) {
        // Like onFollowButtonClick, this passes the row's own follow button rather than the
        // clicked container view.
        listener.onFollowClick(binding.followButton);
    }

    private void onProfileClick(UserBean item, View view) {
        // The user id goes to the listener as getUser_id returns it, without the String conversion
        // used in bind.
        listener.onUserClick(item.getHead_img(), item.getUsername(), item.getUser_id());
    }
}
