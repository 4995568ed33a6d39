package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.YearsScreenBean;
import com.pritario.talmenex.model.result.CarListResult;
import com.pritario.talmenex.model.result.GoodsListResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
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
     * Full list from the last successful request, in server order.
     */
    public List<CarDetailBean> carList;
    public CarDetailAdapter adapter;
    /**
     * A brand's series, for CarSeriesFragment.
     */
    public CarListAdapter seriesAdapter;
    public CommonNavigator navigator;
    public YearsScreenBean allOnSaleBean;
    public List<YearsScreenBean> screenList;
    public List<CarDetailBean> onSaleList;
    /**
     * Set by buildYearScreens: 1 when a tab sits before the default one, else 0.
     */
    public int selectedIndex;//当前选中标签下标
    public Handler mainHandler;

    {
        new TreeMap<Integer, List<CarDetailBean>>(Integer::compareTo);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public CarListViewModel(Application application) {
        super(application);
    }

    /**
     * Clears every tab's flag first so exactly one tab is marked selected.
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
     * Replaces any earlier list. Keeps only items with sale status 1, in CarDetailBean's natural
     * order.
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
     * Joins ids with commas, e.g. ids 3 and 7 give "3,7". Null for a missing or empty list.
     */
    public String getCarIdsText() {
        if (carList == null || carList.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (CarDetailBean item : carList) {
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

    public CarDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarDetailAdapter();
        }
        return adapter;
    }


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
        Map<String, Object> pam = new HashMap<>();
        pam.put("brand_id", brandId);
        ApiService.ApiServiceFactory.create()
                .getBrandGoods(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("Content-Type, application/json"),
                                new JSONObject(pam).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<GoodsListResult>() {
                    @Override
                    public void onError(String message) {
                        liveData.setValue(new ApiResult(message));
                    }

                    @Override
                    public void onSuccess(GoodsListResult result) {
                        getSeriesAdapter().setData(result.getData());
                        getSeriesAdapter().notifyDataSetChanged();
                        liveData.setValue(result);
                    }
                });
        return liveData;
    }

    /**
     * Call after screenList and selectedIndex are set by buildYearScreens, since the tab adapter
     * and start tab use them.
     */
    public CommonNavigator createNavigator(Context context) {
        navigator = new CommonNavigator(context, selectedIndex);
        navigator.setShowMask(true);
        navigator.setAdapter(new ScreenTabAdapter(screenList, this::selectYear));
        navigator.setScreenCar(true);
        return navigator;
    }


    /**
     * The all-on-sale list mixes in year header entries. Returns the first entry whose type is not
     * 2, or null.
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


    public MutableLiveData<ApiResult> requestCarsByGoodId(long commodityId) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        Map<String, Object> pam = new HashMap<>();
        pam.put("good_id", commodityId);
        ApiService.ApiServiceFactory.create()
                .getCars(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("Content-Type, application/json"),
                                new JSONObject(pam).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CarListResult>() {
                    @Override
                    public void onError(String message) {
                        mainHandler.post(()->liveData.setValue(new ApiResult(message)));
                    }

                    @Override
                    public void onSuccess(CarListResult model) {
                        // All three views of the data are rebuilt before observers get the result.
                        carList = model.getData();
                        screenList = buildYearScreens(model.getData());
                        collectOnSale(model.getData());
                        mainHandler.post(()->liveData.setValue(model));
                    }
                });
        return liveData;
    }

    /**
     * Precondition: adapter must exist (see getAdapter) and data must be non-empty. With no items,
     * screenList is empty and get(selectedIndex) throws.
     */
    public final List<YearsScreenBean> buildYearScreens(List<CarDetailBean> data) {
        List<YearsScreenBean> screenList = new ArrayList<>();
        allOnSaleBean = new YearsScreenBean(new ArrayList<>(), "全部在售");
        YearsScreenBean onWayBean = new YearsScreenBean(new ArrayList<>(), "即将上市");
        YearsScreenBean onPreFabBean = new YearsScreenBean(new ArrayList<>(), "未引进");
        List<Integer> onSaleYearList = new ArrayList<>();
        TreeMap<Integer, List<CarDetailBean>> carMap = new TreeMap<Integer, List<CarDetailBean>>(Integer::compareTo);
        TreeMap<Integer, Boolean> onPreFabYearMap = new TreeMap<Integer, Boolean>(Integer::compareTo);
        for (CarDetailBean item : data) {
            //即将上市
            if (item.getSaleStatus() == 2) {
                onWayBean.getList().add(item);
                //未引进
            } else if (item.getSaleStatus() == 3) {
                // One year header per year in this group, placed before that year's first item.
                if (!onPreFabYearMap.containsKey(item.getYear())) {
                    onPreFabYearMap.put(item.getYear(), true);
                    onPreFabBean.getList().add(new CarDetailBean(item.getYear() + "款"));
                }
                onPreFabBean.getList().add(item);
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
                        if (!onSaleYearList.contains(item.getYear())) {
                            onSaleYearList.add(item.getYear());
                            allOnSaleBean.getList().add(new CarDetailBean(item.getYear() + "款"));
                        }
                        allOnSaleBean.getList().add(item);
                    }
                }
            }
        }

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
            // One on-sale item is enough for a plain label; a year with only status-0 items is
            // marked stopped.
            if (saleCount >= 1) {
                text = year + "款";
            } else if (stopSaleCount >= 1) {
                text = year + "款(停售)";
            } else {
                text = year + "款";
            }
            screenList.add(new YearsScreenBean(carMap.get(year), text));
        }
        // Tabs are ordered before the fixed tabs are inserted at the ends.
        Collections.sort(screenList);
        // The all-on-sale tab is only shown when on-sale cars span more than one year. Otherwise
        // its list is still sorted for getFirstSaleCar.
        if (!allOnSaleBean.getList().isEmpty() && onSaleYearList.size() > 1) {
            screenList.add(0, allOnSaleBean);
        } else {
            Collections.sort(allOnSaleBean.getList());
        }

        if (!onWayBean.getList().isEmpty()) {
            // Inserted at 0 last, so it ends up before the all-on-sale tab.
            screenList.add(0, onWayBean);
        }
        if (!onPreFabBean.getList().isEmpty()) {
            screenList.add(onPreFabBean);
        }
        // Each list is sorted after its year headers are in place, using CarDetailBean's ordering.
        for (YearsScreenBean screenBean : screenList) {
            Collections.sort(screenBean.getList());
        }

        // Example: a coming-soon tab plus on-sale years 2020 and 2021 give [coming soon, all on
        // sale, ...], so index 1 starts on all on sale.
        selectedIndex = onWayBean.getList().isEmpty() || screenList.size() < 2 || allOnSaleBean.getList().isEmpty() ? 0 : 1;
        screenList.get(selectedIndex).setSelect(true);
        adapter.setData(screenList.get(selectedIndex).getList());
        adapter.notifyDataSetChanged();
        return screenList;
    }

}
