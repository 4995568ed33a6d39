/*
 * Lists the certified owners for one item. The item id and a title id arrive as intent extras, and
 * pages are fetched from the view model by goodId. Both the first-page load and load-more deliver
 * SearchUserResult to onOwnersLoaded, which shows the list or routes failures to showError. Follow
 * taps go through NoticeManager. The button and user bean travel inside the returned ApiResult as
 * obj and obj2, so onFollowResult can update the row that was tapped.
 */
package com.pritario.talmenex.view.car.vehicle_owner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.refresh.header.ClassicsHeader;

import java.util.Objects;

import unnamed.VehicleOwnerViewModel;
import unnamed.Logger;
import unnamed.ApiResult;
import unnamed.NoticeManager;
import unnamed.RefreshLayout;
import unnamed.ToastDialog;
import unnamed.VehicleOwnerListBinding;
import unnamed.StatusBarUtils;

public class VehicleOwnerListActivity extends BaseActivity<VehicleOwnerViewModel, VehicleOwnerListBinding>
        implements View.OnClickListener {

    public View reloadView;
    public String userId;
    public long goodId;

    /**
     * The ids are stored as "id" (String) and "good_id" (long). initView reads good_id with a
     * default of 0 when it is absent.
     */
    public static void start(Activity context, String id,long goodId) {
        Intent i = new Intent(context, VehicleOwnerListActivity.class);
        i.putExtra("id", id);
        i.putExtra("good_id",goodId);
        context.startActivity(i);
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return R.layout.activity_vehicle_owner;
    }

    @Override
    public void initView() {
        // The extras must be read before initViews, which builds the title from userId, and before
        // loadOwners, which queries by goodId.
        userId = getIntent().getStringExtra("id");
        goodId = getIntent().getLongExtra("good_id",0);
        Logger.log("-=======  goodId = "+goodId);
        initViews();
        bindListeners();
        loadOwners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reload) {
            // Restores the loading state and hides the reload view before retrying the first page.
            binding.loadingView.startAnimation();
            binding.progressContainer.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
            loadOwners();
        }
    }

    public final void bindListeners() {
        // Pull-to-refresh and the reload button both go through loadOwners, so both restart from
        // the first page.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshOwners);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreOwners);
        viewModel.getOwnerAdapter().setOnItemClickListener(this::openUserDetails);
        viewModel.getOwnerAdapter().setOnFollowClickListener(this::onFollowClick);
    }

    // 加载更多车主
    private void onLoadMoreOwners(RefreshLayout refreshLayout) {
        viewModel.fetchMoreOwners(goodId).observe(this, this::onOwnersLoaded);
    }

    // 打开用户主页
    private void openUserDetails(UserBean item, int pos) {
        UserDetailsActivity.startWithParams(this,item.getHead_img(),item.getUsername(),item.getUser_id());
    }

    // 关注
    private void onFollowClick(String action, UserBean bean, FollowButton button) {
        // The button and bean are handed to NoticeManager so they come back in the ApiResult for
        // onFollowResult.
        NoticeManager.getInstance().setFollowStatusDetailed(String.valueOf(bean.getUser_id()),bean.getIs_follow(),button,bean)
                .observe(this,this::onFollowResult);
    }

    public final void loadOwners() {
        // true requests the first page, and fetchMoreOwners supplies the following pages.
        viewModel.fetchOwners(goodId,true).observe(this, this::onOwnersLoaded);
    }

    // 重新加载车主
    private void onRefreshOwners(RefreshLayout refreshLayout) {
        loadOwners();
    }

    public final void showError(String message) {
        // Unlike the list success path, an error also clears the loading indicator here, so a
        // failed first load doesn't leave the spinner up.
        binding.loadingView.stopAnimation();
        binding.progressContainer.setVisibility(View.GONE);
        if (binding.refreshLayout.getVisibility() == View.GONE) {
            // The reload view is inflated from the stub on the first error only, then reused.
            if (reloadView == null) {
                reloadView = Objects.requireNonNull(binding.emptyViewStub.getViewStub()).inflate();
                reloadView.findViewById(R.id.reload).setOnClickListener(this);
            }
            reloadView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.closeHeaderOrFooter();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(message);
            toast.show();
        }
    }

    public final void onFollowResult(ApiResult apiResult) {
        // Relies on the follow request having put the FollowButton in obj and the UserBean in
        // obj2.
        FollowButton button = (FollowButton) apiResult.getObj();
        UserBean owner = (UserBean) apiResult.getObj2();
        if (!apiResult.isSuccess()){ //关注失败，重置操作
            ToastDialog toast = ToastDialog.create();
            // The failure message is picked from isFollow() before setFollow() is called on the
            // bean. The button is then redrawn from the bean's state whether or not the request
            // succeeded.
            toast.setMessage(owner.isFollow() ? "关注失败" : "取消关注失败");
            toast.show();
            owner.setFollow();
        }
        button.setFollow(owner.isFollow(),owner.isFans());
    }

    public final void onOwnersLoaded(SearchUserResult result) {
        binding.loadingView.stopAnimation();
        binding.progressContainer.setVisibility(View.GONE);
        if (result.isSuccess()) {
            // Making the list visible on success means later failures show a toast instead of the
            // full-screen reload view.
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.closeHeaderOrFooter();
            // Load-more stays enabled only while the result reports more pages.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        } else {
            showError(result.getMessage());
        }
    }

    public final void initViews() {
        binding.loadingView.setStrokeWidth(2);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();

        // The title shows the id string passed in the "id" extra.
        setTitle(userId + " 认证车主");

        binding.ownerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.ownerRecycler.setAdapter(viewModel.getOwnerAdapter());

        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        // Uses a grey classic pull-down header. Refresh and load-more both start enabled, and
        // onOwnersLoaded changes load-more per page.
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
    }
}
