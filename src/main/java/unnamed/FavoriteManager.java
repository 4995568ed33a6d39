/*
 * getInstance creates the one instance lazily and registers it with the EventBus at that point.
 * Posted FavoriteModels are therefore only handled after getInstance has been called once. Each
 * model becomes a request with its type, id and wanted favourite state, sent with the user's token
 * on an io thread. The outcome is posted back from the main thread.
 */
package unnamed;

import com.pritario.talmenex.model.FavoriteModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏: sends a FavoriteModel (the new state) to /api/favorite/operate, then posts EventMessage 56
 * on success or 57 on failure. A FavoriteModel posted on the EventBus is submitted the same way.
 */
public class FavoriteManager {

    public static FavoriteManager instance;

    public static FavoriteManager getInstance() {
        if (instance == null) {
            synchronized (FavoriteManager.class) {
                if (instance == null) {
                    instance = new FavoriteManager();
                    // Registration happens inside the lock with creation, so the instance
                    // subscribes once.
                    EventBus.getDefault().register(instance);
                }
            }
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitFavorite(FavoriteModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", model.getType());
        params.put("type_id", model.getId());
        // is_favorite is sent as the state to set, not toggled here.
        params.put("status", model.getIs_favorite());
        ApiService.ApiServiceFactory.create().operateFavorite(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // Success carries no data.
                        EventBus.getDefault().post(new EventMessage(56));
                    }

                    @Override
                    public void onError(String message) {
                        // The error message rides as the event's data so receivers can show it.
                        EventBus.getDefault().post(new EventMessage(57, message));
                    }
                });
    }
}
