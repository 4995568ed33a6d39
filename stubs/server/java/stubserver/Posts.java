package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

/**
 * Posts (InformationBean), comments (CommentBean), replies (ReplyBean), likes, favorites and
 * follows. Lists page by page/per_page (comments and replies by skip/take), newest first. Posts,
 * comments and replies read without a token too (a guest browses the feeds).
 */
final class Posts {

    private Posts() {
    }

    static void register(StubServer server) {
        server.route("/api/post/publish", c -> {
            long uid = c.me();
            JsonObject p = c.body.deepCopy();
            // title and content come Base64-encoded.
            for (String key : new String[]{"title", "content"}) {
                if (c.str(key) != null) {
                    p.addProperty(key, new String(Base64.getDecoder().decode(c.str(key)), StandardCharsets.UTF_8));
                }
            }
            // topics come as ids; InformationBean holds TopicBean objects.
            if (p.has("topics")) {
                JsonArray topics = new JsonArray();
                for (JsonElement e : p.getAsJsonArray("topics")) {
                    topics.add(Social.topic(e.getAsString()));
                }
                p.add("topics", topics);
            }
            long id = c.store.nextId();
            p.addProperty("id", id);
            p.addProperty("user_id", uid);
            p.addProperty("news_type", c.num("news_type", 0));
            p.addProperty("created_at", Store.now());
            p.addProperty("pv", 0);
            c.store.posts.put(id, p);
            return StubServer.ok(idData(id));
        });
        server.route("/api/post/index", c -> {
            Long viewer = c.uid();
            List<Predicate<JsonObject>> rules = new ArrayList<>();
            if (c.body.has("news_type")) {
                Set<String> types = strings(c.body.get("news_type"));
                rules.add(p -> types.contains(p.get("news_type").getAsString()));
            }
            String[][] same = {{"user_id", null}, {"good_id", null}, {"real_shot_good_id", "good_id"},
                    {"city", null}, {"date", "extra.date"}, {"highway", "extra.highway_name"}};
            for (String[] pair : same) {
                String want = c.str(pair[0]);
                if (want != null && !want.isEmpty()) {
                    // date comes as yyyy-MM-dd (getDateAndHighway); extra.date is in seconds.
                    rules.add(p -> want.equals(pair[0].equals("date") ? day(field(p, pair[1])) : field(p, pair[1] == null ? pair[0] : pair[1])));
                }
            }
            if (c.num("is_followed_user", 0) == 1) {
                rules.add(p -> c.store.follows(viewer, p.get("user_id").getAsLong()));
            }
            if (c.num("is_favorite", 0) == 1) {
                rules.add(p -> c.store.liked("favorite_post", p.get("id").getAsLong(), viewer));
            }
            if (c.str("topic") != null) {
                Set<String> topic = Collections.singleton(c.str("topic"));
                rules.add(p -> p.has("topics") && strings(p.get("topics")).containsAll(topic));
            }
            // keyword (the search): in the title or the content.
            String keyword = c.str("keyword");
            if (keyword != null && !keyword.isEmpty()) {
                rules.add(p -> (p.has("title") ? field(p, "title") : "").contains(keyword)
                        || (p.has("content") ? field(p, "content") : "").contains(keyword));
            }
            List<JsonObject> found = newest(c.store.posts.values(), p -> rules.stream().allMatch(r -> r.test(p)));
            return StubServer.ok(posts(c, page(c, found)));
        });
        server.route("/api/user/like_posts", c -> {
            long uid = c.num("user_id", c.me());
            List<JsonObject> liked = new ArrayList<>();
            for (String key : c.store.likes) {
                String[] k = key.split(":");
                if (k[0].equals("post") && k[2].equals(String.valueOf(uid)) && c.store.posts.containsKey(Long.parseLong(k[1]))) {
                    liked.add(0, c.store.posts.get(Long.parseLong(k[1])));
                }
            }
            return StubServer.ok(posts(c, page(c, liked)));
        });
        // Users who liked post_id, newest first (LikeListActivity).
        server.route("/api/post/like_users", c -> {
            String prefix = "post:" + c.num("post_id", 0) + ":";
            List<Long> ids = new ArrayList<>();
            for (String key : c.store.likes) {
                if (key.startsWith(prefix)) {
                    ids.add(0, Long.parseLong(key.substring(prefix.length())));
                }
            }
            JsonArray out = new JsonArray();
            for (long u : page(c, ids)) {
                out.add(Accounts.user(c.store, u, c.uid()));
            }
            return StubServer.ok(out);
        });
        server.route("/api/post/show", c -> {
            Long viewer = c.uid();
            JsonObject p = c.store.posts.get(c.num("post_id", 0));
            if (p == null) {
                return StubServer.fail(StubServer.CODE_POST_DELETED, "内容已删除", null);
            }
            p.addProperty("pv", p.get("pv").getAsLong() + 1);
            return StubServer.ok(post(c.store, p, viewer));
        });
        server.route("/api/post/delete", c -> {
            long id = c.num("post_id", 0);
            owned(c, c.store.posts.get(id), 0);
            c.store.posts.remove(id);
            return StubServer.ok(null);
        });

        server.route("/api/comment/publish", c -> {
            long uid = c.me();
            long postId = c.num("post_id", 0);
            if (!c.store.posts.containsKey(postId)) {
                return StubServer.fail(StubServer.CODE_POST_DELETED, "内容已删除", null);
            }
            JsonObject cm = entry(c, uid);
            cm.addProperty("post_id", postId);
            c.store.comments.put(cm.get("id").getAsLong(), cm);
            Social.notice(c.store, "comment", uid, postAuthor(c.store, cm), "comment", cm);
            return StubServer.ok(idData(cm.get("id").getAsLong()));
        });
        server.route("/api/post/comments", c -> {
            Long viewer = c.uid();
            long postId = c.num("post_id", 0);
            long first = c.num("sort_comment_id", 0);
            List<JsonObject> list = newest(c.store.comments.values(), cm -> cm.get("post_id").getAsLong() == postId);
            // The comment a notice points at comes first.
            list.sort((a, b) -> Boolean.compare(b.get("id").getAsLong() == first, a.get("id").getAsLong() == first));
            JsonArray out = new JsonArray();
            for (JsonObject cm : skipTake(c, list)) {
                out.add(comment(c.store, cm, viewer));
            }
            return StubServer.ok(out);
        });
        server.route("/api/comment/replies", c -> {
            Long viewer = c.uid();
            JsonArray out = new JsonArray();
            for (JsonObject r : skipTake(c, replies(c.store, c.num("comment_id", 0)))) {
                out.add(reply(c.store, r, viewer));
            }
            return StubServer.ok(out);
        });
        server.route("/api/reply/publish", c -> {
            long uid = c.me();
            // reply_id and comment_id both name the target: a comment, or a reply for type "reply".
            JsonObject target = "reply".equals(c.str("reply_type"))
                    ? c.store.replies.get(c.num("reply_id", 0)) : c.store.comments.get(c.num("comment_id", 0));
            if (target == null) {
                throw new ApiError(422, "评论不存在");
            }
            JsonObject r = entry(c, uid);
            r.addProperty("reply_type", "reply".equals(c.str("reply_type")) ? "reply" : "comment");
            r.add("comment_id", target.has("comment_id") ? target.get("comment_id") : target.get("id"));
            r.add("post_id", target.get("post_id"));
            r.add("to_user_id", target.get("user_id"));
            r.add("reply_id", target.get("id"));
            c.store.replies.put(r.get("id").getAsLong(), r);
            Social.notice(c.store, "reply", uid, target.get("user_id").getAsLong(), "reply", r);
            return StubServer.ok(idData(r.get("id").getAsLong()));
        });
        server.route("/api/comment/delete", c -> {
            long id = c.num("comment_id", 0);
            JsonObject cm = c.store.comments.get(id);
            owned(c, cm, cm == null ? 0 : postAuthor(c.store, cm));
            c.store.comments.remove(id);
            c.store.replies.values().removeIf(r -> r.get("comment_id").getAsLong() == id);
            return StubServer.ok(null);
        });
        server.route("/api/reply/delete", c -> {
            long id = c.num("reply_id", 0);
            JsonObject r = c.store.replies.get(id);
            owned(c, r, r == null ? 0 : postAuthor(c.store, r));
            c.store.replies.remove(id);
            return StubServer.ok(null);
        });

        // status is the new state: 1 liked (favorited), 0 not.
        for (String what : new String[]{"like", "favorite"}) {
            server.route("/api/" + what + "/operate", c -> {
                long uid = c.me();
                String type = c.need("type");
                long id = c.num("type_id", 0);
                if (type.equals("good") && what.equals("like")) {
                    return Catalogue.like(c, id, c.num("status", 1) == 1);
                }
                Map<Long, JsonObject> table = type.equals("comment") ? c.store.comments
                        : type.equals("reply") ? c.store.replies : c.store.posts;
                if (!table.containsKey(id)) {
                    throw new ApiError(422, "内容不存在");
                }
                String key = (what.equals("like") ? "" : "favorite_") + type + ":" + id + ":" + uid;
                if (c.num("status", 1) == 1) {
                    if (c.store.likes.add(key) && what.equals("like")) {
                        Social.notice(c.store, "like", uid, table.get(id).get("user_id").getAsLong(), type, table.get(id));
                    }
                } else {
                    c.store.likes.remove(key);
                }
                return StubServer.ok(null);
            });
        }

        // status 1 follows, 0 unfollows; without it the follow is toggled.
        server.route("/api/user/follow", c -> {
            long uid = c.me();
            long other = c.num("user_id", 0);
            if (other == uid || !c.store.users.containsKey(other)) {
                throw new ApiError(422, "用户不存在");
            }
            boolean on = c.num("status", c.store.follows(uid, other) ? 0 : 1) == 1;
            if (on) {
                if (c.store.follows.add(uid + ">" + other)) {
                    Social.notice(c.store, "follow", uid, other, null, null);
                }
            } else {
                c.store.follows.remove(uid + ">" + other);
            }
            return StubServer.ok(null);
        });
        server.route("/api/user/fans", c -> StubServer.ok(follows(c, false)));
        server.route("/api/user/followed", c -> StubServer.ok(follows(c, true)));
        server.route("/api/user/fans/delete", c -> {
            c.store.follows.remove(c.num("user_id", 0) + ">" + c.me());
            return StubServer.ok(null);
        });
    }

    /** Users following user_id (default me), or followed by them; newest first. */
    private static JsonArray follows(Call c, boolean followed) {
        Long viewer = c.me();
        String id = String.valueOf(c.num("user_id", viewer));
        List<Long> ids = new ArrayList<>();
        for (String key : c.store.follows) {
            String[] k = key.split(">");
            if (k[followed ? 0 : 1].equals(id)) {
                ids.add(0, Long.parseLong(k[followed ? 1 : 0]));
            }
        }
        JsonArray out = new JsonArray();
        for (long u : page(c, ids)) {
            out.add(Accounts.user(c.store, u, viewer));
        }
        return out;
    }

    /** A new comment or reply by the user: id, user_id, content, created_at. */
    private static JsonObject entry(Call c, long uid) {
        JsonObject e = new JsonObject();
        e.addProperty("id", c.store.nextId());
        e.addProperty("user_id", uid);
        // content comes Base64-encoded, as for posts.
        e.addProperty("content", new String(Base64.getDecoder().decode(c.need("content")), StandardCharsets.UTF_8));
        e.addProperty("created_at", Store.now());
        return e;
    }

    /** Only the author (or the post's author, when given) may delete. */
    private static void owned(Call c, JsonObject e, long postAuthor) {
        long uid = c.me();
        if (e == null || (e.get("user_id").getAsLong() != uid && postAuthor != uid)) {
            throw new ApiError(422, "无权删除");
        }
    }

    private static long postAuthor(Store store, JsonObject e) {
        JsonObject p = store.posts.get(e.get("post_id").getAsLong());
        return p == null ? 0 : p.get("user_id").getAsLong();
    }

    static JsonObject post(Store store, JsonObject p, Long viewer) {
        JsonObject v = p.deepCopy();
        long id = p.get("id").getAsLong();
        long author = p.get("user_id").getAsLong();
        v.add("author", Accounts.user(store, author, viewer));
        v.addProperty("likes_count", store.likeCount("post", id));
        v.addProperty("is_like", store.liked("post", id, viewer) ? 1 : 0);
        v.addProperty("favorites_count", store.likeCount("favorite_post", id));
        v.addProperty("user_is_favorite", store.liked("favorite_post", id, viewer) ? 1 : 0);
        v.addProperty("comments_count", store.comments.values().stream().filter(cm -> cm.get("post_id").getAsLong() == id).count());
        v.addProperty("replies_count", store.replies.values().stream().filter(r -> r.get("post_id").getAsLong() == id).count());
        v.addProperty("user_is_follow", store.follows(viewer, author) ? 1 : 0);
        // Topics count their posts as the topic list does.
        for (JsonElement t : v.has("topics") ? v.getAsJsonArray("topics") : new JsonArray()) {
            t.getAsJsonObject().addProperty("post_0_count", Social.postCount(store, t.getAsJsonObject().get("id").getAsString()));
        }
        Catalogue.link(new Call(store, null, new JsonObject()), v);
        return v;
    }

    private static JsonObject comment(Store store, JsonObject cm, Long viewer) {
        JsonObject v = common(store, cm, "comment", viewer);
        List<JsonObject> rs = replies(store, cm.get("id").getAsLong());
        JsonArray first = new JsonArray();
        for (JsonObject r : rs.subList(0, Math.min(2, rs.size()))) {
            first.add(reply(store, r, viewer));
        }
        v.add("replies", first);
        v.addProperty("replies_count", rs.size());
        return v;
    }

    private static JsonObject reply(Store store, JsonObject r, Long viewer) {
        JsonObject v = common(store, r, "reply", viewer);
        if ("reply".equals(r.get("reply_type").getAsString())) {
            v.add("to_user", Accounts.user(store, r.get("to_user_id").getAsLong(), viewer));
        }
        return v;
    }

    private static JsonObject common(Store store, JsonObject e, String type, Long viewer) {
        JsonObject v = e.deepCopy();
        long id = e.get("id").getAsLong();
        v.add("from_user", Accounts.user(store, e.get("user_id").getAsLong(), viewer));
        v.addProperty("likes_count", store.likeCount(type, id));
        v.addProperty("user_is_like", store.liked(type, id, viewer) ? 1 : 0);
        v.addProperty("user_is_author", e.get("user_id").getAsLong() == postAuthor(store, e) ? 1 : 0);
        return v;
    }

    /** A comment's replies, oldest first. */
    private static List<JsonObject> replies(Store store, long commentId) {
        return store.replies.values().stream().filter(r -> r.get("comment_id").getAsLong() == commentId)
                .collect(Collectors.toList());
    }

    private static JsonArray posts(Call c, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            out.add(post(c.store, p, c.uid()));
        }
        return out;
    }

    private static List<JsonObject> newest(Iterable<JsonObject> all, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (keep.test(o)) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** page (from 1) and per_page (15). */
    static <T> List<T> page(Call c, List<T> all) {
        long per = c.num("per_page", 15);
        return slice(all, (Math.max(1, c.num("page", 1)) - 1) * per, per);
    }

    private static <T> List<T> skipTake(Call c, List<T> all) {
        return slice(all, c.num("skip", 0), c.num("take", 10));
    }

    private static <T> List<T> slice(List<T> all, long from, long count) {
        int start = (int) Math.min(all.size(), Math.max(0, from));
        return all.subList(start, (int) Math.min(all.size(), start + Math.max(0, count)));
    }

    private static JsonObject idData(long id) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return data;
    }

    /** A value at a dotted path as a string, or null. */
    private static String field(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        }
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** Seconds as the day Shop lists for getDateAndHighway, or null. */
    private static String day(String seconds) {
        return seconds == null ? null : Shop.day(Long.parseLong(seconds));
    }

    /** The values of an array (or one value) as strings; objects give their id. */
    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : Collections.singletonList(e)) {
            out.add(x.isJsonObject() ? x.getAsJsonObject().get("id").getAsString() : x.getAsString());
        }
        return out;
    }
}
