/*
 * Asks for runtime permissions and answers through a MutableLiveData that gets a single true or
 * false. request first checks the current grants. If any is missing, it registers a one-off
 * launcher on the activity's result registry under a fresh key and launches the system dialog. It
 * unregisters that launcher when the answer arrives. The storage, location and camera helpers only
 * choose which permissions to pass.
 */
package com.pritario.talmenex.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限: each request answers once with true when every permission is granted.
 */
public class PermissionUtils {

    /**
     * Keeps each registry key distinct across calls, e.g. permission_1, then permission_2, so
     * launchers never share a key.
     */
    private static final AtomicInteger requestCount = new AtomicInteger();

    public static MutableLiveData<Boolean> requestStoragePermission(ComponentActivity activity) {
        return request(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static MutableLiveData<Boolean> requestLocationPermission(ComponentActivity activity) {
        return request(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static MutableLiveData<Boolean> requestCameraPermission(ComponentActivity activity) {
        return request(activity, Manifest.permission.CAMERA);
    }

    public static void requestStorage(ComponentActivity activity, Observer<Boolean> observer) {
        requestStoragePermission(activity).observe(activity, observer);
    }

    /**
     * Permissions already granted answer at once; otherwise the system dialog is shown.
     */
    public static MutableLiveData<Boolean> request(ComponentActivity activity, String... permissions) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        boolean granted = true;
        for (String permission : permissions) {
            // &= folds in every check, so one missing permission sends the whole set to the
            // dialog.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // setValue must run on the main thread, so request must be called there. An observer
            // attached later still receives this value.
            result.setValue(true);
            return result;
        }
        // The one-element array lets the callback reach the launcher, which is only assigned after
        // register returns.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permission_" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    // Unregistering frees the registry key, so the launcher is not kept after its
                    // single use.
                    launcher[0].unregister();
                    // An empty map, as returned when the request is cancelled, counts as denied;
                    // otherwise any false denies the whole set.
                    result.setValue(!grants.isEmpty() && !grants.containsValue(false));
                });
        launcher[0] = request;
        request.launch(permissions);
        return result;
    }
}
