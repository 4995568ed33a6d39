package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, run on this machine in place of the API base
 * URL. Every endpoint is a POST whose body is a JSON object (read whatever the Content-Type says),
 * the token comes raw in the Authorization header, and every answer is the envelope
 * {code, message, data} with code 2000 on success. Request errors answer HTTP 422 (401 without a
 * valid token) with the same envelope, whose message the app shows. Everything it returns comes
 * from its own store, i.e. from what clients sent before; SMS codes are printed to stdout.
 * Endpoints live in small classes (Accounts, Posts, Social, Uploads) that register path -> handler
 * with route(); paths outside /api/ go to the OSS-like object store of Uploads.
 */
public final class StubServer {

    static final int CODE_SUCCESS = 2000;
    static final int CODE_POST_DELETED = 3001;
    static final Gson GSON = new Gson();

    /** One endpoint: reads the call and returns the whole envelope (see ok/fail). */
    interface Handler {
        JsonObject handle(Call call);
    }

    /** An error answered with another HTTP status than 200. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: the store, the raw token and the JSON body. */
    static final class Call {
        final Store store;
        final String token;
        final JsonObject body;

        Call(Store store, String token, JsonObject body) {
            this.store = store;
            this.token = token;
            this.body = body;
        }

        /** The logged-in user's id, or null. */
        Long uid() {
            Long id = token == null ? null : store.tokens.get(token);
            return id != null && store.users.containsKey(id) ? id : null;
        }

        /** The logged-in user's id; 401 without a valid token. */
        long me() {
            Long id = uid();
            if (id == null) {
                throw new ApiError(401, "请先登录");
            }
            return id;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                throw new ApiError(422, key + " 不能为空");
            }
            return v;
        }

        long num(String key, long def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        }
    }

    /** The agreement pages AgreementActivity opens on the web host setting: a plain page each. */
    private static final Map<String, String> AGREEMENTS = Map.of(
            "/agreement/user", agreement("用户协议", "这里是用户协议页。",
                    "它写明账号的注册、登录和使用，以及发布帖子、评论和图片的约定。"),
            "/agreement/privacy", agreement("隐私政策", "这里是隐私政策页。",
                    "它写明应用收集哪些信息（手机号、位置、上传的图片和视频），为何收集，如何保存。"),
            "/agreement/pay_photo", agreement("追焦图片购买协议", "这里是追焦图片购买协议页。",
                    "它写明购买摄影师所拍追焦图片的约定：付款、下载原图和订单的处理。"));

    private final Map<String, Handler> routes = new HashMap<>();
    final Store store;
    private final HttpServer http;

    private StubServer(int port, Path dataFile) throws IOException {
        store = Store.load(dataFile);
        Accounts.register(this);
        Posts.register(this);
        Social.register(this);
        Uploads.register(this);
        Catalogue.register(this);
        Shop.register(this);
        Reports.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on the port (0 = a free one), keeping its store in memory. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, null);
    }

    /** Same, the store also read from and written to the JSON file when one is given. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone (what the server printed), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    static JsonObject ok(Object data) {
        return fail(CODE_SUCCESS, "success", data);
    }

    /** An envelope with another code (2003, 3001, ...) answered with HTTP 200. */
    static JsonObject fail(int code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return out;
    }

    private static String agreement(String title, String... lines) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + String.join("</p><p>", lines)
                + "</p></body></html>";
    }

    /** Answers a web page. */
    static void html(HttpExchange ex, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
        if (AGREEMENTS.containsKey(path)) {
            html(ex, AGREEMENTS.get(path));
            return;
        }
        if (path.startsWith("/report/")) {
            Reports.page(ex);
            return;
        }
        if (path.equals("/car/carPriceCalculate")) {
            Catalogue.calcPage(ex);
            return;
        }
        if (path.equals("/user/bill")) {
            Shop.billPage(ex);
            return;
        }
        if (!path.startsWith("/api/")) {
            Uploads.object(store, ex);
            return;
        }
        int status = 200;
        JsonObject out;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                throw new ApiError(404, "not found: " + path);
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            synchronized (store) {
                out = handler.handle(new Call(store, ex.getRequestHeaders().getFirst("Authorization"), body));
                store.save();
            }
        } catch (ApiError e) {
            status = e.status;
            out = fail(e.status, e.getMessage(), null);
        } catch (RuntimeException e) {
            // Unreadable JSON or numbers are the client's fault; anything else is ours.
            status = e instanceof IllegalArgumentException || e instanceof IllegalStateException
                    || e instanceof com.google.gson.JsonParseException ? 422 : 500;
            out = fail(status, status == 422 ? "参数错误" : String.valueOf(e), null);
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + out.get("code"));
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Args: [port] [data file]; else env STUB_PORT (8089) and STUB_DATA. */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getenv().getOrDefault("STUB_PORT", "8089");
        String file = args.length > 1 ? args[1] : System.getenv("STUB_DATA");
        StubServer server = start(Integer.parseInt(port), file == null ? null : Paths.get(file));
        System.out.println("Stub backend at http://localhost:" + server.port() + "/");
    }
}
