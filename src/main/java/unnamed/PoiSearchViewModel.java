/*
 * Finds places near the current location with the AMap search SDK and shows them in a shared
 * PoiAdapter. search runs a paged category search within 1000 metres of CityLocator's position and
 * then replaces or appends adapter rows. searchTips asks for keyword suggestions in the current
 * city and replaces the rows with them. Both return a fresh LiveData that receives an ApiResult
 * when the SDK calls back. ensureAdapter must run before either, since both write to adapter.
 * pageNum is shared: search advances it after a full page and searchTips resets it to 1.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class PoiSearchViewModel extends BaseViewModel {

    public PoiAdapter adapter;

    public PoiSearchViewModel(Application application) {
        super(application);
    }

    public PoiAdapter ensureAdapter() {
        if (adapter == null) {
            adapter = new PoiAdapter();
        }
        return adapter;
    }

    /**
     * The page that search requests next, starting at 1.
     */
    public int pageNum = 1;

    /**
     * 高德搜索
     */
    public PoiSearch poiSearch;

    public int getPageNum() {
        return pageNum;
    }

    public SpinnerDrawable loadingView;

    public SpinnerDrawable getLoadingView() {
        return loadingView;
    }

    /**
     * Creates the spinner for view and sets its style, the app's colorStyle color and an alpha of
     * 255.
     */
    public void initLoadingView(View view) {
        loadingView = new SpinnerDrawable(view);
        loadingView.setStyle(0);
        loadingView.setColor(BaseApplication.context.getResources().getColor(R.color.colorStyle));
        loadingView.setAlpha(255);
    }

    public MutableLiveData<ApiResult> searchFirstPage() {
        return search(false);
    }

    /**
     * A forced refresh clears the adapter's list without notifying it; the page 1 reply then
     * replaces the rows and calls notifyDataSetChanged.
     */
    public MutableLiveData<ApiResult> search(boolean forceRefresh) {
        if (forceRefresh) {
            pageNum = 1;
            adapter.getData().clear();
        }
        final MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        PoiSearch.Query query = new PoiSearch.Query("", "商务住宅||公司企业|道路附属设施|地名地址信息|风景名胜|住宿服务|医疗保健服务|生活服务|购物服务|体育休闲服务|政府机构及社会团体|科教文化服务", CityLocator.getInstance().getCurrentCity());//第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码
        try {
            poiSearch = new PoiSearch(BaseApplication.context, query);
        } catch (com.amap.api.services.core.AMapException e) {
            e.printStackTrace();
            // If the SDK rejects the query, the failure result is posted at once, before this
            // method returns, and no search starts.
            liveData.setValue(new ApiResult("加载失败"));
            return liveData;
        }
        // Restricts results to a 1000 metre radius around CityLocator's latitude and longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(CityLocator.getInstance().getLatitude(), CityLocator.getInstance().getLongitude()), 1000, true));

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // A code other than success, or a null result or query, posts success false, load
                // more false and a failure message, and leaves both the adapter and pageNum
                // untouched.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        int before = adapter.getData().size();
                        List<PoiItem> poiItems = result.getPois();
                        Logger.log("========== 搜索结果长度 = " + poiItems.size());
                        if (pageNum == 1) {
                            adapter.replaceAll(poiItems);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addAll(poiItems);
                            // Reports only the new rows. For example, with 20 rows shown and 20
                            // received, positions 20 to 39 are reported as inserted.
                            adapter.notifyItemRangeInserted(before, poiItems.size());
                        }
                        // A full page of 20 may have a successor, so load more is set and pageNum
                        // moves on, for example from 2 to 3.
                        if (poiItems.size() >= 20) {
                            ApiResult apiResult = new ApiResult();
                            apiResult.setSuccess(true);
                            apiResult.setLoadMore(true);
                            liveData.setValue(apiResult);
                            pageNum++;
                        } else {
                            ApiResult apiResult = new ApiResult();
                            apiResult.setSuccess(true);
                            // An empty first page still reports load more and skips loadEnd; a
                            // short non-empty first page, or any short later page, ends loading.
                            if (pageNum == 1 && poiItems.isEmpty()) {
                                apiResult.setLoadMore(true);
                            } else {
                                adapter.loadEnd();
                                apiResult.setLoadMore(false);
                            }
                            liveData.setValue(apiResult);
                        }
                    } else {
                        ApiResult apiResult = new ApiResult();
                        apiResult.setSuccess(false);
                        apiResult.setLoadMore(false);
                        apiResult.setMessage("加载失败");
                        liveData.setValue(apiResult);
                    }
                } else {
                    ApiResult apiResult = new ApiResult();
                    apiResult.setSuccess(false);
                    apiResult.setLoadMore(false);
                    apiResult.setMessage("加载失败");
                    liveData.setValue(apiResult);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();

        return liveData;
    }

    /**
     * 输入提示
     */
    public MutableLiveData<ApiResult> searchTips(String keyword) {
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        // Resets paging so that a later search call starts again from page 1.
        pageNum = 1;
        InputtipsQuery inputquery = new InputtipsQuery(keyword, CityLocator.getInstance().getCurrentCity());
        inputquery.setType("商务住宅||公司企业|道路附属设施|地名地址信息|风景名胜|住宿服务|医疗保健服务|生活服务|购物服务|体育休闲服务|政府机构及社会团体|科教文化服务");
        // Limits suggestions to the city passed in the query.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(BaseApplication.context, inputquery);
        inputTips.setInputtipsListener((tipList, rCode) -> {
            showTips(liveData, tipList, rCode);
        });
        inputTips.requestInputtipsAsyn();
        return liveData;
    }

    private void showTips(MutableLiveData<ApiResult> liveData, List<Tip> tipList, int rCode) {
        // A null or empty list posts nothing and leaves the adapter as it is, so the returned
        // LiveData gets no value.
        if (tipList != null && !tipList.isEmpty()) {
            List<PoiItem> poiItems = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                Tip tip = tipList.get(i);
                // Each tip becomes a PoiItem whose id is its index as a string; for example, the
                // third tip gets id 2.
                PoiItem item = new PoiItem("" + i, tip.getPoint(), tip.getName(), tip.getAddress());
                item.setCityName(CityLocator.getInstance().getCurrentCity());
                item.setAdName(tip.getDistrict());
                // Distance is set only for tips that have a point. It is the result of
                // CommonUtils.distanceBetween truncated to an int; that method takes longitude
                // before latitude for both points.
                if (tip.getPoint() != null) {
                    int distance = (int) CommonUtils.distanceBetween(CityLocator.getInstance().getLongitude(), CityLocator.getInstance().getLatitude(), tip.getPoint().getLongitude(), tip.getPoint().getLatitude());
                    item.setDistance(distance);
                }
                poiItems.add(item);
            }
            ApiResult apiResult = new ApiResult();
            apiResult.setSuccess(true);
            apiResult.setLoadMore(false);
            liveData.setValue(apiResult);
            adapter.replaceAll(poiItems);
            adapter.notifyDataSetChanged();
        }
    }
}
