package com.pritario.talmenex;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;
import unnamed.RetrofitClient;

/** Test rule: the app's statics reset, the stand-in server started and the api, web, OSS and image hosts set to it; undone after. */
public class StubServerRule extends ExternalResource {
    private static final String[] SETTINGS = {RetrofitClient.BASE_URL_SETTING, "talmenex.web.url", "talmenex.oss.endpoint", "talmenex.image.url"};
    public StubServer server;
    public String host;

    @Override
    protected void before() throws Exception {
        StubUsers.reset();
        server = StubServer.start(0);
        host = "http://127.0.0.1:" + server.port();
        for (String setting : SETTINGS) {
            System.setProperty(setting, host);
        }
    }

    @Override
    protected void after() {
        server.stop();
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
        RxJavaPlugins.reset();
    }
}
