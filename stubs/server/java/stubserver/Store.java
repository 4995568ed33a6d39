package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The stand-in backend's whole state: plain maps of JSON objects as clients sent them, in memory,
 * written to a JSON file after each request when a file was given. Callers hold its lock.
 */
final class Store {

    long seq;
    /** phone -> last SMS code sent. */
    Map<String, String> codes = new HashMap<>();
    /** token -> user id. */
    Map<String, Long> tokens = new HashMap<>();
    /** "auth_type:openid" -> user id. */
    Map<String, Long> oauth = new HashMap<>();
    Map<Long, JsonObject> users = new LinkedHashMap<>();
    Map<Long, JsonObject> posts = new LinkedHashMap<>();
    Map<Long, JsonObject> comments = new LinkedHashMap<>();
    Map<Long, JsonObject> replies = new LinkedHashMap<>();
    /** "type:id:user" for each like. */
    Set<String> likes = new LinkedHashSet<>();
    /** "fan>user" for each follow. */
    Set<String> follows = new LinkedHashSet<>();
    /** Notices (Social.notice) by id. */
    Map<Long, JsonObject> notices = new LinkedHashMap<>();
    /** AccessKeyId -> {AccessKeyId, AccessKeySecret, SecurityToken, user_id} from /api/oss/sts. */
    Map<String, JsonObject> ossKeys = new HashMap<>();
    /** Uploaded objects by path ("bucket/key", or "key" when the SDK used a host name), in memory only. */
    transient Map<String, byte[]> objects = new HashMap<>();
    /** uploadId -> part number -> bytes of a multipart upload in progress. */
    transient Map<String, TreeMap<Integer, byte[]>> parts = new HashMap<>();
    /** Car-owner certification requests (Catalogue) by id. */
    Map<Long, JsonObject> carAuths = new LinkedHashMap<>();
    /** Focus photos (Shop.media) by id, cart items, orders; user id -> wallet {balance, withdrawal}. */
    Map<Long, JsonObject> media = new LinkedHashMap<>();
    Map<Long, JsonObject> cart = new LinkedHashMap<>();
    Map<Long, JsonObject> orders = new LinkedHashMap<>();
    Map<Long, JsonObject> wallets = new LinkedHashMap<>();
    /** Reports of posts, comments, replies and users (Reports) by id. */
    Map<Long, JsonObject> reports = new LinkedHashMap<>();

    private transient Path file;

    static Store load(Path file) {
        Store store = new Store();
        if (file != null && Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                store = StubServer.GSON.fromJson(in, Store.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        store.file = file;
        return store;
    }

    void save() {
        if (file == null) {
            return;
        }
        try (Writer out = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            StubServer.GSON.toJson(this, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    long nextId() {
        return ++seq;
    }

    String newToken(long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    Long userByPhone(String phone) {
        for (Map.Entry<Long, JsonObject> e : users.entrySet()) {
            if (phone.equals(e.getValue().get("phone").getAsString())) {
                return e.getKey();
            }
        }
        return null;
    }

    boolean liked(String type, long id, Long user) {
        return user != null && likes.contains(type + ":" + id + ":" + user);
    }

    int likeCount(String type, long id) {
        String prefix = type + ":" + id + ":";
        return (int) likes.stream().filter(k -> k.startsWith(prefix)).count();
    }

    boolean follows(Long fan, long user) {
        return fan != null && follows.contains(fan + ">" + user);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
