package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMessage's JMessageClient (IM service, not served): it keeps the event receivers the
 * app registers; the IM connection itself is not here.
 */
public class JMessageClient {
    private static final List<Object> receivers = new ArrayList<>();

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }
}
