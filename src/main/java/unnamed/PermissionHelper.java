package unnamed;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.pritario.talmenex.utils.PermissionUtils;

import io.reactivex.Observable;

/**
 * Runtime permissions of one activity: whether they are granted, or a request that answers once
 * with true when all were granted.
 */
public class PermissionHelper {

    public final ComponentActivity activity;

    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Subscribe on the main thread.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            LiveData<Boolean> result = PermissionUtils.request(activity, permissions);
            result.observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean granted) {
                    result.removeObserver(this);
                    emitter.onNext(granted);
                    emitter.onComplete();
                }
            });
        });
    }
}
