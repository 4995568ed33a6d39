package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.LongFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

/**
 * The vehicle catalogue: brands, goods (series, CarListBean), cars (models, CarDetailBean), their
 * pictures and configuration rows, and the dealers, all from the data file catalogue.json (the
 * system property talmenex.catalogue, else stubs/server/data/catalogue.json looked up from the
 * working folder and its parent). Joined with the store: scores from reviews (posts with
 * news_type 3), post counts, focus photos (Shop), and car-owner certification requests, which
 * stay pending (status 0) until reviewCarAuth() passes (1) or rejects (2) them.
 */
public final class Catalogue {

    private static JsonObject data;
    private static final Map<Long, JsonObject> BRANDS = new LinkedHashMap<>();
    private static final Map<Long, JsonObject> GOODS = new LinkedHashMap<>();
    /** Each car with its good's fields and config merged in (the car's own win). */
    private static final Map<Long, JsonObject> CARS = new LinkedHashMap<>();
    private static final String[] PICTURE_TYPES = {"overview", "details", "official", "auto_show"};

    private Catalogue() {
    }

    static synchronized JsonObject data() {
        if (data == null) {
            String path = System.getProperty("talmenex.catalogue");
            Path file = Paths.get(path != null ? path : "stubs/server/data/catalogue.json");
            if (path == null && !Files.exists(file)) {
                file = Paths.get("../stubs/server/data/catalogue.json");
            }
            try {
                data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (JsonElement b : data.getAsJsonArray("brands")) {
                JsonObject brand = b.getAsJsonObject();
                BRANDS.put(brand.get("id").getAsLong(), brand);
                for (JsonElement g : brand.getAsJsonArray("goods")) {
                    JsonObject good = g.getAsJsonObject();
                    good.add("brandId", brand.get("id"));
                    good.add("brandName", brand.get("brandName"));
                    GOODS.put(good.get("id").getAsLong(), good);
                    for (JsonElement e : good.getAsJsonArray("cars")) {
                        JsonObject car = good.deepCopy();
                        car.remove("cars");
                        car.add("goodId", good.get("id"));
                        car.add("carTypeName", good.get("seriesName"));
                        JsonObject config = car.getAsJsonObject("config");
                        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                            if (f.getKey().equals("config")) {
                                f.getValue().getAsJsonObject().entrySet().forEach(x -> config.add(x.getKey(), x.getValue()));
                            } else {
                                car.add(f.getKey(), f.getValue());
                            }
                        }
                        CARS.put(car.get("id").getAsLong(), car);
                    }
                }
            }
        }
        return data;
    }

    static void register(StubServer server) {
        data();
        server.route("/api/brand/index", c -> {
            List<JsonObject> brands = new ArrayList<>();
            BRANDS.values().forEach(b -> brands.add(brand(b)));
            brands.sort(Comparator.comparing(b -> b.get("aleph").getAsString()));
            return StubServer.ok(StubServer.GSON.toJsonTree(brands));
        });
        server.route("/api/brand/recommend", c -> {
            JsonObject picks = data.getAsJsonObject("recommend");
            JsonObject out = new JsonObject();
            out.add("brands", list(picks.getAsJsonArray("brands"), id -> BRANDS.containsKey(id) ? brand(BRANDS.get(id)) : null));
            out.add("goods", list(picks.getAsJsonArray("goods"), id -> GOODS.containsKey(id) ? good(c, GOODS.get(id)) : null));
            return StubServer.ok(out);
        });
        server.route("/api/brand/goods", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : GOODS.values()) {
                if (g.get("brandId").getAsLong() == c.num("brand_id", 0)) {
                    out.add(good(c, g));
                }
            }
            return StubServer.ok(out);
        });
        server.route("/api/good/show", c -> StubServer.ok(good(c, need(GOODS, c.num("good_id", 0)))));
        server.route("/api/good/cars", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject car : cars(need(GOODS, c.num("good_id", 0)))) {
                out.add(car(c, car));
            }
            return StubServer.ok(out);
        });
        server.route("/api/good/cars/images", c -> {
            String type = c.need("image_type");
            JsonArray out = new JsonArray();
            for (JsonObject car : cars(need(GOODS, c.num("good_id", 0)))) {
                JsonObject v = car(c, car);
                v.add(type.equals("overview") ? "overall_view_images" : "relation_images", pictures(c.store, car, type));
                out.add(v);
            }
            return StubServer.ok(out);
        });
        server.route("/api/good/search", c -> {
            String keyword = c.str("keyword");
            JsonObject search = c.body.has("search") ? c.body.getAsJsonObject("search") : new JsonObject();
            List<JsonObject> found = new ArrayList<>();
            int carsTotal = 0;
            for (JsonObject g : GOODS.values()) {
                String name = (g.get("brandName").getAsString() + g.get("seriesName").getAsString() + g.get("goodName").getAsString()).toLowerCase();
                long fit = cars(g).stream().filter(car -> fits(car, search)).count();
                if (fit > 0 && (keyword == null || name.contains(keyword.toLowerCase()))) {
                    found.add(good(c, g));
                    carsTotal += fit;
                }
            }
            // orders: {price|emissions: asc|desc}, the first key sorting first.
            Comparator<JsonObject> order = (a, b) -> 0;
            if (c.body.has("orders")) {
                for (Map.Entry<String, JsonElement> o : c.body.getAsJsonObject("orders").entrySet()) {
                    Comparator<JsonObject> by = Comparator.comparingDouble(g -> number(g, o.getKey().equals("price") ? "minPrice" : "goodVolume"));
                    order = order.thenComparing(o.getValue().getAsString().equals("desc") ? by.reversed() : by);
                }
            }
            found.sort(order);
            JsonObject out = new JsonObject();
            out.addProperty("total", found.size());
            out.addProperty("cars_total", carsTotal);
            out.add("list", StubServer.GSON.toJsonTree(Posts.page(c, found)));
            return StubServer.ok(out);
        });
        server.route("/api/good/score", c -> {
            JsonObject g = good(c, need(GOODS, c.num("good_id", 0)));
            g.addProperty("post_count", reviews(c.store, g.get("id").getAsLong()).size());
            return StubServer.ok(g);
        });
        server.route("/api/car/config", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : c.body.has("car_ids") ? c.body.getAsJsonArray("car_ids") : new JsonArray()) {
                JsonObject car = CARS.get(id.getAsLong());
                if (car != null) {
                    out.add(config(car));
                }
            }
            return StubServer.ok(out);
        });
        server.route("/api/car/auth/users", c -> {
            Long viewer = c.me();
            long goodId = c.num("good_id", 0);
            Set<Long> owners = new LinkedHashSet<>();
            for (JsonObject a : c.store.carAuths.values()) {
                JsonObject car = CARS.get(a.get("car_id").getAsLong());
                if (a.get("status").getAsInt() == 1 && car.get("goodId").getAsLong() == goodId) {
                    owners.add(a.get("user_id").getAsLong());
                }
            }
            JsonArray out = new JsonArray();
            for (long u : Posts.page(c, new ArrayList<>(owners))) {
                out.add(Accounts.user(c.store, u, viewer));
            }
            return StubServer.ok(out);
        });
        server.route("/api/user/car_auth", c -> {
            long uid = c.me();
            JsonObject car = need(CARS, c.num("car_id", 0));
            if (c.store.carAuths.values().stream().anyMatch(a -> a.get("user_id").getAsLong() == uid && a.get("status").getAsInt() == 0)) {
                throw new ApiError(422, "车辆认证审核中");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", c.store.nextId());
            a.addProperty("user_id", uid);
            a.add("car_id", car.get("id"));
            a.addProperty("driving_license_front", c.need("driving_license_front"));
            a.addProperty("driving_license_back", c.need("driving_license_back"));
            a.addProperty("status", 0);
            a.addProperty("created_at", Store.now());
            c.store.carAuths.put(a.get("id").getAsLong(), a);
            showCarAuth(c.store, uid);
            return StubServer.ok(null);
        });
        server.route("/api/shop/index", c -> {
            long brandId = c.body.has("good_id") ? need(GOODS, c.num("good_id", 0)).get("brandId").getAsLong() : c.num("brand_id", 0);
            String city = c.str("city");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("shops")) {
                JsonObject s = e.getAsJsonObject();
                if (brandId == 0 || s.getAsJsonArray("brand_ids").contains(new JsonPrimitive(brandId))) {
                    shops.add(s);
                }
            }
            // Those in the city (their city or county) first.
            shops.sort(Comparator.comparing(s -> !s.get("city").getAsString().equals(city) && !s.get("county").getAsString().equals(city)));
            return StubServer.ok(StubServer.GSON.toJsonTree(Posts.page(c, shops)));
        });
    }

    /** A like of a series (type good, CarDetailActivity): status is the new state; isLike shows it. */
    static JsonObject like(Call c, long goodId, boolean on) {
        String key = "good:" + need(GOODS, goodId).get("id").getAsLong() + ":" + c.me();
        if (on) {
            c.store.likes.add(key);
        } else {
            c.store.likes.remove(key);
        }
        return StubServer.ok(null);
    }

    /**
     * The 购车计算 web page (CarCalculationWebActivity): it tells the app its title (initComplete),
     * shows the car the app passes to initCar with its purchase tax (10% of price / 1.13) and total,
     * and asks the app for another car (showCarWindow).
     */
    static void calcPage(HttpExchange ex) throws IOException {
        StubServer.html(ex, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>购车计算</title></head><body>"
                + "<p id=\"car\"></p><p id=\"sum\"></p><button onclick=\"android.showCarWindow()\">选择车款</button><script>"
                + "function initCar(s){var c=JSON.parse(s),p=parseFloat(c.goodPrice)||0,t=Math.round(p/1.13*0.1);"
                + "document.getElementById('car').textContent=(c.brandName||'')+' '+c.goodsCarName;"
                + "document.getElementById('sum').textContent='购置税 '+t+' 合计 '+(p+t);}"
                + "window.onload=function(){android.initComplete(JSON.stringify({title:'购车计算',titleBgColor:'FFFFFF'}));};"
                + "</script></body></html>");
    }

    /**
     * The backend's review of a user's pending car-owner certification: passed (status 1) or
     * rejected (2); /api/user/me shows it in car_auth.
     */
    public static void reviewCarAuth(StubServer server, String phone, boolean pass) {
        synchronized (server.store) {
            Long uid = server.store.userByPhone(phone);
            if (uid == null) {
                throw new IllegalArgumentException("no account for " + phone);
            }
            for (JsonObject a : server.store.carAuths.values()) {
                if (a.get("user_id").getAsLong() == uid && a.get("status").getAsInt() == 0) {
                    a.addProperty("status", pass ? 1 : 2);
                }
            }
            showCarAuth(server.store, uid);
            server.store.save();
        }
    }

    /** UserBean.car_auth: the user's requests as AcCarBean, passed ones first, then newest first. */
    private static void showCarAuth(Store store, long uid) {
        JsonArray list = new JsonArray();
        List<JsonObject> mine = store.carAuths.values().stream().filter(a -> a.get("user_id").getAsLong() == uid)
                .collect(Collectors.toList());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i);
            JsonObject car = CARS.get(a.get("car_id").getAsLong());
            JsonObject v = new JsonObject();
            v.add("id", a.get("id"));
            v.add("carId", car.get("id"));
            v.add("status", a.get("status"));
            for (String key : new String[]{"goodsCarName", "goodLogo", "brandName", "goodName"}) {
                v.add(key, car.get(key));
            }
            v.add("brandLogo", BRANDS.get(car.get("brandId").getAsLong()).get("brandLogo"));
            if (a.get("status").getAsInt() == 1) {
                JsonArray first = new JsonArray();
                first.add(v);
                first.addAll(list);
                list = first;
            } else {
                list.add(v);
            }
        }
        store.users.get(uid).add("car_auth", list);
    }

    /** BrandBean. */
    private static JsonObject brand(JsonObject b) {
        JsonObject v = b.deepCopy();
        v.remove("goods");
        return v;
    }

    /** CarListBean: the good with its price range, picture counts, scores and post counts. */
    private static JsonObject good(Call c, JsonObject g) {
        JsonObject v = g.deepCopy();
        long id = g.get("id").getAsLong();
        for (String key : new String[]{"cars", "colors", "pics", "config"}) {
            v.remove(key);
        }
        List<JsonObject> cars = cars(g);
        double[] prices = cars.stream().mapToDouble(car -> number(car, "goodPrice")).filter(p -> p > 0).sorted().toArray();
        v.addProperty("minPrice", prices.length == 0 ? "0" : String.format("%.2f", prices[0]));
        v.addProperty("maxPrice", prices.length == 0 ? "0" : String.format("%.2f", prices[prices.length - 1]));
        int volume = (int) cars.stream().mapToDouble(car -> number(car, "goodVolume")).max().orElse(0);
        v.addProperty("goodVolume", String.valueOf(volume));
        v.addProperty("goodVolumeDecimal", volume);
        v.addProperty("saleStatus", cars.stream().anyMatch(car -> car.get("saleStatus").getAsInt() == 1) ? 1
                : cars.get(0).get("saleStatus").getAsInt());
        v.add("brand", brand(BRANDS.get(g.get("brandId").getAsLong())));
        String[] counts = {"overview_image_count", "detail_image_count", "official_image_count", "autoshow_image_count"};
        for (int i = 0; i < counts.length; i++) {
            String type = PICTURE_TYPES[i];
            v.addProperty(counts[i], cars.stream().mapToInt(car -> pictureCount(car, type)).sum());
        }
        v.addProperty("focus_images_count", Shop.goodMedia(c.store, id).size());
        v.addProperty("auth_cars_count", c.store.carAuths.values().stream().filter(a -> a.get("status").getAsInt() == 1
                && CARS.get(a.get("car_id").getAsLong()).get("goodId").getAsLong() == id).count());
        // Scores: the mean of the reviews' scores, to one decimal.
        List<JsonObject> reviews = reviews(c.store, id);
        for (String key : new String[]{"show", "power", "operate", "config", "comfort"}) {
            double sum = reviews.stream().mapToDouble(p -> number(p, key)).sum();
            v.addProperty(key + "_score", reviews.isEmpty() ? 0 : Math.round(sum * 10 / reviews.size()) / 10.0);
        }
        List<JsonObject> posts = posts(c.store, id, p -> true);
        v.addProperty("post_count", posts.size());
        v.addProperty("related_post_count", posts.stream().map(p -> p.get("user_id").getAsLong()).distinct().count());
        // fame posts: the 口碑 (review) posts, whose count opens CarPublicPraiseActivity.
        v.addProperty("fame_posts_count", reviews.size());
        v.addProperty("fame_posts_image_count", reviews.stream().filter(p -> p.has("images") && p.getAsJsonArray("images").size() > 0).count());
        v.addProperty("isLike", c.store.liked("good", id, c.uid()) ? 1 : 0);
        for (JsonObject car : cars) {
            JsonArray overall = pictures(c.store, car, "overview");
            if (overall.size() > 0) {
                v.add("overall_images", overall.get(0));
                break;
            }
        }
        return v;
    }

    /** Adds to a post view the good (CarListBean) and car (CarDetailBean) its good_id and car_id name. */
    static void link(Call c, JsonObject post) {
        long good = post.has("good_id") ? post.get("good_id").getAsLong() : 0;
        long car = post.has("car_id") ? post.get("car_id").getAsLong() : 0;
        if (GOODS.containsKey(good)) {
            post.add("good", good(c, GOODS.get(good)));
        }
        if (CARS.containsKey(car)) {
            post.add("car", car(c, CARS.get(car)));
        }
    }

    /** CarDetailBean. */
    private static JsonObject car(Call c, JsonObject car) {
        JsonObject v = car.deepCopy();
        for (String key : new String[]{"colors", "pics", "config"}) {
            v.remove(key);
        }
        v.add("brand", brand(BRANDS.get(car.get("brandId").getAsLong())));
        v.addProperty("imgOverviewCount", pictureCount(car, "overview"));
        v.addProperty("imgDetailsCount", pictureCount(car, "details"));
        v.addProperty("imgOfficialCount", pictureCount(car, "official"));
        v.addProperty("isLike", c.store.liked("good", car.get("goodId").getAsLong(), c.uid()) ? 1 : 0);
        return v;
    }

    private static int pictureCount(JsonObject car, String type) {
        JsonObject pics = car.getAsJsonObject("pics");
        return pics.has(type) ? pics.get(type).getAsInt() * car.getAsJsonArray("colors").size() : 0;
    }

    /**
     * A car's pictures of one type: per colour, OverallImageBean for overview, else CarImageBean;
     * focus: the car's focus photos (Shop) in one CarImageBean.
     */
    private static JsonArray pictures(Store store, JsonObject car, String type) {
        JsonArray out = new JsonArray();
        long carId = car.get("id").getAsLong();
        if (type.equals("focus")) {
            JsonObject v = new JsonObject();
            JsonArray img = new JsonArray();
            Shop.goodMedia(store, car.get("goodId").getAsLong()).stream()
                    .filter(m -> m.has("car_id") && m.get("car_id").getAsLong() == carId).forEach(m -> img.add(Shop.thumb(m)));
            v.addProperty("color", "");
            v.add("img", img);
            out.add(v);
            return out;
        }
        JsonObject pics = car.getAsJsonObject("pics");
        JsonArray colors = car.getAsJsonArray("colors");
        for (int i = 0; i < colors.size() && pics.has(type); i++) {
            JsonArray img = new JsonArray();
            for (int n = 1; n <= pics.get(type).getAsInt(); n++) {
                img.add(data.get("picture_url").getAsString().replace("{car}", String.valueOf(carId)).replace("{type}", type)
                        .replace("{color}", String.valueOf(i + 1)).replace("{n}", String.valueOf(n)));
            }
            JsonObject v = new JsonObject();
            v.add("color", colors.get(i).getAsJsonArray().get(0));
            v.add("img", img);
            if (type.equals("overview")) {
                v.addProperty("id", carId * 100 + i + 1);
                v.addProperty("car_id", String.valueOf(carId));
                v.add("car_name", car.get("goodsCarName"));
                v.add("colorValue", colors.get(i).getAsJsonArray().get(1));
            } else {
                v.add("name", car.get("goodsCarName"));
            }
            out.add(v);
        }
        return out;
    }

    /**
     * CarConfigListBean: rows of the data file's config_groups, a title row (type 3) per group,
     * then a text row (type 4) per entry, or a colour row (type 2) for the colours.
     */
    private static JsonObject config(JsonObject car) {
        JsonArray rows = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("config_groups")) {
            JsonArray group = g.getAsJsonArray();
            String name = group.get(0).getAsString();
            rows.add(row(3, name, name, ""));
            for (int i = 1; i < group.size(); i++) {
                String[] entry = group.get(i).getAsString().split("=");
                JsonElement value = entry.length > 1 ? car.get(entry[1]) : car.getAsJsonObject("config").get(entry[0]);
                if (value != null && value.isJsonArray()) {
                    JsonObject row = row(2, name, entry[0], "");
                    row.addProperty("fieldType", 2);
                    JsonArray colors = new JsonArray();
                    for (JsonElement color : value.getAsJsonArray()) {
                        JsonObject cb = new JsonObject();
                        cb.add("colorName", color.getAsJsonArray().get(0));
                        cb.add("colorValue", color.getAsJsonArray().get(1));
                        colors.add(cb);
                    }
                    row.add("colors", colors);
                    rows.add(row);
                } else {
                    rows.add(row(4, name, entry[0], value == null ? "" : value.getAsString()));
                }
            }
        }
        JsonObject v = new JsonObject();
        for (String key : new String[]{"brandId", "brandName", "goodId", "goodName", "goodPrice", "production_year", "saleStatus"}) {
            v.add(key, car.get(key));
        }
        v.add("carId", car.get("id"));
        v.add("carName", car.get("goodsCarName"));
        v.add("price", car.get("goodPrice"));
        v.addProperty("fieldNumber", rows.size());
        v.add("carConfig", rows);
        return v;
    }

    private static JsonObject row(int type, String group, String field, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("typeName", group);
        row.addProperty("fieldName", field);
        row.addProperty("value", value);
        return row;
    }

    /** search {price, emissions: {min, max}, car_types: [goodType]}; a car without a price fails a price range. */
    private static boolean fits(JsonObject car, JsonObject search) {
        for (String[] range : new String[][]{{"price", "goodPrice"}, {"emissions", "goodVolume"}}) {
            JsonObject r = search.has(range[0]) ? search.getAsJsonObject(range[0]) : null;
            double x = number(car, range[1]);
            if (r != null && (x < r.get("min").getAsDouble() || x > r.get("max").getAsDouble() || range[0].equals("price") && x <= 0)) {
                return false;
            }
        }
        return !search.has("car_types") || search.getAsJsonArray("car_types").contains(car.get("goodType"));
    }

    private static List<JsonObject> cars(JsonObject good) {
        List<JsonObject> out = new ArrayList<>();
        good.getAsJsonArray("cars").forEach(e -> out.add(CARS.get(e.getAsJsonObject().get("id").getAsLong())));
        return out;
    }

    /** Posts about the good (good_id), newest first. */
    private static List<JsonObject> posts(Store store, long goodId, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.posts.values()) {
            if (number(p, "good_id") == goodId && keep.test(p)) {
                out.add(0, p);
            }
        }
        return out;
    }

    private static List<JsonObject> reviews(Store store, long goodId) {
        return posts(store, goodId, p -> p.get("news_type").getAsInt() == 3);
    }

    private static JsonArray list(JsonArray ids, LongFunction<JsonObject> view) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject v = view.apply(id.getAsLong());
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject need(Map<Long, JsonObject> table, long id) {
        JsonObject o = table.get(id);
        if (o == null) {
            throw new ApiError(422, "车型不存在");
        }
        return o;
    }

    /** A number field (number or numeric string), 0 when missing or empty. */
    static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }
}
