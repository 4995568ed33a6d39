package com.pritario.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritario.talmenex.model.result.LoginResult;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import stubserver.StubServer;
import unnamed.ActivityStackManager;
import unnamed.AppConfig;
import unnamed.ApiService;
import unnamed.NoticeManager;
import unnamed.ShopCartManager;
import unnamed.FavoriteManager;
import unnamed.UserManager;

/** Test fixture: a user logged in on the stand-in server by SMS code, and waiting on Rx io work. */
public final class LoginFixture {

    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public static LoginResult login(StubServer server, String phone) {
        ApiService api = ApiService.ApiServiceFactory.create();
        api.sendSmsCode(json("{\"phone\":\"" + phone + "\"}")).blockingFirst();
        return api.login(json("{\"phone\":\"" + phone + "\",\"method\":\"code\",\"code\":\""
                + server.lastCode(phone) + "\"}")).blockingFirst();
    }

    /**
     * Clears what the app keeps in static fields, as a new process would: test classes share one
     * JVM, and screens of earlier tests stay subscribed to the bus and on the activity stack.
     */
    public static void reset() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityStackManager.activityStack = null;
        UserManager.instance = null;
        AppConfig.instance = null;
        NoticeManager.instance = null;
        ShopCartManager.instance = null;
        FavoriteManager.instance = null;
    }

    /** The app's account after that login, as LoginViewModel2 leaves it (token and profile saved). */
    public static UserManager loggedIn(StubServer server, String phone) {
        LoginResult result = login(server, phone);
        UserManager.instance = null;
        UserManager.getInstance().init();
        UserManager.getInstance().saveToken(result.getData().getToken());
        UserManager.getInstance().saveUser(result.getUserInfo());
        return UserManager.getInstance();
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
