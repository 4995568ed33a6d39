package com.pritario.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritario.talmenex.model.result.LoginResult;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;
import unnamed.ApiService;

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

    /** Idles the main looper until the condition holds (at most 5 s). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
