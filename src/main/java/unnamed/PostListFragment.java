/*
 * Shows a paged post list in a RecyclerView inside a pull-to-refresh layout. Every load observes a
 * LiveData from the view model and passes its ApiResult to onListResult, which chooses between
 * loading, empty, error and list states. Item callbacks open a video detail screen, toggle likes,
 * or open a share sheet whose choice handleShareChoice routes to report, favourite, delete,
 * external sharing or a copy-link popup. currentPost is set when the sheet opens and read later by
 * the asynchronous delete and image-share callbacks. autoPlay and pendingPosition remember the
 * item whose video was opened, so updateItem can reattach the player when the caller returns.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import com.pritario.base.utils.EncryptType;
import com.pritario.talmenex.model.FavoriteModel;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.WxShareImageBean;
import com.pritario.talmenex.utils.ViewAttr;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.posts.video.VideoDetailsAnimActivity;
import com.pritario.talmenex.view.report.ReportWebActivity;
import com.pritario.refresh.header.ClassicsHeader;

import java.util.Objects;

public class PostListFragment extends BaseFragment2<PostViewModel, FragmentSearchPublishBinding> implements View.OnClickListener {

    /**
     * Read by onDeleteResult and onWxShareResult when their results arrive. A second sheet opened
     * before then changes which post those callbacks use.
     */
    public InformationBean currentPost;
    /**
     * Created on the first showShareTip call and reused afterwards.
     */
    public SharePopup shareDialog;
    /**
     * Replaced by a new sheet on every showShareDialog call; handleShareChoice dismisses the
     * current one.
     */
    public ShareDialog shareSheet;
    /**
     * Top padding applied in initViews, read from the arguments with 0 as the default.
     */
    public int titleHeight;
    public LoadingDialog loadingDialog;
    public static PostListFragment instance;
    /**
     * Stays null until the first full-screen error inflates the error stub; later errors only
     * toggle its visibility.
     */
    public View reloadView;
    /**
     * False from a play click until updateItem runs, while the detail screen opened from this list
     * is showing.
     */
    public boolean autoPlay = true;
    /**
     * Adapter position of the item whose play button was clicked; updateItem uses it and then
     * resets it to 0.
     */
    public int pendingPosition;

    private void onRefresh(RefreshLayout refreshLayout) {
        // Each pull-down observes the new LiveData returned by this call, with the fragment as
        // lifecycle owner.
        viewModel.loadList(true).observe(this, result -> onListResult(result));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMore().observe(this, result -> onListResult(result));
    }

    private void handleShareChoice(InformationBean post, String shareText, SharedBean sharedBean) {
        // The sheet closes first for every choice, including the ones that return early to the
        // login screen.
        shareSheet.dismiss();
        switch (sharedBean) {
            case REPORT:
                // Reporting and favouriting need a login token. Without one the login screen opens
                // and nothing else happens.
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start((Activity) Objects.requireNonNull(getActivity()));
                    return;
                }
                ReportWebActivity.startWithIdAndType(getActivity(), "https://www.app.example/report/reportType",
                        String.valueOf(post.getId()), "post");

                break;
            case COLLECT:
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start((Activity) Objects.requireNonNull(getActivity()));
                    return;
                }
                // The favourite state is changed locally first, so the model submitted below
                // carries the value as it stands after setFavorites.
                post.setFavorites();
                FavoriteManager.getInstance().submitFavorite(new FavoriteModel(post.getId(), post.getIs_favorites(), "post"));
                break;
            case DELETE:
                loadingDialog.setMessage("删除中...");
                loadingDialog.show();
                // The loading dialog stays up until onDeleteResult dismisses it. Deleting has no
                // login check here.
                viewModel.deletePost(post.getId(), post.getNews_type()).observe(this, result -> onDeleteResult(result));
                break;
            case WECHAT_FRIEND:
            case WECHAT_FRIENDSHIP_CIRCLE:
                loadingDialog.show();
                // Both targets share one image request. The sharedBean travels with it and comes
                // back in the result, where onWxShareResult uses it to choose friend or moments.
                viewModel.loadWxShareImage(sharedBean, post.getCover_image().getPath(), shareText).observe(this, imgbs -> onWxShareResult(imgbs));
                break;
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(getActivity(), post.getId(), post.getCover_image().getPath(),
                        post.getSharedText(), shareText, post.getNews_type());
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(getActivity(), post.getId(), post.getCover_image().getPath(),
                        post.getSharedText(), shareText, post.getNews_type());
                break;
            case WEIBO:
                ThirdPartyAuthManager.getInstance().shareToWeibo(getActivity(), post.getId(), post.getCover_image().getPath(),
                        post.getSharedText(), shareText);
                break;
            case MORE:
                ThirdPartyAuthManager.getInstance().shareMore((Activity) Objects.requireNonNull(getActivity()),
                        String.valueOf(post.getId()), post.getSharedText(), post.getNews_type());
                break;
            case COPY_LINK:
                try {
                    // The token is built from the post id. It is appended as the query of the
                    // copied link, and the text also adds a word when the post's news type is 6.
                    String s = AesUtil.encodeShareToken(EncryptType.POSTS, String.valueOf(post.getId()));
                    Logger.log(s);
                    showShareTip("【骑友】复制打开骑友App，查看「" + post.getAuthor().getUsername() +
                                    "的" + (post.getNews_type() == 6 ? "追焦" : "") + "作品」" + post.getShortSharedText() + " " + "http://v.app.example?" + s, sharedBean,
                            true);
                } catch (Exception e) {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("获取分享口令失败！");
                    toast.show();
                }
                break;
        }
    }

    public void showShareDialog(InformationBean post) {
        this.currentPost = post;
        shareSheet = new ShareDialog();
        shareSheet.setFavorite(post.isFavorites());
        shareSheet.setNewsType(post.getNews_type());
        // Built once per sheet and captured by the click listener, so every choice from this sheet
        // shares the same text.
        String shareText = "「" + post.getAuthor().getUsername() + "」在骑友发布了作品，快来看看吧！";
        shareSheet.setUserId("" + post.getUser_id());
        // Posts with news type 6 get share type 2, and all others get 1. For example, news type 3
        // gives share type 1.
        shareSheet.setShareType(post.getNews_type() == 6 ? 2 : 1);
        shareSheet.setOnItemClickListener(sharedBean -> handleShareChoice(post, shareText, sharedBean));
        shareSheet.show(getChildFragmentManager(), "SHARED");
    }

    public final void onDeleteResult(ApiResult result) {
        // Dismissed on both paths, matching the show in the DELETE branch.
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        // notify listeners that the post was deleted
        EventBus.getDefault().post(new EventMessage(16, currentPost.getNews_type(), false));
    }

    public final void onListResult(ApiResult result) {
        if (!result.isSuccess()) {
            showError(result.getMessage());
            return;
        }
        // Any successful load hides a reload view left over from an earlier error.
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
        // The empty state applies only while the initial loading layout is still visible. For
        // example, a first load that yields 0 adapter items shows the empty view and returns
        // before closeHeaderOrFooter. A later refresh that yields 0 items falls through and keeps
        // the list visible.
        if (binding.loadingLayout.getVisibility() == View.VISIBLE
                && viewModel.getAdapter().getItemCount() == 0) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            return;
        }
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            binding.loadingLayout.setVisibility(View.GONE);
        }
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // Ends any refresh or load-more animation, then enables load-more only if the result
        // reports more pages.
        binding.refreshLayout.closeHeaderOrFooter();
        binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }

    public final void onWxShareResult(WxShareImageBean wxShareImageBean) {
        // Any share choice other than WECHAT_FRIEND goes to moments. This is correct only because
        // handleShareChoice issues the request for just these two choices.
        if (wxShareImageBean.getSharedBean() == SharedBean.WECHAT_FRIEND) {
            ThirdPartyAuthManager.getInstance().shareToWechatFriend(currentPost.getId(), wxShareImageBean.getImgBs(),
                    currentPost.getSharedText(), wxShareImageBean.getDescription(), currentPost.getNews_type());
        } else
            ThirdPartyAuthManager.getInstance().shareToWechatMoments(currentPost.getId(), wxShareImageBean.getImgBs(),
                    currentPost.getSharedText(), wxShareImageBean.getDescription(), currentPost.getNews_type());
        // Dismissed after handing off to the share call, closing the dialog shown in
        // handleShareChoice.
        loadingDialog.dismiss();
    }

    public final void showShareTip(String resultData, SharedBean sharedBean, boolean complete) {
        if (shareDialog == null) {
            shareDialog = new SharePopup(getActivity());
        }
        shareDialog.setContent(resultData);
        // The complete flag controls whether the popup lets the user copy the content.
        shareDialog.setCopyEnabled(complete);
        shareDialog.setSharedBean(sharedBean);
        shareDialog.show();
    }

    public final void showError(String msg) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.statusView.stopAnimation();
        // If the list has never been shown, a full-screen reload view replaces it. Otherwise the
        // existing list stays and only a toast reports the error.
        if (binding.refreshLayout.getVisibility() == View.GONE) {
            if (reloadView == null) {
                reloadView = Objects.requireNonNull(binding.errorStub.getViewStub()).inflate();
                // The click on the reload button reaches onClick, so reloadView is always non-null
                // there.
                reloadView.findViewById(R.id.reload).setOnClickListener(this);
            }
            reloadView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.closeHeaderOrFooter();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(msg);
            toast.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_publish;
    }

    @Override
    public void initView() {
        // getActivity must be non-null here; requireNonNull throws if the fragment is not
        // attached.
        loadingDialog = new LoadingDialog(
                Objects.requireNonNull(getActivity())
        );
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleHeight = bundle.getInt("title_height", 0);
        }
        // Runs after titleHeight is read, because initViews applies it as padding.
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reload) {
            // Returns to the loading state before reloading. This is also what lets onListResult
            // detect an empty first page again.
            binding.statusView.stopAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    public void loadData() {
        viewModel.loadList(true).observe(this, result -> onListResult(result));
    }

    public final void initViews() {
        // Content starts below a title area whose height the caller supplies in the arguments.
        binding.contentLayout.setPadding(0, titleHeight, 0, 0);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.statusView.setStrokeWidth(2);
        binding.statusView.setColor(getResources().getColor(R.color.colorStyle));
        binding.statusView.stopAnimation();
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The same adapter instance is used by onListResult's item-count check and by updateItem.
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
                // For a touch on an rr_attention child, that child asks its ancestors, including
                // this RecyclerView, not to intercept the rest of the gesture. The cast assumes
                // such a child is a ViewGroup.
                if (childViewUnder != null && childViewUnder.getId() == R.id.rr_attention) {
                    ((ViewGroup) childViewUnder).requestDisallowInterceptTouchEvent(true);
                }
                // Never claims the gesture itself; it only sets the disallow flag above.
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
                // id of the inline player view inside an item
                MyMqIjkPlayerView mqIjkPlayerView = view.findViewById(4113);
                if (mqIjkPlayerView != null) {
                    if (MqVideoManager.getInstance().getCurrentPlayerView() != null) {
                        String playPath = mqIjkPlayerView.getPlayPath();
                        // The detached item is matched to the globally current player by play
                        // path. The player is released only when it is not full screen, so
                        // full-screen playback survives the item scrolling away.
                        if (playPath.equals(MqVideoManager.getInstance().getCurrentPlayerView().getPlayPath())) {
                            if (MqVideoManager.getInstance().getCurrentPlayerView() != null &&
                                    !MqVideoManager.getInstance().getCurrentPlayerView().isFullScreen()) {
                                MqVideoManager.getInstance().releasePlayer();
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
        viewModel.getAdapter().setOnVideoItemClickListener(new InformationAdapter.OnVideoItemClickListener() {
            @Override
            public void onPlayClick(InformationBean post, ViewGroup vw, ViewAttr viewAttr, int position) {
                // Remembers the item and pauses autoplay until the detail screen returns through
                // updateItem.
                pendingPosition = position;
                autoPlay = false;
                VideoDetailsAnimActivity.start(getActivity(), post, viewAttr, 3);
                // Passing 0 for both animations turns off the default window transition, leaving
                // the animation to the detail activity.
                getActivity().overridePendingTransition(0, 0);
            }

            @Override
            public void onLikeClick(InformationBean post, ImageView likeIm, TextView likeCount, int position) {
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }
                // The local like state changes first, and the icon and count colour follow the new
                // state. viewModel.like then sends the change with the same views.
                post.setLike();
                if (post.isLike()) {
                    likeIm.setSelected(post.isLike());
                    likeCount.setTextColor(Color.parseColor("#ffcc33"));
                } else {
                    likeIm.setSelected(post.isLike());
                    likeCount.setTextColor(Color.parseColor("#656565"));
                }
                likeIm.setSelected(post.isLike());
                likeCount.setText(post.getLike_count());
                viewModel.like(post, likeIm, likeCount);
            }

            @Override
            public void onCommentClick(InformationBean post, int position) {
                // A comment tap opens the share sheet for that post.
                showShareDialog(post);
            }

            @Override
            public void onAuthorClick(UserBean authorBean, int position) {
                UserDetailsActivity.startWithParams(getActivity(), authorBean.getHead_img(), authorBean.getUsername(), authorBean.getUser_id());
            }
        });
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void updateItem(InformationBean post) {
        autoPlay = true;
        // Reattaches the player to the remembered item using the post passed back, then resets the
        // position to 0 for the next play click.
        viewModel.getAdapter().attachPlayerToItem(post, pendingPosition);
        pendingPosition = 0;
    }
}
