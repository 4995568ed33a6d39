/*
 * Shows a pull-to-refresh, paginated list of users for the type and user id passed in through
 * newInstance. initView reads the arguments, configures the views and the view model's adapter,
 * and wires its listeners. loadData and load-more each observe a view-model LiveData and send the
 * result to showUserList, which chooses between the empty, error and list states. Follow and
 * remove-fan actions go through NoticeManager, and their results come back carrying the button,
 * bean or position needed to update the UI.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.refresh.header.ClassicsHeader;

import java.util.Objects;

public class UserListFragment extends BaseFragment2<UserListViewModel, RefreshListBindingBase> {

    /**
     * Created on first use, given its confirm listener once, then reused for later removals.
     */
    public UserAvatarDialog removeFansDialog;
    public int listType;
    public String userId;

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments, listType keeps its int default of 0 rather than 16, and userId stays
        // null.
        if (arguments != null) {
            this.listType = arguments.getInt("type", 16);
            this.userId = arguments.getString("user_id", null);
        }
        initViews();
        bindListeners();
    }

    @Override
    public void loadData() {
        // Each call adds a new observer tied to this fragment's lifecycle, and both a refresh and
        // onReload route through here.
        viewModel.loadUsers(true, listType, userId).observe(this, result -> {
            showUserList(result);
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        loadData();
    }

    public static UserListFragment newInstance(int type, String userId) {
        UserListFragment userListFragment = new UserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("user_id", userId);
        userListFragment.setArguments(bundle);
        return userListFragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493020;
    }

    public final void bindListeners() {
        viewModel.getAdapter().setOnItemClickListener((userBean, position) -> {
            openUserDetails(userBean, position);
        });
        viewModel.getAdapter().setOnFollowClickListener((userId, userBean, followButton) -> {
            onFollowClick(userId, userBean, followButton);
        });
        viewModel.getAdapter().setOnRemoveFansListener((userBean, position) -> {
            showRemoveFansDialog(userBean, position);
        });
    }

    public final void initViews() {
        showLoading();
        // The message without "Ta" is used only when a token exists and the logged-in user's id
        // equals userId. A null userId therefore always gets the "Ta" wording, and a listType of
        // 16 picks the first message of each pair.
        if (UserManager.getInstance().isTokenEmpty() || UserManager.getInstance().getUser() == null || !UserManager.getInstance().getUser().getId().equals(this.userId)) {
            binding.emptyText.setText(this.listType == 16 ? "Ta还没有关注任何人" : "还没有人关注Ta");
        } else {
            binding.emptyText.setText(this.listType == 16 ? "还没有关注任何人" : "还没有人关注你");
        }
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setTextColor(Color.parseColor("#9c9c9c"));
        classicsHeader.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setHeaderHeight(60.0F);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshRequested(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMoreRequested(refreshLayout);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Type and user id are given to the adapter before it is attached to the RecyclerView.
        viewModel.getAdapter().setType(this.listType);
        viewModel.getAdapter().setUserId(this.userId);
        binding.recyclerView.setAdapter(viewModel.getAdapter());
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadData();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        viewModel.loadMoreUsers(this.listType, this.userId).observe(this, result -> {
            showUserList(result);
        });
    }

    public final void showUserList(SearchUserResult searchUserResult) {
        // The choice depends on whether the adapter already has items. If it is empty, a
        // successful result shows the empty view and a failure shows the error state. If items
        // exist, a failed load-more still shows the list.
        if (viewModel.getAdapter().getItemCount() == 0) {
            if (searchUserResult.isSuccess()) {
                showContent();
                binding.refreshLayout.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            binding.refreshLayout.setVisibility(View.GONE);
            showError();
            return;
        }
        showContent();
        if (binding.emptyView.getVisibility() == View.VISIBLE) {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.closeHeaderOrFooter();
        // Load-more is enabled only while the result reports isLoadMore.
        binding.refreshLayout.setEnableLoadMore(searchUserResult.isLoadMore());
    }

    private void openUserDetails(UserBean userBean, int position) {
        UserDetailsActivity.startWithParams(getActivity(), userBean.getHead_img(), userBean.getUsername(), userBean.getUser_id());
    }

    private void onFollowClick(String userId, UserBean userBean, FollowButton followButton) {
        // Without a token the user is sent to login and no follow request is made.
        if (UserManager.getInstance().isTokenEmpty()) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            LoginActivity.start(activity);
            return;
        }
        // The button and bean are passed along so they come back as obj and obj2 in the result,
        // where onFollowResult casts them.
        NoticeManager.getInstance().setFollowStatusDetailed(String.valueOf(userBean.getUser_id()), userBean.getIs_follow(), followButton, userBean).observe(this, apiResult -> {
            onFollowResult(apiResult);
        });
    }

    public final void onFollowResult(ApiResult apiResult) {
        FollowButton followButton = (FollowButton) apiResult.getObj();
        UserBean userBean = (UserBean) apiResult.getObj2();
        if (!apiResult.isSuccess()) {
            // On failure setFollow() runs first, so the toast text is chosen from the state after
            // that call. The button is then redrawn from the bean whether or not the request
            // succeeded.
            userBean.setFollow();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(!userBean.isFollow() ? "关注失败" : "取消关注失败");
            toastDialog.show();
        }
        followButton.setFollow(userBean.isFollow(), userBean.isFans());
    }

    public final void onRemoveFansResult(ApiResult apiResult) {
        if (!apiResult.isSuccess()) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(apiResult.getMessage());
            toastDialog.show();
            return;
        }
        // The position passed to removeFan returns as obj and is unboxed here to drop that row.
        int position = (Integer) apiResult.getObj();
        viewModel.getAdapter().removeItem(position);
    }

    public final void showRemoveFansDialog(UserBean userBean, int position) {
        if (this.removeFansDialog == null) {
            this.removeFansDialog = new UserAvatarDialog();
            this.removeFansDialog.setListener((bean, pos) -> {
                onRemoveFansConfirmed(bean, pos);
            });
        }
        // The user and position are refreshed on every show, because the same dialog instance is
        // reused.
        this.removeFansDialog.setUser(userBean);
        this.removeFansDialog.setPosition(position);
        this.removeFansDialog.show(getChildFragmentManager(), "removeFans");
    }

    private void onRemoveFansConfirmed(UserBean userBean, int position) {
        NoticeManager.getInstance().removeFan(String.valueOf(userBean.getUser_id()), position).observe(this, apiResult -> {
            onRemoveFansResult(apiResult);
        });
    }
}
