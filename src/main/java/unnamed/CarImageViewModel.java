/*
 * Builds a tabbed car image screen and fills its lists from two network calls. setupTabs turns
 * per-category image counts into parallel tab title and fragment lists, which the navigator and
 * pager adapter then read. loadGoodFocus and loadCarImages each post a JSON request carrying the
 * user token and handle the response on an IO thread. They then switch to the main thread through
 * mainHandler to fill an adapter and emit the response through a new LiveData. loadCarImages
 * flattens grouped images into header and image rows, keeping a running image list in fields that
 * persist between calls. For overview images it also groups panoramic images by color and moves
 * the selected car to the front.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritario.talmenex.model.CarImageBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.OverallImageBean;
import com.pritario.talmenex.model.OverallImageListBean;
import com.pritario.talmenex.model.result.CarImageListResult;
import com.pritario.talmenex.model.result.GoodFocusResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentManager;

public class CarImageViewModel extends BaseViewModel {

    /**
     * These type strings go out as image_type in loadCarImages and into each tab fragment;
     * OVERVIEW_IMAGE also turns on panoramic grouping, and OFFICIAL_IMAGE drops status and color
     * from header names.
     */
    public static final String DETAILS_IMAGE = "details";
    public static final String FOCUS_IMAGE = "focus";
    public static final String AUTO_SHOW_IMAGE = "auto_show";
    public static final String OFFICIAL_IMAGE = "official";
    public static final String OVERVIEW_IMAGE = "overview";
    public CommonNavigator mNavigator;
    public String[] mTabTitles;

    public FragmentManager fragmentManager;
    public List<BaseFragment> tabs;

    /**
     * Bound to the main looper because response callbacks run on an IO scheduler, while
     * LiveData.setValue and adapter notifications have to run on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public GoodFocusAdapter detailAdapter;
    public CarImageAdapter imageAdapter;

    /**
     * Every image row loaded so far, in load order across all loadCarImages calls; an image row's
     * position field is its index in this list.
     */
    public List<CarImageBean> images = new ArrayList<>();
    /**
     * Running row index in the flattened list, counting both header and image rows; it is never
     * reset here, so it keeps counting across calls.
     */
    public int relationCounter;
    /**
     * imagePositions.get(p) is the flattened row index of images.get(p). Example, first call with
     * one color group of two images: the header takes row 0, the images get positions 0 and 1 and
     * rows 1 and 2.
     */
    public List<Integer> imagePositions = new ArrayList<>();
    /**
     * Next position for an image row, which equals images.size() as long as only loadCarImages
     * adds to images.
     */
    public int overallCounter;
    public String goodLogo;

    public CarImageViewModel(Application application) {
        super(application);
    }

    /**
     * Lazily created; loadGoodFocus writes straight to detailAdapter, so this must have been
     * called before that response arrives.
     */
    public GoodFocusAdapter getDetailAdapter() {
        if (detailAdapter == null) {
            detailAdapter = new GoodFocusAdapter();
        }
        return detailAdapter;
    }

    public CarImageAdapter getImageAdapter() {
        if (imageAdapter == null) {
            // The adapter is built once with fragmentManager and goodLogo as they are now, so
            // setFragmentManager and setupTabs must run before the first call.
            imageAdapter = new CarImageAdapter(fragmentManager, goodLogo);
        }
        return imageAdapter;
    }


    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener) {
        // Built once; later changes to mTabTitles do not reach an existing navigator.
        if (mNavigator == null) {
            mNavigator = new CommonNavigator(context);
            mNavigator.setAdapter(new TabIndicatorAdapter(mTabTitles, listener, true, DensityUtil.dp2px(10.0F)));
        }
        return mNavigator;
    }

    /**
     * Returns a new adapter on every call, built from the current tabs and titles, so it only
     * reflects tabs after setupTabs has run.
     */
    public PagerAdapter createPagerAdapter() {
        return new CarTabPagerAdapter(fragmentManager, tabs, mTabTitles);
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * Tab order is fixed: overview, details, official, auto show, focus, praise. A category
     * appears only when its count is above zero. mTabTitles and tabs stay index-aligned, and both
     * are empty when every count is zero.
     */
    public void setupTabs(CarListBean carListBean, long selectId) {
        List<String> typeList = new ArrayList<>();
        // Stored so that getImageAdapter can pass it to the image adapter when that adapter is
        // first built.
        goodLogo = carListBean.getGoodLogo();

        tabs = new ArrayList<>();

        //外观图
        int overviewCount = carListBean.getImgOverviewCount();
        if (overviewCount > 0) {
            typeList.add("外观");
            tabs.add(CarPictureListFragment.newInstance(carListBean, OVERVIEW_IMAGE, selectId));
        }

        //细节图
        int detailsCount = carListBean.getImgDetailsCount();
        if (detailsCount > 0) {
            typeList.add("细节");
            tabs.add(CarPictureListFragment.newInstance(carListBean, DETAILS_IMAGE, selectId));
        }

        //官图
        int officialCount = carListBean.getImgOfficialCount();
        if (officialCount > 0) {
            typeList.add("官图");
            tabs.add(CarPictureListFragment.newInstance(carListBean, OFFICIAL_IMAGE, selectId));
        }

        //车展图
        int autoShowCount = carListBean.getAutoshow_image_count();
        if (autoShowCount > 0) {
            typeList.add("车展");
            tabs.add(CarPictureListFragment.newInstance(carListBean, AUTO_SHOW_IMAGE, selectId));
        }

        //追焦图
        int focusCount = carListBean.getFocus_image_count();
        if (focusCount > 0) {
            typeList.add("追焦");
            tabs.add(CarPictureListFragment.newInstance(carListBean, FOCUS_IMAGE, selectId));
        }

        int praiseCount = carListBean.getPublic_praise_image_count();
        if (praiseCount > 0) {
            typeList.add("实拍");
            // The praise tab takes the good id narrowed to int rather than the whole bean and
            // select id.
            tabs.add(PraiseImageFactory.newInstance((int) carListBean.getGoodId()));
        }

        // Copies the titles into an array indexed the same way as tabs.
        mTabTitles = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            mTabTitles[i] = typeList.get(i);
        }
    }

    /**
     * Returns a new LiveData per call; it receives an ApiResult holding the error message, or the
     * response itself, and nothing at all when the response data is null.
     */
    public MutableLiveData<ApiResult> loadGoodFocus(long goodId) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("good_id", goodId);

        // The map becomes a JSON object body with good_id as a number; the token from UserManager
        // is sent beside it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
        ApiService.ApiServiceFactory.create().getGoodFocus(UserManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<GoodFocusResult>() {
                    @Override
                    public void onError(String errorMessage) {
                        mainHandler.post(() -> {
                            liveResult.setValue(new ApiResult(errorMessage));
                        });
                    }

                    @Override
                    public void onSuccess(GoodFocusResult result) {
                        // Returning here leaves the LiveData without a value and the adapter
                        // unchanged.
                        if (result.getData() == null) return;
                        mainHandler.post(() -> applyResult(result, liveResult));
                    }

                    private void applyResult(GoodFocusResult result, MutableLiveData<ApiResult> liveResult) {
                        detailAdapter.setData(result.getData());
                        detailAdapter.notifyDataSetChanged();
                        liveResult.setValue(result);
                    }
                });
        return liveResult;
    }

    /**
     * Works like loadGoodFocus but adds image_type to the body and does all row building on the IO
     * thread before posting; selectId only affects panoramic group ordering.
     */
    public MutableLiveData<ApiResult> loadCarImages(long goodId, final String imageType, long selectId) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("good_id", goodId);
        map.put("image_type", imageType);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
        ApiService.ApiServiceFactory.create().getCarImages(UserManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<CarImageListResult>() {
                    @Override
                    public void onError(String errorMessage) {
                        mainHandler.post(() -> {
                            liveResult.setValue(new ApiResult(errorMessage));
                        });
                    }

                    @Override
                    public void onSuccess(CarImageListResult carImageListResult) {
                        // A null data list emits nothing and leaves the counters and images
                        // untouched.
                        if (carImageListResult.getData() == null) return;

                        // list holds the rows for this call only, while images and imagePositions
                        // are fields that keep growing.
                        List<CarImageBean> list = new ArrayList<>();
                        final List<OverallImageListBean> overallList = new ArrayList<>();
                        HashMap<String, OverallImageListBean> hashMap = new HashMap<>();
                        HashMap<String, OverallImageListBean> normalCarHashMap = new HashMap<>();
                        HashMap<String, OverallImageListBean> offMarketCarHashMap = new HashMap<>();

                        for (int i = 0; i < carImageListResult.getData().size(); i++) {
                            // Entries without relation image groups add no rows, but their
                            // panoramic images are still grouped below.
                            if (carImageListResult.getData().get(i).getRelation_images() != null && carImageListResult.getData().get(i).getRelation_images().size() >= 1) {
                                for (int j = 0; j < carImageListResult.getData().get(i).getRelation_images().size(); j++) {
                                    // Type 1 marks one header row per color group; relationCounter
                                    // advances so the images that follow are indexed past it.
                                    CarImageBean carImageBean = new CarImageBean();
                                    carImageBean.setType(1);
                                    bindImageName(imageType, carImageBean, carImageListResult.getData().get(i).getSaleStatus(), carImageListResult.getData().get(i).getGoodsCarName(), carImageListResult.getData().get(i).getRelation_images().get(j).getColor());
                                    list.add(carImageBean);
                                    relationCounter++;

                                    for (int k = 0; k < carImageListResult.getData().get(i).getRelation_images().get(j).getImg().size(); k++) {
                                        CarImageBean imageItem = new CarImageBean();
                                        imageItem.setType(2);
                                        // Type 2 marks an image row; image and thumbnail get the
                                        // same URL.
                                        imageItem.setPosition(overallCounter++);
                                        imageItem.setImage(carImageListResult.getData().get(i).getRelation_images().get(j).getImg().get(k));
                                        imageItem.setThumbnail(carImageListResult.getData().get(i).getRelation_images().get(j).getImg().get(k));
                                        list.add(imageItem);
                                        images.add(imageItem);
                                        imagePositions.add(relationCounter++);
                                    }
                                }
                            }

                            // Overview only: each panoramic image's car name gets a suffix from
                            // its entry's sale status, where 0 adds " - 停售", 3 adds " - 未引进" and
                            // any other status leaves it as is.
                            if (imageType.equals(OVERVIEW_IMAGE)) {
                                if (carImageListResult.getData().get(i).getOverall_view_images() != null) {
                                    for (int m = 0; m < carImageListResult.getData().get(i).getOverall_view_images().size(); m++) {
                                        OverallImageBean imageBean = carImageListResult.getData().get(i).getOverall_view_images().get(m);

                                        int status = carImageListResult.getData().get(i).getSaleStatus();
                                        switch (status) {
                                            case 0: // 停售
                                                imageBean.setCar_name(imageBean.getCar_name().trim() + " - 停售");
                                                break;
                                            case 3: // 未引进
                                                imageBean.setCar_name(imageBean.getCar_name().trim() + " - 未引进");
                                                break;
                                        }

                                        groupOverallImage(hashMap, imageBean);
                                    }
                                }
                            }
                        }

                        //在第一组中找出被选中的那个车，置顶，并把该组放到最前面
                        if (!hashMap.isEmpty()) {
                            Logger.log("在售的车辆");
                            boolean have = false;
                            // HashMap iteration order is unspecified. Until the group holding
                            // selectId is found, each visited group is inserted at the front;
                            // after that, groups are appended. Example: visiting A, B (holds
                            // selectId), C gives [B, A, C]. If no group holds it, the result is
                            // the reverse of visit order.
                            for (final OverallImageListBean colorGroup : hashMap.values()) {
                                if (!have) {
                                    for (OverallImageBean overallImage : colorGroup.getList()) {
                                        if (overallImage.getId() == selectId) {
                                            have = true;
                                            // Moving the match to index 0 and then breaking at
                                            // once keeps the for-each from iterating over a list
                                            // it has just changed, which would throw
                                            // ConcurrentModificationException.
                                            colorGroup.getList().remove(overallImage);
                                            colorGroup.getList().add(0, overallImage);
                                            break; // 这里是for循环，找到后break，就退出当前for循环
                                        }
                                    }
                                    overallList.add(0, colorGroup);
                                } else {
                                    overallList.add(colorGroup);
                                }
                            }
                        }

                        // Only the adapter updates and the LiveData emit run on the main thread;
                        // all parsing and grouping above has already finished on the IO thread.
                        mainHandler.post(() -> applyResult(overallList, list, liveResult, carImageListResult));

                    }

                    private void applyResult(List<OverallImageListBean> overallList, List<CarImageBean> list, MutableLiveData<ApiResult> liveResult, CarImageListResult carImageListResult) {
                        // When no panoramic images came back, the adapter keeps any overall images
                        // it already had, while the row list is always replaced.
                        if (!overallList.isEmpty()) {
                            imageAdapter.setOverallImages(overallList);
                        }
                        imageAdapter.setData(list);
                        imageAdapter.notifyDataSetChanged();
                        liveResult.setValue(carImageListResult);
                    }
                });
        return liveResult;
    }

    /**
     * One OverallImageListBean per distinct color value, with images kept in arrival order within
     * each group; a null color value is a valid HashMap key and forms its own group.
     */
    public final void groupOverallImage(HashMap<String, OverallImageListBean> hashMap, OverallImageBean overallImage) {
        if (hashMap.containsKey(overallImage.getColorValue())) {
            hashMap.get(overallImage.getColorValue()).getList().add(overallImage);
        } else {
            OverallImageListBean overallImageListBean = new OverallImageListBean();
            List<OverallImageBean> list = new ArrayList<>();
            list.add(overallImage);
            overallImageListBean.setList(list);
            hashMap.put(overallImage.getColorValue(), overallImageListBean);
        }
    }

    /**
     * Official images get only the trimmed name. Otherwise statuses 0 to 2 give the name plus
     * color in full-width parentheses, so " X " with "白" becomes "X（白）", and status 3 also appends
     * "- 未引进"; any other status leaves the name unset.
     */
    public final void bindImageName(String imageType, CarImageBean carImageBean, int status, String name, String color) {
        if (imageType.equals(CarImageViewModel.OFFICIAL_IMAGE)) {
            carImageBean.setName(name.trim());
            return;
        }
        switch (status) {
            case 0: // 停售
            case 1:
            case 2:
                carImageBean.setName(name.trim() + "（" + color + "）");
                break;
            case 3: // 未引进
                carImageBean.setName(name.trim() + "（" + color + "）- 未引进");
                break;
        }
    }

    /**
     * Must be set before getImageAdapter and createPagerAdapter are called, because both read it.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
