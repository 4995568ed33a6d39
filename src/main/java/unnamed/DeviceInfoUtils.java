package unnamed;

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
        // Checks the permission for this app's own package only.
        return context.getPackageManager().checkPermission(
                permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getDeviceId(Context context) {
        // Returns an empty string, never null, when the permission is missing or the service
        // reports nothing.
        String deviceId = "";
        if (hasPermission(context, "android.permission.READ_PHONE_STATE"))
            deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();

        return deviceId == null ? "" : deviceId;
    }

    public static String getSubscriberId(Context context) {
        String subscriberId = "";
        if (hasPermission(context, "android.permission.READ_PHONE_STATE"))
            subscriberId = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();

        return subscriberId == null ? "" : subscriberId;
    }

    public static String getMacAddress(Context context) {
        String macAddress = "";
        if (hasPermission(context, "android.permission.ACCESS_WIFI_STATE"))
            macAddress = ((WifiManager) context.getApplicationContext().
                    getSystemService("wifi")).getConnectionInfo().getMacAddress();

        return macAddress == null ? "" : macAddress;
    }
}
