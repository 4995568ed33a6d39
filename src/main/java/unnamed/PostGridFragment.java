/*
 * Subclasses supply the view model's data. initList wires pull-to-refresh and load-more to
 * loadPage. loadPage observes the one result of loadData, and handleResult then settles the
 * refresh layout and the page state.
 */
package unnamed;

import android.graphics.Color;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.refresh.header.ClassicsHeader;

/**
 * A two-column list of posts with pull-to-refresh and load-more: the home 推荐 tab and the post
 * tabs of the profile.
 */
public abstract class PostGridFragment extends TabFragment<InformationViewModel, FragmentRecommendBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * The refresh header, pull-to-refresh (page 1), load-more and the two columns.
     */
    public final void initList() {
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setEnableRefresh(true);
        // Refresh passes true so the view model starts again at page one; load-more passes false
        // to continue from the next page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadPage(true));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(false));
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(viewModel.ensureAdapter());
    }

    public final void loadPage(boolean first) {
        viewModel.loadData(first).observe(this, this::handleResult);
    }

    public final void handleResult(ApiResult result) {
        // Closes the refresh header or the load-more footer whatever the outcome, so neither
        // spinner is left running.
        binding.refreshLayout.closeHeaderOrFooter();
        if (result.isSuccess()) {
            showContent();
            // Load-more stays on only while the result reports more pages.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        } else if (viewModel.ensureAdapter().getItemCount() == 0) {
            showError();
        } else {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        }
    }
}
