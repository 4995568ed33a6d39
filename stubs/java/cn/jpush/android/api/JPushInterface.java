package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JPush's JPushInterface (push service, not served): the alias the app registers is kept
 * here, and notifications are cleared from the device's NotificationManager. No push arrives.
 */
public class JPushInterface {
    private static final Map<Integer, String> aliases = new HashMap<>();

    public static void setAlias(Context context, int sequence, String alias) {
        aliases.put(sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        aliases.remove(sequence);
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }
}
