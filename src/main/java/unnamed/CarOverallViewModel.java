/*
 * Fetches a series' overall images and regroups them for the 360 viewer. loadOverallImages posts a
 * JSON body with good_id and the overall image type. On success it walks every variant's images
 * and groups them by colour value in first-seen order. It moves the selected image to the head of
 * its group and that group to the head of the list. It stores the result in imageList before
 * posting the result, so getImageList is current once the LiveData reports success.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.OverallImageBean;
import com.pritario.talmenex.model.OverallImageListBean;
import com.pritario.talmenex.model.result.CarImageListResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Overall (360) images of one series, grouped by colour. The group holding the chosen image comes
 * first, with that image at its head.
 */
public class CarOverallViewModel extends BaseViewModel {

    /**
     * Starts empty. A failed request leaves the previous list in place.
     */
    public List<OverallImageListBean> imageList = new ArrayList<>();

    public CarOverallViewModel(Application application) {
        super(application);
    }

    public List<OverallImageListBean> getImageList() {
        return imageList;
    }

    public MutableLiveData<ApiResult> loadOverallImages(long goodId, long selectId) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("good_id", goodId);
        map.put("image_type", CarImageViewModel.OVERVIEW_IMAGE);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        // Both subscribe and observe run on the io scheduler, so the callbacks use postValue and
        // imageList is written off the main thread.
        ApiService.ApiServiceFactory.create().getCarImages(UserManager.getInstance().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<CarImageListResult>() {
                    @Override
                    public void onError(String message) {
                        liveResult.postValue(new ApiResult(message));
                    }

                    @Override
                    public void onSuccess(CarImageListResult result) {
                        Map<String, OverallImageListBean> groups = new LinkedHashMap<>();
                        for (CarDetailBean car : result.getData()) {
                            // A variant with no overall images adds no group.
                            if (car.getOverall_view_images() == null) {
                                continue;
                            }
                            for (OverallImageBean image : car.getOverall_view_images()) {
                                // Colour value is the grouping key. LinkedHashMap keeps the groups
                                // in the order their colours first appear.
                                OverallImageListBean group = groups.get(image.getColorValue());
                                if (group == null) {
                                    group = new OverallImageListBean();
                                    group.setList(new ArrayList<>());
                                    groups.put(image.getColorValue(), group);
                                }
                                // The chosen image leads its group, and its group leads the list.
                                if (image.getId() == selectId) {
                                    // Example: images A (red), B (blue) and C (red) with selectId
                                    // equal to C's id give red = [C, A] and blue = [B].
                                    group.getList().add(0, image);
                                } else {
                                    group.getList().add(image);
                                }
                            }
                        }
                        List<OverallImageListBean> list = new ArrayList<>();
                        for (OverallImageListBean group : groups.values()) {
                            // Only each group's head is checked, which is enough because the
                            // selected image was moved there. In the example the list becomes
                            // [red, blue]. If selectId matches no image, the colour order is
                            // unchanged.
                            if (group.getList().get(0).getId() == selectId) {
                                list.add(0, group);
                            } else {
                                list.add(group);
                            }
                        }
                        // The list is replaced whole rather than changed in place, so a reader
                        // holding the old list never sees it half built.
                        imageList = list;
                        liveResult.postValue(result);
                    }
                });
        return liveResult;
    }
}
