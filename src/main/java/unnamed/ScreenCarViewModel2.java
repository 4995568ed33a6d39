/*
 * Holds the state of a goods search screen: four option lists built by initOptions, lazily created
 * adapters over those lists, the active price, emission, type and order filters, and the page
 * counter. The setters only replace filter fields, while the apply and clear methods also change
 * the options' selection flags and refresh the matching adapter, so those adapters must first be
 * obtained through their getters. requestScreenCars turns the filters into a JSON body through
 * buildSearchJson and posts it. On success it replaces or extends the result adapter's list and
 * advances pageNumber.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.text.TextUtils;

import com.pritario.talmenex.model.ScreenCarBean;
import com.pritario.talmenex.model.result.ScreenCarResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class ScreenCarViewModel2 extends BaseViewModel {
    /**
     * Created by getResultAdapter; requestScreenCars writes results into it, so that getter must
     * run before any response arrives.
     */
    public CarListAdapter resultAdapter;

    /**
     * Page to request next: set to 1 on refresh and incremented after each accepted response. It
     * is 0 until first set.
     */
    public int pageNumber;

    /**
     * Built once by initOptions; each adapter getter hands the matching list to setData.
     */
    public List<ScreenCarBean> priceData, emissionData,
            carTypeData, orderData;

    public FilterAdapter priceAdapter, emissionsAdapter, carTypeAdapter, orderAdapter;
    /**
     * Active ranges as objects with min and max; null means the filter is off and is left out of
     * the search.
     */
    public JSONObject priceFilter, emissionsFilter;
    /**
     * Selected type labels from setCarTypes; null when none are selected.
     */
    public JSONArray carTypesFilter;
    /**
     * Sort fields mapped to asc or desc and sent as the orders parameter; null sends no ordering.
     */
    public JSONObject orderJson;
    /**
     * Number of labels in carTypesFilter, read by getFilterCount.
     */
    public int carTypeCount;

    public ScreenCarViewModel2(Application application) {
        super(application);

        // The option lists must exist before any adapter getter runs, because the getters pass
        // them to setData.
        initOptions();
    }

    /**
     * Replaces the price range only; selection flags and the adapter are left unchanged.
     */
    public void setPriceFilter(JSONObject priceFilter) {
        this.priceFilter = priceFilter;
    }

    /**
     * Stores a user-chosen range and marks only the option labelled 自定义 (custom) as selected,
     * clearing every other option. priceAdapter must already exist through getPriceAdapter.
     */
    public void applyCustomPrice(JSONObject json) {
        this.priceFilter = json;
        for (ScreenCarBean bean : priceData) {
            if (bean.getMessage().equals("自定义")) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the emission filter off and deselects every option; emissionsAdapter must already have
     * been created.
     */
    public void clearEmissionsFilter() {
        emissionsFilter = null;
        for (ScreenCarBean bean : emissionData) {
            bean.setSelect(false);
        }
        emissionsAdapter.notifyDataSetChanged();
    }

    /**
     * Same as clearEmissionsFilter but for price; needs priceAdapter.
     */
    public void clearPriceFilter() {
        priceFilter = null;
        for (ScreenCarBean bean : priceData) {
            bean.setSelect(false);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Created on first call and reused afterwards.
     */
    public CarListAdapter getResultAdapter() {
        if (resultAdapter == null) {
            resultAdapter = new CarListAdapter(2);
        }
        return resultAdapter;
    }

    /**
     * Counts each selected type label, plus one for a price range and one for an emission range;
     * ordering is not counted. Example: types "跑车,街车" with a price range and no emission range
     * gives 2 + 1 + 0 = 3.
     */
    public int getFilterCount() {
        return carTypeCount + (priceFilter == null ? 0 : 1) + (emissionsFilter == null ? 0 : 1);
    }

    /**
     * Created once and bound to emissionData; later calls return the same instance, as do the
     * other adapter getters.
     */
    public FilterAdapter getEmissionsAdapter() {
        if (emissionsAdapter == null) {
            emissionsAdapter = new FilterAdapter(true, 2);
            emissionsAdapter.setData(emissionData);
        }
        return emissionsAdapter;
    }

    /**
     * Builds an object with keys min and max, and returns null if JSONException is thrown.
     * Integer.MAX_VALUE serves as the upper bound for open-ended options.
     */
    public JSONObject createRangeJson(int min, int max) {
        try {
            JSONObject json = new JSONObject();
            json.put("min", min);
            json.put("max", max);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public FilterAdapter getPriceAdapter() {
        if (priceAdapter == null) {
            priceAdapter = new FilterAdapter(true, 1);
            priceAdapter.setData(priceData);
        }
        return priceAdapter;
    }

    /**
     * Collects the set filters under the keys price, emissions and car_types. The object is
     * created only when the first set filter is found, so with no filters set the result is null
     * and no search parameter is sent. Example: with only an emission range set, the result holds
     * only the emissions key.
     */
    public final JSONObject buildSearchJson() {
        try {
            JSONObject json = null;
            if (priceFilter != null) {
                json = new JSONObject();
                json.put("price", priceFilter);
            }
            if (emissionsFilter != null) {
                if (json == null) json = new JSONObject();
                json.put("emissions", emissionsFilter);
            }
            if (carTypesFilter != null) {
                if (json == null) json = new JSONObject();
                json.put("car_types", carTypesFilter);
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException.
        return null;
    }

    public FilterAdapter getOrderAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new FilterAdapter(false, 4);
            orderAdapter.setData(orderData);
        }
        return orderAdapter;
    }

    /**
     * Maps one sort label to a field name and a direction: the two price labels give price asc or
     * desc, and the two emission labels give emissions asc or desc. Any other text leaves both
     * array elements null.
     */
    public final String[] parseOrderPair(String text) {
        String[] result = new String[2];
        switch (text) {
            case "价格低":
                result[0] = "price";
                result[1] = "asc";
                break;
            case "价格高":
                result[0] = "price";
                result[1] = "desc";
                break;
            case "排量小":
                result[0] = "emissions";
                result[1] = "asc";
                break;
            case "排量大":
                result[0] = "emissions";
                result[1] = "desc";
                break;
        }
        return result;
    }

    public FilterAdapter getCarTypeAdapter() {
        if (carTypeAdapter == null) {
            carTypeAdapter = new FilterAdapter(false, 3);
            carTypeAdapter.setData(carTypeData);
        }
        return carTypeAdapter;
    }

    /**
     * Each price and emission option stores its range as its search object; price labels count in
     * units of 10,000 (万), so 1-3万 is 10000 to 30000. Type and order options carry only a label.
     */
    public final void initOptions() {
        priceData = new ArrayList<>();
        priceData.add(new ScreenCarBean("1万以下", createRangeJson(0, 10000)));
        priceData.add(new ScreenCarBean("1-3万", createRangeJson(10000, 30000)));
        priceData.add(new ScreenCarBean("3-5万", createRangeJson(30000, 50000)));
        priceData.add(new ScreenCarBean("5-10万", createRangeJson(50000, 100000)));
        priceData.add(new ScreenCarBean("10-15万", createRangeJson(100000, 150000)));
        priceData.add(new ScreenCarBean("15-25万", createRangeJson(150000, 250000)));
        priceData.add(new ScreenCarBean("25万以上", createRangeJson(250000, Integer.MAX_VALUE)));
        // The custom price option must stay last, because selectPriceRange selects it by the last
        // index; applyCustomPrice replaces priceFilter with the actual range.
        priceData.add(new ScreenCarBean("自定义", createRangeJson(0, Integer.MAX_VALUE)));

        emissionData = new ArrayList<>();
        emissionData.add(new ScreenCarBean("150以下", createRangeJson(0, 150)));
        emissionData.add(new ScreenCarBean("150-250", createRangeJson(150, 250)));
        emissionData.add(new ScreenCarBean("250-400", createRangeJson(250, 400)));
        emissionData.add(new ScreenCarBean("400-650", createRangeJson(400, 650)));
        emissionData.add(new ScreenCarBean("650-900", createRangeJson(650, 900)));
        emissionData.add(new ScreenCarBean("900-1000", createRangeJson(900, 1000)));
        emissionData.add(new ScreenCarBean("1000以上", createRangeJson(1000, Integer.MAX_VALUE)));
        // Kept last so that setCustomEmissionRange can select it by index.
        emissionData.add(new ScreenCarBean("自定义")); //默认自定义为不限，不添加范围

        carTypeData = new ArrayList<>();
        carTypeData.add(new ScreenCarBean("跑车"));
        carTypeData.add(new ScreenCarBean("街车"));
        carTypeData.add(new ScreenCarBean("复古"));
        carTypeData.add(new ScreenCarBean("巡航"));
        carTypeData.add(new ScreenCarBean("拉力"));
        carTypeData.add(new ScreenCarBean("旅行"));
        carTypeData.add(new ScreenCarBean("越野"));
        carTypeData.add(new ScreenCarBean("踏板"));
        carTypeData.add(new ScreenCarBean("MINI"));
        carTypeData.add(new ScreenCarBean("三轮"));
        carTypeData.add(new ScreenCarBean("弯梁"));
        carTypeData.add(new ScreenCarBean("其他"));


        orderData = new ArrayList<>();
        orderData.add(new ScreenCarBean("价格低"));
        orderData.add(new ScreenCarBean("价格高"));
        orderData.add(new ScreenCarBean("排量小"));
        orderData.add(new ScreenCarBean("排量大"));
    }

    /**
     * Sets a user-chosen emission range from two floats and marks the custom option as selected.
     * Returns false only if building the JSON throws JSONException.
     */
    public boolean setCustomEmissionRange(float minValue, float maxValue) {
        emissionData.get(emissionData.size() - 1).setSelect(true);
        try {
            JSONObject json = new JSONObject();
            json.put("min", minValue);
            json.put("max", maxValue);

            // Stores the range and refreshes emissionsAdapter, which must already exist.
            applyEmissionsFilter(json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Handles four exact pairs. (0, 10000) and (50000, 100000) select the preset at index 0 or 3
     * and use its stored range; these branches set the flag without clearing other options or
     * notifying the adapter. (10000, 50000) and (100000, Integer.MAX_VALUE) go through
     * applyCustomPrice with the custom option. Any other pair changes nothing and returns true;
     * false only follows a JSONException.
     */
    public boolean selectPriceRange(int leftPrice, int rightPrice) {
        if (leftPrice == 0 && rightPrice == 10000) {
            priceData.get(0).setSelect(true);
            setPriceFilter(priceData.get(0).getSearchObject());
        } else if (leftPrice == 10000 && rightPrice == 50000) {
            priceData.get(priceData.size() - 1).setSelect(true);
            try {
                JSONObject priceRange = new JSONObject();
                priceRange.put("min", leftPrice);
                priceRange.put("max", rightPrice);
                applyCustomPrice(priceRange);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else if (leftPrice == 50000 && rightPrice == 100000) {
            priceData.get(3).setSelect(true);
            setPriceFilter(priceData.get(3).getSearchObject());
        } else if (leftPrice == 100000 && rightPrice == Integer.MAX_VALUE) {
            priceData.get(priceData.size() - 1).setSelect(true);
            try {
                JSONObject priceRange = new JSONObject();
                priceRange.put("min", leftPrice);
                priceRange.put("max", rightPrice);
                applyCustomPrice(priceRange);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Clears every filter, including carTypeCount through setCarTypes(null). It also clears all
     * four filter adapters, so every one of them must have been created.
     */
    public void reset() {
        setCarTypes(null);
        orderJson = null;
        priceFilter = null;
        emissionsFilter = null;

        priceAdapter.clear();
        emissionsAdapter.clear();
        carTypeAdapter.clear();
        orderAdapter.clear();
    }

    /**
     * Requests one page of 15 results with the current filters and returns a new LiveData. It
     * receives either the result or a ScreenCarResult built from the error message. A refresh
     * restarts at page 1; otherwise the current pageNumber is used.
     */
    public MutableLiveData<ScreenCarResult> requestScreenCars(boolean isRefresh) {
        if (isRefresh) pageNumber = 1;

        MutableLiveData<ScreenCarResult> liveResult = new MutableLiveData<>();

        Map<String, Object> params = new HashMap<>();

        JSONObject searchJson = buildSearchJson();
        if (searchJson != null) params.put("search", searchJson);
        if (orderJson != null) params.put("orders", orderJson);

        // Captured so that the callback can tell whether pageNumber moved on while the request was
        // in flight. Example: page 2 is pending when a refresh sets pageNumber to 1; the page 2
        // response then has requestedPage 2 != 1 and is dropped.
        final int requestedPage = pageNumber;
        params.put("page", requestedPage);
        // The 15 here must match the loadMore threshold in onSuccess.
        params.put("per_page", 15);

        // Serialises the params map, including the nested search and orders objects, into a JSON
        // body that is sent with the user's token.
        RequestBody param = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(params).toString());

        // Responses are observed on the main scheduler, where the adapter and the MutableLiveData are
        // updated.
        ApiService.ApiServiceFactory.create().searchGoods(UserManager.getInstance().getToken(), param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ScreenCarResult>() {
                    @Override
                    public void onError(String message) {
                        // Errors are delivered whatever the page and leave pageNumber unchanged.
                        liveResult.setValue(new ScreenCarResult(message));
                    }

                    @Override
                    public void onSuccess(ScreenCarResult data) {
                        // A response for a page other than the current one is outdated.
                        if (requestedPage != pageNumber) return;
                        // Page 1 replaces the whole list and is flagged as the first page.
                        if (requestedPage == 1) {
                            resultAdapter.setData(data.getData().getList());
                            resultAdapter.notifyDataSetChanged();

                            data.setFirst(true);
                        } else {
                            // Appended rows are reported as a range insert. Example: with 15 rows
                            // present and 15 arriving, the call is notifyItemRangeInserted(15,
                            // 15).
                            int lastSize = resultAdapter.getItemCount();

                            resultAdapter.getData().addAll(data.getData().getList());
                            resultAdapter.notifyItemRangeInserted(lastSize, resultAdapter.getItemCount() - lastSize);
                        }
                        // A full page means more results may follow
                        int resultCount = data.getData().getList().size(); //每页显示15
                        // Example: 15 items set loadMore to true; 9 items set it to false.
                        if (resultCount >= 15) {
                            data.setLoadMore(true);
                        } else {
                            data.setLoadMore(false);
                        }

                        liveResult.setValue(data);
                        // Advanced only after an accepted response, so the next non-refresh call
                        // asks for the following page.
                        pageNumber++;
                    }
                });

        return liveResult;
    }

    /**
     * Parses comma-separated type labels into carTypesFilter and counts them; null or empty input
     * clears both. Example: "跑车,街车" gives two entries and a count of 2. String.split drops
     * trailing empty strings, so "跑车," gives one entry.
     */
    public void setCarTypes(String carTypes) {
        carTypeCount = 0;
        if (TextUtils.isEmpty(carTypes)) {
            carTypesFilter = null;
            return;
        }

        JSONArray array = new JSONArray();
        if (carTypes.contains(",")) {
            for (String s : carTypes.split(",")) {
                array.put(s);
                carTypeCount++;
            }
        } else {
            array.put(carTypes);
            carTypeCount++;
        }
        carTypesFilter = array;
    }

    /**
     * Replaces the range only, without changing selection flags.
     */
    public void setEmissionsFilter(JSONObject json) {
        this.emissionsFilter = json;
    }

    /**
     * Mirrors applyCustomPrice for emissions: selects only the custom option and refreshes
     * emissionsAdapter, which must exist.
     */
    public void applyEmissionsFilter(JSONObject json) {
        this.emissionsFilter = json;
        for (ScreenCarBean bean : emissionData) {
            if (bean.getMessage().equals("自定义")) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        emissionsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds orderJson from one or more comma-separated sort labels through parseOrderPair; null
     * or empty input clears it. Example: "价格低,排量大" gives price asc and emissions desc. A repeated
     * field keeps the later direction, so "价格低,价格高" gives price desc.
     */
    public void setOrder(String order) {
        if (TextUtils.isEmpty(order)) {
            orderJson = null;
            return;
        }
        try {
            JSONObject json = new JSONObject();
            if (order.contains(",")) {
                String[] orderList = order.split(",");
                for (String s : orderList) {
                    String[] pairs = parseOrderPair(s);
                    json.put(pairs[0], pairs[1]);
                }
            } else {
                String[] orderPair = parseOrderPair(order);
                json.put(orderPair[0], orderPair[1]);
            }

            orderJson = json;
        } catch (JSONException e) {
            e.printStackTrace();
            // On JSONException no ordering is sent.
            orderJson = null;
        }
    }
}
