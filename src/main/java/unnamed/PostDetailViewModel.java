/*
 * Backs a post detail screen. It holds the bound post and picks the list adapter and layout
 * manager for the post's news type. It also runs the server calls for the post, comments, replies,
 * likes, deletes and the share image. bind must run first, since nearly every method reads
 * information. getAdapter builds one adapter on its first call and reuses it, so imageFitsScreen,
 * imageHeightLimit and the focus-media maps must be set before then. Requests run on the RxJava IO
 * scheduler and call back on the main thread, where they edit the adapter's list in place and
 * report through a new MutableLiveData per call.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.base.BaseApplication;
import com.pritario.base.bean.SharedBean;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.model.CommentFooterBean;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.ReleasedArticleBean;
import com.pritario.talmenex.model.WxShareImageBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.CommentResult;
import com.pritario.talmenex.model.result.FocusMediaResult;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.model.result.ReplyResult;
import com.pritario.talmenex.model.result.SendCommentResult;
import com.pritario.talmenex.utils.BitmapUtils;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.view.posts.PostsCommentLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class PostDetailViewModel extends BaseViewModel {

    /**
     * The post being shown, set by bind or by loadPostInformation when still null. Nearly every
     * method dereferences it, so it must be set before use.
     */
    public InformationBean information;
    /**
     * Created lazily by getAdapter on its first call and returned after that, whatever the news
     * type.
     */
    public CommentListAdapter adapter;
    /**
     * Skip offset for the next comment page. It grows by 10 after each full page and by 1 after
     * each comment this screen sends, so later pages don't repeat rows.
     */
    public int commentSkip = 0;
    // 图片适配
    public boolean imageFitsScreen;
    /**
     * Index of the last image, which is the size minus one, so -1 for an empty list.
     */
    public int lastImagePosition;


    /**
     * Display height for images of news types 0 and 3, set by buildImageLayout and passed to that
     * adapter. It is clamped between the 16:9 height and the 4:3 portrait height of the screen
     * width.
     */
    public int imageHeightLimit;

    /**
     * Length of the first time slot's media list, set by loadFocusMedia and 0 until then.
     */
    public int scrollOffset = 0;
    /**
     * Media lists keyed by time slot for news type 6, replaced on each successful focus-media
     * load.
     */
    public Map<String, List<FocusMediaBean>> timeSlotMedia;
    public List<CarScreenBean> carScreens;
    /**
     * Supplies the comment-count label that updateCommentCount refreshes; set by bind.
     */
    public PostsCommentLayout commentLayout;
    /**
     * Ids used to order and highlight comments and replies. 0 means not set, and the requests only
     * send values that are non-zero.
     */
    public long sortCommentId;
    public long sortReplyId;
    public long highlightReplyId;
    /**
     * When true, a first comment page with results shows a toast instead of flagging the result
     * with setObj(true).
     */
    public boolean fromDeepLink;
    /**
     * Cached share payload. Once built, later buildShareImage calls reuse it and only swap the
     * shared bean.
     */
    public WxShareImageBean shareImage;
    /**
     * Holds only the image blocks, in content order, from the last buildArticleBlocks call.
     */
    public List<ReleasedArticleBean> articleBlocks;
    /**
     * Ids of replies sent from this screen, stored as both key and value; null until the first
     * reply succeeds. loadMoreReplies drops paged replies with these ids and subtracts them from
     * its skip.
     */
    public Map<Long, Long> deletedReplyIds;

    /**
     * Read only when createLayoutManager builds the type 6 grid: 3 columns when true, 2 otherwise.
     */
    public boolean staggeredMode;
    public int commentHeaderHeight;
    /**
     * Kept only for news type 6, so updateSpanCount can change the column count after creation.
     */
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public Handler mainHandler;
    public List<MenuItem2> menuItems;

    public PostDetailViewModel(Application application) {
        super(application);
        Logger.log("创建成功了  ======     ");

        // Used to run UI work on the main thread, now or after a delay.
        mainHandler = new Handler(Looper.getMainLooper());
        // Scroll gap in pixels: 40 dp plus the status bar height.
        commentHeaderHeight = DensityUtil.dpToPx(40.0F) + StatusBarUtils.getStatusBarHeight(BaseApplication.context);
    }

    /**
     * Splits the content text at each InformationBean.IMAGE_SIGN into text and image blocks, in
     * order. The n-th marker takes the n-th entry of getImagePath(), so that list needs at least
     * as many images as there are markers. Example: "ab", a marker, then "cd" gives text "ab",
     * image 0, text "cd". Image blocks also go into articleBlocks.
     */
    public List<ReleasedArticleBean> buildArticleBlocks() {
        List<ReleasedArticleBean> list = new ArrayList<>();
        articleBlocks = new ArrayList<>();
        String allString = information.getContent();
        int startIndex = 0;
        int endIndex;
        int blockStart = 0;
        int imageIndex = 0;
        // The text between the end of the previous marker and this match becomes a text block
        // unless it is empty, so adjacent markers add no empty text.
        while ((endIndex = allString.indexOf(InformationBean.IMAGE_SIGN, startIndex)) != -1) {
            String prefixString = allString.substring(blockStart, endIndex);
            // Scanning resumes 9 characters past the start of the match.
            blockStart = endIndex + 9;
            if (!prefixString.isEmpty()) {
                ReleasedArticleBean articleBean = new ReleasedArticleBean();
                articleBean.setType(ReleasedArticleBean.TYPE_TEXT);
                articleBean.setText(prefixString);
                list.add(articleBean);
            }

            ReleasedArticleBean articleBean = new ReleasedArticleBean();
            articleBean.setType(ReleasedArticleBean.TYPE_IMAGE);
            articleBean.setImagePath(information.getImagePath().get(imageIndex).getPath());
            articleBean.setWidth(information.getImagePath().get(imageIndex).getWidth());
            articleBean.setHeight(information.getImagePath().get(imageIndex).getHeight());
            articleBlocks.add(articleBean);
            list.add(articleBean);
            imageIndex++;
            startIndex = blockStart;
        }

        // Text after the last marker, or the whole content when there is no marker, ends the list.
        if (blockStart < allString.length()) {
            String lastString = allString.substring(blockStart);
            if (!lastString.isEmpty()) {
                ReleasedArticleBean articleBean = new ReleasedArticleBean();
                articleBean.setType(ReleasedArticleBean.TYPE_TEXT);
                articleBean.setText(lastString);
                list.add(articleBean);
            }
        }

        return list;
    }

    /**
     * Builds the three entries once and returns the same list on later calls.
     */
    public List<MenuItem2> getMenuItems() {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
            menuItems.add(new MenuItem2("回复"));
            menuItems.add(new MenuItem2("复制"));
            menuItems.add(new MenuItem2("举报"));
        }
        return menuItems;
    }

    public Map<String, List<FocusMediaBean>> getTimeSlotMedia() {
        return timeSlotMedia;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public List<CarScreenBean> getCarScreens() {
        return carScreens;
    }

    /**
     * Picks the layout manager by news type. Types 0, 3 and 5 scroll the target's top to the list
     * top, adding commentHeaderHeight when imageFitsScreen is false. Types 1 and 6 snap to the top
     * at high speed, and any other type gets a plain LinearLayoutManager. Each custom scroller
     * starts right after super's, and startSmoothScroll stops the running one, so the custom
     * scroller is the one that runs.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        switch (information.getNews_type()) {
            case 0:
            case 3:
                return new LinearLayoutManager(context) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                // boxStart minus viewStart aligns the item's top with the list's
                                // top, and the added height leaves a gap above it. Example: item
                                // top 900 and list top 0 give -900; with a 160 px gap the result
                                // is -740, so the item stops at 160.
                                return (boxStart - viewStart) + (imageFitsScreen ? 0 : commentHeaderHeight);
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        startSmoothScroll(smoothScroller);
                    }
                };

            case 1:
                return new LinearLayoutManager(context) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                // Aligns the target's top with the list's top, with no gap.
                                return (boxStart - viewStart);
                            }

                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // Milliseconds per pixel, so 1000 px take 0.8 ms and the scroll is
                                // near instant.
                                return 0.0008f;
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        startSmoothScroll(smoothScroller);
                    }
                };

            case 5:
                return new LinearLayoutManager(context) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                return (boxStart - viewStart) + (imageFitsScreen ? 0 : commentHeaderHeight);
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        startSmoothScroll(smoothScroller);
                    }
                };

            case 6:
                // Stored in the field so the adapter's listener can change the column count later.
                staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                                return (boxStart - viewStart);
                            }

                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                return 0.0008f;
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        startSmoothScroll(smoothScroller);
                    }
                };
                // Replaces the constructor's 2 columns with 3 when staggeredMode is set.
                staggeredLayoutManager.setSpanCount(staggeredMode ? 3 : 2);
                return staggeredLayoutManager;
        }
        return new LinearLayoutManager(context);
    }

    /**
     * Sets imageFitsScreen by adding up scaled image heights against half the screen height,
     * stopping at the first sum that exceeds it. Example: half height 1000 and heights 400, 500,
     * 300 give sums 400 and 900 (true), then 1200 (false). An empty list leaves the flag as it
     * was. It also records the last index and returns the post's own list.
     */
    public List<ImageBean> prepareImages() {
        int screenHalfHeight = DensityUtil.getScreenHeight() / 2;
        List<ImageBean> imageBeans = information.getImagePath();
        int totalHeight = 0;
        for (ImageBean imageBean : imageBeans) {
            int newHeight = scaledImageHeight(imageBean);
            totalHeight += newHeight;
            if (totalHeight > screenHalfHeight) {
                imageFitsScreen = false;
                break;
            } else {
                imageFitsScreen = true;
            }
        }

        lastImagePosition = imageBeans.size() - 1;
        Logger.log("userLayoutPosition = " + lastImagePosition);
        return imageBeans;
    }

    /**
     * Returns the cached adapter, creating it on the first call for the post's news type. Types
     * other than 0, 1, 2, 3, 5 and 6 give null. Much of this class calls it repeatedly, relying on
     * creation happening once.
     */
    public CommentListAdapter getAdapter() {
        switch (information.getNews_type()) {
            case 2:
                ArticleAdapter articleAdapter;

                if (adapter == null) {
                    articleAdapter = new ArticleAdapter();
                    articleAdapter.setInformation(information);
                    adapter = articleAdapter;
                }

                return adapter;

            case 1:
                if (adapter == null) {
                    TextPostAdapter textPostAdapter = new TextPostAdapter();
                    // buildArticleBlocks runs first so that articleBlocks is filled before it is
                    // handed over.
                    textPostAdapter.setData(information, buildArticleBlocks());
                    textPostAdapter.setArticleBlocks(articleBlocks);
                    adapter = textPostAdapter;
                }

                return adapter;

            case 0:
            case 3:
                if (adapter == null) {
                    InformationAdapter4 imagePostAdapter = new InformationAdapter4();
                    // Reads imageFitsScreen and imageHeightLimit at this point, so
                    // buildImageLayout has to run before the first call for these types.
                    imagePostAdapter.setInformation(information, imageFitsScreen, imageHeightLimit);
                    adapter = imagePostAdapter;
                }
                return adapter;

            case 5:
                if (adapter == null) {
                    InformationAdapter5 informationAdapter = new InformationAdapter5();
                    // prepareImages sets imageFitsScreen before the adapter reads it.
                    List<ImageBean> list = prepareImages();
                    informationAdapter.setData(information, imageFitsScreen, list);
                    adapter = informationAdapter;
                }
                return adapter;

            case 6:
                if (adapter == null) {
                    FocusMediaAdapter2 focusMediaAdapter = new FocusMediaAdapter2();
                    // The adapter reports a 3- or 2-column choice, which updateSpanCount applies,
                    // so createLayoutManager must have built the grid first.
                    focusMediaAdapter.setListener(three -> updateSpanCount(three));
                    // Passes the maps filled by loadFocusMedia; they are null if that load hasn't
                    // succeeded.
                    focusMediaAdapter.setData(information, timeSlotMedia, carScreens);
                    adapter = focusMediaAdapter;
                }

                return adapter;
        }

        return null;
    }

    /**
     * Reached from the type 6 adapter's listener. staggeredLayoutManager stays null unless
     * createLayoutManager built it.
     */
    private void updateSpanCount(boolean three) {
        staggeredLayoutManager.setSpanCount(three ? 3 : 2);
    }

    public int getLastImagePosition() {
        return lastImagePosition;
    }

    /**
     * Stores the post, the comment bar and the sort and highlight ids; call it before any method
     * that reads them.
     */
    public void bind(InformationBean information, PostsCommentLayout commentLayout,
                     long sortCommentId, long sortReplyId, long highlightReplyId, boolean fromDeepLink) {
        this.information = information;
        this.commentLayout = commentLayout;
        this.sortCommentId = sortCommentId;
        this.sortReplyId = sortReplyId;
        this.highlightReplyId = highlightReplyId;
        this.fromDeepLink = fromDeepLink;
    }

    /**
     * Scales each image to the screen width and records its height and scale type, then sets
     * imageHeightLimit from the image with the largest raw height. Images taller than the 4:3
     * portrait height crop; the rest fit. Example on a 1080 px screen: the bounds are 607 and
     * about 1440, and a 1080x2000 image scales to 2000, so it crops and the limit becomes 1439
     * after the int cast.
     */
    public void buildImageLayout() {
        float screenWidth = DensityUtil.getScreenWidth();
        int height169 = (int) (screenWidth / 1920f * 1080f);
        float height134 = 1.333333f * screenWidth;


        int maxHeight = 0;
        int maxWidth = 0;
        for (ImageBean imageBean : information.getImagePath()) {
            // Raw pixel height decides, not scaled height, and the strict comparison keeps the
            // first of equal heights along with its width.
            if (imageBean.getHeight() > maxHeight) {
                maxHeight = imageBean.getHeight();
                maxWidth = imageBean.getWidth();
            }
            float scale = screenWidth / imageBean.getWidth();
            int newHeight = (int) (imageBean.getHeight() * scale);
            ImageView.ScaleType scaleType;
            if (newHeight <= height169) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            } else if (newHeight > height134) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            }
            imageBean.setImageHeight(newHeight);
            imageBean.setScaleType(scaleType);
        }
        // With an empty list, maxWidth is 0: the scale is infinite, 0 times infinity is NaN, the
        // cast gives 0, and the limit falls to the 16:9 height.
        float scale = screenWidth / maxWidth;
        int scaledMaxHeight = (int) (maxHeight * scale);

        if (scaledMaxHeight <= height169) {
            imageHeightLimit = height169;
        } else if (scaledMaxHeight > height134) {
            imageHeightLimit = (int) height134;
        } else {
            imageHeightLimit = scaledMaxHeight;
        }

        // Set false whatever the images are, which adds the gap in the type 0 and 3 scrollers.
        imageFitsScreen = false;
    }

    /**
     * Height after scaling the width to the screen width. Example: 1080x1440 on a 720 px screen
     * scales by 0.667 to 960. A zero width gives an infinite scale, which the int cast turns into
     * Integer.MAX_VALUE for a positive height.
     */
    public int scaledImageHeight(ImageBean imageBean) {
        float scale = (float) DensityUtil.getScreenWidth() / imageBean.getWidth();
        return (int) (imageBean.getHeight() * scale);
    }

    public boolean isImageFitsScreen() {
        return imageFitsScreen;
    }

    /**
     * Fetches 10 comments starting at commentSkip. The first page reports through the status value
     * in the adapter's last slot: 102 on error, 103 when empty, 100 with data. Later pages report
     * errors through the returned LiveData, and every success also reaches it. A full page
     * advances commentSkip by 10; a short page adds a footer unless the very first page was empty.
     */
    public MutableLiveData<ApiResult> loadComments(long postId) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();

        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("skip", commentSkip);
        params.put("take", 10);

        if (sortCommentId != 0) {
            params.put("sort_comment_id", sortCommentId);
        }

        // Joined as highlight then sort: ids 7 and 9 give "7,9", only 9 gives ",9", and only 7
        // gives "7". An empty string leaves the key out.
        String idString = "";
        if (highlightReplyId != 0) {
            idString += highlightReplyId;
        }
        if (sortReplyId != 0) {
            idString += "," + sortReplyId;
        }

        if (!TextUtils.isEmpty(idString)) {
            params.put("sort_reply_id", idString);
        }

        ApiService.ApiServiceFactory.create().getPostComments(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CommentResult>() {
                    @Override
                    public void onError(String e) {
                        // Overwrites the last adapter item, which holds the status value, and
                        // redraws only that row.
                        if (commentSkip == 0) {
                            getAdapter().getData().set(getAdapter().getItemCount() - 1, 102);
                            getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
                        } else {
                            liveResult.setValue(new ApiResult(e));
                        }
                    }

                    @Override
                    public void onSuccess(CommentResult commentListResultObjectResult) {
                        List<BaseCommentBean> newComments;

                        if (commentSkip == 0) {
                            if (commentListResultObjectResult.getData() == null || commentListResultObjectResult.getData().isEmpty()) {
                                getAdapter().getData().set(getAdapter().getItemCount() - 1, 103);
                                getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
                            } else {
                                // Flattens the comments with their replies into adapter rows
                                // before they are added.
                                newComments = buildCommentList(commentListResultObjectResult.getData());
                                getAdapter().getData().set(getAdapter().getItemCount() - 1, 100);
                                getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
                                getAdapter().addComments(newComments);

                                if (fromDeepLink) {
                                    ToastDialog toastDialog = ToastDialog.create();
                                    toastDialog.setMessage("评论已删除");
                                    toastDialog.show();
                                } else {
                                    // Flags the result for the observer when a sorted comment was
                                    // requested.
                                    if (sortCommentId != 0) {
                                        commentListResultObjectResult.setObj(true);
                                    }
                                }
                            }
                        } else {
                            newComments = buildCommentList(commentListResultObjectResult.getData());
                            getAdapter().addComments(newComments);
                        }

                        // A page of 10 or more is treated as possibly not the last one.
                        if (commentListResultObjectResult.getData() != null && commentListResultObjectResult.getData().size() >= 10) {
                            commentListResultObjectResult.setLoadMore(true);
                            commentSkip += 10;
                        } else {
                            // 没有评论时无需添加footer
                            if (commentSkip != 0 || commentListResultObjectResult.getData() != null && !commentListResultObjectResult.getData().isEmpty()) {
                                getAdapter().addFooter();
                            }
                            commentListResultObjectResult.setLoadMore(false);
                        }

                        liveResult.setValue(commentListResultObjectResult);
                    }
                });

        return liveResult;
    }

    /**
     * Loads the post and returns a LiveData that receives one result. A deleted post gets the
     * server's own result, type 6 gets a success after its focus media loads, and other types get
     * a success at once. Other codes and failures get a new result carrying an error message. A
     * post already set by bind is kept.
     */
    public MutableLiveData<InformationDetailResult> loadPostInformation(long postId) {
        MutableLiveData<InformationDetailResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);


        ApiService.ApiServiceFactory.create().getInformationDetail(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<InformationDetailResult>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(InformationDetailResult informationDetailResult) {
                        if (informationDetailResult.getCode() == ApiResult.CODE_DELETE) {
                            liveResult.setValue(informationDetailResult);
                        } else if (informationDetailResult.getCode() == ApiResult.CODE_SUCCESS) {
                            if (information == null) {
                                information = informationDetailResult.getData();
                            }

                            // Type 6 waits for the focus media before reporting, so the maps its
                            // adapter reads are filled when the screen builds.
                            if (information.getNews_type() == 6) {
                                loadFocusMedia(liveResult, informationDetailResult);
                            } else {
                                informationDetailResult.setSuccess(true);
                                liveResult.setValue(informationDetailResult);
                            }
                        } else {
                            liveResult.setValue(new InformationDetailResult("网络连接异常"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveResult.setValue(new InformationDetailResult("网络连接异常"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return liveResult;

    }

    /**
     * Fills timeSlotMedia and carScreens with one entry and one screen bean per time slot, in
     * server order. It then reports the detail result as a success, even when no slots come back.
     * A repeated slot key replaces its map entry but still adds another screen bean.
     */
    public final void loadFocusMedia(MutableLiveData<InformationDetailResult> liveResult, InformationDetailResult informationDetailResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("focus_id", information.getId());
        ApiService.ApiServiceFactory.create().getFocusChannel(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FocusMediaResult>() {
                    @Override
                    public void onError(String e) {
                        liveResult.setValue(new InformationDetailResult(e));
                    }

                    @Override
                    public void onSuccess(FocusMediaResult result) {
                        // Replaced on every success, while carScreens is replaced only when slots
                        // come back, so an empty reply keeps the old carScreens.
                        timeSlotMedia = new HashMap<>();

                        if (result.getData() != null && !result.getData().isEmpty()) {
                            carScreens = new ArrayList<>();

                            for (FocusMediaResult.Data data : result.getData()) {
                                timeSlotMedia.put(data.getTime_slot(), data.getList());
                                CarScreenBean carScreenBean = createCarScreen(data.getTime_slot());
                                carScreens.add(carScreenBean);
                            }

                            if (result.getData().size() >= 1) {
                                // Example: slot lists of 4 and 6 items give 4.
                                scrollOffset = result.getData().get(0).getList().size();
                            }

                            informationDetailResult.setSuccess(true);
                            liveResult.setValue(informationDetailResult);
                        } else {
                            informationDetailResult.setSuccess(true);
                            liveResult.setValue(informationDetailResult);
                        }
                    }
                });
    }

    /**
     * Pages up to 6 more replies for the comment behind moreReply and merges them into its held
     * list, using the same sort parameters as loadComments. position is the row redrawn on error,
     * and on success the adapter swaps the new replies in there.
     */
    public void loadMoreReplies(MoreReplyBean moreReply, final int position) {
        // The offset leaves out the replies held for this comment that this screen has sent. For
        // example, 5 replies held, 2 of them sent, gives skip 3.
        int skip = moreReply.getCommentBean().getReplies().size() - moreReply.getCommentBean().countRepliesIn(deletedReplyIds);
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", moreReply.getCommentBean().getId());
        params.put("skip", skip);
        params.put("take", 6);
        if (sortCommentId != 0) {
            params.put("sort_comment_id", sortCommentId);
        }
        String idString = "";
        if (highlightReplyId != 0) {
            idString += highlightReplyId;
        }
        if (sortReplyId != 0) {
            idString += "," + sortReplyId;
        }

        if (!TextUtils.isEmpty(idString)) {
            params.put("sort_reply_id", idString);
        }

        ApiService.ApiServiceFactory.create().getCommentReplies(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ReplyResult>() {
                    @Override
                    public void onError(String e) {
                        // Handler.post runs the UI update as a later main-loop message rather than
                        // inside the callback.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastDialog toastDialog = ToastDialog.create();
                                toastDialog.setMessage(e);
                                toastDialog.show();

                                moreReply.setLoading(false);
                                getAdapter().notifyItemChanged(position);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(ReplyResult replyListResult) {
                        List<ReplyBean> details = replyListResult.getData();
                        // With no new rows, loadMore stays true only while fewer replies are held
                        // than replies_count.
                        if (details == null || details.isEmpty()) {
                            moreReply.setLoadMore(moreReply.getCommentBean().getReplies().size() >= moreReply.getCommentBean().getReplies_count() ? false : true);
                            moreReply.setLoading(false);
                        } else {
                            // Links each fetched reply to moreReply, so deleteReply can later
                            // reach its comment.
                            for (ReplyBean detail : details) {
                                detail.setMoreReplyBean(moreReply);
                            }

                            // 去掉本地已发送的回复，避免重复
                            for (int j = 0; j < details.size(); j++) {
                                if (deletedReplyIds != null && deletedReplyIds.containsKey(details.get(j).getId())) {
                                    details.remove(j);
                                    // Steps back so the element shifted into slot j is checked
                                    // next.
                                    j--;
                                } else {
                                    details.get(j).setMoreReplyBean(moreReply);
                                }
                            }

                            // Example: count 10 with 4 held, 1 of them sent here, gives skip 3. If
                            // 6 come back including the sent one, 5 are kept, 9 are held, and
                            // loadMore stays true.
                            moreReply.getCommentBean().getReplies().addAll(details);
                            // showCount grows by the number of replies kept after filtering.
                            moreReply.setShowCount(details.size() + moreReply.getShowCount());
                            moreReply.setLoadMore(moreReply.getCommentBean().getReplies().size() >= moreReply.getCommentBean().getReplies_count() ? false : true);
                            moreReply.setLoading(false);

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    getAdapter().replaceReplies(position, details, moreReply.getCommentBean().getReplies().size() < moreReply.getCommentBean().getReplies_count());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Builds the share payload once. The first call loads the image through Glide, falls back to a
     * launcher icon resource if the load fails, and caches the result in shareImage. Later calls
     * keep the cached image, path and title and only update the shared bean. The LiveData gets its
     * value when the load finishes, or at once from the cache.
     */
    public MutableLiveData<WxShareImageBean> buildShareImage(SharedBean sharedBean, String newsImagePath, String title) {
        MutableLiveData<WxShareImageBean> liveResult = new MutableLiveData<>();
        if (shareImage != null) {
            shareImage.setSharedBean(sharedBean);
            liveResult.setValue(shareImage);
        } else {
            GlideManager.getInstance().loadBitmap(newsImagePath, new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    shareImage = new WxShareImageBean();
                    shareImage.setImagePath(newsImagePath);
                    shareImage.setSharedBean(sharedBean);
                    shareImage.setDescription(title);
                    shareImage.setImgBs(BitmapUtils.bmpToByteArray(bitmap, true));
                    liveResult.setValue(shareImage);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    shareImage = new WxShareImageBean();
                    shareImage.setImagePath(newsImagePath);
                    shareImage.setSharedBean(sharedBean);
                    shareImage.setDescription(title);
                    shareImage.setImgBs(BitmapUtils.bmpToByteArray(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                            com.dorbetra.mediaplayer.R.drawable.ic_launcher), true));
                    liveResult.setValue(shareImage);
                }
            });
        }

        return liveResult;
    }

    /**
     * Sets user_is_author to 1 when the commenter's user id equals the post author's id as a
     * string, and 0 otherwise. After 300 ms on the main handler, sendComment inserts and uploads
     * the comment.
     */
    public void submitComment(final int position, final CommentBean comment) {
        comment.setUser_is_author(String.valueOf(information.getUser_id()).equals(comment.getFrom_user().getUser_id()) ? 1 : 0);

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendComment(position, comment);
            }
        }, 300);
    }

    /**
     * Inserts the comment at position and raises the count before the request. On failure it shows
     * the message, lowers the count and removes the row at the same position, so that row must not
     * have moved in the meantime.
     */
    private void sendComment(final int position, final CommentBean comment) {
        getAdapter().addComment(position, comment);
        updateCommentCount(1);

        Map<String, Object> params = new HashMap<>();
        params.put("post_id", information.getId());
        params.put("content", comment.getUploadContent());
        ApiService.ApiServiceFactory.create().publishComment(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SendCommentResult>() {
                    @Override
                    public void onError(String e) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage(e);
                        toastDialog.show();

                        updateCommentCount(-1);
                        getAdapter().removeItem(position);
                    }

                    @Override
                    public void onSuccess(SendCommentResult sendCommentResultObjectResult) {
                        // The new comment now exists on the server, so the next page's offset
                        // moves by one to avoid repeating a row.
                        commentSkip++;
                        comment.setId(sendCommentResultObjectResult.getData().getId());
                        comment.setCreated_at(DateUtils.getNowTime());

                        getAdapter().updateItem(position);
                    }
                });
    }

    /**
     * Marks author replies the way submitComment does, builds the request map at once, and passes
     * it to sendReply after 300 ms. reply_type is "comment" when there is no target user and
     * "reply" otherwise; both id keys take the reply's own id.
     */
    public void submitReply(final int positionInAll, final ReplyBean reply) {
        reply.setUser_is_author(String.valueOf(information.getUser_id()).equals(reply.getFrom_user().getUser_id()) ? 1 : 0);
        Logger.log("re   ===  " + reply.getMoreReplyBean());

        final Map<String, Object> params = new HashMap<>();
        params.put("reply_id", reply.getId());
        params.put("comment_id", reply.getId());
        params.put("content", reply.getUploadContent());
        params.put("reply_type", reply.getTo_user() == null ? "comment" : "reply");

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendReply(positionInAll, reply, params);
            }
        }, 300);
    }


    /**
     * Inserts and rolls back the same way as sendComment, but for a reply.
     */
    private void sendReply(final int positionInAll, final ReplyBean reply, final Map<String, Object> params) {
        getAdapter().addComment(positionInAll, reply);
        updateCommentCount(1);
        ApiService.ApiServiceFactory.create().replyComment(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SendCommentResult>() {
                    @Override
                    public void onError(String e) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage(e);
                        toastDialog.show();

                        updateCommentCount(-1);
                        getAdapter().removeItem(positionInAll);
                    }

                    @Override
                    public void onSuccess(SendCommentResult detailResultDetailResult) {
                        // Recording the server id lets loadMoreReplies drop this reply from later
                        // pages and subtract it from its skip.
                        if (deletedReplyIds == null) {
                            deletedReplyIds = new HashMap<>();
                        }

                        deletedReplyIds.put(detailResultDetailResult.getData().getId(), detailResultDetailResult.getData().getId());
                        reply.setId(detailResultDetailResult.getData().getId());
                        reply.setCreated_at(DateUtils.getNowTime());
                        getAdapter().updateItem(positionInAll);
                    }
                });
    }

    public void setStaggeredMode(boolean staggeredMode) {
        this.staggeredMode = staggeredMode;
    }

    /**
     * Passes no views or target; the error path reads them for any type except "post".
     */
    public void like(final String type, final long newsId, final int status) {
        likeTarget(type, newsId, status, null, null, null);
    }

    /**
     * Sends a like state for a post, comment or reply, treating any type other than "post" and
     * "comment" as a reply. likeImg is re-enabled on both outcomes. On error, a comment or reply
     * gets setLike called again and its icon and count redrawn from it, so non-post calls need the
     * views and target non-null.
     */
    public void likeTarget(final String type, final long typeId, final int status,
                           final ImageView likeImg, final TextView likeCount, final BaseCommentBean target) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("type_id", typeId);
        params.put("status", status);
        ApiService.ApiServiceFactory.create().operateLike(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onError(String message) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage(message);
                        toastDialog.show();

                        // 请求失败时恢复点赞状态
                        if (likeImg != null) likeImg.setEnabled(true);
                        if (!type.equals("post")) {

                            if (type.equals("comment")) {
                                // target must match type: a CommentBean for "comment", a ReplyBean
                                // otherwise.
                                CommentBean comment = (CommentBean) target;
                                comment.setLike();
                                likeImg.setSelected(comment.isLike());
                                likeCount.setText(comment.getLike_count());
                            } else {
                                ReplyBean replyBean = (ReplyBean) target;
                                replyBean.setLike();
                                likeImg.setSelected(replyBean.isLike());
                                likeCount.setText(replyBean.getLike_count());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        if (type.equals("post")) {
                            // Broadcasts an EventMessage only for post likes.
                            EventBus.getDefault().post(new EventMessage(16, 15, false));
                        }
                        if (likeImg != null) likeImg.setEnabled(true);
                    }
                });
    }

    /**
     * Passes the frame to the adapter's bindHeaderView.
     */
    public void bindFooter(FrameLayout frameLayout){
        getAdapter().bindHeaderView(frameLayout);
    }

    /**
     * Deletes a comment on the server, then removes its row and every following row up to the next
     * CommentFooterBean or view type 1 item. Example: a comment at 5 followed by 3 such rows
     * removes rows 5 to 8 with count 4. The comment count drops by replies_count + 1.
     */
    public void deleteComment(final CommentBean commentBean, final int commentPositionInAll) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentBean.getId());
        ApiService.ApiServiceFactory.create().deleteComment(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onError(String e) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("评论删除失败");
                        toastDialog.show();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("删除成功");
                        toastDialog.show();

                        // Counts the comment plus all its replies, including replies that are not
                        // loaded.
                        int removeSize = commentBean.getReplies_count() + 1;
                        updateCommentCount(-removeSize);
                        getAdapter().getData().remove(commentPositionInAll);

                        // 删除该评论下的回复，直到下一条评论或footer
                        int i = commentPositionInAll, count = 1;
                        // i stays the same because each removal shifts the next row into slot i.
                        // Rows that are not BaseCommentBean are removed too.
                        while (i < getAdapter().getData().size()) {
                            if (getAdapter().getData().get(i) instanceof BaseCommentBean
                                    && ((getAdapter().getData().get(i) instanceof CommentFooterBean)
                                    || ((BaseCommentBean) getAdapter().getData().get(i)).getViewType() == 1)) {
                                break;
                            }

                            count++;
                            getAdapter().getData().remove(i);
                            i--;
                            i++;
                        }
                        getAdapter().notifyItemRangeRemoved(commentPositionInAll, count);

                        count = 0;
                        // When the count reaches 0, the last row is removed and the new last row
                        // is set to 103. notifyItemRemoved gets the new item count, which equals
                        // the removed row's index.
                        if (information.getComment_num() == 0) {
                            count = 1;
                            getAdapter().getData().remove(getAdapter().getItemCount() - 1);
                            getAdapter().notifyItemRemoved(getAdapter().getItemCount());
                            getAdapter().getData().set(getAdapter().getItemCount() - 1, 103);
                        }

                        // After that extra removal, the changed range starts one row earlier.
                        getAdapter().notifyItemRangeChanged(count == 0 ? commentPositionInAll : commentPositionInAll - 1, getAdapter().getItemCount());
                    }
                });
    }

    /**
     * Deletes the post. On success it lowers the user's count for colorInt and passes the server
     * result on; on failure it passes a new result carrying the message and shows it.
     */
    public MutableLiveData<ApiResult> deletePost(long newsId, int colorInt) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", newsId);
        ApiService.ApiServiceFactory.create().deletePost(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("删除成功");
                        toastDialog.show();

                        UserManager.getInstance().decrementCount(colorInt);
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String msg) {
                        liveResult.setValue(new ApiResult(msg));

                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage(msg);
                        toastDialog.show();
                    }
                });

        return liveResult;
    }

    /**
     * Deletes a reply, lowers the comment count by 1 and removes the reply's row. For a reply
     * linked to a comment, that comment's replies_count drops by one and the reply leaves its held
     * list. The comment's showCount becomes the link's showCount minus one.
     */
    public void deleteReply(final ReplyBean replyBean, final int replyPositionInAll) {
        Map<String, Object> params = new HashMap<>();
        params.put("reply_id", replyBean.getId());
        ApiService.ApiServiceFactory.create().deleteReply(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onError(String e) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("评论删除失败");
                        toastDialog.show();
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("删除成功");
                        toastDialog.show();

                        updateCommentCount(-1);
                        int removeCount = 1;

                        if (replyBean.getMoreReplyBean() != null && replyBean.getMoreReplyBean().getCommentBean() != null) {
                            int t = replyBean.getMoreReplyBean().getCommentBean().getReplies_count() - 1;
                            replyBean.getMoreReplyBean().getCommentBean().setReplies_count(t);
                            replyBean.getMoreReplyBean().getCommentBean().getReplies().remove(replyBean);
                            replyBean.getMoreReplyBean().getCommentBean().setShowCount(replyBean.getMoreReplyBean().getShowCount() - 1);
                            // When the comment has no replies left, the row after the reply is
                            // removed as well. Example: a reply at 12 with the count going from 1
                            // to 0 removes rows 12 and 13.
                            removeCount = t == 0 ? 2 : 1;
                        }

                        getAdapter().getData().remove(replyPositionInAll);

                        if (removeCount == 2) {
                            // Removing at the same index again takes the row that shifted into the
                            // reply's place.
                            getAdapter().getData().remove(replyPositionInAll);
                        }

                        getAdapter().notifyItemRangeRemoved(replyPositionInAll, removeCount);
                        // Rebinds every row from the removed position to the end.
                        getAdapter().notifyItemRangeChanged(replyPositionInAll, getAdapter().getItemCount() - replyPositionInAll);
                    }
                });
    }

    /**
     * Callers pass a signed change: 1, -1, or minus a comment's replies plus one. The method
     * refreshes the adapter header and the comment bar label, which shows the number when above 0
     * and a text label otherwise. It then posts EventMessage 49, and it needs commentLayout from
     * bind.
     */
    public void updateCommentCount(int num){
        information.setComments_count(num);
        getAdapter().refreshHeader();
        commentLayout.getBindingView().commentCount
                .setText(information.getComment_num() > 0 ? information.getComment_num() + "" : "评论");
        EventBus.getDefault().post(new EventMessage(49));
    }

    /**
     * Wraps a time slot string as the type of a new CarScreenBean.
     */
    public final CarScreenBean createCarScreen(String time) {
        CarScreenBean carScreenBean = new CarScreenBean();
        carScreenBean.setType(time);
        return carScreenBean;
    }

    /**
     * Flattens comments for the adapter: each comment, then its held replies, then a more-replies
     * row when replies_count exceeds the held count. Example: A holding 2 of 5 replies and B with
     * none give [A, r1, r2, more(showCount 2), B]. Highlighting only looks at the first comment,
     * and only when sortCommentId is set.
     */
    public final List<BaseCommentBean> buildCommentList(List<CommentBean> comments) {
        List<BaseCommentBean> newComments = new ArrayList<>();

        for (int i = 0; i < comments.size(); i++) {
            CommentBean comment = comments.get(i);
            newComments.add(comment);
            if (comment.getReplies() == null || comment.getReplies().isEmpty()) {
                // A first comment with no replies lights up when it is the sorted comment,
                // whatever the reply ids are.
                if (i == 0 && sortCommentId != 0 && sortCommentId == comment.getId()) {
                    comment.setLight(true);
                }
                continue;
            }

            // One link object per comment, shared by its replies. It becomes a row, with
            // commentBean set, only when more replies remain.
            MoreReplyBean additionalReplyBean = new MoreReplyBean();
            for (int j = 0; j < comment.getReplies().size(); j++) {
                ReplyBean replyBean = comment.getReplies().get(j);

                // Only the first reply is checked. If it is the sorted reply and the second reply
                // is the highlighted one, the second lights up; otherwise the first lights up when
                // it is the highlighted one. Example: sortReplyId 9, highlightReplyId 7 and
                // replies [9, 7] light up 7.
                if (sortCommentId != 0 && i == 0 && j == 0) {
                    if (sortReplyId != 0 && replyBean.getId() == sortReplyId
                            && comment.getReplies().size() >= 2 && comment.getReplies().get(1).getId() == highlightReplyId) {
                        comment.getReplies().get(1).setLight(true);
                    } else if (highlightReplyId == replyBean.getId()) {
                        replyBean.setLight(true);
                    }
                }

                replyBean.setMoreReplyBean(additionalReplyBean);
                newComments.add(replyBean);
            }

            if (comment.getReplies_count() > comment.getReplies().size()) {
                additionalReplyBean.setCommentBean(comment);
                additionalReplyBean.setLoadMore(true);
                additionalReplyBean.setViewType(3);
                additionalReplyBean.setShowCount(comment.getReplies().size());
                newComments.add(additionalReplyBean);
            }

            // A first comment with replies lights up only when no reply ids were given.
            if (i == 0 && sortReplyId == 0 && highlightReplyId == 0 && sortCommentId != 0) {
                if (sortCommentId == comment.getId()) {
                    comment.setLight(true);
                }
            }
        }
        return newComments;
    }
}
