/*
 * Reads phone and Wi-Fi identifiers, returning each one only when the app holds the needed
 * permission. hasPermission checks this package through the PackageManager, and each getter calls
 * it before it queries the system service.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class DeviceInfoUtils {

    /**
     * 判断当前app是否有相关权限
     *
     * @param permission 权限名
     */
    public static Boolean hasPermission(Context context, String permission) {
        // Checks the permission as granted to this app's own package name; only PERMISSION_GRANTED
        // gives true.
        return context.getPackageManager().checkPermission(
                permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE))
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

        // A missing permission and a null from the service both end as an empty string, so callers
        // cannot tell these two cases apart.
        return deviceId == null ? "" : deviceId;
    }

    public static String getSubscriberId(Context context) {
        String subscriberId = "";
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE))
            subscriberId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();

        return subscriberId == null ? "" : subscriberId;
    }

    public static String getMacAddress(Context context) {
        String macAddress = "";
        // The Wi-Fi service is taken from the application context, not from the context that was
        // passed in.
        if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE))
            macAddress = ((WifiManager) context.getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();

        return macAddress == null ? "" : macAddress;
    }
}
