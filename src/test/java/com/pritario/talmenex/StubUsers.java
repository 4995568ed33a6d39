package com.pritario.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.result.LoginResult;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import stubserver.StubServer;
import unnamed.ActivityStackManager;
import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.FavoriteManager;
import unnamed.NoticeManager;
import unnamed.PublishManager;
import unnamed.ShopCartManager;
import unnamed.UserManager;

/** Test setup: the app's statics cleared, accounts by SMS code and posts as PublishManager builds them (the app's own API calls). */
public final class StubUsers {

    /**
     * Clears what the app keeps in static fields, as a new process would: test classes share one
     * JVM, and screens of earlier tests stay subscribed to the bus and on the activity stack.
     */
    public static void reset() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider caches each authority's roots, which name the data folder of the test that made them.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The view models' factory keeps the first test's application (and so its data folder).
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        ActivityStackManager.activityStack = null;
        UserManager.instance = null;
        AppConfig.instance = null;
        NoticeManager.instance = null;
        ShopCartManager.instance = null;
        FavoriteManager.instance = null;
    }

    /** Logs in (or signs up) by SMS code; returns the token. When current, the app holds the session. */
    public static String login(StubServer server, String phone, boolean current) {
        ApiService api = ApiService.ApiServiceFactory.create();
        api.sendSmsCode(json("{\"phone\":\"" + phone + "\"}")).blockingFirst();
        LoginResult r = api.login(json("{\"phone\":\"" + phone + "\",\"device\":\"android\",\"method\":\"code\",\"code\":\""
                + server.lastCode(phone) + "\"}")).blockingFirst();
        if (current) {
            UserManager.getInstance().init();
            UserManager.getInstance().saveToken(r.getData().getToken());
            UserManager.getInstance().saveUser(r.getUserInfo());
        }
        return r.getData().getToken();
    }

    /** Publishes a post of the news type as the app sends it (title and content Base64); returns its id. */
    public static long publish(String token, int newsType, String title, String content) {
        ImageBean cover = new ImageBean("cover.jpg");
        cover.setWidth(300);
        cover.setHeight(200);
        String params = PublishManager.getInstance().buildParams(newsType, title, content, null, null, cover, null, null, null,
                0, 0, 0, 0, 0, null);
        return ApiService.ApiServiceFactory.create().publishInformation(token, json(params)).blockingFirst().getData().getId();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive from other threads);
     * its clock moves on with the real time waited, so delayed posts run as on a device.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Taps the view showing the text under root, as a person would (the nearest clickable view). */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view with this text under root when it is shown and measured (not 0 px high), else null. */
    public static View shown(View root, String text) {
        View v = find(root, text);
        return v != null && v.isShown() && v.getHeight() > 0 ? v : null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }
}
