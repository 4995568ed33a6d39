/*
 * Loads the cars of one good id and turns them into pager tabs: one "全部" tab holding every car,
 * then one tab per model year, each backed by a CarListFragment2. loadCarList posts a JSON body
 * with good_id and the user token. On success, applyResult rebuilds tabTitles and fragments before
 * the result reaches the LiveData, so an observer can then call createNavigator and createAdapter.
 * createNavigator caches its navigator, so it keeps the titles that were present at its first
 * call.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.YearsScreenBean;
import com.pritario.talmenex.model.result.CarListResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CarListViewModel2 extends BaseViewModel {
    public CarListBean carBean;

    public CarListViewModel2(Application application) {
        super(application);
    }

    public int carType;

    public List<BaseFragment> fragments;
    public String[] tabTitles;
    public CommonNavigator commonNavigator;

    /**
     * tabTitles must already be filled by applyResult before the first call; later calls return
     * the cached navigator even if the titles changed since.
     */
    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener) {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(context);
            TabIndicatorAdapter indicatorAdapter = new TabIndicatorAdapter(tabTitles, listener, true);
            commonNavigator.setAdapter(indicatorAdapter);
        }
        return commonNavigator;
    }

    public FragmentPagerAdapter createAdapter(final FragmentManager fragmentManager) {
        // A new adapter is built on each call, over whatever fragments and tabTitles hold at that
        // moment.
        return new CarTabPagerAdapter(fragmentManager, fragments, tabTitles);
    }

    /**
     * carBean and carType are stored before the request because applyResult reads them on the
     * response thread. Failures reach the returned MutableLiveData as an ApiResult carrying the error
     * text.
     */
    public MutableLiveData<ApiResult> loadCarList(CarListBean carBean, int carType) {
        this.carBean = carBean;
        this.carType = carType;
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

        // The request body is a JSON object of the form {"good_id": <id>}, sent as
        // application/json.
        HashMap<String, Object> map = new HashMap<>();
        map.put("good_id", carBean.getGoodId());
        JSONObject object = new JSONObject(map);
        ApiService.ApiServiceFactory.create().getCars(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<CarListResult>() {


                    @Override
                    public void onError(String error) {
                        new Handler(Looper.getMainLooper()).post(()-> {
                            // Failure reaches observers as an ApiResult built from the error text,
                            // with no tab data rebuilt.
                            liveData.postValue(new ApiResult(error));
                        });

                    }

                    @Override
                    public void onSuccess(CarListResult carListResult) {

                        // Runs on the io thread before the value is posted, so by the time
                        // observers see the result, tabTitles and fragments already match it.
                        applyResult(carListResult.getData());
                        new Handler(Looper.getMainLooper()).post(()-> {
                            liveData.postValue(carListResult);
                        });


                    }
                });

        return liveData;
    }

    public final void applyResult(List<CarDetailBean> data) {
        List<YearsScreenBean> screenBeans = new ArrayList<>();

        // The "全部" entry collects every car in response order, in addition to its year group.
        YearsScreenBean detailBeans = new YearsScreenBean(new ArrayList<>(), "全部");
        screenBeans.add(detailBeans);

        // The TreeMap groups cars by year in ascending key order. The first car of a year creates
        // that year's list and later ones append, e.g. years 2019, 2021, 2019 give {2019: [a, c],
        // 2021: [b]}.
        TreeMap<Integer, List<CarDetailBean>> yearsCars = new TreeMap<>(Integer::compareTo);
        for (CarDetailBean detailBean : data) {
            detailBeans.getList().add(detailBean);
            if (!yearsCars.containsKey(detailBean.getYear())) {
                List<CarDetailBean> yearBeans = new ArrayList<>();
                yearBeans.add(detailBean);
                yearsCars.put(detailBean.getYear(), yearBeans);
            } else {
                yearsCars.get(detailBean.getYear()).add(detailBean);
            }
        }

        for (Integer year : yearsCars.keySet()) {
            // The year is stored as text so the comparator below can parse it back into a number.
            screenBeans.add(new YearsScreenBean(yearsCars.get(year), year + ""));
        }

        // "全部" stays in front, the years follow newest first
        Collections.sort(screenBeans, (first, second) -> {

            if (first.getCarName().equals("全部") || second.getCarName().equals("全部")){
                return 1;
            }else {
                int yearOne = Integer.parseInt(first.getCarName());
                int yearTwo = Integer.parseInt(second.getCarName());
                // A larger year sorts first, e.g. first 2019 and second 2021 give 2, which puts
                // 2021 ahead.
                return yearTwo - yearOne;
            }

        });

        // Both are rebuilt from scratch, and index i of each refers to the same screen bean.
        tabTitles = new String[screenBeans.size()];
        fragments = new ArrayList<>();

        for (int i = 0; i < screenBeans.size(); i++) {
            tabTitles[i] = screenBeans.get(i).getCarName();
            BaseFragment carListFragment = new CarListFragment2();
            Bundle bundle = new Bundle();
            // The cast holds because every list in screenBeans was created as an ArrayList in this
            // method. The logo, carType and brand name come from the carBean and carType stored by
            // loadCarList.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) screenBeans.get(i).getList());
            bundle.putString("path", carBean.getGoodLogo());

            bundle.putInt("type", carType);
            bundle.putString("brand_name", carBean.getBrandName());
            carListFragment.setArguments(bundle);
            fragments.add(carListFragment);
        }

    }
}
