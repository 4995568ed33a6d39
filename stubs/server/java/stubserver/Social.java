package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

/**
 * Notices (MessageBean) made by other users' comments, replies, likes and follows (see notice(),
 * called from Posts) and by purchases of a photographer's photos (Shop.paid), user search, account
 * revoke, third-party binding, and what is read from the data files in stubs/server/data/
 * (versions, map markers and IP location, topics). Data files are
 * looked up from the working folder (the repo root) or its parent (app/, where Maven runs tests).
 */
final class Social {

    /** Extra.getNewsType's labels by news_type. */
    private static final String[] LABELS = {"动态", "文章", "视频", "口碑", "动态", "动态", "追焦"};

    private Social() {
    }

    static void register(StubServer server) {
        // type: a list of notice types (or one); page/per_page.
        server.route("/api/message/index", c -> {
            long me = c.me();
            Set<String> types = types(c);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : c.store.notices.values()) {
                if (n.get("user_id").getAsLong() == me && (types == null || types.contains(n.get("type").getAsString()))) {
                    found.add(0, message(c.store, n, me));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubServer.GSON.toJsonTree(Posts.page(c, found)));
            return StubServer.ok(data);
        });
        server.route("/api/message/unread_total", c -> {
            long me = c.me();
            JsonObject data = new JsonObject();
            for (JsonObject n : c.store.notices.values()) {
                if (n.get("user_id").getAsLong() != me) {
                    continue;
                }
                String type = n.get("type").getAsString();
                JsonObject t = data.has(type) ? data.getAsJsonObject(type) : new JsonObject();
                int unread = "NO".equals(n.get("is_read").getAsString()) ? 1 : 0;
                t.addProperty("total", (t.has("total") ? t.get("total").getAsInt() : 0) + unread);
                JsonObject last = new JsonObject();
                last.add("created_at", n.get("created_at"));
                last.add("message", n.get("message"));
                last.add("from_user", Accounts.user(c.store, n.get("from_user_id").getAsLong(), me));
                t.add("last_message", last);
                data.add(type, t);
            }
            JsonObject u = Accounts.user(c.store, me, me);
            for (String key : new String[]{"fans_count", "likes_count", "follows_count"}) {
                data.add(key, u.get(key));
            }
            return StubServer.ok(data);
        });
        server.route("/api/message/mark_read", c -> {
            long me = c.me();
            Set<String> types = types(c);
            for (JsonObject n : c.store.notices.values()) {
                if (n.get("user_id").getAsLong() == me && (types == null || types.contains(n.get("type").getAsString()))) {
                    n.addProperty("is_read", "YES");
                }
            }
            return StubServer.ok(null);
        });

        server.route("/api/user/search", c -> {
            long me = c.me();
            String keyword = c.str("keyword") == null ? "" : c.str("keyword").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (long id : c.store.users.keySet()) {
                JsonObject u = c.store.users.get(id);
                for (String key : new String[]{"username", "nickName"}) {
                    if (u.has(key) && u.get(key).getAsString().toLowerCase().contains(keyword)) {
                        found.add(Accounts.user(c.store, id, me));
                        break;
                    }
                }
            }
            return StubServer.ok(Posts.page(c, found));
        });
        // code: the last SMS code sent to the user's phone. The account and all it made go.
        server.route("/api/user/revoke", c -> {
            long me = c.me();
            String phone = c.store.users.get(me).get("phone").getAsString();
            if (!c.need("code").equals(c.store.codes.get(phone))) {
                throw new ApiError(422, "验证码错误");
            }
            c.store.codes.remove(phone);
            revoke(c.store, me);
            return StubServer.ok(null);
        });
        // token_code is the platform's open id, as /api/oauth/login takes it.
        server.route("/api/user/oauth/bind", c -> {
            long me = c.me();
            String type = c.need("auth_type");
            String openid = c.need("token_code");
            Long owner = c.store.oauth.get(type + ":" + openid);
            if (owner != null && owner != me) {
                throw new ApiError(422, "该账号已绑定其他用户");
            }
            unbind(c.store, me, type);
            c.store.oauth.put(type + ":" + openid, me);
            JsonObject bound = Accounts.bound(type, openid);
            c.store.users.get(me).getAsJsonArray("bound_oauth").add(bound);
            JsonObject data = new JsonObject();
            data.add("nickname", bound.get("nickname"));
            return StubServer.ok(data);
        });
        server.route("/api/user/oauth/unbind", c -> {
            unbind(c.store, c.me(), c.need("auth_type"));
            return StubServer.ok(null);
        });

        // The newest entry of versions.json for the device; a link starting with "/" is on this server.
        server.route("/api/system/version", c -> {
            String device = c.str("device") == null ? "android" : c.str("device");
            JsonObject newest = null;
            for (JsonElement e : data("versions.json").getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                if (device.equals(v.get("device").getAsString())
                        && (newest == null || v.get("version_code").getAsInt() > newest.get("version_code").getAsInt())) {
                    newest = v;
                }
            }
            if (newest != null && newest.get("apk_link").getAsString().startsWith("/")) {
                // The package itself is served from the object store at that path (its bytes stand for the APK).
                c.store.objects.putIfAbsent(newest.get("apk_link").getAsString().substring(1),
                        ("talmenex " + newest.get("version").getAsString()).getBytes(StandardCharsets.UTF_8));
                newest.addProperty("apk_link", "http://127.0.0.1:" + server.port() + newest.get("apk_link").getAsString());
            }
            return StubServer.ok(newest);
        });
        server.route("/api/map_info/index", c -> StubServer.ok(data("map_info.json").getAsJsonObject().get("markers")));
        server.route("/api/user/geo", c -> StubServer.ok(data("map_info.json").getAsJsonObject().get("geo")));
        // topics.json, each with post_0_count = the posts that name the topic; page/per_page.
        server.route("/api/topic/index", c -> {
            c.me();
            List<JsonObject> topics = new ArrayList<>();
            for (JsonElement e : data("topics.json").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                String id = t.get("id").getAsString();
                t.addProperty("post_0_count", postCount(c.store, id));
                topics.add(t);
            }
            return StubServer.ok(Posts.page(c, topics));
        });
    }

    /**
     * Records a notice for user to about what user from did: type comment, reply, like, follow (or
     * focus: bought a photo of the post); kind post, comment or reply names what about is (null
     * for a follow). Nothing when one notifies oneself. Returns the notice (null if none), to
     * which callers may add fields.
     */
    static JsonObject notice(Store store, String type, long from, long to, String kind, JsonObject about) {
        if (from == to || !store.users.containsKey(to)) {
            return null;
        }
        JsonObject n = new JsonObject();
        long id = store.nextId();
        n.addProperty("id", id);
        n.addProperty("type", type);
        n.addProperty("user_id", to);
        n.addProperty("from_user_id", from);
        n.addProperty("created_at", Store.now());
        n.addProperty("is_read", "NO");
        String action = "关注了你";
        if (about != null) {
            boolean post = "post".equals(kind);
            long postId = post ? about.get("id").getAsLong() : about.get("post_id").getAsLong();
            JsonObject p = store.posts.get(postId);
            String label = LABELS[Math.floorMod(p == null ? 0 : p.get("news_type").getAsInt(), LABELS.length)];
            JsonObject extra = new JsonObject();
            extra.addProperty("type", kind);
            extra.add("type_id", about.get("id"));
            extra.addProperty("post_id", postId);
            extra.addProperty("post_type", p == null ? 0 : p.get("news_type").getAsInt());
            if (!post) {
                extra.add("comment_id", "comment".equals(kind) ? about.get("id") : about.get("comment_id"));
                extra.add("type_assoc_object", about.deepCopy());
            }
            n.add("extra", extra);
            action = type.equals("comment") ? "评论了你的" + label : type.equals("reply") ? "回复了你的评论"
                    : type.equals("focus") ? "购买了你的焦片" : "赞了你的" + (post ? label : "评论");
        }
        n.addProperty("message", store.users.get(from).get("username").getAsString() + " " + action);
        store.notices.put(id, n);
        return n;
    }

    /** A MessageBean as user me sees it: sender, follow flags, the post's cover, deleted targets. */
    private static JsonObject message(Store store, JsonObject n, long me) {
        JsonObject m = n.deepCopy();
        long from = n.get("from_user_id").getAsLong();
        m.add("before_user", Accounts.user(store, from, me));
        m.addProperty("user_is_follow", store.follows(me, from) ? 1 : 0);
        m.addProperty("is_follow_user", store.follows(from, me) ? 1 : 0);
        JsonObject extra = m.getAsJsonObject("extra");
        if (extra != null) {
            JsonObject p = store.posts.get(extra.get("post_id").getAsLong());
            m.addProperty("user_is_author", p != null && p.get("user_id").getAsLong() == from ? 1 : 0);
            JsonElement cover = p == null ? null : p.has("cover_image") ? p.get("cover_image")
                    : p.has("images") && p.getAsJsonArray("images").size() > 0 ? p.getAsJsonArray("images").get(0) : null;
            m.add("post_cover_image", cover != null ? cover : JsonParser.parseString("{\"url\":\"\"}"));
            Map<Long, JsonObject> table = "comment".equals(extra.get("type").getAsString()) ? store.comments : store.replies;
            if (extra.has("type_assoc_object") && !table.containsKey(extra.get("type_id").getAsLong())) {
                extra.getAsJsonObject("type_assoc_object").addProperty("deleted_at", n.get("created_at").getAsString());
            }
        }
        return m;
    }

    /** The body's type: a list or one value; null when absent (all types). */
    private static Set<String> types(Call c) {
        JsonElement e = c.body.get("type");
        if (e == null || e.isJsonNull()) {
            return null;
        }
        Set<String> out = new HashSet<>();
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            out.add(x.getAsString());
        }
        if (e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The entry of topics.json with the id, as a post names it. */
    static JsonObject topic(String id) {
        for (JsonElement e : data("topics.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(422, "话题不存在");
    }

    /** The posts that name the topic. */
    static long postCount(Store store, String topic) {
        return store.posts.values().stream().filter(p -> names(p, topic)).count();
    }

    /** Whether the post names the topic (Posts keeps topics as topics.json entries). */
    private static boolean names(JsonObject p, String topic) {
        for (JsonElement t : p.has("topics") ? p.getAsJsonArray("topics") : new JsonArray()) {
            if (t.getAsJsonObject().get("id").getAsString().equals(topic)) {
                return true;
            }
        }
        return false;
    }

    private static void unbind(Store store, long uid, String type) {
        store.oauth.entrySet().removeIf(e -> e.getValue() == uid && e.getKey().startsWith(type + ":"));
        JsonArray bound = store.users.get(uid).getAsJsonArray("bound_oauth");
        for (int i = bound.size() - 1; i >= 0; i--) {
            if (type.equals(bound.get(i).getAsJsonObject().get("auth_type").getAsString())) {
                bound.remove(i);
            }
        }
    }

    /** Removes the user with their posts, comments, replies (and those to them), likes, follows, notices. */
    private static void revoke(Store store, long uid) {
        store.posts.values().removeIf(p -> p.get("user_id").getAsLong() == uid);
        store.comments.values().removeIf(cm -> cm.get("user_id").getAsLong() == uid
                || !store.posts.containsKey(cm.get("post_id").getAsLong()));
        store.replies.values().removeIf(r -> r.get("user_id").getAsLong() == uid || r.get("to_user_id").getAsLong() == uid
                || !store.comments.containsKey(r.get("comment_id").getAsLong()));
        store.likes.removeIf(k -> k.endsWith(":" + uid));
        store.follows.removeIf(k -> k.startsWith(uid + ">") || k.endsWith(">" + uid));
        store.notices.values().removeIf(n -> n.get("user_id").getAsLong() == uid || n.get("from_user_id").getAsLong() == uid);
        store.tokens.values().removeIf(id -> id == uid);
        store.oauth.values().removeIf(id -> id == uid);
        store.ossKeys.values().removeIf(k -> k.get("user_id").getAsLong() == uid);
        store.users.remove(uid);
    }

    /** A data file of stubs/server/data/, read on each call. */
    static JsonElement data(String name) {
        for (String dir : new String[]{"stubs/server/data/", "../stubs/server/data/"}) {
            Path path = Paths.get(dir + name);
            if (Files.exists(path)) {
                try {
                    return JsonParser.parseString(Files.readString(path));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new UncheckedIOException(new FileNotFoundException("stubs/server/data/" + name));
    }
}
