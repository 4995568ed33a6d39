/*
 * Shows a two-column staggered list of InformationBean items from InformationViewModel. It
 * switches among a login prompt, the list container, networkErrorView (shown before each load,
 * hidden after), an empty view and an error view inflated on demand. initView registers with
 * EventBus, reads the title height, then runs setupViews, which may start the first load, and
 * bindListeners; onDestroy unregisters. Every load result goes to handleResult. EventBus messages
 * reload or patch items, and clickedPosition links an opened item to its later update.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.view.posts.video.VideoDetailsActivity;
import com.pritario.refresh.header.ClassicsHeader;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends BaseFragment<InformationViewModel, FragmentNewsListBinding>
        implements View.OnClickListener {
    /**
     * Top padding for contentRoot, from the "title_height" argument; stays 0 when there are no
     * arguments.
     */
    public int titleHeight;
    /**
     * Null until showError first runs with the list hidden; then inflated once from the stub and
     * reused.
     */
    public View errorView;

    /**
     * Adapter index of the last item opened; event 41 writes its updated copy back at this index.
     */
    public int clickedPosition;


    /**
     * Puts the height into the arguments under "title_height", the key initView reads back.
     */
    public static NewsListFragment newInstance(int titleHeight) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt("title_height", titleHeight);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks a screen by whether created_at is empty and by news_type. With an empty created_at
     * only the id is passed; otherwise the whole bean goes along and type 5 opens too. Unlisted
     * types open nothing, and type 1 first records its list position and from = 2. Example: type 3
     * with empty created_at opens post details by id.
     */
    private void openItem(InformationBean item, int position, View v) {
        clickedPosition = position;
        if (TextUtils.isEmpty(item.getCreated_at())) {
            if (item.getNews_type() == 2) {
                NewVideoDetailsActivity.startById(getActivity(), item.getId());
            } else if (item.getNews_type() == 0 || item.getNews_type() == 3) {
                PostDetailsNavigator.openPostDetails(getActivity(), item.getId());
            } else if (item.getNews_type() == 1) {
                item.setListPosition(position);
                item.setFrom(2);
                PostDetailsNavigator.openPostDetails(getActivity(), item.getId());
            } else if (item.getNews_type() == 6) {
                FocusNewDetailsActivity.startWithBean(getActivity(), item);
            }
        } else {
            if (item.getNews_type() == 2) {
                VideoDetailsActivity.start(getActivity(), item, 2);
            } else if (item.getNews_type() == 0 || item.getNews_type() == 3 || item.getNews_type() == 5) {
                PostDetailsNavigator.openPostDetailsFromBean(getActivity(), item);
            } else if (item.getNews_type() == 1) {
                item.setListPosition(position);
                item.setFrom(2);
                PostDetailsNavigator.openPostDetailsFromBean(getActivity(), item);
            } else if (item.getNews_type() == 6) {
                FocusNewDetailsActivity.startWithBean(getActivity(), item);
            }
        }
    }

    /**
     * Pull-to-refresh starts the same load as loadData; the layout argument is not used.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadData(true).observe(this, this::handleResult);
    }

    /**
     * Load-more goes through loadFirstPage and is shown by the same handleResult.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadFirstPage().observe(this, this::handleResult);
    }

    /**
     * On success with networkErrorView still up and an empty adapter, only the empty view stays,
     * and the method returns before closing the header or footer. Otherwise it hides the loading
     * and empty views, shows the list, closes the header or footer, and enables load-more only if
     * the result says so. Failures go to showError.
     */
    public final void handleResult(ApiResult result) {
        if (result.isSuccess()) {
            if (binding.networkErrorView.getVisibility() == View.VISIBLE && viewModel.ensureAdapter().getItemCount() == 0) {
                binding.networkErrorView.setVisibility(View.GONE);
                binding.listContainer.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            binding.networkErrorView.setVisibility(View.GONE);
            if (binding.loadingView.getVisibility() == View.VISIBLE) {
                binding.loadingView.setVisibility(View.GONE);
            }
            if (binding.emptyView.getVisibility() == View.VISIBLE) {
                binding.emptyView.setVisibility(View.GONE);
            }
            binding.listContainer.setVisibility(View.VISIBLE);
            binding.refreshLayout.closeHeaderOrFooter();
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        } else {
            showError(result.getMessage());
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            titleHeight = args.getInt("title_height", 0);
        }
        setupViews();
        bindListeners();
    }

    public final void bindListeners() {
        // The reload button lives in the error view, so its listener is set in showError when that
        // view is inflated.
        binding.loginButton.setOnClickListener(this);
        binding.homeButton.setOnClickListener(this);
        viewModel.ensureAdapter()
                .setListener((InformationBean item, int position, View v) -> openItem(item, position, v));
    }

    public final void setupViews() {
        binding.contentRoot.setPadding(0, titleHeight, 0, 0);
        viewModel.setQuery(null, 2, 0, 0, 0);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(viewModel.ensureAdapter());
        // Without a token only the login prompt shows and nothing loads; with one the list
        // container and networkErrorView show and the first load starts.
        if (UserManager.getInstance().isTokenEmpty()) {
            binding.loginPrompt.setVisibility(View.VISIBLE);
            binding.networkErrorView.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
        } else {
            binding.listContainer.setVisibility(View.VISIBLE);
            binding.networkErrorView.setVisibility(View.VISIBLE);
            binding.loginPrompt.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow_news;
    }


    /**
     * Reload hides the error view, shows networkErrorView and loads again. The login and home
     * branches need an attached activity, or requireNonNull throws, and the home branch also needs
     * that activity to be a MainActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_button) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            LoginActivity.start(activity);
        } else if (id == R.id.reload) {
            binding.networkErrorView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadData();
        } else if (id == R.id.home_button) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            ((MainActivity) activity).selectHomeTab();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it may touch views directly; types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.type) {
            case 41:
                Object message = event.data;
                if (!(message instanceof InformationBean))
                    return;
                InformationBean newDataResult = (InformationBean) message;
                // only replace the clicked item when it is still in the list
                if (viewModel.ensureAdapter().getList() != null
                        && viewModel.ensureAdapter().getList().size() - 1 >= clickedPosition
                        && newDataResult.getId() == viewModel.ensureAdapter().getList().get(clickedPosition).getId()) {
                    viewModel.ensureAdapter().getList().set(clickedPosition, newDataResult);
                    viewModel.ensureAdapter().notifyItemChanged(clickedPosition, "all");
                }
                break;
            // Same view states as the signed-in branch of setupViews, followed by a load.
            case 3:
                binding.listContainer.setVisibility(View.VISIBLE);
                binding.networkErrorView.setVisibility(View.VISIBLE);
                binding.loginPrompt.setVisibility(View.GONE);
                loadData();
                break;
            case 38:
                // Shows the login prompt over the list without clearing loaded items.
                binding.loginPrompt.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
                break;
            case 8:
                // The list stays hidden until handleResult shows it, so a failed load here ends in
                // the full error view.
                binding.networkErrorView.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
                loadData();
                break;

            case 39:
                // Events 39, 25 and 23 all change the item at index 0, where event 32 inserts; an
                // empty list throws here.
                viewModel.ensureAdapter().getList().get(0).setStatus(4);
                viewModel.ensureAdapter().notifyItemChanged(0, "no_image");
                break;

            case 32:
                // If the empty view was showing it gives way to the list, otherwise the list
                // scrolls to the top; then event data, which must be an InformationBean or the
                // cast throws, goes in at index 0.
                Logger.log("-----  更新关注列表" + (binding.emptyView.getVisibility() == View.VISIBLE));
                if (binding.emptyView.getVisibility() == View.VISIBLE) {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.listContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.smoothScrollToPosition(0);
                }
                InformationBean focus = (InformationBean) event.data;
                viewModel.ensureAdapter().getList().add(0, focus);
                viewModel.ensureAdapter().notifyDataSetChanged();
                break;

            case 25:
                // Event data must be a boxed Long; the cast from Object unboxes it, and an Integer
                // would throw.
                long id = (long) event.data;
                viewModel.ensureAdapter().getList().get(0).setId(id);
                viewModel.ensureAdapter().getList().get(0).setStatus(2);
                viewModel.ensureAdapter().notifyItemChanged(0, "no_image");
                break;

            case 23:
                int progress = (int) event.data;
                viewModel.ensureAdapter().getList().get(0).setProgress(progress);
                viewModel.ensureAdapter().notifyItemChanged(0, "no_image");
                break;

        }
    }

    /**
     * Used by setupViews, reload, and events 3 and 8; each call attaches handleResult to the
     * object loadData returns.
     */
    public final void loadData() {
        viewModel.loadData(true).observe(this, this::handleResult);
    }

    /**
     * Hides networkErrorView, then picks by list visibility. With the list hidden the error view
     * shows, inflated from its stub the first time with reload wired to onClick. Otherwise the
     * header or footer closes and a toast shows the message. Example: a first load failing after
     * setupViews ends in a toast, while a failure after event 8 shows the error view.
     */
    public final void showError(String errorMessage) {
        binding.networkErrorView.setVisibility(View.GONE);
        if (binding.listContainer.getVisibility() == View.GONE) {
            if (errorView == null) {
                ViewStub stub = binding.errorViewStub.getViewStub();
                Objects.requireNonNull(stub);
                errorView = stub.inflate();
                errorView.findViewById(R.id.reload).setOnClickListener(this);
            }
            errorView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.closeHeaderOrFooter();
            ToastDialog customToast = ToastDialog.create();
            customToast.setMessage(errorMessage);
            customToast.show();
        }
    }
}
