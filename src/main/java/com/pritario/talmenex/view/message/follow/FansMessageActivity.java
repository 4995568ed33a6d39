/*
 * Shows a paged list of follow messages from the view model's adapter inside a pull-to-refresh
 * layout. A loading, error or empty layout stands in for the list until data arrives. initView
 * wires the refresh header, the list and the adapter callbacks first, then asks the view model for
 * the first page. The first load, retry, refresh and load-more all feed handleFansResult, which
 * picks error, empty or content. Follow toggles and fan removals go through NoticeManager and come
 * back as ApiResult objects that carry the button, item or list position needed to update the
 * right row.
 */
package com.pritario.talmenex.view.message.follow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.refresh.header.ClassicsHeader;

import unnamed.ActivityFansMessageBinding;
import unnamed.ApiResult;
import unnamed.FollowListViewModel2;
import unnamed.NoticeManager;
import unnamed.UserAvatarDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.RefreshLayout;

/**
 * 粉丝消息Activity
 * 显示粉丝关注列表，支持关注/取消关注、移除粉丝操作
 */
public class FansMessageActivity extends BaseActivity<FollowListViewModel2, ActivityFansMessageBinding> implements View.OnClickListener {
    
    /**
     * Created on the first removal request and reused afterwards, so its listener is attached only
     * once; the user and position are reset before each show.
     */
    public UserAvatarDialog removeFansDialog;

    @Override
    public int getLayoutId() {
        // The status bar is white while the loading layout is up; showContent later switches it to
        // the layout background colour.
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        // layout resource id
        return 2131492920;
    }

    @Override
    public void initView() {
        initViews();
        // Must run after initViews, because the result handler uses the refresh layout and the
        // adapter that initViews attaches.
        loadFans();
    }

    @Override
    public void onClick(View view) {
        // Retry puts the screen back into the loading state before reloading, so handleFansResult
        // treats a second failure as a full-screen error rather than a toast.
        if (view.getId() == R.id.reload) {
            binding.loadingView.startAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
            loadFans();
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onPause stops the animation, so it is restarted here only if the loading layout is still
        // showing.
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            binding.loadingView.startAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Unread follow notices are cleared only when the list holds at least one item; a null or
        // empty list leaves them in place.
        if (viewModel.ensureAdapter().getDataList() != null && viewModel.ensureAdapter().getDataList().size() > 0) {
            NoticeManager.getInstance().clearUnReadTypes("follow");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.loadingView.stopAnimation();
    }

    public final void initViews() {
        setTitle("粉丝");
        binding.loadingView.setStrokeWidth(2f);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60f);
        binding.refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh calls the view model's refresh, while load-more reuses loadFollowList,
        // the same call as the first load.
        binding.refreshLayout.setOnRefreshListener(this::refreshFans);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreFans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.ensureAdapter());
        binding.retryButton.setOnClickListener(this);
        // A row tap opens the user, the remove action opens the confirmation dialog, and the
        // follow button toggles the follow state.
        viewModel.ensureAdapter().setOnItemClickListener(this::openUserDetails);
        viewModel.ensureAdapter().setOnRemoveFansListener(this::showRemoveFansDialog);
        viewModel.ensureAdapter().setOnFollowClickListener(this::toggleFollow);
    }

    public final void loadFans() {
        viewModel.loadFollowList().observe(this, this::handleFansResult);
    }

    private void refreshFans(RefreshLayout refreshLayout) {
        viewModel.refresh(true).observe(this, this::handleFansResult);
    }

    private void loadMoreFans(RefreshLayout refreshLayout) {
        viewModel.loadFollowList().observe(this, this::handleFansResult);
    }

    public final void handleFansResult(MessageResult result) {
        // A failure while the full-screen loader is visible (first load or retry) replaces it with
        // the error layout and returns. A failure during refresh or load-more only shows a toast,
        // and the result still runs through the empty/content branch below.
        if (!result.isSuccess()) {
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                showError();
                return;
            } else {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage(result.getMessage());
                toast.show();
            }
        }
        if (result.isNoData()) {
            showEmpty();
        } else {
            showContent();
            // Ends whichever header or footer animation is running, and enables load-more only
            // while the result reports further pages.
            binding.refreshLayout.closeHeaderOrFooter();
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }

    public final void showContent() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void openUserDetails(MessageBean data, int position) {
        UserDetailsActivity.startWithParams(this, data.getBefore_user().getHead_img(), data.getBefore_user().getUsername(), data.getBefore_user().getUser_id());
        // Marks the item read and redraws just that row, so its read state updates without
        // rebinding the whole list.
        data.setIs_read();
        viewModel.ensureAdapter().notifyItemChanged(position);
    }

    private void toggleFollow(String action, MessageBean data, FollowButton button) {
        // Passes the current follow flag together with the button and the item; they come back in
        // the ApiResult so handleFollowResult can update the right row.
        NoticeManager.getInstance().setFollowStatusDetailed(String.valueOf(data.getBefore_user().getUser_id()), data.getIs_follow(), button, data).observe(this, this::handleFollowResult);
    }

    public final void handleFollowResult(ApiResult apiResult) {
        FollowButton button = (FollowButton) apiResult.getObj();
        MessageBean data = (MessageBean) apiResult.getObj2();
        // On failure setFollow is called on the item before the toast text is chosen from
        // isFollow, so the message depends on the state after that call. The button is redrawn
        // from the item on success and on failure alike.
        if (!apiResult.isSuccess()) {
            data.setFollow();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(data.isFollow() ? "取消关注失败" : "关注失败");
            toast.show();
        }
        button.setFollow(data.isFollow(), data.isFans());
    }

    public final void showRemoveFansDialog(UserBean user, int position) {
        if (removeFansDialog == null) {
            removeFansDialog = new UserAvatarDialog();
            // The dialog callback hands back the user and position that were set on the dialog
            // just before it was shown.
            removeFansDialog.setListener((bean, position1) -> removeFan(bean, position1));
        }
        removeFansDialog.setUser(user);
        removeFansDialog.setPosition(position);
        removeFansDialog.show(getSupportFragmentManager(), "removeFans");
    }

    private void removeFan(UserBean bean, int position) {
        // The list position travels with the request and returns as the result's object, so the
        // row removed is the one the dialog was opened for.
        NoticeManager.getInstance().removeFan(String.valueOf(bean.getUser_id()), position).observe(this, this::handleRemoveResult);
    }

    public final void handleRemoveResult(ApiResult apiResult) {
        if (!apiResult.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(apiResult.getMessage());
            toast.show();
        } else {
            // Unboxes the position passed to removeFan; the row is removed only on success.
            int position = (Integer) apiResult.getObj();
            viewModel.ensureAdapter().removeItem(position);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FansMessageActivity.class);
        activity.startActivity(intent);
    }
}
