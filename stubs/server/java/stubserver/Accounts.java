package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

/**
 * Accounts: SMS codes, login by code, password or third-party sign-in, token refresh, profile.
 */
final class Accounts {

    /** Fields of UserBean that /api/user/update may set. */
    private static final Set<String> UPDATABLE = new HashSet<>(Arrays.asList("username", "nickName",
            "introduction", "sex", "birth_date", "birth_date_show", "head_img", "background_img", "province",
            "city", "county", "address", "phone", "password", "pri_pm_range", "pri_hfl_visible",
            "pri_hl_visible", "pri_pl_visible", "notify_pay_focus", "notify_push", "notify_like",
            "notify_comment", "notify_follow"));

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer server) {
        server.route("/api/sms/code", c -> {
            String phone = c.need("phone");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            c.store.codes.put(phone, code);
            // This stub prints the code to the server's console instead of sending it to the phone
            // by SMS, so the code has to be read from the server output.
            System.out.println("[sms] code for " + phone + ": " + code);
            return StubServer.ok(null);
        });
        server.route("/api/sms/verify", c -> {
            checkCode(c, c.need("phone"), c.need("code"));
            return StubServer.ok(null);
        });
        server.route("/api/login", c -> {
            String phone = c.need("phone");
            Long uid;
            if ("code".equals(c.str("method"))) {
                checkCode(c, phone, c.need("code"));
                uid = userFor(c.store, phone);
            } else {
                uid = c.store.userByPhone(phone);
                JsonObject u = uid == null ? null : c.store.users.get(uid);
                if (u == null || !u.has("password") || !u.get("password").getAsString().equals(c.need("password"))) {
                    throw new ApiError(422, "手机号或密码错误");
                }
            }
            return login(c.store, uid);
        });
        server.route("/api/refresh", c -> {
            long uid = c.me();
            c.store.tokens.remove(c.token);
            return login(c.store, uid);
        });
        server.route("/api/oauth/login", c -> {
            String openid = c.need("token_code");
            Long uid = c.store.oauth.get(c.need("auth_type") + ":" + openid);
            if (uid == null) {
                JsonObject info = new JsonObject();
                info.addProperty("openid", openid);
                JsonObject data = new JsonObject();
                data.add("oauth_info", info);
                return StubServer.fail(2003, "请绑定手机号", data);
            }
            return login(c.store, uid);
        });
        server.route("/api/oauth/bind", c -> {
            String type = c.need("auth_type");
            String phone = c.need("phone");
            checkCode(c, phone, c.need("sms_code"));
            long uid = userFor(c.store, phone);
            c.store.oauth.put(type + ":" + c.need("open_id"), uid);
            c.store.users.get(uid).getAsJsonArray("bound_oauth").add(bound(type, c.need("open_id")));
            return login(c.store, uid);
        });
        server.route("/api/user/me", c -> StubServer.ok(user(c.store, c.me(), c.uid())));
        server.route("/api/user/info", c -> {
            Long viewer = c.me();
            long id = c.num("user_id", 0);
            if (!c.store.users.containsKey(id)) {
                throw new ApiError(422, "用户不存在");
            }
            return StubServer.ok(user(c.store, id, viewer));
        });
        server.route("/api/user/update", c -> {
            JsonObject u = c.store.users.get(c.me());
            // A new phone comes with the SMS code sent to it.
            if (c.body.has("phone")) {
                checkCode(c, c.need("phone"), c.need("code"));
            }
            for (String key : c.body.keySet()) {
                if (UPDATABLE.contains(key)) {
                    // birth_date comes as a string of millis; UserBean holds a long.
                    u.add(key, key.equals("birth_date") ? StubServer.GSON.toJsonTree(c.num(key, 0)) : c.body.get(key));
                }
            }
            // The region screens send province and city; profiles show them as the address.
            if (c.body.has("city")) {
                u.addProperty("address", (c.str("province") == null ? "" : c.str("province") + " ") + c.str("city"));
            }
            return StubServer.ok(null);
        });
        server.route("/api/logout", c -> {
            c.me();
            c.store.tokens.remove(c.token);
            return StubServer.ok(null);
        });
    }

    /** The code must be the last one sent to the phone; it is used up. */
    private static void checkCode(Call c, String phone, String code) {
        if (!code.equals(c.store.codes.get(phone))) {
            throw new ApiError(422, "验证码错误");
        }
        c.store.codes.remove(phone);
    }

    /** A bound_oauth entry: the platform's open id and the name the account screen shows for it. */
    static JsonObject bound(String type, String openid) {
        JsonObject bound = new JsonObject();
        bound.addProperty("auth_type", type);
        bound.addProperty("nickname", type + "用户" + openid.substring(Math.max(0, openid.length() - 4)));
        bound.addProperty("token", openid);
        return bound;
    }

    /** The account of the phone, made on its first login. */
    private static long userFor(Store store, String phone) {
        Long uid = store.userByPhone(phone);
        if (uid != null) {
            return uid;
        }
        uid = store.nextId();
        JsonObject u = new JsonObject();
        u.addProperty("id", uid);
        u.addProperty("user_id", uid);
        u.addProperty("phone", phone);
        u.addProperty("username", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.add("bound_oauth", new JsonArray());
        // New accounts: anyone may message them and see their lists (privacy options are 1-based).
        for (String key : new String[]{"pri_pm_range", "pri_hfl_visible", "pri_hl_visible", "pri_pl_visible"}) {
            u.addProperty(key, 1);
        }
        store.users.put(uid, u);
        return uid;
    }

    /** LoginResult: data{token, user_id} with user_info beside data. */
    private static JsonObject login(Store store, long uid) {
        JsonObject data = new JsonObject();
        data.addProperty("token", store.newToken(uid));
        data.addProperty("user_id", String.valueOf(uid));
        JsonObject out = StubServer.ok(data);
        out.add("user_info", user(store, uid, uid));
        return out;
    }

    /** A UserBean as the viewer (null when logged out) sees it, counts and follow flags included. */
    static JsonObject user(Store store, long id, Long viewer) {
        JsonObject u = store.users.get(id).deepCopy();
        u.remove("password");
        int[] byType = new int[7];
        int likesGot = 0;
        for (JsonObject p : store.posts.values()) {
            if (p.get("user_id").getAsLong() == id) {
                byType[Math.floorMod(p.get("news_type").getAsInt(), 7)]++;
                likesGot += store.likeCount("post", p.get("id").getAsLong());
            }
        }
        u.addProperty("dynamic_count", byType[0] + byType[5]);
        u.addProperty("article_count", byType[1]);
        u.addProperty("video_count", byType[2]);
        u.addProperty("public_praise_count", byType[3]);
        u.addProperty("long_picture_count", byType[5]);
        u.addProperty("focus_count", byType[6]);
        u.addProperty("likes_count", likesGot);
        u.addProperty("my_like_count", store.likes.stream().filter(k -> k.startsWith("post:") && k.endsWith(":" + id)).count());
        u.addProperty("fans_count", store.follows.stream().filter(k -> k.endsWith(">" + id)).count());
        u.addProperty("follows_count", store.follows.stream().filter(k -> k.startsWith(id + ">")).count());
        u.addProperty("user_is_follow", store.follows(viewer, id) ? 1 : 0);
        u.addProperty("is_follow_user", viewer != null && store.follows(id, viewer) ? 1 : 0);
        return u;
    }
}
