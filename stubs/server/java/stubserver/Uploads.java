package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.ApiError;

/**
 * Uploads: STS credentials from /api/oss/sts, and an object store in the way of Aliyun OSS for
 * every path outside /api/ (the app's OSS endpoint points here). The OSS SDK writes with PUT
 * /<bucket>/<key> when the endpoint is an IP (path style) or PUT /<key> for a host name, and puts
 * videos in parts (POST ?uploads, PUT ?partNumber&uploadId, POST ?uploadId). Writes need a
 * stored AccessKeyId with its SecurityToken; reads are public, and also find an object by its key
 * alone (the CDN urls the app publishes, with or without a "!style" suffix). Objects are kept in
 * memory only.
 */
final class Uploads {

    /** The app's sign salt: sign = md5(timestamp + SALT), hex without leading zeros. */
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";
    private static final Pattern KEY_ID = Pattern.compile("(?:^OSS |Credential=)([^:/,\\s]+)");

    private Uploads() {
    }

    static void register(StubServer server) {
        server.route("/api/oss/sts", c -> {
            long uid = c.me();
            if (!md5((c.need("timestamp") + SALT).getBytes(StandardCharsets.UTF_8)).equals(c.need("sign"))) {
                throw new ApiError(422, "签名错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("AccessKeyId", "STS." + random());
            data.addProperty("AccessKeySecret", random());
            data.addProperty("SecurityToken", random() + random());
            JsonObject key = data.deepCopy();
            key.addProperty("user_id", uid);
            c.store.ossKeys.put(data.get("AccessKeyId").getAsString(), key);
            return StubServer.ok(data);
        });
    }

    /** One OSS call on an object path. */
    static void object(Store store, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String method = ex.getRequestMethod();
        Map<String, String> query = new HashMap<>();
        if (ex.getRequestURI().getQuery() != null) {
            for (String pair : ex.getRequestURI().getQuery().split("&")) {
                query.put(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        byte[] out = new byte[0];
        String type = "application/xml";
        String etag = null;
        synchronized (store) {
            String uploadId = query.get("uploadId");
            if (method.equals("GET") || method.equals("HEAD")) {
                out = find(store, path);
                type = URLConnection.guessContentTypeFromName(path.replaceFirst("![A-Za-z]+$", ""));
                type = type == null ? "application/octet-stream" : type;
                if (out == null) {
                    status = 404;
                    out = error("NoSuchKey", "The specified key does not exist.");
                    type = "application/xml";
                }
            } else if (!allowed(store, ex)) {
                status = 403;
                out = error("AccessDenied", "Invalid AccessKeyId or SecurityToken.");
            } else if (method.equals("PUT") && uploadId != null) {
                if (!store.parts.containsKey(uploadId)) {
                    status = 404;
                    out = error("NoSuchUpload", "The specified upload does not exist.");
                } else {
                    store.parts.get(uploadId).put(Integer.parseInt(query.get("partNumber")), body);
                    etag = "\"" + md5(body) + "\"";
                }
            } else if (method.equals("PUT")) {
                store.objects.put(path, body);
                etag = "\"" + md5(body) + "\"";
            } else if (method.equals("POST") && query.containsKey("uploads")) {
                uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                store.parts.put(uploadId, new TreeMap<>());
                out = xml("InitiateMultipartUploadResult", "<UploadId>" + uploadId + "</UploadId>");
            } else if (method.equals("POST") && store.parts.containsKey(uploadId)) {
                // The parts in number order make the object.
                ByteArrayOutputStream whole = new ByteArrayOutputStream();
                for (byte[] part : store.parts.remove(uploadId).values()) {
                    whole.write(part);
                }
                store.objects.put(path, whole.toByteArray());
                out = xml("CompleteMultipartUploadResult", "<Location>/" + path + "</Location><ETag>\""
                        + md5(whole.toByteArray()) + "\"</ETag>");
            } else if (method.equals("DELETE")) {
                store.parts.remove(uploadId);
                store.objects.remove(path);
                status = 204;
            } else {
                status = 405;
                out = error("MethodNotAllowed", "The specified method is not allowed.");
            }
        }
        System.out.println("OSS " + method + " /" + path + " -> " + status);
        // The SDK looks up "ETag" and "Content-Type" in exactly these cases (or lower case), which
        // Headers.set would turn into "Etag"/"Content-type"; putAll keeps the names as given.
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Type", Collections.singletonList(type));
        headers.put("x-oss-request-id", Collections.singletonList(UUID.randomUUID().toString()));
        if (etag != null) {
            headers.put("ETag", Collections.singletonList(etag));
        }
        ex.getResponseHeaders().putAll(headers);
        boolean empty = out.length == 0 || method.equals("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!empty) {
                os.write(out);
            }
        }
    }

    /**
     * The object at the path, else one whose key (path less its bucket) is the path, else a shipped
     * file of stubs/server/data/ by key (the official QR codes).
     */
    private static byte[] find(Store store, String path) throws IOException {
        String key = path.replaceFirst("![A-Za-z]+$", "");
        for (String name : new String[]{path, key}) {
            if (store.objects.containsKey(name)) {
                return store.objects.get(name);
            }
        }
        for (Map.Entry<String, byte[]> e : store.objects.entrySet()) {
            if (e.getKey().substring(e.getKey().indexOf('/') + 1).equals(key)) {
                return e.getValue();
            }
        }
        for (String dir : new String[]{"stubs/server/data/", "../stubs/server/data/"}) {
            if (Files.isRegularFile(Paths.get(dir + key))) {
                return Files.readAllBytes(Paths.get(dir + key));
            }
        }
        return null;
    }

    /** The request names an AccessKeyId from /api/oss/sts and carries its SecurityToken. */
    private static boolean allowed(Store store, HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = KEY_ID.matcher(auth == null ? "" : auth);
        JsonObject key = m.find() ? store.ossKeys.get(m.group(1)) : null;
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        return key != null && key.get("SecurityToken").getAsString().equals(token);
    }

    private static byte[] xml(String root, String inner) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + ">" + inner + "</" + root + ">")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return xml("Error", "<Code>" + code + "</Code><Message>" + message + "</Message>");
    }

    /** Lower-case hex md5 without leading zeros, as CommonUtils.md5 gives it. */
    static String md5(byte[] bytes) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
