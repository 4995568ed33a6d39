package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.pritario.talmenex.model.result.LoginResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_SETTING);
    }

    private static RequestBody json(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());
    }

    private LoginResult login(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", PHONE);
        params.put("device", "android");
        params.put("method", "code");
        params.put("code", code);
        AtomicReference<LoginResult> result = new AtomicReference<>();
        ApiService.ApiServiceFactory.create().login(json(params)).blockingSubscribe(new ResponseObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult r) {
                result.set(r);
            }

            @Override
            public void onError(String message) {
                result.set(new LoginResult(message));
            }
        });
        return result.get();
    }

    @Test
    public void savedTokenIsRefreshedAndProfileLoadedAtStart() throws Exception {
        Map<String, Object> phone = new HashMap<>();
        phone.put("phone", PHONE);
        ApiService.ApiServiceFactory.create().sendSmsCode(json(phone)).blockingFirst();
        LoginResult first = login(server.lastCode(PHONE));
        String oldToken = first.getData().getToken();

        UserManager manager = UserManager.getInstance();
        manager.init();
        manager.saveToken(oldToken);
        manager.saveUser(first.getUserInfo());
        manager.init();
        for (int i = 0; i < 100 && oldToken.equals(manager.getToken()); i++) {
            Thread.sleep(50);
        }
        assertNotEquals(oldToken, manager.getToken());
        for (int i = 0; i < 100 && manager.getUser().getPhone() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(PHONE, manager.getUser().getPhone());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginResult result = login("000000x");
        assertNotNull(result);
        assertEquals("验证码错误", result.getMessage());
    }
}
