/*
 * Shows a keyword-filtered video list with pull-to-refresh and load-more, plus author, play, like
 * and share actions on each item. Every fetch, whether a search from requestList, a refresh or a
 * load-more, is observed and ends in handleResult, which switches among the loading, empty, error
 * and list views; showError picks an error page or a toast depending on whether the list is
 * showing. onPlayClick and onVideoReturned share clickedPosition and loadable across the trip to
 * the detail screen, and a detach listener releases the shared player when the row playing it
 * scrolls away.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;
import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.pritario.base.bean.SharedBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.utils.ViewAttr;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.posts.video.VideoDetailsAnimActivity;
import com.pritario.refresh.header.ClassicsHeader;

import java.util.Objects;

public class VideoListFragment extends BaseFragment2<VideoListViewModel, FragmentHomeVideoBinding> implements View.OnClickListener {
    // 点击播放，全屏播放跳转到详情

    public String keyword = "";
    /**
     * Starts equal to keyword, so refreshIfKeywordChanged stays idle until setKeyword stores a
     * different value. Example: setKeyword("cat") followed by refreshIfKeywordChanged copies "cat"
     * here and requests once; a second call sees equal strings and does nothing.
     */
    public String lastKeyword = "";

    /**
     * Set by onPlayClick and read by onVideoReturned to put the player back into that row, then
     * reset to 0.
     */
    public int clickedPosition;

    public View errorView;//网络错误提示页面
    public ShareDialog shareDialog; //分享板弹出窗

    /**
     * Each newInstance call overwrites this with the newest fragment.
     */
    public static VideoListFragment instance;
    /**
     * False from a play click until onVideoReturned; isLoadable exposes it.
     */
    public boolean loadable = true;

    public static VideoListFragment newInstance() {
        instance = new VideoListFragment();
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    public void initView() {
        setupRecyclerAndRefresh();
    }

    @Override
    public void onClick(View v) {
        // Reload shows the spinner and hides the error page, then requests the list again with
        // the current keyword.
        if (v.getId() == R.id.reload) {
            binding.loadingView.startAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            requestList();
        }
    }

    @Override
    public void refreshIfKeywordChanged() {
        if (!lastKeyword.equals(keyword)) {
            // Recorded before the request, so repeated calls with the same keyword start no
            // duplicate search.
            lastKeyword = keyword;
            requestList();
        }
    }


    public boolean isLoadable() {
        return loadable;
    }

    public void onVideoReturned(InformationBean bean) {
        loadable = true;
        // Relies on onPlayClick having stored the position first; otherwise the default 0 is used.
        viewModel.getAdapter().attachPlayerToItem(bean, clickedPosition);
        clickedPosition = 0;
    }

    public final void setupRecyclerAndRefresh() {
        binding.loadingView.setStrokeWidth(2.0F);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();


        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setTextColor(Color.parseColor("#9c9c9c"));
        classicsHeader.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setHeaderHeight(60.0F);
        binding.refreshLayout.setEnableRefresh(true);
        // Refresh and load-more both end in handleResult through the observables that their
        // view-model calls return.
        binding.refreshLayout.setOnRefreshListener(this::refreshData);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreData);

        //recyclerView基本设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(viewModel.getAdapter());


        // When a touch lands on a row whose root is the video player, its disallow request travels
        // up to the RecyclerView, so a drag on the player is not taken over as a list scroll.
        // Returning false leaves the event to the children.
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                if (view != null && view.getId() == R.id.video_player) {
                    ((ViewGroup) view).requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 列表项中的播放器与当前播放的是同一个视频且不在全屏时，释放播放器
                MyMqIjkPlayerView player = view.findViewById(4113);
                // Rows without a view of id 4113 yield null and are skipped.
                if (player != null && MqVideoManager.getInstance().getCurrentPlayerView() != null && player.getPlayPath().equals(MqVideoManager.getInstance().getCurrentPlayerView().getPlayPath())) {
                    if (MqVideoManager.getInstance().getCurrentPlayerView() != null && !MqVideoManager.getInstance().getCurrentPlayerView().isFullScreen()) {
                        MqVideoManager.getInstance().releasePlayer();
                    }

                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
        });


        viewModel.getAdapter().setOnVideoItemClickListener(new InformationAdapter.OnVideoItemClickListener() {
            @Override
            public void onAuthorClick(UserBean item, int position) {
                // 用户详情
                UserDetailsActivity.startWithParams(getActivity(), item.getHead_img(), item.getUsername(), item.getUser_id());
            }

            @Override
            public void onPlayClick(InformationBean item, ViewGroup parent, ViewAttr vh, int position) {
                // 进入视频详情页
                clickedPosition = position;
                loadable = false;
                VideoDetailsAnimActivity.start(getActivity(), item, vh, 4);
                // Passing 0 for both animations turns off the default activity transition.
                getActivity().overridePendingTransition(0, 0);
            }

            @Override
            public void onLikeClick(InformationBean item, ImageView likeView, TextView likeCount, int position) {
                // 点赞，未登录的需要先登录。
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }

                // The item is updated and the views are restyled before viewModel.like is called,
                // so the screen shows the new state at once; viewModel.like also receives the
                // views.
                item.setLike();
                if (item.isLike()) {
                    likeView.setSelected(true);
                    likeCount.setTextColor(Color.parseColor("#ffcc33"));
                } else {
                    likeView.setSelected(false);
                    likeCount.setTextColor(Color.parseColor("#656565"));
                }

                likeView.setSelected(item.isLike());
                likeCount.setText(item.getLike_count());
                viewModel.like(item, likeView, likeCount);
            }

            @Override
            public void onCommentClick(InformationBean item, int position) {
                // 分享到，第三方
                if (shareDialog == null) {
                    // The dialog is created on the first share only. The title and click listener
                    // are set on every share.
                    shareDialog = new ShareDialog();
                }
                String shareTitle = item.getAuthor().getUsername() + "在摩圈发布了一个视频，快来看看吧！";
                shareDialog.setUserId(item.getUser_id() + "");
                // The listener is replaced on each share, so a chosen mode applies to the item
                // whose share was clicked last, with that item's title.
                shareDialog.setOnItemClickListener(mode -> shareInformation(item, shareTitle, mode));
                shareDialog.show(getChildFragmentManager(), "shared");
            }
        });
    }


    //重新加载数据
    private void refreshData(RefreshLayout refreshLayout) {
        viewModel.refresh(true).observe(this, apiResult -> VideoListFragment.this.handleResult(apiResult));
    }

    //加载更多
    private void loadMoreData(RefreshLayout refreshLayout) {
        viewModel.loadMore().observe(this, apiResult -> VideoListFragment.this.handleResult(apiResult));
    }

    /**
     * Failure goes to showError. On success, a still-visible loading layout means this answers
     * requestList; with an empty adapter the empty page replaces the list, otherwise the list
     * shows and load-more follows result.isLoadMore(). Example: a search that returns no items
     * while loading shows the empty page, but a load-more success with the loading layout gone
     * takes the list branch even if the adapter is empty.
     */
    public final void handleResult(ApiResult result) {
        if (!result.isSuccess()) {
            showError(result.getMessage());
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        if (binding.loadingLayout.getVisibility() == View.VISIBLE && viewModel.getAdapter().getItemCount() == 0) {
            (binding.loadingLayout).setVisibility(View.GONE);
            binding.loadingView.stopAnimation();
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
                (binding.emptyLayout).setVisibility(View.GONE);
            }
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                (binding.loadingLayout).setVisibility(View.GONE);
            }
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.closeHeaderOrFooter();
            // A result without more pages disables load-more until a later result turns it back
            // on.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void requestList() {
        // Hides the list and the empty page so that handleResult later finds the loading layout
        // visible and can tell a fresh search from a load-more.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        viewModel.search(keyword, true).observe(this, apiResult -> VideoListFragment.this.handleResult(apiResult));
    }

    public final void showError(String message) {
        (binding.loadingLayout).setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        // A hidden list means nothing is on screen yet, so the full error page is used; with a
        // visible list the data stays and only a toast with the message appears. Example: a failed
        // pull-to-refresh over a filled list closes the header and shows a toast.
        if (binding.refreshLayout.getVisibility() == View.GONE) {
            if (errorView == null) {
                // errorView keeps the inflated page, so the stub is inflated at most once and the
                // reload button is wired to onClick once.
                errorView = Objects.requireNonNull((binding.errorStub).getViewStub()).inflate();
                errorView.findViewById(R.id.reload).setOnClickListener(this);
            }

            errorView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.closeHeaderOrFooter();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(message);
            toast.show();
        }
    }

    /**
     * 分享
     */
    private void shareInformation(InformationBean bean, String item_title, SharedBean mode) {
        // The dialog closes first for every mode; modes other than the four below do nothing more.
        shareDialog.dismiss();
        switch (mode) {
            case WECHAT_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToWechatFriend(bean.getId(), bean.getCover_image().getPath(), bean.getContent(), item_title);
                break;
            case WECHAT_FRIENDSHIP_CIRCLE:
                //分享朋友圈
                ThirdPartyAuthManager.getInstance().shareToWechatMoments(bean.getId(), bean.getCover_image().getPath(), bean.getContent(), item_title);
                break;
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(getActivity(), bean.getId(), bean.getCover_image().getPath(), bean.getContent(), item_title);
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(getActivity(), bean.getId(), bean.getCover_image().getPath(), bean.getContent(), item_title);
                break;
        }
    }


} //end with class VideoListFragment
