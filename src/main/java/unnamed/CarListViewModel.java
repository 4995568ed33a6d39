/*
 * Prepares car data for list screens in two flows. requestCarsByGoodId fetches a model's cars,
 * stores them, splits them into year tabs with buildYearScreens (which also pushes the selected
 * tab's cars into adapter) and collects the on-sale subset, then publishes the result on the main
 * thread; createNavigator(Context) then draws those tabs and selectYear switches between them.
 * getBrandGoods fetches a brand's series into the series adapter, and groupCars buckets such
 * series by type and sale status into screenBeans, a ScreenFilter and a fresh series adapter.
 * getAdapter must run before a car result arrives, because buildYearScreens uses the adapter field
 * directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.model.YearsScreenBean;
import com.pritario.talmenex.model.result.CarListResult;
import com.pritario.talmenex.model.result.GoodsListResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarListViewModel extends BaseViewModel {

    /**
     * Raw car list from the last successful requestCarsByGoodId call; it stays null until then,
     * and getCarIdsText returns null while it is null or empty.
     */
    public List<CarDetailBean> carList;
    /**
     * Shows the cars of the selected year tab; buildYearScreens and selectYear replace its data
     * without a null check, so create it through getAdapter first.
     */
    public CarDetailAdapter adapter;
    /**
     * A brand's series, for CarSeriesFragment.
     */
    public CarListAdapter seriesAdapter;
    /**
     * Tab strip built by either createNavigator overload; selectYear calls onPageSelected on it,
     * so the year-tab overload must have run before a year tab is clicked.
     */
    public CommonNavigator navigator;
    /**
     * Set only by groupCars, which wires its listener to refreshCars.
     */
    public ScreenFilter screenFilter;
    /**
     * Type groups built by groupCars, headed by an all-cars group when there are two or more; the
     * second createNavigator overload renders them.
     */
    public List<CarScreenBean> screenBeans;
    /**
     * Rebuilt by each buildYearScreens call: every on-sale car grouped under a year header row,
     * sections in the order years first appear in the data; getFirstSaleCar reads it.
     */
    public YearsScreenBean allOnSaleBean;
    /**
     * Year tabs from the last buildYearScreens call, in display order; selectedIndex points into
     * this list.
     */
    public List<YearsScreenBean> screenList;
    /**
     * Cars with sale status 1 from the last result, sorted by the bean's natural order.
     */
    public List<CarDetailBean> onSaleList;
    public int selectedIndex;//当前选中标签下标
    /**
     * Bound to the main looper, so the runnables posted from the request callbacks set LiveData
     * values on the main thread.
     */
    public Handler mainHandler;

    {
        new TreeMap<Integer, List<CarDetailBean>>(Integer::compareTo);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public CarListViewModel(Application application) {
        super(application);
    }

    /**
     * Tab click callback handed to ScreenTabAdapter: clears the selection flag on every tab, marks
     * the clicked one and shows its cars; the same index is used as the navigator page.
     */
    private void selectYear(YearsScreenBean item, int index) {
        navigator.onPageSelected(index);
        for (int i = 0; i < screenList.size(); i++) {
            screenList.get(i).setSelect(false);
        }
        item.setSelect(true);
        adapter.setData(item.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list rather than clearing the old one, so a list handed out earlier by
     * getOnSaleList is not modified.
     */
    public final void collectOnSale(List<CarDetailBean> data) {
        onSaleList = new ArrayList<>();
        for (CarDetailBean datum : data) {
            if (datum.getSaleStatus() == 1) {
                onSaleList.add(datum);
            }
        }
        Collections.sort(onSaleList);
    }

    public List<CarDetailBean> getCarList() {
        return carList;
    }

    /**
     * Joins car ids with commas and no trailing separator; for ids 5, 7 and 9 the result is
     * "5,7,9". Returns null rather than an empty string when there are no cars.
     */
    public String getCarIdsText() {
        if (carList == null || carList.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (CarDetailBean item : carList) {
            // The first id is appended bare, every later id gets a leading comma.
            if (sb.length() == 0) {
                sb.append(item.getCarId());
            } else {
                sb.append(",");
                sb.append(item.getCarId());
            }
        }
        return sb.toString();
    }

    public List<CarDetailBean> getOnSaleList() {
        return onSaleList;
    }

    /**
     * Creates the adapter once and then keeps returning the same instance.
     */
    public CarDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarDetailAdapter();
        }
        return adapter;
    }


    /**
     * Lazily creates the series adapter; groupCars later replaces the field with a new instance,
     * after which this returns that one.
     */
    public CarListAdapter getSeriesAdapter() {
        if (seriesAdapter == null) {
            seriesAdapter = new CarListAdapter();
        }
        return seriesAdapter;
    }

    /**
     * Loads a brand's series (/api/brand/goods) into the series adapter before observers get the
     * result.
     */
    public MutableLiveData<ApiResult> getBrandGoods(long brandId) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("brand_id", brandId);
        // Sends the brand id as a JSON body together with the user token; the request runs on an
        // io thread and the observer below runs on the main thread.
        ApiService.ApiServiceFactory.create()
                .getBrandGoods(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"),
                                new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<GoodsListResult>() {
                    @Override
                    public void onError(String message) {
                        // Errors reach observers as an ApiResult that carries only the message.
                        liveData.setValue(new ApiResult(message));
                    }

                    @Override
                    public void onSuccess(GoodsListResult result) {
                        // The adapter is filled before the LiveData is set, so an observer that
                        // reads the adapter already sees the new series.
                        getSeriesAdapter().setData(result.getData());
                        getSeriesAdapter().notifyDataSetChanged();
                        liveData.setValue(result);
                    }
                });
        return liveData;
    }

    /**
     * Must run after buildYearScreens, since it reads screenList and starts on selectedIndex; each
     * call builds a new navigator and overwrites the field.
     */
    public CommonNavigator createNavigator(Context context) {
        navigator = new CommonNavigator(context, selectedIndex);
        navigator.setShowMask(true);
        navigator.setAdapter(new ScreenTabAdapter(screenList, this::selectYear));
        navigator.setScreenCar(true);
        return navigator;
    }


    /**
     * Scans allOnSaleBean in order and returns the first entry whose type is not 2, or null when
     * the list is missing, empty or holds only type-2 entries; it reflects the last
     * buildYearScreens call.
     */
    public CarDetailBean getFirstSaleCar() {
        if (allOnSaleBean == null || allOnSaleBean.getList() == null || allOnSaleBean.getList().size() == 0)
            return null;
        for (int i = 0; i < allOnSaleBean.getList().size(); i++) {
            if (allOnSaleBean.getList().get(i).getType() == 2) continue;
            return allOnSaleBean.getList().get(i);
        }
        return null;
    }


    public MutableLiveData<ApiResult> requestCarsByGoodId(long goodId) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", goodId);
        // Same request pattern as getBrandGoods: good id as JSON body plus token, network on io,
        // observer on the main thread.
        ApiService.ApiServiceFactory.create()
                .getCars(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"),
                                new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CarListResult>() {
                    @Override
                    public void onError(String message) {
                        // The error value is posted through mainHandler, so observers receive it
                        // on a later turn of the main loop.
                        mainHandler.post(()->liveData.setValue(new ApiResult(message)));
                    }

                    @Override
                    public void onSuccess(CarListResult result) {
                        // Fields are updated before the result is posted, so observers can read
                        // carList, screenList, onSaleList and the adapter at once;
                        // buildYearScreens here also resets allOnSaleBean and selectedIndex.
                        carList = result.getData();
                        screenList = buildYearScreens(result.getData());
                        collectOnSale(result.getData());
                        mainHandler.post(()->liveData.setValue(result));
                    }
                });
        return liveData;
    }

    /**
     * Splits cars into tabs: status 2 into onWayBean, status 3 into notImportedBean with one
     * header row per year, everything else into per-year lists, with status 1 cars also copied
     * into allOnSaleBean. Example: A(2022, status 1), B(2022, 0), C(2021, 1), D(2023, 2) give year
     * tabs for 2021 and 2022, an all-on-sale list [2022 header, A, 2021 header, C] and an on-way
     * tab [D]; with two on-sale years the order becomes on-way, all-on-sale, then the year tabs,
     * and selectedIndex is 1.
     */
    public final List<YearsScreenBean> buildYearScreens(List<CarDetailBean> data) {
        List<YearsScreenBean> screenList = new ArrayList<>();
        allOnSaleBean = new YearsScreenBean(new ArrayList<>(), "全部在售");
        YearsScreenBean onWayBean = new YearsScreenBean(new ArrayList<>(), "即将上市");
        YearsScreenBean notImportedBean = new YearsScreenBean(new ArrayList<>(), "未引进");
        List<Integer> onSaleYearList = new ArrayList<>();
        // The TreeMap keeps years ascending, so year tabs are created in year order before the
        // sort below.
        TreeMap<Integer, List<CarDetailBean>> carMap = new TreeMap<Integer, List<CarDetailBean>>(Integer::compareTo);
        // Tracks which not-imported years already received a header row, so each such year gets
        // exactly one.
        TreeMap<Integer, Boolean> notImportedYearMap = new TreeMap<Integer, Boolean>(Integer::compareTo);
        for (CarDetailBean item : data) {
            //即将上市
            if (item.getSaleStatus() == 2) {
                onWayBean.getList().add(item);
                //未引进
            } else if (item.getSaleStatus() == 3) {
                if (!notImportedYearMap.containsKey(item.getYear())) {
                    notImportedYearMap.put(item.getYear(), true);
                    // Header row: a bean built only from the year label, inserted before the first
                    // not-imported car of that year.
                    notImportedBean.getList().add(new CarDetailBean(item.getYear() + "款"));
                }
                notImportedBean.getList().add(item);
            } else {
                //添加单款年份
                if (!carMap.containsKey(item.getYear())) {
                    List<CarDetailBean> itemList = new ArrayList<>();
                    itemList.add(item);
                    carMap.put(item.getYear(), itemList);
                    if (item.getSaleStatus() == 1) {
                        onSaleYearList.add(item.getYear());
                        allOnSaleBean.getList().add(new CarDetailBean(item.getYear() + "款"));
                        allOnSaleBean.getList().add(item);
                    }
                } else {
                    List<CarDetailBean> itemList = carMap.get(item.getYear());
                    itemList.add(item);
                    if (item.getSaleStatus() == 1) {
                        // A year whose first car was not on sale gets its all-on-sale header when
                        // its first on-sale car shows up; onSaleYearList prevents a second header
                        // for the same year.
                        if (!onSaleYearList.contains(item.getYear())) {
                            onSaleYearList.add(item.getYear());
                            allOnSaleBean.getList().add(new CarDetailBean(item.getYear() + "款"));
                        }
                        allOnSaleBean.getList().add(item);
                    }
                }
            }
        }

        // Labels each year: plain when any car has status 1, with the stopped suffix when none is
        // on sale but at least one has status 0, plain otherwise; a year holding only two status-0
        // cars gets the stopped label.
        for (Integer year : carMap.keySet()) {
            if (carMap.get(year) == null) continue;
            String text = null;
            int saleCount = 0;
            int stopSaleCount = 0;
            for (CarDetailBean item : carMap.get(year)) {
                switch (item.getSaleStatus()) {
                    case 1:
                        saleCount += 1;
                        break;
                    case 0:
                        stopSaleCount += 1;
                        break;
                }
            }
            if (saleCount >= 1) {
                text = year + "款";
            } else if (stopSaleCount >= 1) {
                text = year + "款(停售)";
            } else {
                text = year + "款";
            }
            screenList.add(new YearsScreenBean(carMap.get(year), text));
        }
        // Year tabs are sorted before the special tabs are inserted, so the special tabs keep
        // fixed positions.
        Collections.sort(screenList);
        // The all-on-sale tab is added only when on-sale cars span more than one year; with one
        // year or none it is left out and its list is just sorted, which is the list
        // getFirstSaleCar scans.
        if (!allOnSaleBean.getList().isEmpty() && onSaleYearList.size() > 1) {
            screenList.add(0, allOnSaleBean);
        } else {
            Collections.sort(allOnSaleBean.getList());
        }

        if (!onWayBean.getList().isEmpty()) {
            // Inserted at 0 after the all-on-sale tab, so the on-way tab comes first and pushes
            // all-on-sale to index 1.
            screenList.add(0, onWayBean);
        }
        if (!notImportedBean.getList().isEmpty()) {
            // The not-imported tab always goes last.
            screenList.add(notImportedBean);
        }
        // Every tab's list is sorted, header rows included, so display order follows the bean's
        // natural ordering.
        for (YearsScreenBean screenBean : screenList) {
            Collections.sort(screenBean.getList());
        }

        // Index 1 is picked when an on-way tab exists, there are on-sale cars and at least two
        // tabs, otherwise 0; when the all-on-sale tab was left out, index 1 is the first year tab.
        selectedIndex = onWayBean.getList().isEmpty() || screenList.size() < 2 || allOnSaleBean.getList().isEmpty() ? 0 : 1;
        // With empty data no tab exists and get(0) throws IndexOutOfBoundsException, so callers
        // pass a non-empty list.
        screenList.get(selectedIndex).setSelect(true);
        adapter.setData(screenList.get(selectedIndex).getList());
        adapter.notifyDataSetChanged();
        return screenList;
    }

    /**
     * Filter callback target: shows the chosen group's cars in the series adapter set up by
     * groupCars.
     */
    private void refreshCars(CarScreenBean carScreenBean) {
        this.seriesAdapter.setData(carScreenBean.getList());
        this.seriesAdapter.notifyDataSetChanged();
    }

    /**
     * Merges a list into the group for a type. The first call for a type creates the group with
     * the given list and a position from a fixed order, 0 for the first listed type up to 11 for
     * the last; later calls append. A type outside the twelve keeps the bean's default position.
     */
    public final void addGroup(Map<String, CarScreenBean> map, String type, List<CarListBean> list) {
        if (map.get(type) == null) {
            CarScreenBean carScreenBean = new CarScreenBean();
            carScreenBean.setType(type);
            carScreenBean.setList(list);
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
            map.put(type, carScreenBean);
            return;
        }
        // Appending preserves the caller's order, so each type's group lists on-sale series, then
        // not-imported, then stopped.
        map.get(type).getList().addAll(list);
    }

    public ScreenFilter getScreenFilter() {
        return this.screenFilter;
    }

    public CommonNavigator getNavigator() {
        return this.navigator;
    }

    /**
     * Needs screenBeans from groupCars; unlike the year-tab overload it passes no start index.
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
     * Buckets series by sale status (1 or 2 on sale, 3 not imported, 0 stopped; any other status
     * is dropped) and by type, sorts each bucket and merges them per type in that order. allCars
     * collects the same buckets in the same order, so every on-sale series of every type comes
     * before any not-imported or stopped one.
     */
    public final void groupCars(GoodsListResult goodsListResult) {
        // All twelve types are pre-seeded because the loop below casts map.get(...) without a null
        // check; a goodType outside these keys throws NullPointerException there.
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
        for (CarListBean carListBean : goodsListResult.getData()) {
            int saleStatus = carListBean.getSaleStatus();
            if (saleStatus != 0) {
                if (saleStatus == 1 || saleStatus == 2) {
                    // On-sale series keep the bare type as series name, while not-imported and
                    // stopped ones get a status suffix.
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
        HashMap groupMap = new HashMap();
        ArrayList allCars = new ArrayList();
        // The same block repeats for every type: skip an empty bucket, otherwise sort it, add it
        // to allCars and merge it into groupMap.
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
        // Not-imported buckets follow every on-sale bucket, so in allCars they come after all
        // on-sale series.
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
        // Stopped buckets are appended last.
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
        // HashMap values come out in no defined order, which is why several groups are sorted
        // next.
        this.screenBeans = new ArrayList(groupMap.values());
        // With two or more groups an all group holding allCars is prepended and selected; with
        // exactly one group that group is selected; with none screenBeans stays empty.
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
        this.screenFilter = new ScreenFilter();
        this.screenFilter.setData(this.screenBeans);
        // Filter selections go to refreshCars, which writes into the seriesAdapter assigned on the
        // next line.
        this.screenFilter.setOnScreenListener(screenBean -> CarListViewModel.this.refreshCars(screenBean));
        // A new adapter replaces any earlier one, so a view still bound to an instance obtained
        // earlier from getSeriesAdapter does not receive allCars.
        this.seriesAdapter = new CarListAdapter();
        this.seriesAdapter.setData(allCars);
    }
}
