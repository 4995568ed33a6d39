/*
 * Shows a pageable list of users, filtered by keyword, in a pull-to-refresh layout, switching
 * among a loading overlay, the list, an empty view and a lazily inflated error view. Refresh,
 * load-more and keyword reloads each ask the view model for a result source and route it to
 * onListResult, which decides what is visible. Follow taps go through NoticeManager, and
 * onFollowResult gets the button and user back from the result to resync the button. A new keyword
 * is only pushed to a reload when refreshIfKeywordChanged sees it differ from lastKeyword.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.refresh.header.ClassicsHeader;

public class FollowListFragment extends BaseFragment2<FollowListViewModel, FollowListBinding> implements View.OnClickListener {
    /**
     * Null until the first error that arrives while the list is hidden. After that it is inflated
     * once from the stub and reused, since a ViewStub can be inflated only once.
     */
    public View errorView;
    public String keyword="";
    public String lastKeyword="";
    public static FollowListFragment newInstance() {
        return new FollowListFragment();
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        viewModel.loadMore(keyword).observe(this, this::onListResult);
    }

    private void refreshData(RefreshLayout refreshLayout) {
        viewModel.refresh(keyword, true).observe(this, this::onListResult);
    }

    private void openUserDetails(UserBean userBean,int pos) {
        UserDetailsActivity.startWithParams(getActivity(), userBean.getHead_img(),userBean.getUsername(),userBean.getUser_id());
    }

    private void toggleFollow(String type, UserBean bean, FollowButton button) {
        NoticeManager.getInstance().setFollowStatusDetailed(String.valueOf(bean.getUser_id()), bean.getIs_follow(), button, bean)
                .observe(this, this::onFollowResult);
    }

    public final void showError(String error) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        // A hidden list means no page is on screen, so a full-screen error replaces it. With the
        // list visible, the current items stay and only a toast reports the message.
        if (binding.refreshLayout.getVisibility() == View.GONE) {
            if (errorView == null) {
                errorView = binding.errorStub.getViewStub().inflate();
                errorView.findViewById(R.id.reload).setOnClickListener(this);
            }
            errorView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.closeHeaderOrFooter();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(error);
            toastDialog.show();
        }
    }

    public final void onFollowResult(ApiResult result) {
        // The button and user come back as obj and obj2 because toggleFollow passed them to
        // setFollowStatusDetailed along with the user id.
        FollowButton followButton = (FollowButton) result.getObj();
        UserBean userBean = (UserBean) result.getObj2();
        if (!result.isSuccess()) {
            // On failure, setFollow changes the bean's follow state before the message is chosen.
            // Both the message and the button update below go by the state after that call.
            userBean.setFollow();
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(userBean.isFollow() ? "关注失败" : "取消关注失败");
            toastDialog.show();
        }
        followButton.setFollow(userBean.isFollow(), userBean.isFans());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void onListResult(ApiResult result) {
        if (!result.isSuccess()) {
            showError(result.getMessage());
        } else {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            // The empty view is shown only when loadingLayout is still visible, as after initView
            // or reloadList, and the adapter holds no items. The early return leaves the load-more
            // setting untouched.
            if (binding.loadingLayout.getVisibility()==View.VISIBLE&&viewModel.getAdapter().getItemCount()==0){
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadingView.stopAnimation();
                binding.refreshLayout.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            if(binding.emptyView.getVisibility()==View.VISIBLE){
                binding.emptyView.setVisibility(View.GONE);
            }
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.closeHeaderOrFooter();
            // Load-more follows result.isLoadMore(), so a false value stops the footer from
            // requesting further pages.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }

    /**
     * Puts the screen back in the loading state before refreshing. This is what lets onListResult
     * show the empty view when the current keyword yields no items.
     */
    public void reloadList(){
        binding.loadingView.startAnimation();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        viewModel.refresh(keyword, true).observe(this, this::onListResult);
    }

    @Override
    public void initView() {
        binding.loadingView.setColor(Color.parseColor("#9c9c9c"));
        binding.loadingView.startAnimation();
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTextColor(Color.parseColor("#9c9c9c"));
        classicsHeader.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(viewModel.getAdapter());

        binding.refreshLayout.setOnRefreshListener(this::refreshData);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreData);
        viewModel.getAdapter().setOnItemClickListener(this::openUserDetails);
        viewModel.getAdapter().setOnFollowClickListener(this::toggleFollow);
    }

    @Override
    public void onClick(View v) {
        // errorView is non-null here because only the inflated error view registers this listener.
        // refreshLayout stays hidden, so another failure shows the error view again.
        if (v.getId() == R.id.reload) {
            binding.loadingView.startAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493042;
    }

    @Override
    public void refreshIfKeywordChanged() {
        // Both fields start as an empty string, so nothing reloads until setKeyword stores a
        // different value. For example, setKeyword with cat followed by this call reloads once,
        // and a second call returns here.
        if(lastKeyword.equals(keyword)){
            return;
        }
        lastKeyword=keyword;
        reloadList();
    }
}
