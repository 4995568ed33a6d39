/*
 * Lists the users who liked a piece of content and lets the user open their profiles or follow and
 * unfollow them. initView reads the count, content id and user id from the intent, attaches the
 * view model's adapter, and starts a first load through refreshList. Both the first load and
 * further pages deliver their results to onListLoaded. The screen is registered on the default
 * EventBus from initView until onDestroy, and an event of type 3 reloads the list. Follow taps go
 * through NoticeManager, which returns the button and bean inside the ApiResult so onFollowResult
 * can update them.
 */
package com.pritario.talmenex.viewmodel.released;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.weight.FollowButton;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.LayoutLikeRlvBinding;
import unnamed.EventMessage;
import unnamed.ToastDialog;
import unnamed.ApiResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NoticeManager;
import unnamed.LikeListViewModel;
import unnamed.RefreshLayout;
import unnamed.StatusBarUtils;

public class LikeListActivity extends BaseActivity<LikeListViewModel, LayoutLikeRlvBinding> {
    public long contentId;
    public String userId;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this sets the status bar color as a side effect.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.layout_bg));
        return R.layout.layout_like_rlv;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The count is only used for the title, and it defaults to 0 when the extra is missing.
        int number=getIntent().getIntExtra("number", 0);
        contentId=getIntent().getLongExtra("id", 0);
        userId=getIntent().getStringExtra("user_id");

        setTitle(number+"人赞过");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);

        viewModel.getAdapter().setOnItemClickListener(this::onUserClick);
        viewModel.getAdapter().setOnFollowClickListener(this::onFollowClick);

        refreshList();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Passes false, unlike refreshList, and does not show the loading overlay.
        viewModel.loadLikeUsers(contentId, userId, false).observe(this, this::onListLoaded);
    }

    // 刷新列表
    public final void refreshList() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);

        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();

        // Passes true and hides the list behind the animated loading view until onListLoaded runs.
        viewModel.loadLikeUsers(contentId, userId, true).observe(this, this::onListLoaded);
    }

    public final void onListLoaded(SearchUserResult result) {
        // The overlay is only visible after refreshList, so a load-more result skips this block.
        if (binding.loadingLayout.getVisibility()==View.VISIBLE) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.loadingView.stopAnimation();
        }

        binding.refreshLayout.finishLoadMore();
        // Further paging stays enabled only while the result reports that more data can be loaded.
        binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event){
        if(event.type ==3){
            refreshList();
        }
    }

    private void onUserClick(final UserBean bean, final int position) {
        UserDetailsActivity.startWithParams(this, bean.getHead_img(), bean.getUsername(), bean.getUser_id());
    }

    private void onFollowClick(String tag, final UserBean bean, final FollowButton followButton) {
        NoticeManager.getInstance().setFollowStatusDetailed(String.valueOf(bean.getUser_id()), bean.getIs_follow(), followButton, bean).observe(this, this::onFollowResult);
    }

    public final void onFollowResult(ApiResult result) {
        // obj and obj2 carry the button and the bean that onFollowClick passed into NoticeManager,
        // which is why they can be cast back here.
        FollowButton followButton=(FollowButton) result.getObj();
        UserBean bean=(UserBean) result.getObj2();

        if (!result.isSuccess()) {
            // On failure, bean.setFollow() is called before isFollow() is read, so the toast text
            // depends on the bean's state after that call.
            bean.setFollow();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(bean.isFollow() ? "关注失败" : "取消关注失败");
            toast.show();
        }

        // The button is redrawn from the bean whether the request succeeded or failed.
        followButton.setFollow(bean.isFollow(), bean.isFans());
    }

    public static void start(Activity activity, int like_count, long weibo_id, String userId) {
        Intent intent = new Intent(activity, LikeListActivity.class);
        intent.putExtra("number", like_count);
        intent.putExtra("id", weibo_id);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }
}
