/*
 * Holds the filter state for a city-based information screen and makes the network requests that
 * depend on it. fetchFocusCities fills cityNames with the saved city first. fetchDateAndHighways
 * then loads dateList for the short city name and selects its last date and first highway.
 * fetchInformation and loadInformation send the city, date and highway filters; loadInformation
 * asks for pages of 15 and writes them into the adapter. Each request returns its own
 * MutableLiveData, which is set on the main thread. cityNames and dateList must be loaded before
 * the city and highway getters, which index them directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pritario.talmenex.model.FocusDateBeanNew;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.result.FocusCityResult;
import com.pritario.talmenex.model.result.FocusDateAndHighwayResult;
import com.pritario.talmenex.model.result.InformationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the focus-city filter state: cityIndex picks from cityNames, dateIndex and highwayIndex
 * pick from dateList, and page drives paged loading.
 */
public class FocusCityViewModel extends BaseViewModel {
	/**
	 * Created lazily by getInformationAdapter. loadInformation writes each page into it, so it
	 * must exist before a page response arrives.
	 */
	public InformationAdapter3 informationAdapter;
	public InformationCardAdapter highwayAdapter;
	public List<FocusDateBeanNew> dateList;
	public List<String> cityNames;
	public List<InformationBean> informationList;
	public String currentCity;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	/**
	 * Index into cityNames. reorderCities resets it to 0, which points at the saved city when that
	 * city is in the list.
	 */
	public int cityIndex;
	/**
	 * Index into dateList. Each dates load sets it to the last entry, and only getDateText checks
	 * it against the list size.
	 */
	public int dateIndex;
	/**
	 * Index into the highway names of the selected date. It returns to 0 whenever the date
	 * changes.
	 */
	public int highwayIndex;
	/**
	 * Next page to request. loadInformation(true) resets it to 1, and each successful response
	 * adds 1.
	 */
	public int page;

	public FocusCityViewModel(Application application) {
		super(application);
		preferences = application.getSharedPreferences("focus_city", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// The city saved by setCityIndex under "focus_default_city" is used, or the default when
		// nothing has been saved.
		currentCity = preferences.getString("focus_default_city", "北京市");
		Logger.log("默认城市：" + currentCity);
	}

	public List<InformationBean> getInformationList() {
		return informationList;
	}

	/**
	 * Copies the list and moves each entry equal to city to the front. For example, [A, B, C] with
	 * city C gives [C, A, B]. cityIndex becomes 0, which is the saved city if it was found and the
	 * list's first entry otherwise.
	 */
	public final void reorderCities(List<String> cityNames, String city) {
		this.cityNames = new ArrayList<>();
		for (String cityName : cityNames) {
			if (cityName.equals(city)) {
				this.cityNames.add(0, cityName);
			} else {
				this.cityNames.add(cityName);
			}
		}
		cityIndex = 0;
	}

	public MutableLiveData<InformationResult> fetchInformation() {
		MutableLiveData<InformationResult> liveData = new MutableLiveData<>();
		Map<String, Object> body = new HashMap<>();
		// Asks for everything at once: page 1 with up to 10000 items. The result is kept in
		// informationList rather than in the adapter.
		body.put("page", 1);
		body.put("per_page", 10000);
		JSONArray array = new JSONArray();
		// The news type filter is sent as a one-element JSON array.
		array.put(6);
		body.put("news_type", array);
		body.put("city", getCityName(true));
		String date = getDateText(true);
		// The all-time and all-highways placeholder texts are left out of the body, so the server
		// gets no date or highway filter for them.
		if (!date.equals("全部时间")) {
			body.put("date", date);
		}
		// getHighwayName indexes dateList directly, so the dates must be loaded before this
		// request is built.
		String highwayName = getHighwayName();
		if (!highwayName.equals("全部公路")) {
			body.put("highway", highwayName);
		}
		ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(body).toString()))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResponseObserver<InformationResult>() {
				@Override
				public void onError(String message) {
					liveData.setValue(new InformationResult(message));
				}

				@Override
				public void onSuccess(InformationResult informationResult) {
					informationList = informationResult.getData();
					liveData.setValue(informationResult);
					// Advances the page counter that loadInformation reads next.
					page++;
				}
			});
		return liveData;
	}

	public MutableLiveData<InformationResult> loadMoreInformation() {
		// Continues from the current page counter without resetting it to 1.
		return loadInformation(false);
	}

	/**
	 * Builds the same filters as fetchInformation, but asks for the current page with 15 items per
	 * page.
	 */
	public MutableLiveData<InformationResult> loadInformation(boolean loadFromStart) {
		if (loadFromStart) page = 1;
		MutableLiveData<InformationResult> liveData = new MutableLiveData<>();
		Map<String, Object> body = new HashMap<>();
		body.put("page", page);
		body.put("per_page", 15);
		JSONArray array = new JSONArray();
		array.put(6);
		body.put("news_type", array);
		body.put("city", getCityName(true));
		String date = getDateText(true);
		if (!date.equals("全部时间")) {
			body.put("date", date);
		}
		String highwayName = getHighwayName();
		if (!highwayName.equals("全部公路")) {
			body.put("highway", highwayName);
		}
		ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(body).toString()))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResponseObserver<InformationResult>() {
				@Override
				public void onError(String message) {
					liveData.setValue(new InformationResult(message));
				}

				@Override
				public void onSuccess(InformationResult informationResult) {
					// The first page replaces the adapter's data and refreshes it. Later pages are
					// appended and only the new range is announced; for example, 15 shown items
					// plus 15 new ones gives notifyItemRangeInserted(15, 15).
					if (page == 1) {
						informationAdapter.setData(informationResult.getData());
						informationAdapter.notifyDataSetChanged();
					} else {
						int positionStart = informationAdapter.getItemCount();
						informationAdapter.addData(informationResult.getData());
						informationAdapter.notifyItemRangeInserted(positionStart, informationAdapter.getItemCount() - positionStart);
					}
					// A page of 15 or more items means more may follow. A shorter page ends
					// loading, but a null or empty first page skips loadMoreEnd. setLoadMore tells
					// the observer which case applies.
					if (informationResult.getData() != null && informationResult.getData().size() >= 15) {
						informationResult.setLoadMore(true);
					} else {
						if (page != 1 || (informationResult.getData() != null && !informationResult.getData().isEmpty())) {
							informationAdapter.loadMoreEnd();
						}
						informationResult.setLoadMore(false);
					}
					liveData.setValue(informationResult);
					// page is incremented after setValue, so observers called synchronously still
					// see the page that was just loaded.
					page++;
				}
			});

		return liveData;
	}

	public MutableLiveData<ApiResult> fetchFocusCities() {
		MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
		ApiService.ApiServiceFactory.create().getFocusCity(UserManager.getInstance().getToken()).subscribeOn(Schedulers.io())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResponseObserver<FocusCityResult>() {
				@Override
				public void onError(String message) {
					liveData.setValue(new ApiResult(message));
				}

				@Override
				public void onSuccess(FocusCityResult focusCityResult) {
					// Null data or no city yet is a failure, as there is no city to show.
					if (focusCityResult.getData() != null && !focusCityResult.getData().isEmpty()) {
						// Reorders before posting the result, so observers find the saved city at
						// index 0.
						reorderCities(focusCityResult.getData(), currentCity);
						liveData.setValue(focusCityResult);
					} else {
						liveData.setValue(new ApiResult("暂无追焦预告"));
					}
				}
			});
		return liveData;
	}

	public MutableLiveData<ApiResult> fetchFocusDates() {
		return fetchDateAndHighways(true);
	}

	public MutableLiveData<ApiResult> fetchDateAndHighways(boolean allTime){
		MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
		Map<String, Object> body = new HashMap<>();
		// Sends the city name without its trailing 市.
		body.put("city", getShortCityName());
		// showAllTime is sent as 1 or 0, and fetchFocusDates always asks for 1.
		body.put("showAllTime", allTime?1:0);
		ApiService.ApiServiceFactory.create().getFocusDateAndHighway(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(body).toString()))
			.subscribeOn(Schedulers.io())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ResponseObserver<FocusDateAndHighwayResult>() {
				@Override
				public void onError(String message) {
					liveData.setValue(new ApiResult(message));
				}

				@Override
				public void onSuccess(FocusDateAndHighwayResult focusDateAndHighwayResult) {
					dateList = focusDateAndHighwayResult.getData();
					if (dateList != null && dateList.size() > 0) {
						// Selects the last date in the list and the first highway of that date.
						dateIndex = dateList.size() - 1;
						highwayIndex = 0;
						liveData.setValue(focusDateAndHighwayResult);
					} else {
						// No upcoming date (map mode): there is no date or highway to select.
						liveData.setValue(new ApiResult("暂无追焦预告"));
					}
				}
			});
		return liveData;
	}

	public void setCityIndex(int cityIndex) {
		this.cityIndex = cityIndex;
		// The index is assigned first because getCityName reads it. The full name is then saved so
		// the next instance of this ViewModel starts from it; apply writes in the background.
		preferencesEditor.putString("focus_default_city", getCityName(true));
		preferencesEditor.apply();
	}

	public void setDateIndex(int dateIndex) {
		this.dateIndex = dateIndex;
		// Highway choices belong to a date, so choosing a new date resets the highway to the first
		// one.
		this.highwayIndex = 0;
	}

	public void setHighwayIndex(int highwayIndex) {
		this.highwayIndex = highwayIndex;
	}

	public InformationAdapter3 getInformationAdapter() {
		if (informationAdapter == null) {
			informationAdapter = new InformationAdapter3();
		}
		return informationAdapter;
	}

	public int getCityIndex() {
		return cityIndex;
	}

	public List<String> getCityNames() {
		return cityNames;
	}

	public String getShortCityName(){
		return getCityName(false);
	}
	/**
	 * Without the suffix, the name is cut at its last 市, e.g. "北京市" gives "北京". A name without 市
	 * is returned whole.
	 */
	public String getCityName(boolean containSuffix) {
		// Throws if cityNames is not loaded yet or cityIndex is out of range.
		String name = cityNames.get(cityIndex);
		if(containSuffix){
			return name;
		}
		int suffixIndex = name.lastIndexOf("市");
		if (suffixIndex < 0) {
			return name;
		}
		return name.substring(0, suffixIndex);
	}

	public int getDateIndex() {
		return dateIndex;
	}

	public String getDateWithoutYear() {
		return getDateText(false);
	}

	/**
	 * Returns "" when dateIndex is out of range. When withYear is false, the text up to the
	 * first "-" is dropped, so "YYYY-MM-DD" gives "MM-DD".
	 */
	public final String getDateText(boolean withYear){
		if (dateList != null && dateList.size() > dateIndex) {
			String date = dateList.get(dateIndex).getDate();
			// A date with no "-" is returned whole, since indexOf gives -1 and substring then
			// starts at 0.
			return withYear?date:date.substring(date.indexOf("-") + 1);
		}
		return "";
	}

	public List<FocusDateBeanNew> getDateList() {
		return dateList;
	}

	public int getHighwayIndex() {
		return highwayIndex;
	}

	public String getHighwayName() {
		// No range check here: dateList must be loaded, and both dateIndex and highwayIndex must
		// be valid.
		return dateList.get(dateIndex).getHighway_name().get(highwayIndex);
	}

	public List<String> getCurrentHighwayNames(){
		return dateList.get(dateIndex).getHighway_name();
	}

	public InformationCardAdapter getHighwayAdapter() {
		// Created on first use and reused afterwards.
		if (highwayAdapter == null) {
			highwayAdapter = new InformationCardAdapter();
		}
		return highwayAdapter;
	}
}
