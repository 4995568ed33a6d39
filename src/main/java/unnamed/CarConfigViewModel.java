/*
 * Loads car configuration lists from the server and groups them into ShowCarConfigBean objects
 * keyed by sale status. It then feeds the selected group's car data, keys and values to
 * configAdapter, keyAdapter and valueAdapter. selectedSaleStatus picks the current group through
 * getCurrentBean. Each action (switching status, deleting or pinning a car, showing differences)
 * changes that bean first and then pushes its new data into the adapters. The adapter getters must
 * run before a load completes or any action is taken, because those paths use the adapter fields
 * directly. setMultiSelect must come before loading and adapter creation, because compareMode is
 * read when beans and adapters are built.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pritario.talmenex.model.CarConfigListBean;
import com.pritario.talmenex.model.ConfigTitleBean;
import com.pritario.talmenex.model.ShowCarConfigBean;
import com.pritario.talmenex.model.result.CarConfigListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class CarConfigViewModel extends BaseViewModel {
    /**
     * Null until a load succeeds; compare mode stores a single group under key 4, otherwise the
     * keys are the cars' sale statuses.
     */
    public Map<Integer, ShowCarConfigBean> configBeans;
    public int selectedSaleStatus;
    public CarConfigAdapter configAdapter;
    public CarConfigAdapter2 keyAdapter;
    public ConfigValueAdapter valueAdapter;
    public boolean compareMode;
    /**
     * Four flags indexed by sale status 0 to 3, filled only by buildSaleStatusBeans;
     * hasSingleStatus reads it outside compare mode.
     */
    public boolean[] selectedStatuses;
    /**
     * Replaced by each successful loadCompareConfigs; the groups are rebuilt from it.
     */
    public List<CarConfigListBean> carConfigList;

    public CarConfigViewModel(Application application) {
        super(application);
    }

    public List<ConfigTitleBean> getConfigTitles() {
        return getCurrentBean().getTitleList();
    }

    /**
     * Created once with the current bean's config count (0 before any load), with its canAdd flag
     * taken from compareMode.
     */
    public ConfigValueAdapter getValueAdapter() {
        if (valueAdapter == null) {
            valueAdapter = new ConfigValueAdapter(getConfigCount());
            valueAdapter.setCanAdd(compareMode);
        }
        return valueAdapter;
    }

    /**
     * renew true replaces any existing adapter, so a view still holding the old one no longer
     * receives the updates made through this field.
     */
    public ConfigValueAdapter getValueAdapter(boolean renew) {
        if (valueAdapter == null || renew) {
            valueAdapter = new ConfigValueAdapter(getConfigCount());
            valueAdapter.setCanAdd(compareMode);
        }
        return valueAdapter;
    }

    /**
     * Puts every loaded car into one group under key 4 and selects it; 4 lies outside
     * selectedStatuses, and this path leaves that array untouched.
     */
    public final void buildCompareBeans() {
        configBeans = new HashMap<>();
        ShowCarConfigBean bean = new ShowCarConfigBean(compareMode);
        selectedSaleStatus = 4;
        configBeans.put(4, bean);
        for (int i = 0; i < carConfigList.size(); i++) {
            bean.addCarConfig(carConfigList.get(i), true);
        }
    }

    public boolean isFixedLeft() {
        ShowCarConfigBean bean = getCurrentBean();
        if (bean != null) {
            return bean.isFixedLeft();
        }
        return false;
    }

    /**
     * Always true in compare mode; otherwise counts set flags, e.g. flags {true, false, true,
     * false} give 2 and return false.
     */
    public boolean hasSingleStatus() {
        if (compareMode) {
            return true;
        }
        int count = 0;
        for (boolean status : selectedStatuses) {
            if (status) {
                count += 1;
            }
        }
        return count == 1;
    }

    /**
     * Splits the ids on commas, e.g. "12,34" becomes ["12","34"] while "12" stays ["12"], and
     * posts them as {"car_ids": [...]} JSON with the user's token. The LiveData is returned at
     * once and is set later on the main thread with the response or an error ApiResult.
     */
    public MutableLiveData<ApiResult> loadCompareConfigs(String carIds) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        if (carIds.contains(",")) {
            String[] ids = carIds.split(",");
            for (String id : ids) {
                jsonArray.put(id);
            }
        } else {
            jsonArray.put(carIds);
        }
        params.put("car_ids", jsonArray);
        ApiService.ApiServiceFactory.create().getCarConfig(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<CarConfigListResult>() {
                    @Override
                    public void onSuccess(CarConfigListResult response) {
                        // The observer runs on the IO scheduler, so group, adapter and result updates
                        // are posted to the main thread. All three adapters must exist by then.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // A null list is reported as a failure and leaves the previous groups
                            // and adapters unchanged.
                            if (response.getData() == null) {
                                liveResult.setValue(new ApiResult("获取配置失败！"));
                                return;
                            }
                            carConfigList = response.getData();
                            // compareMode picks the grouping: one group for all cars, or one group
                            // per sale status.
                            if (compareMode) {
                                buildCompareBeans();
                            } else {
                                buildSaleStatusBeans();
                            }
                            // False when the selected status has no group, otherwise whatever
                            // convertCarConfig returns; the adapters are only updated on true.
                            boolean result;
                            ShowCarConfigBean bean = getCurrentBean();
                            if (bean != null) {
                                result = bean.convertCarConfig();
                            } else {
                                result = false;
                            }
                            if (result) {
                                configAdapter.setData(bean.getCarConfigData());
                                configAdapter.notifyDataSetChanged();
                                keyAdapter.setData(bean.getKey());
                                keyAdapter.notifyDataSetChanged();
                                // The column count is taken from the same bean as the values, so
                                // both describe the same group.
                                valueAdapter.setColumnCount(bean.getConfigCount());
                                valueAdapter.setData(bean.getValue());
                                valueAdapter.notifyDataSetChanged();
                                liveResult.setValue(response);
                            } else {
                                ApiResult apiResult = new ApiResult();
                                apiResult.setMessage("获取配置失败！");
                                liveResult.setValue(apiResult);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        new Handler(Looper.getMainLooper()).post(() -> liveResult.setValue(new ApiResult(message)));
                    }
                });
        return liveResult;
    }

    /**
     * Fetches one car by id and appends it to the current group. Unlike loadCompareConfigs, the
     * bean is changed and converted on the IO thread and only the adapter updates are posted; the
     * convertCarConfig result is not checked.
     */
    public MutableLiveData<ApiResult> addCarConfigById(String carId) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(carId);
        params.put("car_ids", jsonArray);
        ApiService.ApiServiceFactory.create().getCarConfig(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<CarConfigListResult>() {
                    @Override
                    public void onSuccess(CarConfigListResult response) {
                        // Only the first returned car is used; a null or empty list and a missing
                        // current group both report the same failure.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            new Handler(Looper.getMainLooper()).post(() -> liveResult.setValue(new ApiResult("添加车辆配置失败")));
                            return;
                        }
                        ShowCarConfigBean bean = getCurrentBean();
                        if (bean == null) {
                            new Handler(Looper.getMainLooper()).post(() -> liveResult.setValue(new ApiResult("添加车辆配置失败")));
                            return;
                        }
                        bean.addCarConfig(response.getData().get(0), true);
                        bean.convertCarConfig();
                        new Handler(Looper.getMainLooper()).post(() -> {
                            configAdapter.setData(bean.getCarConfigData());
                            configAdapter.notifyDataSetChanged();
                            // The key adapter is given the pinned car alongside the rebuilt keys.
                            keyAdapter.setCarConfig(getFixedLeftBean());
                            keyAdapter.setData(bean.getKey());
                            keyAdapter.notifyDataSetChanged();
                            valueAdapter.setColumnCount(getConfigCount());
                            valueAdapter.setItems(bean.getValue());
                            liveResult.setValue(response);
                        });
                    }

                    @Override
                    public void onError(String message) {
                        new Handler(Looper.getMainLooper()).post(() -> liveResult.setValue(new ApiResult(message)));
                    }
                });
        return liveResult;
    }

    /**
     * Removes column config from the current group and refreshes all three adapters, passing the
     * removed index to updateItemsAt. Returns onDeleteConfig's result. A current group must exist.
     */
    public boolean deleteCarConfig(int config) {
        boolean isFixedLeft = getCurrentBean().onDeleteConfig(config);
        configAdapter.setData(getCurrentBean().getCarConfigData());
        configAdapter.notifyDataSetChanged();
        keyAdapter.setCarConfig(getFixedLeftBean());
        keyAdapter.setData(getCurrentBean().getKey());
        keyAdapter.notifyDataSetChanged();
        valueAdapter.setColumnCount(getCurrentBean().getConfigCount());
        valueAdapter.updateItemsAt(getCurrentBean().getValue(), config);
        return isFixedLeft;
    }

    /**
     * The old group is reset before selectedSaleStatus changes, since getCurrentBean reads that
     * field. If the new status has no group or conversion fails, the status still changes but the
     * adapters keep the old data.
     */
    public void switchSaleStatus(int saleStatus) {
        getCurrentBean().reset();
        selectedSaleStatus = saleStatus;
        ShowCarConfigBean bean = getCurrentBean();
        boolean result;
        if (bean != null) {
            result = bean.convertCarConfig();
        } else {
            result = false;
        }
        if (!result) {
            return;
        }
        configAdapter.setData(bean.getCarConfigData());
        configAdapter.notifyDataSetChanged();
        keyAdapter.setData(bean.getKey());
        keyAdapter.notifyDataSetChanged();
        valueAdapter.setColumnCount(bean.getConfigCount());
        valueAdapter.setData(bean.getValue());
        valueAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the flag; groups and adapters built earlier keep the old mode.
     */
    public void setMultiSelect(boolean value) {
        compareMode = value;
    }

    public void setShowDifference(boolean value) {
        ShowCarConfigBean bean = getCurrentBean();
        // No change when nothing is loaded or the group holds exactly one config.
        if (bean == null || bean.getConfigCount() == 1) {
            return;
        }
        bean.setShowDifference(value);
        keyAdapter.setData(bean.getKey());
        // When a car is pinned, the key adapter gets it again together with the rebuilt keys.
        if (bean.isFixedLeft()) {
            keyAdapter.setCarConfig(getFixedLeftBean());
        }
        keyAdapter.notifyDataSetChanged();
        valueAdapter.setData(bean.getValue());
        valueAdapter.notifyDataSetChanged();
    }

    public void clearFixedLeft() {
        // configAdapter gets no new list here, only a redraw, while the other adapters drop the
        // pinned car and reload values.
        getCurrentBean().cancelFixedLeft();
        configAdapter.notifyDataSetChanged();
        keyAdapter.setCarConfig(null);
        keyAdapter.notifyDataSetChanged();
        valueAdapter.setData(getCurrentBean().getValue());
        valueAdapter.notifyDataSetChanged();
    }

    /**
     * Groups cars by sale status, reusing an existing group for repeated statuses, then marks
     * every present status 0 to 3 and selects one. Each later check overwrites the earlier one, so
     * the order 3, 0, 2, 1 gives priority to 1, then 2, then 0, then 3. For example, statuses {0,
     * 3} select 0 and set the flags to [true, false, false, true].
     */
    public final void buildSaleStatusBeans() {
        configBeans = new HashMap<>();
        selectedStatuses = new boolean[4];
        for (int i = 0; i < carConfigList.size(); i++) {
            ShowCarConfigBean bean;
            if (configBeans.containsKey(carConfigList.get(i).getSaleStatus())) {
                bean = configBeans.get(carConfigList.get(i).getSaleStatus());
            } else {
                bean = new ShowCarConfigBean(compareMode);
            }
            bean.addCarConfig(carConfigList.get(i));
            configBeans.put(carConfigList.get(i).getSaleStatus(), bean);
        }
        // Statuses outside 0 to 3 still get a group but are never selected here; if only such
        // statuses exist, selectedSaleStatus keeps its earlier value.
        if (configBeans.containsKey(3)) {
            selectedSaleStatus = 3;
            selectedStatuses[3] = true;
        }
        if (configBeans.containsKey(0)) {
            selectedSaleStatus = 0;
            selectedStatuses[0] = true;
        }
        if (configBeans.containsKey(2)) {
            selectedSaleStatus = 2;
            selectedStatuses[2] = true;
        }
        if (configBeans.containsKey(1)) {
            selectedSaleStatus = 1;
            selectedStatuses[1] = true;
        }
    }

    /**
     * Unpins the car, clears it from the key adapter, then removes column 0 through
     * deleteCarConfig and returns that result.
     */
    public boolean deleteFixedLeftConfig() {
        getCurrentBean().deleteFixedLeft();
        keyAdapter.setCarConfig(null);
        return deleteCarConfig(0);
    }

    /**
     * id is passed to the bean as is; the key adapter then shows the bean's pinned car.
     */
    public void setFixedLeft(int id) {
        getCurrentBean().fixedLeft(id);
        configAdapter.notifyDataSetChanged();
        keyAdapter.setCarConfig(getCurrentBean().getFixedLeftBean());
        keyAdapter.notifyDataSetChanged();
        valueAdapter.setData(getCurrentBean().getValue());
        valueAdapter.notifyDataSetChanged();
    }

    public CarConfigAdapter getConfigAdapter() {
        if (configAdapter == null) {
            configAdapter = new CarConfigAdapter();
            configAdapter.setCompareMode(compareMode);
        }
        return configAdapter;
    }

    public CarConfigAdapter getConfigAdapter(boolean renew) {
        if (configAdapter == null || renew) {
            configAdapter = new CarConfigAdapter();
            configAdapter.setCompareMode(compareMode);
        }
        return configAdapter;
    }

    public List<CarConfigListBean> getCarConfigData() {
        return getCurrentBean().getCarConfigData();
    }

    public int getConfigCount() {
        ShowCarConfigBean bean = getCurrentBean();
        if (bean == null) {
            return 0;
        }
        return bean.getConfigCount();
    }

    /**
     * Null before the first load or when the selected status has no group; callers that use the
     * result directly need a load to have succeeded first.
     */
    public ShowCarConfigBean getCurrentBean() {
        if (configBeans == null) {
            return null;
        }
        return configBeans.get(selectedSaleStatus);
    }

    public int getSaleStatus() {
        return selectedSaleStatus;
    }

    public CarConfigListBean getFixedLeftBean() {
        return getCurrentBean().getFixedLeftBean();
    }

    public CarConfigAdapter2 getKeyAdapter() {
        if (keyAdapter == null) {
            keyAdapter = new CarConfigAdapter2();
        }
        return keyAdapter;
    }

    public CarConfigAdapter2 getKeyAdapter(boolean renew) {
        if (keyAdapter == null || renew) {
            keyAdapter = new CarConfigAdapter2();
        }
        return keyAdapter;
    }

    /**
     * 190dp when the current group has a pinned car, otherwise 80dp, converted to pixels by
     * DensityUtil.
     */
    public int getFixedLeftWidth() {
        return DensityUtil.dpToPx(getCurrentBean().isFixedLeft() ? 190.0F : 80.0F);
    }

    public int getFixedLeftWidth(boolean fixedLeft) {
        return DensityUtil.dpToPx(fixedLeft ? 190.0F : 80.0F);
    }

    public boolean[] getSelectedStatuses() {
        return selectedStatuses;
    }
}
