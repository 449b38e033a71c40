package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the shop's server (the real one can't be had): the API of shared/API.md, form POST
 * (or GET query) in, {"code","alertmsg","data"} out, every answer computed from in-memory state
 * that each start loads fresh from stub/seed.json. Also serves /img/NAME.png and /pdf/invoice.pdf
 * from the class path.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PAGE = 10;
    private static final List<String> PLACES = List.of("welcome", "banner", "menu", "notice", "adv1", "adv2", "store", "vr");
    private static final String[] LEVELS = {"", "限时秒杀", "特价", "满赠"};

    private final HttpServer http;
    private final int port;
    private final long started = System.currentTimeMillis();
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private int seq = 5000;

    /** An answer whose code is not 200. */
    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request's parameters, and the alertmsg of its answer. */
    private class Req {
        final Map<String, String> p;
        String msg = "查询成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        String opt(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            if (opt(k).isEmpty()) throw new Fail("400", "缺少参数：" + k);
            return opt(k);
        }

        JsonObject userOrNull() {
            return tokens.get(opt("token"));
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail("401", "请先登录");
            return u;
        }

        int page() {
            try {
                int n = opt("pageNum").isEmpty() ? 1 : Integer.parseInt(opt("pageNum"));
                if (n >= 1) return n;
            } catch (NumberFormatException ignored) {
            }
            throw new Fail("400", "页码不正确：" + opt("pageNum"));
        }
    }

    /** Starts a server on 127.0.0.1:port with fresh state from the seed. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("ShopServer on http://localhost:" + s.port + "/ (account 13800000000 / 123456)");
    }

    private ShopServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        // fill defaults and make image names absolute URLs, now that the port is known
        int i = 0;
        for (JsonObject p : objs(arr("products"))) {
            def(p, "leveltype", "0");
            def(p, "levelid", "");
            def(p, "vipprice", "0");
            def(p, "activityPrice", s(p, "price"));
            def(p, "oldprice", s(p, "price"));
            def(p, "sales", "0");
            if (!p.has("quehuo")) p.addProperty("quehuo", false);
            if (!p.has("hot")) p.addProperty("hot", false);
            p.addProperty("thumb", img("p" + (i++ % 4 + 1)));
        }
        for (JsonObject s : objs(arr("stores"))) s.addProperty("logo", img(s(s, "logo")));
        i = 0;
        for (JsonObject a : objs(arr("advances"))) {
            for (String k : new String[]{"itemid", "storeid", "levelid", "leveltype", "keyword"}) def(a, k, "");
            a.addProperty("image_src", img("ad" + (i++ % 3 + 1)));
            a.addProperty("addtime", String.valueOf(started));
        }
        for (JsonObject u : objs(arr("users"))) {
            u.addProperty("avatar", img(s(u, "avatar")));
            JsonArray orders = new JsonArray();
            for (JsonObject o : objs(u.getAsJsonArray("orders")))
                orders.add(order(u, s(o, "orderid"), s(o, "status"), o.get("add_time").getAsLong(),
                        o.getAsJsonArray("goods"), o.has("disprice") ? s(o, "disprice") : "0.00"));
            u.add("orders", orders);
            JsonArray backs = new JsonArray();
            for (JsonObject b : objs(u.getAsJsonArray("backs")))
                backs.add(back(find(orders, "orderid", s(b, "orderid")), s(b, "orderbackid"), s(b, "status"),
                        s(b, "type"), s(b, "reason"), b.get("addtime").getAsLong()));
            u.add("backs", backs);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/pdf/")) {
                file(x, path);
                return;
            }
            Map<String, String> p = form(x.getRequestURI().getRawQuery());
            p.putAll(form(new String(x.getRequestBody().readAllBytes(), UTF_8)));
            Req r = new Req(p);
            JsonObject out = new JsonObject();
            try {
                JsonElement data = api(path.replaceAll("^/+|/+$", ""), r);
                out.addProperty("code", "200");
                out.addProperty("alertmsg", r.msg);
                out.add("data", data);
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("alertmsg", f.getMessage());
                out.add("data", JsonNull.INSTANCE);
            }
            send(x, "application/json;charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        }
    }

    private void file(HttpExchange x, String path) throws IOException {
        String res = path.matches("/img/\\w+\\.png") ? "img/" + path.substring(5)
                : path.equals("/pdf/invoice.pdf") ? "invoice.pdf" : null;
        InputStream in = res == null ? null : ShopServer.class.getResourceAsStream(res);
        if (in == null) {
            x.sendResponseHeaders(404, -1);
            return;
        }
        try (in) {
            send(x, res.endsWith(".png") ? "image/png" : "application/pdf", in.readAllBytes());
        }
    }

    private static void send(HttpExchange x, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Connection", "close"); // no kept-alive socket outlives a stop()
        x.sendResponseHeaders(200, b.length);
        x.getResponseBody().write(b);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private JsonElement api(String path, Req r) {
        return switch (path) {
            case "user/login" -> login(r);
            case "user/integral" -> integral(r);
            case "advance/getAdByDoplace" -> {
                if (!PLACES.contains(r.need("doplace"))) throw new Fail("400", "广告位不存在：" + r.opt("doplace"));
                yield ads(r.opt("doplace"));
            }
            case "advance/getHomeAdvance" -> {
                JsonObject o = new JsonObject();
                for (String place : PLACES.subList(1, PLACES.size())) o.add(place, ads(place));
                yield o;
            }
            case "advance/click" -> {
                get(arr("advances"), "id", r.need("id"), "广告");
                r.msg = "点击已记录";
                yield new JsonPrimitive(clicks.merge(r.opt("id"), 1, Integer::sum));
            }
            case "product/hotSearch" -> {
                List<Map.Entry<String, JsonElement>> l = new ArrayList<>(db.getAsJsonObject("hotSearch").entrySet());
                l.sort(Comparator.comparing((Map.Entry<String, JsonElement> e) -> e.getValue().getAsInt()).reversed());
                JsonArray a = new JsonArray();
                for (int i = 0; i < Math.min(10, l.size()); i++) a.add(l.get(i).getKey());
                yield a;
            }
            case "product/searchKey" -> {
                String kw = r.need("keyword");
                count(kw);
                List<String> seen = new ArrayList<>();
                JsonArray a = new JsonArray();
                for (JsonObject p : objs(arr("products"))) {
                    if (!s(p, "title").contains(kw) || seen.contains(s(p, "title")) || seen.size() == 10) continue;
                    seen.add(s(p, "title"));
                    JsonObject k = new JsonObject();
                    k.add("keyword", p.get("title"));
                    a.add(k);
                }
                yield a;
            }
            case "product/lists" -> lists(r);
            case "product/category" -> {
                JsonArray a = new JsonArray();
                for (JsonObject c : objs(arr("categories"))) {
                    JsonObject o = new JsonObject();
                    o.add("catid", c.get("catid"));
                    o.add("name", c.get("name"));
                    a.add(o);
                }
                yield a;
            }
            case "product/detail" -> detail(r);
            case "product/collect" -> {
                JsonArray c = r.user().getAsJsonArray("collects");
                product(r.need("pid"));
                if (!c.contains(new JsonPrimitive(r.opt("pid")))) c.add(r.opt("pid"));
                r.msg = "收藏成功";
                yield new JsonPrimitive("");
            }
            case "product/disCollect" -> {
                JsonArray c = r.user().getAsJsonArray("collects");
                if (!c.remove(new JsonPrimitive(r.need("pid")))) throw new Fail("404", "未收藏该商品");
                r.msg = "已取消收藏";
                yield new JsonPrimitive("");
            }
            case "product/collectList" -> {
                JsonArray a = new JsonArray();
                for (JsonElement id : r.user().getAsJsonArray("collects")) {
                    JsonObject p = product(id.getAsString()), o = new JsonObject();
                    o.add("id", p.get("itemid"));
                    for (String k : new String[]{"storeid", "title", "thumb", "scqy", "unit", "gg"}) o.add(k, p.get(k));
                    o.addProperty("price", money(price(p)));
                    a.add(o);
                }
                yield a;
            }
            case "cart/add" -> {
                JsonObject u = r.user(), p = product(r.need("itemid"));
                if (!r.opt("storeid").isEmpty() && !r.opt("storeid").equals(s(p, "storeid")))
                    throw new Fail("404", "该店铺没有此商品");
                if (p.get("quehuo").getAsBoolean()) throw new Fail("400", "该商品缺货，暂不能加入需求单");
                int num;
                try {
                    num = r.opt("num").isEmpty() ? 1 : Integer.parseInt(r.opt("num"));
                } catch (NumberFormatException e) {
                    num = 0;
                }
                if (num < 1) throw new Fail("400", "数量不正确：" + r.opt("num"));
                addCart(u, s(p, "itemid"), num);
                r.msg = "已加入需求单";
                yield new JsonPrimitive(u.getAsJsonArray("cart").size());
            }
            case "cart/lists" -> cartLists(r.user());
            case "cart/del" -> {
                JsonObject u = r.user();
                List<String> ids = List.of(r.need("cartids").split("\\s*,\\s*"));
                JsonArray kept = new JsonArray();
                for (JsonObject c : objs(u.getAsJsonArray("cart"))) if (!ids.contains(s(c, "cartid"))) kept.add(c);
                int n = u.getAsJsonArray("cart").size() - kept.size();
                if (n == 0) throw new Fail("404", "需求单中没有这些商品");
                u.add("cart", kept);
                r.msg = "已从需求单删除" + n + "种商品";
                yield new JsonPrimitive("");
            }
            case "order/create" -> createOrder(r);
            case "order/lists" -> page(newest(r.user().getAsJsonArray("orders"), "add_time"), r.page());
            case "order/detail" -> myOrder(r);
            case "order/orderFinish" -> {
                JsonObject u = r.user(), o = myOrder(r);
                if (!s(o, "status").equals("7")) throw new Fail("400", "只有待收货的订单可以确认收货");
                o.addProperty("status", "9");
                int pts = (int) Double.parseDouble(s(o, "price"));
                points(u, "订单完成奖励", pts);
                r.msg = "已确认收货，获得" + pts + "积分";
                yield new JsonPrimitive("");
            }
            case "order/buyagain" -> {
                JsonObject u = r.user(), o = myOrder(r);
                int n = 0;
                for (JsonObject g : objs(o.getAsJsonArray("goodsList"))) {
                    if (product(s(g, "itemid")).get("quehuo").getAsBoolean()) continue;
                    addCart(u, s(g, "itemid"), g.get("num").getAsInt());
                    n++;
                }
                r.msg = n == 0 ? "商品均已缺货，未加入需求单" : "已将" + n + "种商品加入需求单";
                yield new JsonPrimitive("");
            }
            case "order/back" -> {
                JsonObject u = r.user(), o = myOrder(r);
                if (!s(o, "status").equals("9")) throw new Fail("400", "只有已完成的订单可以申请售后");
                if (!r.need("type").equals("1") && !r.opt("type").equals("2")) throw new Fail("400", "售后类型不正确：" + r.opt("type"));
                String id = "B" + (++seq);
                u.getAsJsonArray("backs").add(back(o, id, "7", r.opt("type"), r.need("reason"), System.currentTimeMillis()));
                r.msg = "售后申请已提交";
                yield new JsonPrimitive(id);
            }
            case "order/backList" -> {
                String st = r.opt("status").isEmpty() ? "0" : r.opt("status");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : newest(r.user().getAsJsonArray("backs"), "addtime"))
                    if (st.equals("0") || st.equals(s(b, "status"))) l.add(b);
                yield page(l, r.page());
            }
            case "order/back_detail" -> get(r.user().getAsJsonArray("backs"), "orderbackid", r.need("orderbackid"), "售后单");
            case "coupon/myCoupon" -> {
                JsonObject u = r.user();
                String t = r.need("type");
                if (!List.of("1", "2", "3").contains(t)) throw new Fail("400", "优惠券类型不正确：" + t);
                JsonArray a = new JsonArray();
                for (JsonObject h : objs(u.getAsJsonArray("coupons"))) {
                    JsonObject c = find(arr("coupons"), "couponid", s(h, "couponid"));
                    boolean used = h.get("used").getAsBoolean();
                    String ht = used ? "2" : expired(c) ? "3" : "1";
                    if (ht.equals(t)) a.add(coupon(c, h));
                }
                yield a;
            }
            case "coupon/creditList" -> {
                JsonObject u = r.userOrNull();
                JsonArray a = new JsonArray();
                for (JsonObject c : objs(arr("coupons")))
                    if (c.get("credit").getAsInt() > 0 && !expired(c)) a.add(coupon(c, held(u, c)));
                yield a;
            }
            case "coupon/receive" -> receive(r);
            default -> throw new Fail("404", "接口不存在：" + path);
        };
    }

    // ---- paths ----

    private JsonElement login(Req r) {
        String mobile = r.need("mobile"), pw = r.need("password");
        JsonObject u = find(arr("users"), "mobile", mobile);
        if (u == null) throw new Fail("404", "该手机号未注册");
        if (!pw.equals(s(u, "password"))) throw new Fail("400", "密码错误");
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", t);
        for (String k : new String[]{"truename", "company", "money", "storename", "storeaddress", "avatar"}) o.add(k, u.get(k));
        r.msg = "登录成功";
        return o;
    }

    private JsonElement integral(Req r) {
        JsonObject u = r.user(), o = db.getAsJsonObject("integral").deepCopy();
        o.add("credit", u.get("credit"));
        o.add("records", page(newest(u.getAsJsonArray("records"), "addtime"), r.page()));
        return o;
    }

    private JsonArray ads(String place) {
        JsonArray a = new JsonArray();
        for (JsonObject ad : objs(arr("advances"))) if (s(ad, "doplace").equals(place)) a.add(ad);
        return a;
    }

    private JsonElement lists(Req r) {
        String kw = r.opt("keyword"), hot = r.opt("hot");
        if (!kw.isEmpty()) count(kw);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : objs(arr("products")))
            if (s(p, "title").contains(kw) && same(r, p, "storeid") && same(r, p, "catid") && same(r, p, "levelid")
                    && same(r, p, "leveltype")
                    && (hot.isEmpty() || p.get("hot").getAsBoolean() == (hot.equals("1") || hot.equals("true"))))
                l.add(p);
        return page(l, r.page());
    }

    private JsonElement detail(Req r) {
        JsonObject p = product(r.need("itemid"));
        if (!r.opt("storeid").isEmpty() && !r.opt("storeid").equals(s(p, "storeid")))
            throw new Fail("404", "该店铺没有此商品");
        JsonObject u = r.userOrNull(), st = store(s(p, "storeid")), o = p.deepCopy();
        JsonObject cat = find(arr("categories"), "catid", s(p, "catid"));
        JsonArray images = new JsonArray();
        images.add(p.get("thumb"));
        for (int i = 1; i <= 4; i++) if (!img("p" + i).equals(s(p, "thumb"))) images.add(img("p" + i));
        o.add("images", images);
        // of 1000 pieces put on sale, "sales" are sold
        int sales = Integer.parseInt(s(p, "sales")), stock = p.get("quehuo").getAsBoolean() ? 0 : Math.max(0, 1000 - sales);
        o.addProperty("percentage", stock == 0 ? 100 : sales * 100 / 1000);
        o.addProperty("endtime", s(p, "leveltype").equals("1") ? started + 8 * 3600_000L : 0);
        o.addProperty("stock", String.valueOf(stock));
        o.add("announcement", st.get("notice"));
        JsonArray labels = new JsonArray(), promotions = new JsonArray();
        int lt = Integer.parseInt(s(p, "leveltype"));
        if (lt > 0) labels.add(LEVELS[lt]);
        if (p.get("hot").getAsBoolean()) labels.add("热销");
        if (!s(p, "vipprice").equals("0")) labels.add("会员价");
        labels.add("正品保障");
        o.add("labels", labels);
        JsonArray coupons = storeCoupons(s(p, "storeid"), u);
        for (JsonObject c : objs(coupons)) promotions.add(c.get("couponcontent"));
        o.add("promotions", promotions);
        o.addProperty("instructions", "【药品名称】" + s(p, "title") + "\n【规格】" + s(p, "gg") + "\n【用法用量】"
                + s(cat, "usage") + "\n【生产企业】" + s(p, "scqy"));
        o.add("generalname", p.get("title"));
        o.addProperty("approval", "国药准字H20200" + s(p, "itemid"));
        o.addProperty("validdate", "24个月");
        JsonObject so = new JsonObject();
        for (String k : new String[]{"storeid", "name", "logo", "proprietary"}) so.add(k, st.get(k));
        int n = 0;
        for (JsonObject q : objs(arr("products"))) if (s(q, "storeid").equals(s(p, "storeid"))) n++;
        so.addProperty("goodsnum", n);
        o.add("store", so);
        o.addProperty("content", "<h3>" + s(p, "title") + "</h3><p>规格：" + s(p, "gg") + "，生产企业：" + s(p, "scqy")
                + "</p><img src=\"" + s(p, "thumb") + "\"/>");
        o.add("coupons", coupons);
        JsonArray hot = new JsonArray();
        for (JsonObject q : objs(arr("products")))
            if (q.get("hot").getAsBoolean() && q != p && hot.size() < 6) hot.add(q);
        o.add("hotlist", hot);
        o.addProperty("iscollect", u != null && u.getAsJsonArray("collects").contains(p.get("itemid")));
        return o;
    }

    private JsonElement cartLists(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject st : objs(arr("stores"))) {
            JsonArray goods = new JsonArray();
            for (JsonObject c : objs(u.getAsJsonArray("cart"))) {
                JsonObject p = product(s(c, "itemid"));
                if (!s(p, "storeid").equals(s(st, "storeid"))) continue;
                JsonObject g = new JsonObject();
                g.add("cartid", c.get("cartid"));
                for (String k : new String[]{"itemid", "title", "thumb", "gg", "unit"}) g.add(k, p.get(k));
                g.addProperty("price", money(price(p)));
                g.add("num", c.get("num"));
                goods.add(g);
            }
            if (goods.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.add("storeid", st.get("storeid"));
            o.add("storename", st.get("name"));
            o.add("goodsList", goods);
            o.add("couponList", storeCoupons(s(st, "storeid"), u));
            a.add(o);
        }
        return a;
    }

    private JsonElement createOrder(Req r) {
        JsonObject u = r.user();
        JsonArray goods = new JsonArray(), kept = new JsonArray();
        List<String> ids = List.of(r.need("cartids").split("\\s*,\\s*"));
        for (String id : ids) {
            JsonObject c = find(u.getAsJsonArray("cart"), "cartid", id);
            if (c == null) throw new Fail("404", "需求单中没有这件商品：" + id);
            JsonArray g = new JsonArray();
            g.add(c.get("itemid"));
            g.add(c.get("num"));
            goods.add(g);
        }
        for (JsonObject c : objs(u.getAsJsonArray("cart"))) if (!ids.contains(s(c, "cartid"))) kept.add(c);
        u.add("cart", kept);
        String id = "O" + (++seq);
        u.getAsJsonArray("orders").add(order(u, id, "1", System.currentTimeMillis(), goods, "0.00"));
        r.msg = "下单成功";
        return new JsonPrimitive(id);
    }

    private JsonElement receive(Req r) {
        JsonObject u = r.user();
        String id = r.need("couponid");
        if (find(u.getAsJsonArray("coupons"), "id", id) != null) throw new Fail("400", "您已领取过该优惠券");
        JsonObject c = get(arr("coupons"), "couponid", id, "优惠券");
        if (expired(c)) throw new Fail("400", "优惠券已过期");
        if (held(u, c) != null) throw new Fail("400", "您已领取过该优惠券");
        int cost = c.get("credit").getAsInt(), have = u.get("credit").getAsInt();
        if (cost > have) throw new Fail("400", "积分不足，需要" + cost + "积分，当前" + have + "积分");
        if (cost > 0) points(u, "兑换优惠券", -cost);
        JsonObject h = new JsonObject();
        h.addProperty("id", "H" + (++seq));
        h.addProperty("couponid", id);
        h.addProperty("used", false);
        u.getAsJsonArray("coupons").add(h);
        r.msg = cost > 0 ? "兑换成功，扣除" + cost + "积分" : "领取成功";
        return h.get("id");
    }

    // ---- state helpers ----

    private JsonObject myOrder(Req r) {
        return get(r.user().getAsJsonArray("orders"), "orderid", r.need("orderid"), "订单");
    }

    /** An OrderDatailsModel from [[itemid, num], ...], sums computed at the products' current prices. */
    private JsonObject order(JsonObject u, String id, String status, long time, JsonArray goods, String disprice) {
        JsonArray list = new JsonArray();
        double amount = 0;
        int number = 0;
        for (JsonElement e : goods) {
            JsonObject p = product(e.getAsJsonArray().get(0).getAsString()), g = new JsonObject();
            int n = e.getAsJsonArray().get(1).getAsInt();
            for (String k : new String[]{"itemid", "title", "thumb", "gg"}) g.add(k, p.get(k));
            g.addProperty("price", money(price(p)));
            g.addProperty("num", n);
            list.add(g);
            amount += price(p) * n;
            number += n;
        }
        double price = amount - Double.parseDouble(disprice);
        JsonObject o = new JsonObject();
        o.addProperty("orderid", id);
        o.addProperty("status", status);
        o.addProperty("limittime", "30分钟");
        o.add("buyer_name", u.get("truename"));
        o.add("buyer_mobile", u.get("mobile"));
        o.add("buyer_address", u.get("storeaddress"));
        o.addProperty("amount", money(amount));
        o.addProperty("disprice", disprice);
        o.addProperty("price", money(price));
        o.addProperty("money", "0.00");
        o.addProperty("fee", money(price));
        o.addProperty("add_time", time);
        o.addProperty("number", number);
        o.add("goodsList", list);
        return o;
    }

    /** An AfterSaleOrderDatailsModel for the whole order. */
    private static JsonObject back(JsonObject order, String id, String status, String type, String reason, long time) {
        String[] t = switch (status) {
            case "7" -> new String[]{"售后处理中", "商家正在审核您的申请"};
            case "9" -> new String[]{"售后已完成", "退款已原路退回"};
            case "8" -> new String[]{"售后已关闭", "申请已撤销"};
            default -> new String[]{"售后被拒绝", "商家未通过您的申请"};
        };
        JsonObject b = new JsonObject();
        b.addProperty("orderbackid", id);
        b.add("orderid", order.get("orderid"));
        b.addProperty("status", status);
        b.addProperty("title", t[0]);
        b.addProperty("subTitle", t[1]);
        b.addProperty("type", type);
        b.addProperty("reason", reason);
        b.add("backprice", order.get("price"));
        b.addProperty("count", order.get("number").getAsString());
        b.addProperty("addtime", String.valueOf(time));
        b.add("goodsList", order.get("goodsList").deepCopy());
        return b;
    }

    private void addCart(JsonObject u, String itemid, int num) {
        JsonObject c = find(u.getAsJsonArray("cart"), "itemid", itemid);
        if (c != null) {
            c.addProperty("num", c.get("num").getAsInt() + num);
            return;
        }
        c = new JsonObject();
        c.addProperty("cartid", "K" + (++seq));
        c.addProperty("itemid", itemid);
        c.addProperty("num", num);
        u.getAsJsonArray("cart").add(c);
    }

    private void points(JsonObject u, String title, int n) {
        u.addProperty("credit", u.get("credit").getAsInt() + n);
        JsonObject rec = new JsonObject();
        rec.addProperty("title", title);
        rec.addProperty("credit", (n >= 0 ? "+" : "") + n);
        rec.addProperty("addtime", System.currentTimeMillis());
        u.getAsJsonArray("records").add(rec);
    }

    private void count(String keyword) {
        JsonObject h = db.getAsJsonObject("hotSearch");
        h.addProperty(keyword, (h.has(keyword) ? h.get(keyword).getAsInt() : 0) + 1);
    }

    /** A couponList row; held (the user's coupon of this kind) gives its own id and isSave. */
    private JsonObject coupon(JsonObject c, JsonObject held) {
        JsonObject o = new JsonObject();
        o.add("couponid", held == null ? c.get("couponid") : held.get("id"));
        o.add("coupontype", c.get("coupontype"));
        o.add("company", s(c, "coupontype").equals("9") ? new JsonPrimitive("平台") : store(s(c, "storeid")).get("name"));
        o.add("couponprice", c.get("couponprice"));
        o.add("couponlimit", c.get("couponlimit"));
        o.addProperty("couponcontent", "满" + s(c, "couponlimit") + "元减" + s(c, "couponprice") + "元");
        o.addProperty("couponovertime", "有效期至" + s(c, "overtime"));
        o.add("credit", c.get("credit"));
        o.addProperty("isSave", held != null);
        return o;
    }

    /** The valid coupons a store's goods can take: its own and the platform's. */
    private JsonArray storeCoupons(String storeid, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : objs(arr("coupons")))
            if (!expired(c) && (s(c, "coupontype").equals("9") || s(c, "storeid").equals(storeid))) a.add(coupon(c, held(u, c)));
        return a;
    }

    private static JsonObject held(JsonObject u, JsonObject c) {
        if (u == null) return null;
        for (JsonObject h : objs(u.getAsJsonArray("coupons")))
            if (s(h, "couponid").equals(s(c, "couponid")) && !h.get("used").getAsBoolean()) return h;
        return null;
    }

    private static boolean expired(JsonObject c) {
        return s(c, "overtime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    private JsonObject product(String itemid) {
        return get(arr("products"), "itemid", itemid, "商品");
    }

    private JsonObject store(String storeid) {
        return get(arr("stores"), "storeid", storeid, "店铺");
    }

    private static double price(JsonObject p) {
        return Double.parseDouble(s(p, s(p, "leveltype").equals("0") ? "price" : "activityPrice"));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private String img(String name) {
        return "http://localhost:" + port + "/img/" + name + ".png";
    }

    private static boolean same(Req r, JsonObject p, String k) {
        return r.opt(k).isEmpty() || r.opt(k).equals(s(p, k));
    }

    private JsonArray arr(String k) {
        return db.getAsJsonArray(k);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void def(JsonObject o, String k, String v) {
        if (!o.has(k)) o.addProperty(k, v);
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject o : objs(a)) if (s(o, k).equals(v)) return o;
        return null;
    }

    private static JsonObject get(JsonArray a, String k, String v, String what) {
        JsonObject o = find(a, k, v);
        if (o == null) throw new Fail("404", what + "不存在：" + v);
        return o;
    }

    /** Newest first by the time key; of equal times the later added first. */
    private static List<JsonObject> newest(JsonArray a, String timeKey) {
        List<JsonObject> l = objs(a);
        Collections.reverse(l);
        l.sort(Comparator.comparingLong((JsonObject o) -> o.get(timeKey).getAsLong()).reversed());
        return l;
    }

    private static JsonArray page(List<JsonObject> l, int n) {
        JsonArray a = new JsonArray();
        for (long i = (n - 1L) * PAGE; i < Math.min(l.size(), (long) n * PAGE); i++) a.add(l.get((int) i));
        return a;
    }
}
