/*
 * Serves the focus-photo shop routes from the shared Store. media() turns each image of a
 * photographer's news_type 6 post into a photo record once, and writes its media_id back into the
 * image so later calls skip it; most photo lookups go through it first. Cart items, orders and
 * wallets are maps in the store keyed by generated ids. An order holds media_ids and changes from
 * status 0 to 1 only in paid(), which debits a buyer paying by balance, credits each photographer,
 * sends notices and removes those photos from the buyer's cart. A viewer gets a photo's original
 * url only through mayHaveOriginal: the viewer owns the photo or has a paid order that holds it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

/**
 * Focus (追焦) photos and their sale: cities, dates and highways of the focus posts, the photos
 * (media) of a post or a good, cart, orders, pay, download, and the photographers' wallet.
 * A focus post is a post with news_type 6 by a photographer: a user with auth_status 2 and
 * auth_desc 追焦摄影师 or 摩圈摄影师 (UserBean.isFocusPhotographer), given by certify() (the
 * backend's admin) or by a store file. Its photos are the images[] sent with the post:
 * {url, width, height} plus optional car_type, good_id, car_id, shooting_time (seconds) and
 * charge_amount (yuan; else the post's extra.charge_amount; 0 is free). A photo's original file
 * goes only to its photographer and to buyers; everyone else gets the watermarked one.
 * Pay: balance pays at once (5004 balance short, 5001 already bought, 5005 a photo gone) and
 * credits each photo's photographer; WeChat and Alipay are billing stand-ins that answer unpaid,
 * so orders paid that way stay unpaid (status 0) unless test code sends WeChat's notice
 * (the tests' WechatPayNotice). Withdrawals check sign = md5(timestamp + YOUR_SIGN_SALT) as CommonUtils.md5 writes
 * it, take a 0.6% fee rounded up to the cent, and stay in progress (withdrawal status 1): the
 * transfer is a billing stand-in too. The wallet's bill page (/user/bill) is served here too.
 */
public final class Shop {

    private static final Set<String> PHOTOGRAPHERS = new HashSet<>(Arrays.asList("追焦摄影师", "摩圈摄影师"));
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final String ALL_ROADS = "全部公路";

    private Shop() {
    }

    static void register(StubServer server) {
        server.route("/api/focus/getCity", c -> {
            Set<String> cities = new LinkedHashSet<>();
            for (JsonObject p : focusPosts(c.store)) {
                if (p.has("city") && !p.get("city").getAsString().isEmpty()) {
                    cities.add(p.get("city").getAsString());
                }
            }
            return StubServer.ok(StubServer.GSON.toJsonTree(cities));
        });
        // Dates (yyyy-MM-dd, from today on unless showAllTime) of the city's focus posts, each with
        // its highways; showAllTime adds 全部时间 last. city comes without its 市.
        server.route("/api/focus/getDateAndHighway", c -> {
            String city = c.need("city");
            boolean allTime = c.num("showAllTime", 0) == 1;
            String today = day(System.currentTimeMillis() / 1000);
            Map<String, Set<String>> dates = new TreeMap<>();
            Set<String> allRoads = new LinkedHashSet<>(Arrays.asList(ALL_ROADS));
            for (JsonObject p : focusPosts(c.store)) {
                String pc = p.has("city") ? p.get("city").getAsString() : "";
                JsonObject extra = p.has("extra") ? p.getAsJsonObject("extra") : new JsonObject();
                String date = day((long) Catalogue.number(extra, "date"));
                if ((pc.contains("市") ? pc.substring(0, pc.lastIndexOf("市")) : pc).equals(city) && (allTime || date.compareTo(today) >= 0)) {
                    String road = extra.has("highway_name") ? extra.get("highway_name").getAsString() : "";
                    dates.computeIfAbsent(date, d -> new LinkedHashSet<>(Arrays.asList(ALL_ROADS))).add(road);
                    allRoads.add(road);
                }
            }
            if (allTime) {
                dates.put("全部时间", allRoads);
            }
            JsonArray out = new JsonArray();
            dates.forEach((date, roads) -> {
                JsonObject d = new JsonObject();
                d.addProperty("date", date);
                d.add("highway_name", StubServer.GSON.toJsonTree(roads));
                out.add(d);
            });
            return StubServer.ok(out);
        });
        // A focus post's photos by the hour they were shot: [{time_slot, car_type, media_list}], led
        // by time_slot 全部 with all of them (the group the details page opens on); none: [].
        server.route("/api/focus/media-v2", c -> {
            long focusId = c.num("focus_id", 0);
            Map<String, List<JsonObject>> slots = new TreeMap<>();
            List<JsonObject> all = media(c.store).values().stream().filter(m -> live(c.store, m) && m.get("focus_id").getAsLong() == focusId)
                    .sorted(Comparator.comparingLong(m -> m.get("shooting_time").getAsLong())).collect(Collectors.toList());
            all.forEach(m -> slots.computeIfAbsent(slot(m.get("shooting_time").getAsLong()), s -> new ArrayList<>()).add(m));
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            if (!all.isEmpty()) {
                groups.put("全部", all);
            }
            groups.putAll(slots);
            JsonArray out = new JsonArray();
            groups.forEach((slot, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("time_slot", slot);
                group.addProperty("car_type", list.stream().map(m -> m.get("car_type").getAsString()).filter(t -> !t.isEmpty())
                        .distinct().collect(Collectors.joining(",")));
                JsonArray items = new JsonArray();
                list.forEach(m -> items.add(view(c.store, m, c.uid())));
                group.add("media_list", items);
                out.add(group);
            });
            return StubServer.ok(out);
        });
        server.route("/api/focus/good/media", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : goodMedia(c.store, c.num("good_id", 0))) {
                JsonObject u = c.store.users.get(m.get("user_id").getAsLong());
                JsonObject v = new JsonObject();
                v.add("head_img", u.get("head_img"));
                v.add("username", u.get("username"));
                v.addProperty("file_url", thumb(m));
                for (String key : new String[]{"width", "height", "user_id", "focus_id"}) {
                    v.add(key, m.get(key));
                }
                out.add(v);
            }
            return StubServer.ok(out);
        });
        server.route("/api/focus/media/download", c -> {
            long uid = c.me();
            JsonObject m = media(c.store).get(c.num("media_id", 0));
            if (m == null) {
                throw new ApiError(422, "焦片不存在");
            }
            boolean original = c.num("is_watermark", 1) == 0 && mayHaveOriginal(c.store, m, uid);
            return StubServer.ok(StubServer.GSON.toJsonTree(original ? m.get("url").getAsString() : watermarked(m)));
        });
        server.route("/api/focus/media/purchased", c -> {
            long uid = c.me();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : orders(c.store, uid)) {
                if (o.get("status").getAsInt() == 1) {
                    for (JsonElement id : o.getAsJsonArray("media_ids")) {
                        items.add(cartItem(c.store, uid, c.store.media.get(id.getAsLong()), o.get("paid_time").getAsLong()));
                    }
                }
            }
            return StubServer.ok(StubServer.GSON.toJsonTree(Posts.page(c, items)));
        });

        server.route("/api/cart/index", c -> {
            long uid = c.me();
            JsonArray out = new JsonArray();
            Map<Long, JsonObject> media = media(c.store);
            List<JsonObject> mine = new ArrayList<>(c.store.cart.values());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject m = media.get(mine.get(i).get("cartable_id").getAsLong());
                if (mine.get(i).get("user_id").getAsLong() == uid && live(c.store, m)) {
                    out.add(cartItem(c.store, uid, m, mine.get(i).get("time").getAsLong()));
                }
            }
            return StubServer.ok(out);
        });
        server.route("/api/cart/add", c -> {
            long uid = c.me();
            JsonObject m = media(c.store).get(c.num("product_id", 0));
            if (!live(c.store, m)) {
                throw new ApiError(422, "焦片不存在");
            }
            if (bought(c.store, uid, m.get("id").getAsLong())) {
                return StubServer.fail(2021, "已购买过此焦片", null);
            }
            if (c.store.cart.values().stream().noneMatch(i -> i.get("user_id").getAsLong() == uid && i.get("cartable_id").equals(m.get("id")))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", c.store.nextId());
                item.addProperty("user_id", uid);
                item.add("cartable_id", m.get("id"));
                item.addProperty("time", System.currentTimeMillis() / 1000);
                c.store.cart.put(item.get("id").getAsLong(), item);
            }
            return StubServer.ok(null);
        });
        server.route("/api/cart/delete", c -> {
            long uid = c.me();
            Set<Long> ids = new HashSet<>();
            (c.body.has("product_ids") ? c.body.getAsJsonArray("product_ids") : new JsonArray()).forEach(e -> ids.add(e.getAsLong()));
            c.store.cart.values().removeIf(i -> i.get("user_id").getAsLong() == uid && ids.contains(i.get("cartable_id").getAsLong()));
            return StubServer.ok(null);
        });

        // With order_no, pays that unpaid order of the user (an order opened from the order list)
        // instead of making a new one.
        server.route("/api/focus/media/buy", c -> {
            long uid = c.me();
            String method = c.str("pay_method") == null ? "wechat" : c.str("pay_method");
            JsonObject o = c.str("order_no") == null ? null : orders(c.store, uid).stream()
                    .filter(x -> x.get("order_no").getAsString().equals(c.str("order_no")) && x.get("status").getAsInt() == 0)
                    .findFirst().orElseThrow(() -> new ApiError(422, "订单不存在"));
            JsonArray ids = o != null ? o.getAsJsonArray("media_ids") : c.body.has("media_ids") ? c.body.getAsJsonArray("media_ids") : new JsonArray();
            if (ids.size() == 0 || !Arrays.asList("wechat", "alipay", "balance").contains(method)) {
                throw new ApiError(422, ids.size() == 0 ? "请选择照片" : "不支持的支付方式");
            }
            BigDecimal money = BigDecimal.ZERO;
            JsonArray mediaIds = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject m = media(c.store).get(id.getAsLong());
                if (!live(c.store, m)) {
                    return StubServer.fail(PAY_EXPIRED, "订单已失效", null);
                }
                if (bought(c.store, uid, m.get("id").getAsLong())) {
                    return StubServer.fail(PAY_BOUGHT, "已经购买过此照片", null);
                }
                money = money.add(m.get("charge_amount").getAsBigDecimal());
                mediaIds.add(m.get("id"));
            }
            if (method.equals("balance") && money.compareTo(wallet(c.store, uid).get("balance").getAsBigDecimal()) > 0) {
                return StubServer.fail(PAY_SHORT, "余额不足", null);
            }
            if (o == null) {
                long id = c.store.nextId();
                o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
                o.addProperty("user_id", uid);
                o.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("status", 0);
                o.addProperty("type", 1);
                o.addProperty("created_at", Store.now());
                o.add("media_ids", mediaIds);
                c.store.orders.put(id, o);
            }
            o.addProperty("pay_method", method);
            JsonObject data = new JsonObject();
            data.add("id", o.get("id"));
            data.add("order_no", o.get("order_no"));
            if (method.equals("balance") || money.signum() == 0) {
                paid(c.store, o);
            } else if (method.equals("wechat")) {
                data.add("payconfig", wechatPay(o));
            } else {
                JsonObject pay = Catalogue.data().getAsJsonObject("pay");
                // Alipay's app-pay order string carries out_trade_no and total_amount inside
                // biz_content, along with charset, timestamp, version and a sign. This one has
                // four bare fields and no signature.
                data.addProperty("alipayconfig", "app_id=" + pay.get("alipay_appid").getAsString() + "&method=alipay.trade.app.pay"
                        + "&out_trade_no=" + o.get("order_no").getAsString() + "&total_amount=" + o.get("money").getAsString());
            }
            return StubServer.ok(data);
        });
        server.route("/api/order/index", c -> {
            long uid = c.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(c.store, uid)) {
                if (!c.body.has("status") || o.get("status").getAsLong() == c.num("status", 0)) {
                    list.add(order(c.store, o));
                }
            }
            return StubServer.ok(StubServer.GSON.toJsonTree(Posts.page(c, list)));
        });
        server.route("/api/order/info", c -> {
            long uid = c.me();
            String no = c.need("order_no");
            for (JsonObject o : orders(c.store, uid)) {
                if (o.get("order_no").getAsString().equals(no)) {
                    return StubServer.ok(order(c.store, o));
                }
            }
            throw new ApiError(422, "订单不存在");
        });

        server.route("/api/wallet/balance", c -> {
            long uid = c.me();
            JsonObject w = wallet(c.store, uid);
            JsonObject u = c.store.users.get(uid);
            JsonObject v = new JsonObject();
            v.addProperty("account_balance", w.get("balance").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
            v.addProperty("auth_status", u.has("auth_status") ? u.get("auth_status").getAsInt() : 0);
            JsonObject withdrawal = w.has("withdrawal") ? w.getAsJsonObject("withdrawal").deepCopy() : new JsonObject();
            // This month's income: the photographer's photos in orders paid this month.
            String month = Store.now().substring(0, 7);
            BigDecimal income = BigDecimal.ZERO;
            for (JsonObject o : c.store.orders.values()) {
                if (o.get("status").getAsInt() == 1 && o.get("paid_at").getAsString().startsWith(month)) {
                    for (JsonElement id : o.getAsJsonArray("media_ids")) {
                        JsonObject m = c.store.media.get(id.getAsLong());
                        income = m.get("user_id").getAsLong() == uid ? income.add(m.get("charge_amount").getAsBigDecimal()) : income;
                    }
                }
            }
            withdrawal.addProperty("monthly_total", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
            v.add("withdrawal", withdrawal);
            return StubServer.ok(v);
        });
        server.route("/api/wallet/withdraw", c -> {
            long uid = c.me();
            if (!md5(c.need("timestamp") + SIGN_SALT).equals(c.need("sign"))) {
                throw new ApiError(422, "签名错误");
            }
            JsonObject w = wallet(c.store, uid);
            BigDecimal amount = new BigDecimal(c.need("amount"));
            BigDecimal balance = w.get("balance").getAsBigDecimal();
            if (!photographer(c.store, uid)) {
                throw new ApiError(422, "请先完成认证");
            }
            if (w.has("withdrawal") && w.getAsJsonObject("withdrawal").get("status").getAsInt() == 1) {
                throw new ApiError(422, "提现处理中");
            }
            if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(balance) > 0) {
                throw new ApiError(422, "提现金额错误");
            }
            BigDecimal fee = amount.multiply(new BigDecimal("0.006")).setScale(2, RoundingMode.UP);
            w.addProperty("balance", balance.subtract(amount));
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("final_amount", amount.subtract(fee));
            withdrawal.addProperty("payment_date", Store.now());
            withdrawal.addProperty("status", 1);
            w.add("withdrawal", withdrawal);
            JsonObject data = new JsonObject();
            data.add("balance", w.get("balance"));
            data.addProperty("status", 1);
            data.add("final_amount", withdrawal.get("final_amount"));
            return StubServer.ok(data);
        });
    }

    static final int PAY_BOUGHT = 5001;
    static final int PAY_SHORT = 5004;
    static final int PAY_EXPIRED = 5005;

    /** The backend's admin certifies a user (by phone) as a focus photographer. */
    public static void certify(StubServer server, String phone, String authDesc) {
        synchronized (server.store) {
            Long uid = server.store.userByPhone(phone);
            if (uid == null) {
                throw new IllegalArgumentException("no account for " + phone);
            }
            server.store.users.get(uid).addProperty("auth_status", 2);
            server.store.users.get(uid).addProperty("auth_desc", authDesc);
            server.store.save();
        }
    }

    /** The bill page the wallet opens (/user/bill on the web host): balance, this month's income, a withdrawal in progress. */
    private static final String BILL_PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width'></head><body><div id='b'></div><script>"
            + "function setToken(t){fetch('/api/wallet/balance',{method:'POST',headers:{Authorization:t},body:'{}'})"
            + ".then(function(r){return r.json();}).then(function(r){var d=r.data||{},w=d.withdrawal||{};"
            + "document.getElementById('b').innerHTML='<p>余额 ¥'+d.account_balance+'</p><p>本月收入 ¥'+w.monthly_total+'</p>'"
            + "+(w.status==1?'<p>提现中 ¥'+w.final_amount+'</p>':'');android.closeLoading();});}"
            + "android.initComplete(JSON.stringify({title:'账单',titleBgColor:'ffffff'}));android.getToken();"
            + "</script></body></html>";

    static void billPage(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        StubServer.html(ex, BILL_PAGE);
    }

    static boolean photographer(Store store, long uid) {
        JsonObject u = store.users.get(uid);
        return u != null && u.has("auth_status") && u.get("auth_status").getAsInt() == 2 && u.has("auth_desc")
                && PHOTOGRAPHERS.contains(u.get("auth_desc").getAsString());
    }

    /** Focus posts by photographers, newest first. */
    private static List<JsonObject> focusPosts(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.posts.values()) {
            if (p.get("news_type").getAsInt() == 6 && photographer(store, p.get("user_id").getAsLong())) {
                out.add(0, p);
            }
        }
        return out;
    }

    /** All photos by id; the images of focus posts get their photo (and media_id) on first sight. */
    static Map<Long, JsonObject> media(Store store) {
        for (JsonObject p : focusPosts(store)) {
            JsonObject extra = p.has("extra") ? p.getAsJsonObject("extra") : new JsonObject();
            for (JsonElement e : p.has("images") ? p.getAsJsonArray("images") : new JsonArray()) {
                JsonObject img = e.getAsJsonObject();
                if (img.has("media_id")) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("id", store.nextId());
                m.add("focus_id", p.get("id"));
                m.add("user_id", p.get("user_id"));
                m.add("url", img.get("url"));
                m.addProperty("width", (long) Catalogue.number(img, "width"));
                m.addProperty("height", (long) Catalogue.number(img, "height"));
                m.addProperty("car_type", img.has("car_type") ? img.get("car_type").getAsString() : "");
                m.addProperty("good_id", (long) Catalogue.number(img.has("good_id") ? img : p, "good_id"));
                m.addProperty("car_id", (long) Catalogue.number(img.has("car_id") ? img : p, "car_id"));
                m.addProperty("shooting_time", (long) Catalogue.number(img.has("shooting_time") ? img : extra, img.has("shooting_time") ? "shooting_time" : "start_hour"));
                m.addProperty("extra_date", (long) Catalogue.number(extra, "date"));
                m.addProperty("charge_amount", new BigDecimal(String.valueOf(Catalogue.number(img.has("charge_amount") ? img : extra, "charge_amount"))));
                img.add("media_id", m.get("id"));
                store.media.put(m.get("id").getAsLong(), m);
            }
        }
        return store.media;
    }

    /** The good's photos whose focus post still stands, newest first. */
    static List<JsonObject> goodMedia(Store store, long goodId) {
        List<JsonObject> out = new ArrayList<>();
        media(store).values().stream().filter(m -> live(store, m) && m.get("good_id").getAsLong() == goodId).forEach(m -> out.add(0, m));
        return out;
    }

    private static boolean live(Store store, JsonObject m) {
        return m != null && store.posts.containsKey(m.get("focus_id").getAsLong());
    }

    private static boolean bought(Store store, long uid, long mediaId) {
        return orders(store, uid).stream().anyMatch(o -> o.get("status").getAsInt() == 1
                && o.getAsJsonArray("media_ids").contains(new JsonPrimitive(mediaId)));
    }

    private static boolean mayHaveOriginal(Store store, JsonObject m, Long uid) {
        return uid != null && (m.get("user_id").getAsLong() == uid || bought(store, uid, m.get("id").getAsLong()));
    }

    private static String watermarked(JsonObject m) {
        String url = m.get("url").getAsString();
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=style/watermark";
    }

    static String thumb(JsonObject m) {
        String url = m.get("url").getAsString();
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=style/watermark_thumb";
    }

    /** FocusMediaBean as the viewer sees it. */
    private static JsonObject view(Store store, JsonObject m, Long viewer) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"id", "focus_id", "car_type", "width", "height", "charge_amount", "extra_date", "shooting_time"}) {
            v.add(key, m.get(key));
        }
        v.addProperty("thumb_url", thumb(m));
        v.addProperty("file_url", mayHaveOriginal(store, m, viewer) ? m.get("url").getAsString() : watermarked(m));
        v.addProperty("is_favorite", store.liked("favorite_focus_picture", m.get("id").getAsLong(), viewer) ? 1 : 0);
        return v;
    }

    /** ShopCartBean of one photo (cartable and orderable both hold it); time in seconds. */
    private static JsonObject cartItem(Store store, long uid, JsonObject m, long time) {
        JsonObject v = new JsonObject();
        v.add("id", m.get("id"));
        v.addProperty("user_id", String.valueOf(uid));
        v.add("cartable_id", m.get("id"));
        v.add("cartable", view(store, m, uid));
        v.add("orderable", view(store, m, uid));
        v.addProperty("time", time);
        return v;
    }

    private static List<JsonObject> orders(Store store, long uid) {
        List<JsonObject> out = new ArrayList<>();
        store.orders.values().stream().filter(o -> o.get("user_id").getAsLong() == uid).forEach(o -> out.add(0, o));
        return out;
    }

    /** FocusOrderBean: status 0 unpaid, 1 paid. */
    private static JsonObject order(Store store, JsonObject o) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"id", "order_no", "money", "status", "type", "created_at"}) {
            v.add(key, o.get(key));
        }
        JsonArray details = new JsonArray();
        long time = o.has("paid_time") ? o.get("paid_time").getAsLong() : 0;
        for (JsonElement id : o.getAsJsonArray("media_ids")) {
            details.add(cartItem(store, o.get("user_id").getAsLong(), store.media.get(id.getAsLong()), time));
        }
        v.add("details", details);
        return v;
    }

    /**
     * Marks the order paid: the buyer's balance pays a balance order, each photographer is credited
     * and gets a focus notice of the photo sold.
     */
    static void paid(Store store, JsonObject o) {
        long buyer = o.get("user_id").getAsLong();
        o.addProperty("status", 1);
        o.addProperty("paid_at", Store.now());
        o.addProperty("paid_time", System.currentTimeMillis() / 1000);
        if (o.get("pay_method").getAsString().equals("balance")) {
            credit(store, buyer, new BigDecimal(o.get("money").getAsString()).negate());
        }
        Set<Long> ids = new HashSet<>();
        for (JsonElement id : o.getAsJsonArray("media_ids")) {
            JsonObject m = store.media.get(id.getAsLong());
            credit(store, m.get("user_id").getAsLong(), m.get("charge_amount").getAsBigDecimal());
            JsonObject post = store.posts.get(m.get("focus_id").getAsLong());
            JsonObject n = post == null ? null : Social.notice(store, "focus", buyer, m.get("user_id").getAsLong(), "post", post);
            if (n != null) {
                n.add("focus_media", view(store, m, m.get("user_id").getAsLong()));
            }
            ids.add(id.getAsLong());
        }
        store.cart.values().removeIf(i -> i.get("user_id").getAsLong() == buyer && ids.contains(i.get("cartable_id").getAsLong()));
    }

    private static void credit(Store store, long uid, BigDecimal amount) {
        JsonObject w = wallet(store, uid);
        w.addProperty("balance", w.get("balance").getAsBigDecimal().add(amount));
    }

    private static JsonObject wallet(Store store, long uid) {
        return store.wallets.computeIfAbsent(uid, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("balance", BigDecimal.ZERO);
            return w;
        });
    }

    /** WxPayBean for the order (ids from the data file's pay), signed like WeChat's app pay request. */
    private static JsonObject wechatPay(JsonObject o) {
        JsonObject pay = Catalogue.data().getAsJsonObject("pay");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("appid", pay.get("wechat_appid").getAsString());
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("packageValue", "Sign=WXPay");
        fields.put("partnerid", pay.get("wechat_partnerid").getAsString());
        // The prepay id is built from the order number here, while WeChat issues the prepay id
        // from its unified-order call.
        fields.put("prepayid", "wx" + o.get("order_no").getAsString());
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject v = new JsonObject();
        fields.forEach(v::addProperty);
        // The sign is the upper-case md5 of these six fields joined in the order they were added.
        // WeChat's app-pay sign appends &key= with the merchant's API key, and its sign string
        // names this field package rather than packageValue, so the two signs differ.
        v.addProperty("sign", md5(fields.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))).toUpperCase());
        return v;
    }

    /** As CommonUtils.md5: lower-case hex without leading zeros. */
    static String md5(String s) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static String slot(long seconds) {
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date(seconds * 1000)));
        return String.format("%02d:00-%02d:00", hour, hour + 1);
    }
}
