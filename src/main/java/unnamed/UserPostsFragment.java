package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.refresh.header.ClassicsHeader;

/**
 * A post tab of the profile: one user's posts (type 3, narrowed by subType 6 article, 7 video,
 * 20 focus), the posts they liked (17) or their favourites (21), two columns, with pull-to-refresh
 * and load-more.
 */
public class UserPostsFragment extends TabFragment<InformationViewModel, FragmentRecommendBinding> {

    public static UserPostsFragment newInstance(String userId, int type, int subType) {
        UserPostsFragment fragment = new UserPostsFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putInt("type", type);
        args.putInt("sub_type", subType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        viewModel.setQuery(args.getString("user_id"), args.getInt("type"), args.getInt("sub_type"), 0, 0);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadPage(true));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(false));
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(viewModel.ensureAdapter());
        viewModel.ensureAdapter().setListener((InformationBean item, int position, View v) -> openItem(item));
    }

    @Override
    public void refresh() {
        if (binding == null) {
            return;
        }
        loadPage(true);
    }

    public final void loadPage(boolean first) {
        viewModel.loadData(first).observe(this, this::handleResult);
    }

    public final void handleResult(ApiResult result) {
        binding.refreshLayout.closeHeaderOrFooter();
        if (result.isSuccess()) {
            showContent();
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        } else if (viewModel.ensureAdapter().getItemCount() == 0) {
            showError();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }

    private void openItem(InformationBean item) {
        if (item.getNews_type() == 2) {
            NewVideoDetailsActivity.startById(getActivity(), item.getId());
        } else if (item.getNews_type() == 6) {
            FocusNewDetailsActivity.startWithBean(getActivity(), item);
        } else {
            PostDetailsNavigator.openPostDetailsFromBean(getActivity(), item);
        }
    }
}
