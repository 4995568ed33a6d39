/*
 * Fetches one brand's goods from the API, sorts them into sale-status buckets and type groups, and
 * builds the list adapter, tab filter and navigator the screen shows. getBrandGoods runs the
 * request on the IO scheduler and, on success, calls groupCars on that same thread before posting
 * the result to the main thread through mainHandler. groupCars rebuilds screenBeans, screenFilter
 * and adapter on every call. createNavigator reads screenBeans, so until groupCars has run it
 * hands a null list to ScreenCarAdapter. Selecting a filter entry swaps the adapter's data for
 * that entry's car list.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.model.result.GoodsListResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CarListViewModel extends BaseViewModel {
    /**
     * Replaced by a new instance on each groupCars call and loaded with every grouped car, so a
     * reference held from an earlier call goes stale.
     */
    public CarListAdapter adapter;
    /**
     * Rebuilt by each groupCars call over screenBeans; its listener sends the chosen entry to
     * refreshCars.
     */
    public ScreenFilter screenFilter;
    public CommonNavigator navigator;
    /**
     * One CarScreenBean per type that has at least one car, preceded by a selected "全部" entry
     * holding all cars when there are two or more groups.
     */
    public List<CarScreenBean> screenBeans;
    /**
     * Bound to the main looper, so LiveResult values are set on the UI thread even though the
     * network callbacks run on IO threads.
     */
    public Handler mainHandler;

    public CarListViewModel(Application application) {
        super(application);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows only the selected tab's cars and redraws the whole list, since notifyDataSetChanged
     * carries no per-item change information.
     */
    private void refreshCars(CarScreenBean carScreenBean) {
        this.adapter.setData(carScreenBean.getList());
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Creates a group the first time a type is seen, setting its position from the fixed table
     * below. Later calls for the same type append to that group's existing list, so groupCars
     * merges a type's on-sale, not-imported and stopped cars into one group. For example, 跑车 with
     * on-sale [A, B] and then stopped [C] ends with the list [A, B, C] at position 0.
     */
    public final void addGroup(Map<String, CarScreenBean> map, String type, List<CarListBean> list) {
        if (map.get(type) == null) {
            CarScreenBean carScreenBean = new CarScreenBean();
            carScreenBean.setType(type);
            carScreenBean.setList(list);
            // Positions 0 to 11 follow the same type order that groupCars uses for its map keys. A
            // type outside these twelve gets no position set here.
            switch (type) {
                case "跑车":
                    carScreenBean.setPosition(0);
                    break;
                case "街车":
                    carScreenBean.setPosition(1);
                    break;
                case "复古":
                    carScreenBean.setPosition(2);
                    break;
                case "巡航":
                    carScreenBean.setPosition(3);
                    break;
                case "拉力":
                    carScreenBean.setPosition(4);
                    break;
                case "旅行":
                    carScreenBean.setPosition(5);
                    break;
                case "越野":
                    carScreenBean.setPosition(6);
                    break;
                case "踏板":
                    carScreenBean.setPosition(7);
                    break;
                case "MINI":
                    carScreenBean.setPosition(8);
                    break;
                case "三轮":
                    carScreenBean.setPosition(9);
                    break;
                case "弯梁":
                    carScreenBean.setPosition(10);
                    break;
                case "其他":
                    carScreenBean.setPosition(11);
                    break;
            }
            // Put before returning, so the next call for this type takes the append branch instead
            // of creating a second group.
            map.put(type, carScreenBean);
            return;
        }
        map.get(type).getList().addAll(list);
    }

    public CarListAdapter getAdapter() {
        return this.adapter;
    }

    public ScreenFilter getScreenFilter() {
        return this.screenFilter;
    }

    public CommonNavigator getNavigator() {
        return this.navigator;
    }

    /**
     * Builds a masked navigator in screen-car mode whose adapter renders the current screenBeans,
     * then stores it in the navigator field and returns it. Call this after groupCars; a later
     * groupCars replaces screenBeans but not this adapter's list.
     */
    public CommonNavigator createNavigator(Context context, ScreenCarAdapter.OnItemSelectListener onItemSelectListener) {
        this.navigator = new CommonNavigator(context);
        this.navigator.setShowMask(true);
        ScreenCarAdapter screenCarAdapter = new ScreenCarAdapter(this.screenBeans, onItemSelectListener);
        this.navigator.setAdapter(screenCarAdapter);
        this.navigator.setScreenCar(true);
        return this.navigator;
    }

    /**
     * Sends the brand id as a JSON body together with the user's token, for example
     * {"brand_id":12}, and returns the LiveResult at once. The LiveResult is filled later: either
     * with the GoodsListResult or with an ApiResult carrying the error message.
     */
    public LiveResult<ApiResult> getBrandGoods(int brandId) {
        final LiveResult<ApiResult> liveResult = new LiveResult<>();
        HashMap params = new HashMap();
        params.put("brand_id", brandId);
        // Both subscribeOn and observeOn use the IO scheduler, so onSuccess and onError run off
        // the main thread. That is why each callback posts its setValue through mainHandler.
        ApiService.ApiServiceFactory.create().getBrandGoods(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString())).subscribeOn(IoScheduler.io()).observeOn(IoScheduler.io()).subscribe(new ResponseObserver<GoodsListResult>() {

            @Override
            public void onError(String message) {
                // On failure groupCars is not called, so adapter, screenFilter and screenBeans
                // keep whatever an earlier successful call built, or stay null.
                Logger.log("message = " + message);
                CarListViewModel.this.mainHandler.post(() -> {
                    liveResult.setValue(new ApiResult(message));
                });
            }

            @Override
            public void onSuccess(GoodsListResult goodsListResult) {
                // Grouping finishes before the post is queued, so whoever observes the success
                // value finds screenBeans, screenFilter and adapter already rebuilt.
                CarListViewModel.this.groupCars(goodsListResult);
                CarListViewModel.this.mainHandler.post(() -> {
                    liveResult.setValue(goodsListResult);
                });
            }
        });
        return liveResult;
    }

    /**
     * Three maps keyed by the same twelve types hold on-sale, stopped and not-imported cars. Each
     * car's good type must be one of those keys; otherwise get returns null and the add throws
     * NullPointerException.
     */
    public final void groupCars(GoodsListResult goodsListResult) {
        HashMap onSaleMap = new HashMap();
        onSaleMap.put("跑车", new ArrayList());
        onSaleMap.put("街车", new ArrayList());
        onSaleMap.put("复古", new ArrayList());
        onSaleMap.put("巡航", new ArrayList());
        onSaleMap.put("拉力", new ArrayList());
        onSaleMap.put("旅行", new ArrayList());
        onSaleMap.put("越野", new ArrayList());
        onSaleMap.put("踏板", new ArrayList());
        onSaleMap.put("MINI", new ArrayList());
        onSaleMap.put("三轮", new ArrayList());
        onSaleMap.put("弯梁", new ArrayList());
        onSaleMap.put("其他", new ArrayList());
        HashMap stoppedMap = new HashMap();
        stoppedMap.put("跑车", new ArrayList());
        stoppedMap.put("街车", new ArrayList());
        stoppedMap.put("复古", new ArrayList());
        stoppedMap.put("巡航", new ArrayList());
        stoppedMap.put("拉力", new ArrayList());
        stoppedMap.put("旅行", new ArrayList());
        stoppedMap.put("越野", new ArrayList());
        stoppedMap.put("踏板", new ArrayList());
        stoppedMap.put("MINI", new ArrayList());
        stoppedMap.put("三轮", new ArrayList());
        stoppedMap.put("弯梁", new ArrayList());
        stoppedMap.put("其他", new ArrayList());
        HashMap notImportedMap = new HashMap();
        notImportedMap.put("跑车", new ArrayList());
        notImportedMap.put("街车", new ArrayList());
        notImportedMap.put("复古", new ArrayList());
        notImportedMap.put("巡航", new ArrayList());
        notImportedMap.put("拉力", new ArrayList());
        notImportedMap.put("旅行", new ArrayList());
        notImportedMap.put("越野", new ArrayList());
        notImportedMap.put("踏板", new ArrayList());
        notImportedMap.put("MINI", new ArrayList());
        notImportedMap.put("三轮", new ArrayList());
        notImportedMap.put("弯梁", new ArrayList());
        notImportedMap.put("其他", new ArrayList());
        // Sale status 1 or 2 counts as on sale, 3 as not imported and 0 as stopped. A car with any
        // other status goes into no bucket and is left out of every list.
        for (CarListBean carListBean : goodsListResult.getData()) {
            int saleStatus = carListBean.getSaleStatus();
            if (saleStatus != 0) {
                if (saleStatus == 1 || saleStatus == 2) {
                    // On-sale cars keep the bare type as their series name, while the other two
                    // buckets add a suffix. For example, a 跑车 with status 3 becomes "跑车 - 未引进".
                    carListBean.setSeriesName(carListBean.getGoodType());
                    ((List) onSaleMap.get(carListBean.getGoodType())).add(carListBean);
                } else if (saleStatus == 3) {
                    carListBean.setSeriesName(carListBean.getGoodType() + " - 未引进");
                    ((List) notImportedMap.get(carListBean.getGoodType())).add(carListBean);
                }
            } else {
                carListBean.setSeriesName(carListBean.getGoodType() + " - 停售");
                ((List) stoppedMap.get(carListBean.getGoodType())).add(carListBean);
            }
        }
        // groupMap merges all three buckets per type, while allCars keeps one flat list in display
        // order for the "全部" tab and the initial adapter.
        HashMap groupMap = new HashMap();
        ArrayList allCars = new ArrayList();
        // Empty lists are skipped, so a type with no cars in any bucket never gets a group or a
        // tab. Each non-empty list is sorted by CarListBean's natural ordering before it is copied
        // into allCars and merged into its group.
        if (!((List) onSaleMap.get("跑车")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("跑车"));
            allCars.addAll((Collection) onSaleMap.get("跑车"));
            addGroup(groupMap, "跑车", (List) onSaleMap.get("跑车"));
        }
        if (!((List) onSaleMap.get("街车")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("街车"));
            allCars.addAll((Collection) onSaleMap.get("街车"));
            addGroup(groupMap, "街车", (List) onSaleMap.get("街车"));
        }
        if (!((List) onSaleMap.get("复古")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("复古"));
            allCars.addAll((Collection) onSaleMap.get("复古"));
            addGroup(groupMap, "复古", (List) onSaleMap.get("复古"));
        }
        if (!((List) onSaleMap.get("巡航")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("巡航"));
            allCars.addAll((Collection) onSaleMap.get("巡航"));
            addGroup(groupMap, "巡航", (List) onSaleMap.get("巡航"));
        }
        if (!((List) onSaleMap.get("拉力")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("拉力"));
            allCars.addAll((Collection) onSaleMap.get("拉力"));
            addGroup(groupMap, "拉力", (List) onSaleMap.get("拉力"));
        }
        if (!((List) onSaleMap.get("旅行")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("旅行"));
            allCars.addAll((Collection) onSaleMap.get("旅行"));
            addGroup(groupMap, "旅行", (List) onSaleMap.get("旅行"));
        }
        if (!((List) onSaleMap.get("越野")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("越野"));
            allCars.addAll((Collection) onSaleMap.get("越野"));
            addGroup(groupMap, "越野", (List) onSaleMap.get("越野"));
        }
        if (!((List) onSaleMap.get("踏板")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("踏板"));
            allCars.addAll((Collection) onSaleMap.get("踏板"));
            addGroup(groupMap, "踏板", (List) onSaleMap.get("踏板"));
        }
        if (!((List) onSaleMap.get("MINI")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("MINI"));
            allCars.addAll((Collection) onSaleMap.get("MINI"));
            addGroup(groupMap, "MINI", (List) onSaleMap.get("MINI"));
        }
        if (!((List) onSaleMap.get("三轮")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("三轮"));
            allCars.addAll((Collection) onSaleMap.get("三轮"));
            addGroup(groupMap, "三轮", (List) onSaleMap.get("三轮"));
        }
        if (!((List) onSaleMap.get("弯梁")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("弯梁"));
            allCars.addAll((Collection) onSaleMap.get("弯梁"));
            addGroup(groupMap, "弯梁", (List) onSaleMap.get("弯梁"));
        }
        if (!((List) onSaleMap.get("其他")).isEmpty()) {
            Collections.sort((List) onSaleMap.get("其他"));
            allCars.addAll((Collection) onSaleMap.get("其他"));
            addGroup(groupMap, "其他", (List) onSaleMap.get("其他"));
        }
        // The not-imported pass runs after all on-sale types, so in allCars and within each group
        // these cars come after the on-sale ones of every type.
        if (!((List) notImportedMap.get("跑车")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("跑车"));
            allCars.addAll((Collection) notImportedMap.get("跑车"));
            addGroup(groupMap, "跑车", (List) notImportedMap.get("跑车"));
        }
        if (!((List) notImportedMap.get("街车")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("街车"));
            allCars.addAll((Collection) notImportedMap.get("街车"));
            addGroup(groupMap, "街车", (List) notImportedMap.get("街车"));
        }
        if (!((List) notImportedMap.get("复古")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("复古"));
            allCars.addAll((Collection) notImportedMap.get("复古"));
            addGroup(groupMap, "复古", (List) notImportedMap.get("复古"));
        }
        if (!((List) notImportedMap.get("巡航")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("巡航"));
            allCars.addAll((Collection) notImportedMap.get("巡航"));
            addGroup(groupMap, "巡航", (List) notImportedMap.get("巡航"));
        }
        if (!((List) notImportedMap.get("拉力")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("拉力"));
            allCars.addAll((Collection) notImportedMap.get("拉力"));
            addGroup(groupMap, "拉力", (List) notImportedMap.get("拉力"));
        }
        if (!((List) notImportedMap.get("旅行")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("旅行"));
            allCars.addAll((Collection) notImportedMap.get("旅行"));
            addGroup(groupMap, "旅行", (List) notImportedMap.get("旅行"));
        }
        if (!((List) notImportedMap.get("越野")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("越野"));
            allCars.addAll((Collection) notImportedMap.get("越野"));
            addGroup(groupMap, "越野", (List) notImportedMap.get("越野"));
        }
        if (!((List) notImportedMap.get("踏板")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("踏板"));
            allCars.addAll((Collection) notImportedMap.get("踏板"));
            addGroup(groupMap, "踏板", (List) notImportedMap.get("踏板"));
        }
        if (!((List) notImportedMap.get("MINI")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("MINI"));
            allCars.addAll((Collection) notImportedMap.get("MINI"));
            addGroup(groupMap, "MINI", (List) notImportedMap.get("MINI"));
        }
        if (!((List) notImportedMap.get("三轮")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("三轮"));
            allCars.addAll((Collection) notImportedMap.get("三轮"));
            addGroup(groupMap, "三轮", (List) notImportedMap.get("三轮"));
        }
        if (!((List) notImportedMap.get("弯梁")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("弯梁"));
            allCars.addAll((Collection) notImportedMap.get("弯梁"));
            addGroup(groupMap, "弯梁", (List) notImportedMap.get("弯梁"));
        }
        if (!((List) notImportedMap.get("其他")).isEmpty()) {
            Collections.sort((List) notImportedMap.get("其他"));
            allCars.addAll((Collection) notImportedMap.get("其他"));
            addGroup(groupMap, "其他", (List) notImportedMap.get("其他"));
        }
        // The stopped pass runs last, so stopped cars sit at the end of allCars and at the end of
        // each type's group.
        if (!((List) stoppedMap.get("跑车")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("跑车"));
            allCars.addAll((Collection) stoppedMap.get("跑车"));
            addGroup(groupMap, "跑车", (List) stoppedMap.get("跑车"));
        }
        if (!((List) stoppedMap.get("街车")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("街车"));
            allCars.addAll((Collection) stoppedMap.get("街车"));
            addGroup(groupMap, "街车", (List) stoppedMap.get("街车"));
        }
        if (!((List) stoppedMap.get("复古")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("复古"));
            allCars.addAll((Collection) stoppedMap.get("复古"));
            addGroup(groupMap, "复古", (List) stoppedMap.get("复古"));
        }
        if (!((List) stoppedMap.get("巡航")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("巡航"));
            allCars.addAll((Collection) stoppedMap.get("巡航"));
            addGroup(groupMap, "巡航", (List) stoppedMap.get("巡航"));
        }
        if (!((List) stoppedMap.get("拉力")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("拉力"));
            allCars.addAll((Collection) stoppedMap.get("拉力"));
            addGroup(groupMap, "拉力", (List) stoppedMap.get("拉力"));
        }
        if (!((List) stoppedMap.get("旅行")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("旅行"));
            allCars.addAll((Collection) stoppedMap.get("旅行"));
            addGroup(groupMap, "旅行", (List) stoppedMap.get("旅行"));
        }
        if (!((List) stoppedMap.get("越野")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("越野"));
            allCars.addAll((Collection) stoppedMap.get("越野"));
            addGroup(groupMap, "越野", (List) stoppedMap.get("越野"));
        }
        if (!((List) stoppedMap.get("踏板")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("踏板"));
            allCars.addAll((Collection) stoppedMap.get("踏板"));
            addGroup(groupMap, "踏板", (List) stoppedMap.get("踏板"));
        }
        if (!((List) stoppedMap.get("MINI")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("MINI"));
            allCars.addAll((Collection) stoppedMap.get("MINI"));
            addGroup(groupMap, "MINI", (List) stoppedMap.get("MINI"));
        }
        if (!((List) stoppedMap.get("三轮")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("三轮"));
            allCars.addAll((Collection) stoppedMap.get("三轮"));
            addGroup(groupMap, "三轮", (List) stoppedMap.get("三轮"));
        }
        if (!((List) stoppedMap.get("弯梁")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("弯梁"));
            allCars.addAll((Collection) stoppedMap.get("弯梁"));
            addGroup(groupMap, "弯梁", (List) stoppedMap.get("弯梁"));
        }
        if (!((List) stoppedMap.get("其他")).isEmpty()) {
            Collections.sort((List) stoppedMap.get("其他"));
            allCars.addAll((Collection) stoppedMap.get("其他"));
            addGroup(groupMap, "其他", (List) stoppedMap.get("其他"));
        }
        // HashMap values come back in no fixed order, which is why the list is sorted by
        // CarScreenBean's ordering whenever there is more than one group.
        this.screenBeans = new ArrayList(groupMap.values());
        // With three groups, for example, they are sorted and a selected "全部" entry holding
        // allCars is inserted at index 0, giving four tabs. With one group, that group is selected
        // and no "全部" entry is added. With no cars at all, screenBeans stays empty and nothing is
        // selected.
        if (this.screenBeans.size() > 1) {
            Collections.sort(this.screenBeans);
            CarScreenBean carScreenBean = new CarScreenBean();
            carScreenBean.setType("全部");
            carScreenBean.setSelect(true);
            carScreenBean.setList(allCars);
            this.screenBeans.add(0, carScreenBean);
        } else if (!this.screenBeans.isEmpty()) {
            this.screenBeans.get(0).setSelect(true);
        }
        // A new filter is built each time, so a selection listener registered on an earlier filter
        // no longer drives this adapter.
        this.screenFilter = new ScreenFilter();
        this.screenFilter.setData(this.screenBeans);
        this.screenFilter.setOnScreenListener(screenBean -> CarListViewModel.this.refreshCars(screenBean));
        // The adapter starts with every car, which matches the default tab: "全部" when there are
        // several groups, or the single group, which then holds every car.
        this.adapter = new CarListAdapter();
        this.adapter.setData(allCars);
    }
}
