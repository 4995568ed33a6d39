/*
 * Backs a car detail screen and its photo viewer with network loads through ApiService. Each load
 * method builds a JSON body, subscribes on the IO scheduler and returns a new MutableLiveData that
 * its callback fills with postValue, so a caller observes only its own call's result.
 * loadCarDetail and buildTabs each fill titles and tabItems, which createPagerAdapter and
 * createNavigator read, so one of them must run first. The image loaders flatten server data into
 * CarImageBean lists, hand them to the shared imageAdapter on the main looper and move
 * selectedIndex.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarImageBean;
import com.pritario.talmenex.model.OverallImageBean;
import com.pritario.talmenex.model.result.CarDetailsResult;
import com.pritario.talmenex.model.result.CarListResult;
import com.pritario.talmenex.model.result.CarImageListResult;
import com.pritario.talmenex.model.result.DistributorResult;
import com.pritario.talmenex.model.result.GoodFocusResult;
import com.pritario.talmenex.model.result.InformationResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentManager;

public class CarDetailViewModel extends BaseViewModel {
    /**
     * Tab labels, paired by position with tabItems; replaced by loadCarDetail with two fixed
     * labels or by buildTabs with the caller's array.
     */
    public String[] titles;
    /**
     * Position the image viewer should show; written by the image loaders and read through
     * getSelectedIndex.
     */
    public int selectedIndex;
    /**
     * Pages for the pager adapter, rebuilt as a new list on each loadCarDetail success and each
     * buildTabs call; null until one of them runs.
     */
    public List<BaseFragment> tabItems;
    /**
     * Shared by all image loaders, which use the field directly; it stays null until
     * getImageAdapter runs, so that call must come before any image result arrives.
     */
    public ImageAdapter imageAdapter;
    /**
     * The detail screen's data: the series' variants from /api/good/cars, and the one its price
     * entries use (the first on sale, else the first).
     */
    public List<CarDetailBean> carList;
    public CarDetailBean carDetailBean;

    public CarDetailViewModel(Application application) {
        super(application);
    }

    public CarDetailBean getCarDetailBean() {
        return carDetailBean;
    }

    public List<CarDetailBean> getCarList() {
        return carList;
    }

    /**
     * The first variant opens the compare list when none of them is in it yet.
     */
    public List<CarDetailBean> getCompareCars() {
        return carList;
    }

    /**
     * The variant ids joined with commas, e.g. "3,7"; null before the variants are loaded.
     */
    public String getCarSeriesId() {
        // An empty list also gives null rather than an empty string.
        if (carList == null || carList.isEmpty()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (CarDetailBean car : carList) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(car.getCarId());
        }
        return ids.toString();
    }

    /**
     * The dealer page, which follows the selected city; refresh reloads it.
     */
    public BaseFragment getCartState() {
        // Index 1 is the DistributorFragment only when loadCarDetail built the tabs; after
        // buildTabs it is whatever photo tab came second.
        return tabItems.get(1);
    }

    /**
     * Loads the series (/api/good/show), then its variants (/api/good/cars), and builds the model
     * list and dealer tabs before the detail reaches observers. A failed variant load still emits
     * the detail.
     */
    public MutableLiveData<CarDetailsResult> loadCarDetail(long goodId) {
        // A new LiveData per call, so results of earlier calls never reach this caller.
        MutableLiveData<CarDetailsResult> liveResult = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("good_id", goodId);
        // The body is {"good_id": goodId}; loadCars sends this same body object again for the
        // variant request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
        // Both subscribe and observe stay on the IO scheduler, so the callbacks run off the main
        // thread and must use postValue.
        ApiService.ApiServiceFactory.create().getCarDetails(UserManager.getInstance().getToken(), body).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<CarDetailsResult>() {
            @Override
            public void onSuccess(CarDetailsResult detailsResult) {
                // Tabs are set up before the variant request, so the pager data exists by the time
                // observers receive the detail.
                titles = new String[]{"车型", "经销商"};
                tabItems = new ArrayList<>();
                tabItems.add(CarDetailListFragment.newInstance(goodId));
                tabItems.add(DistributorFragment.newInstance(goodId));
                // Emission is deferred to loadCars, which posts detailsResult whichever way the
                // variant request ends.
                loadCars(body, detailsResult, liveResult);
            }

            @Override
            public void onError(String message) {
                // A failed series load emits an error result and skips the variant request,
                // leaving titles and tabItems as they were.
                liveResult.postValue(new CarDetailsResult(message));
            }
        });
        return liveResult;
    }

    /**
     * Fetches the variants with the body already built for the series, stores them in carList and
     * carDetailBean, then posts the detail result it was given.
     */
    public final void loadCars(RequestBody body, CarDetailsResult detailsResult, MutableLiveData<CarDetailsResult> liveResult) {
        ApiService.ApiServiceFactory.create().getCars(UserManager.getInstance().getToken(), body).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<CarListResult>() {
            @Override
            public void onSuccess(CarListResult carListResult) {
                carList = carListResult.getData();
                // Reset first so an empty variant list leaves carDetailBean null rather than a car
                // from an earlier load.
                carDetailBean = null;
                // Keeps the first car until a car with sale status 1 appears, then keeps that one;
                // later status-1 cars do not replace it. Example: statuses 0, 1, 1 select the
                // second car; 0, 0 keep the first.
                for (CarDetailBean car : carList) {
                    if (carDetailBean == null || car.getSaleStatus() == 1 && carDetailBean.getSaleStatus() != 1) {
                        carDetailBean = car;
                    }
                }
                // Posted only after carList and carDetailBean are set, so observers can read them
                // through the getters.
                liveResult.postValue(detailsResult);
            }

            @Override
            public void onError(String message) {
                // On failure the detail still emits, with carList and carDetailBean holding
                // whatever an earlier load left, or null on the first load.
                liveResult.postValue(detailsResult);
            }
        });
    }

    /**
     * The series' dealers (/api/shop/index), those in city first.
     */
    public MutableLiveData<DistributorResult> loadShops(long goodId, String city) {
        MutableLiveData<DistributorResult> liveResult = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("good_id", goodId);
        map.put("city", city);
        // The body carries good_id and city; the reply is passed on unchanged.
        ApiService.ApiServiceFactory.create().getShop(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<DistributorResult>() {
            @Override
            public void onSuccess(DistributorResult result) {
                liveResult.postValue(result);
            }

            @Override
            public void onError(String message) {
                // Failures arrive as a DistributorResult carrying the message, so observers get
                // one emission either way.
                liveResult.postValue(new DistributorResult(message));
            }
        });
        return liveResult;
    }

    /**
     * Sends the car's like state (type "good") after the screen has already flipped it.
     */
    public MutableLiveData<ApiResult> toggleLike(long goodId, int isLike) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "good");
        map.put("type_id", goodId);
        // status is isLike as given; nothing here reads or flips the current state.
        map.put("status", isLike);
        ApiService.ApiServiceFactory.create().operateLike(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<ApiResult>() {
            @Override
            public void onSuccess(ApiResult result) {
                liveResult.postValue(result);
            }

            @Override
            public void onError(String message) {
                // Failures are wrapped as an ApiResult with the message, so observers get one
                // emission either way.
                liveResult.postValue(new ApiResult(message));
            }
        });
        return liveResult;
    }

    public CarTabPagerAdapter createPagerAdapter(FragmentManager fragmentManager) {
        // Reads tabItems and titles as they are at call time, so the tabs must already be built.
        return new CarTabPagerAdapter(fragmentManager, this.tabItems, this.titles);
    }

    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener onTabItemClickListener) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Labels come from titles; 10 dp is converted to pixels by DensityUtil, and the three
        // parsed colors are passed to TabIndicatorAdapter in this order.
        commonNavigator.setAdapter(new TabIndicatorAdapter(this.titles, onTabItemClickListener, true, DensityUtil.dp2px(10.0f), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#bababa")));
        return commonNavigator;
    }

    public List<BaseFragment> getTabItems() {
        return this.tabItems;
    }

    public ImageAdapter getImageAdapter() {
        if (this.imageAdapter == null) {
            this.imageAdapter = new ImageAdapter();
        }
        return this.imageAdapter;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Builds one PhotoItem per recognised title, in title order, each with its own image type.
     * Unrecognised titles add no tab, so tabItems can end up shorter than titles. titles, its
     * entries and selectedTitle must be non-null. Only the tab whose title equals selectedTitle
     * gets imagePosition; every other tab gets 0.
     */
    public void buildTabs(int goodId, String[] titles, String selectedTitle, int imagePosition) {
        this.titles = titles;
        this.tabItems = new ArrayList();
        for (String title : titles) {
            switch (title) {
                case "外观":
                    this.tabItems.add(PhotoItem.newInstance(goodId, "overview", selectedTitle.equals("外观") ? imagePosition : 0));
                    break;
                case "官图":
                    this.tabItems.add(PhotoItem.newInstance(goodId, "official", selectedTitle.equals("官图") ? imagePosition : 0));
                    break;
                case "实拍":
                    this.tabItems.add(PhotoItem.newInstance(goodId, "real_photo", selectedTitle.equals("实拍") ? imagePosition : 0));
                    break;
                case "细节":
                    this.tabItems.add(PhotoItem.newInstance(goodId, "details", selectedTitle.equals("细节") ? imagePosition : 0));
                    break;
                case "车展":
                    this.tabItems.add(PhotoItem.newInstance(goodId, "auto_show", selectedTitle.equals("车展") ? imagePosition : 0));
                    break;
                case "追焦":
                    this.tabItems.add(PhotoItem.newInstance(goodId, "focus", selectedTitle.equals("追焦") ? imagePosition : 0));
                    break;
            }
        }
    }

    /**
     * Records position as the selection before the request starts. Results are built on the IO
     * thread, then posted to the main looper so the adapter update and emit happen there. Null
     * data and failures emit nothing, so observers get no result in those cases.
     */
    public MutableLiveData<ApiResult> loadGoodFocus(long goodId, int position) {
        this.selectedIndex = position;
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        HashMap hashMap = new HashMap();
        hashMap.put("good_id", Long.valueOf(goodId));
        ApiService.ApiServiceFactory.create().getGoodFocus(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<GoodFocusResult>() {
            @Override
            public void onSuccess(GoodFocusResult goodFocusResult) {
                // Null data returns before anything is built, so the adapter keeps its old images.
                if (goodFocusResult.getData() == null) {
                    return;
                }
                // One CarImageBean per focus entry, with the entry itself as the object and its
                // focus id as the type.
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < goodFocusResult.getData().size(); i++) {
                    CarImageBean carImageBean = new CarImageBean();
                    carImageBean.setObject(goodFocusResult.getData().get(i));
                    carImageBean.setAddress(goodFocusResult.getData().get(i).getHead_img());
                    carImageBean.setFromName(goodFocusResult.getData().get(i).getUsername());
                    carImageBean.setType(goodFocusResult.getData().get(i).getFocus_id());
                    carImageBean.setImage(goodFocusResult.getData().get(i).getFile_url());
                    arrayList.add(carImageBean);
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    postResult(arrayList, liveResult, goodFocusResult);
                });
            }

            // The adapter update and the post happen together here, so observers get the result
            // only after the adapter holds the new images.
            private void postResult(List arrayList, MutableLiveData liveResult, GoodFocusResult goodFocusResult) {
                CarDetailViewModel.this.imageAdapter.setImages(arrayList);
                CarDetailViewModel.this.imageAdapter.refresh();
                liveResult.postValue(goodFocusResult);
            }

            @Override
            public void onError(String message) {

            }
        });
        return liveResult;
    }


    /**
     * Loads one image type for the car and shows the pictures, flattened, in imageAdapter;
     * selectedIndex becomes position before the request starts. Null data emits nothing, while a
     * failure emits an ApiResult with the message.
     */
    public MutableLiveData<ApiResult> loadCarImages(long goodId, String imageType, int position) {
        this.selectedIndex = position;
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        HashMap hashMap = new HashMap();
        hashMap.put("good_id", Long.valueOf(goodId));
        hashMap.put("image_type", imageType);
        ApiService.ApiServiceFactory.create().getCarImages(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<CarImageListResult>() {
            @Override
            public void onSuccess(CarImageListResult carImageListResult) {
                if (carImageListResult.getData() == null) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < carImageListResult.getData().size(); i++) {
                    // Entries with a null or empty relation_images list are skipped; each picture
                    // in a group becomes its own bean, so a group of 3 pictures yields 3 beans
                    // sharing that group's address and color.
                    if (carImageListResult.getData().get(i).getRelation_images() != null && !carImageListResult.getData().get(i).getRelation_images().isEmpty()) {
                        for (int j = 0; j < carImageListResult.getData().get(i).getRelation_images().size(); j++) {
                            for (int k = 0; k < carImageListResult.getData().get(i).getRelation_images().get(j).getImg().size(); k++) {
                                CarImageBean carImageBean = new CarImageBean();
                                carImageBean.setType(2);
                                carImageBean.setAddress(carImageListResult.getData().get(i).getRelation_images().get(j).getAddress());
                                carImageBean.setColor(carImageListResult.getData().get(i).getRelation_images().get(j).getColor());
                                carImageBean.setName(carImageListResult.getData().get(i).getGoodsCarName());
                                carImageBean.setImage(carImageListResult.getData().get(i).getRelation_images().get(j).getImg().get(k));
                                arrayList.add(carImageBean);
                            }
                        }
                    }
                    // Overview pictures come as overall_view_images, one group per colour.
                    if (carImageListResult.getData().get(i).getOverall_view_images() != null) {
                        // Overall groups follow the same entry's relation pictures and get no
                        // address. Example: one relation group of 2 pictures plus one overall
                        // group of 3 adds 5 beans, the 2 relation ones first.
                        for (OverallImageBean overall : carImageListResult.getData().get(i).getOverall_view_images()) {
                            for (String image : overall.getImg()) {
                                CarImageBean carImageBean = new CarImageBean();
                                carImageBean.setType(2);
                                carImageBean.setColor(overall.getColor());
                                carImageBean.setName(carImageListResult.getData().get(i).getGoodsCarName());
                                carImageBean.setImage(image);
                                arrayList.add(carImageBean);
                            }
                        }
                    }
                }
                Logger.log("=-======= " + arrayList.size());
                new Handler(Looper.getMainLooper()).post(() -> {
                    postResult(arrayList, liveResult, carImageListResult);
                });
            }

            private void postResult(List arrayList, MutableLiveData liveResult, CarImageListResult carImageListResult) {
                CarDetailViewModel.this.imageAdapter.setImages(arrayList);
                CarDetailViewModel.this.imageAdapter.refresh();
                liveResult.postValue(carImageListResult);
            }

            @Override
            public void onError(String message) {
                // Unlike loadGoodFocus, a failure here does reach observers.
                liveResult.postValue(new ApiResult(message));
            }
        });
        return liveResult;
    }

    /**
     * Loads every post with real shots of the car and flattens their pictures into imageAdapter.
     * selectImageIndex picks a post, not a picture, and selectedIndex becomes that post's first
     * picture in the flat list. Null data emits nothing; a failure emits an InformationResult with
     * the message via the main looper.
     */
    public MutableLiveData<InformationResult> loadInformation(int goodId, int selectImageIndex) {
        MutableLiveData liveResult = new MutableLiveData();
        HashMap hashMap = new HashMap();
        hashMap.put("page", 1);
        // Page 1 with per_page Integer.MAX_VALUE asks for every entry in a single page.
        hashMap.put("per_page", Integer.MAX_VALUE);
        hashMap.put("real_shot_good_id", Integer.valueOf(goodId));
        ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResponseObserver<InformationResult>() {
            @Override
            public void onSuccess(InformationResult informationResult) {
                if (informationResult.getData() == null) {
                    return;
                }
                List arrayList = new ArrayList();
                int imageIndex = 0;
                // imageIndex counts pictures across entries, so when infoPosition reaches
                // selectImageIndex it holds that entry's first picture. Example: entries of 2 and
                // 3 pictures with selectImageIndex 1 give selectedIndex 2. A selectImageIndex past
                // the list leaves selectedIndex as it was, and a selected entry with no pictures
                // points at the next entry's first one.
                for (int infoPosition = 0; infoPosition < informationResult.getData().size(); infoPosition++) {
                    if (selectImageIndex == infoPosition) {
                        CarDetailViewModel.this.selectedIndex = imageIndex;
                    }
                    for (int j = 0; j < informationResult.getData().get(infoPosition).getImagePath().size(); j++) {
                        CarImageBean carImageBean = new CarImageBean();
                        carImageBean.setType(2);
                        carImageBean.setObject(informationResult.getData().get(infoPosition));
                        carImageBean.setName(informationResult.getData().get(infoPosition).getCar().getGoodsCarName());
                        carImageBean.setAddress(informationResult.getData().get(infoPosition).getAuthor().getHead_img());
                        carImageBean.setFromName(informationResult.getData().get(infoPosition).getAuthor().getUsername());
                        // The bean's final type is the entry's id, cast to int.
                        carImageBean.setType((int) informationResult.getData().get(infoPosition).getId());
                        carImageBean.setImage(informationResult.getData().get(infoPosition).getImagePath().get(j).getPicturePath());
                        arrayList.add(carImageBean);
                        imageIndex++;
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    postResult(arrayList, liveResult, informationResult);
                });
            }

            private void postResult(List arrayList, MutableLiveData liveResult, InformationResult informationResult) {
                CarDetailViewModel.this.imageAdapter.setImages(arrayList);
                CarDetailViewModel.this.imageAdapter.refresh();
                liveResult.postValue(informationResult);
            }

            @Override
            public void onError(String message) {
                // The error goes through the main looper first, in the same way as the success
                // path.
                new Handler(Looper.getMainLooper()).post(() -> {
                    liveResult.postValue(new InformationResult(message));
                });
            }
        });
        return liveResult;
    }


    /**
     * Animates translationY from fromY to toY over 280 ms, and reverse negates every value. For
     * example, 0 to 120 with reverse true ends at -120.
     */
    public void animateTranslationY(int fromY, int toY, View view, boolean reverse) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY).setDuration(280L);
        animator.addUpdateListener(valueAnimator -> {
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            view.setTranslationY(reverse ? -floatValue : floatValue);
        });
        animator.start();
    }
}
