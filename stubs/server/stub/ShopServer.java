/*
 * Runs an in-memory shop backend over the JDK's HttpServer on the loopback address. The
 * constructor loads the seed.json resource into one JsonObject, turns its tables into row objects,
 * fills product and advert defaults, builds each seed order and after-sale row, and then starts
 * serving. Each request body is read as URL-encoded form fields and routed by path in api. The
 * answer is {code, alertmsg, data}; a Fail gives its own code with null data, and /img and /pdf
 * paths stream bundled resources instead. Every handler reads and changes the same db, the login
 * tokens, the click counts and one id counter, so nothing survives a restart.
 */
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the shop's server: the API of shared/API.md over in-memory state that each start
 * loads from stub/seed.json; also serves /img/NAME.png and /pdf/invoice.pdf.
 */
public class ShopServer {
    /**
     * serializeNulls keeps "data": null in failure answers and keeps the nulls that with copies
     * for missing fields; disableHtmlEscaping leaves the HTML of product content and '='
     * characters unescaped.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Advert slots a doplace parameter may name; the home call returns every one but the first.
     */
    private static final List<String> PLACES = List.of("welcome", "banner", "menu", "notice", "adv1", "adv2", "store", "vr");
    /**
     * Labels indexed by a product's leveltype; index 0 is never read, because detail looks up
     * levels above 0 only.
     */
    private static final String[] LEVELS = {"", "限时秒杀", "特价", "满赠"};

    private final HttpServer http;
    private final int port;
    /**
     * Start time in milliseconds; seed adverts take it as addtime, and a level-1 product's endtime
     * is eight hours after it.
     */
    private final long started = System.currentTimeMillis();
    private final JsonObject db;
    /**
     * Maps each login token to the user's object inside db itself, so a change made through one
     * token shows in db and under every other token of that user; tokens are never removed.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * Per-advert click counts keyed by the id parameter, kept apart from db.
     */
    private final Map<String, Integer> clicks = new HashMap<>();
    /**
     * One counter for new order (O), after-sale (B), cart (K) and held-coupon (H) ids; it is
     * incremented before use, so the first id made after start ends in 5001 whatever its prefix,
     * and numbers never repeat across kinds.
     */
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
        /**
         * Stays 查询成功 unless a case calls done with its own message.
         */
        String msg = "查询成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        String opt(String k) {
            // A missing parameter reads as an empty string and values are trimmed, so need treats
            // whitespace-only input as missing.
            return p.getOrDefault(k, "").trim();
        }

        String need(String k) {
            if (opt(k).isEmpty()) throw new Fail("400", "缺少参数：" + k);
            return opt(k);
        }

        JsonObject user() {
            // A missing or unknown token gives code 401; the object returned is the live user in
            // db.
            JsonObject u = tokens.get(opt("token"));
            if (u == null) throw new Fail("401", "请先登录");
            return u;
        }

        JsonArray mine(String k) {
            return user().getAsJsonArray(k);
        }

        /** Parameter k as a whole number from 1 up; 1 when not given. */
        int number(String k, String what) {
            if (opt(k).isEmpty()) return 1;
            // Accepts 1 to 999999999 with no sign or leading zero, so "0", "01" and "-2" fail with
            // 400, and parseInt can't overflow.
            if (!opt(k).matches("[1-9]\\d{0,8}")) throw new Fail("400", what + "不正确：" + opt(k));
            return Integer.parseInt(opt(k));
        }

        /** Page pageNum of l, 10 rows a page. */
        JsonArray page(List<JsonObject> l) {
            // pageNum 3 skips 20 rows and takes the next 10; the long arithmetic keeps a page
            // number like 999999999 from overflowing int, and a page past the end gives an empty
            // array.
            return array(l.stream().skip((number("pageNum", "页码") - 1L) * 10).limit(10));
        }

        String oneOf(String k, String what, String... values) {
            // need runs first, so a missing value fails as 缺少参数 rather than as an invalid one.
            if (!List.of(values).contains(need(k))) throw new Fail("400", what + "不正确：" + opt(k));
            return opt(k);
        }

        JsonElement done(String message, Object data) {
            // Sets the answer's alertmsg as a side effect and converts data, so a case that
            // returns done keeps both.
            msg = message;
            return json(data);
        }
    }

    /**
     * With port 0 the system chooses a free port, and the port field holds the one actually bound.
     * The server returned is already accepting requests.
     */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        // A delay of 0 closes the listener without waiting for exchanges still running.
        http.stop(0);
    }

    public static void main(String[] args) {
        // The optional first argument is the port; a non-number throws NumberFormatException
        // before anything starts.
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("ShopServer on http://localhost:" + s.port + "/ (account 13800000000 / 123456)");
    }

    private ShopServer(int port) throws IOException {
        // The seed is read from the classpath next to this class, so every start rebuilds all
        // state from it.
        try (Reader r = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Binding the loopback address keeps the server unreachable from other hosts.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = http.getAddress().getPort();
        // fill defaults and make image names absolute URLs, now that the port is known
        for (String table : List.of("stores", "categories", "products", "advances", "coupons")) db.add(table, rows(db.getAsJsonObject(table)));
        int i = 0;
        for (JsonObject p : objs(arr("products"))) {
            // Defaults must be in place before any order is built, since price reads leveltype and
            // activityPrice; activityPrice defaults to the product's own price element.
            defaults(p, "hot", false, "leveltype", "0", "levelid", "", "activityPrice", p.get("price"), "vipprice", "0", "quehuo", false);
            // Thumbnails cycle through p1 to p4 in product order, overwriting any seeded thumb, so
            // the fifth product gets p1 again; oldprice copies price.
            put(p, "oldprice", p.get("price"), "thumb", img("p" + (i++ % 4 + 1)));
        }
        // A store's seeded logo is a bare image name that img turns into an absolute URL.
        for (JsonObject st : objs(arr("stores"))) st.addProperty("logo", img(s(st, "logo")));
        i = 0;
        for (JsonObject a : objs(arr("advances"))) {
            defaults(a, "itemid", "", "storeid", "", "levelid", "", "leveltype", "", "keyword", "");
            // Advert images cycle ad1 to ad3 the same way, and every seed advert gets the start
            // time as a string addtime.
            put(a, "image_src", img("ad" + (i++ % 3 + 1)), "addtime", String.valueOf(started));
        }
        for (JsonObject u : objs(arr("users"))) {
            u.addProperty("avatar", img(s(u, "avatar")));
            u.add("records", rows(u.getAsJsonObject("records")));
            // order changes each order in place, so its return value isn't kept.
            for (JsonObject o : objs(u.getAsJsonArray("orders"))) order(u, o);
            // Orders are built first because back copies the finished order's price, number and
            // goodsList.
            for (JsonObject b : objs(u.getAsJsonArray("backs"))) back(b, find(u.getAsJsonArray("orders"), "orderid", s(b, "orderid")));
        }
        // Handlers are registered only after db is complete; the one context on / receives every
        // path.
        http.createContext("/", this::serve);
        http.start();
    }

    private void serve(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath();
            // Files are matched before the body is read, so image and PDF requests skip the JSON
            // envelope.
            if (path.startsWith("/img/") || path.startsWith("/pdf/")) {
                file(x, path);
                return;
            }
            // Parameters come only from the request body as URL-encoded form fields; a query
            // string in the URL is ignored.
            Req r = new Req(form(new String(x.getRequestBody().readAllBytes(), UTF_8)));
            JsonObject out;
            try {
                // Leading and trailing slashes are stripped, so /user/login/ routes like
                // user/login.
                JsonElement data = api(path.replaceAll("^/+|/+$", ""), r);
                out = obj("code", "200", "alertmsg", r.msg, "data", data);
            } catch (Fail f) {
                // Only a Fail is turned into an answer here, with data null; other exceptions
                // propagate out of serve.
                out = obj("code", f.code, "alertmsg", f.getMessage(), "data", null);
            }
            send(x, "application/json;charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        }
    }

    private void file(HttpExchange x, String path) throws IOException {
        // Only names of word characters under /img map to the img/ resource folder, and /pdf
        // serves invoice.pdf alone; anything else, such as a path holding .., gets res null and a
        // 404.
        String res = path.matches("/img/\\w+\\.png") ? "img/" + path.substring(5)
                : path.equals("/pdf/invoice.pdf") ? "invoice.pdf" : null;
        try (InputStream in = res == null ? null : ShopServer.class.getResourceAsStream(res)) {
            // A 404 with length -1 sends no body; it is also sent when the matched resource is
            // absent.
            if (in == null) x.sendResponseHeaders(404, -1);
            else send(x, res.endsWith(".png") ? "image/png" : "application/pdf", in.readAllBytes());
        }
    }

    private static void send(HttpExchange x, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Connection", "close"); // no kept-alive socket outlives a stop()
        // The exact length is announced up front, so the whole body must be written before the
        // exchange closes.
        x.sendResponseHeaders(200, b.length);
        x.getResponseBody().write(b);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        // An empty body splits into one empty piece, which is skipped; a piece without = maps to
        // an empty value, and a repeated key keeps its last value.
        for (String kv : body.split("&")) {
            String[] p = kv.split("=", 2);
            // Splitting at the first = lets values contain =; URLDecoder turns + into a space and
            // %XX sequences into UTF-8 characters.
            if (!kv.isEmpty()) m.put(URLDecoder.decode(p[0], UTF_8), p.length < 2 ? "" : URLDecoder.decode(p[1], UTF_8));
        }
        return m;
    }

    private JsonElement api(String path, Req r) {
        return switch (path) {
            // An unknown mobile gives 404 and a wrong password 400; success adds a new token
            // without dropping earlier ones, so each login leaves one more valid token.
            case "user/login" -> {
                String mobile = r.need("mobile"), password = r.need("password");
                JsonObject u = find(arr("users"), "mobile", mobile);
                if (u == null) throw new Fail("404", "该手机号未注册");
                if (!password.equals(s(u, "password"))) throw new Fail("400", "密码错误");
                // The random UUID's 32 hex digits, hyphens removed.
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                yield r.done("登录成功", with(obj("token", token), u, "truename", "company", "money", "storename", "storeaddress", "avatar"));
            }
            case "user/integral" -> {
                JsonObject u = r.user();
                // The integral template is deep-copied, so setting credit and records never
                // changes the shared db entry; records are paged newest first.
                yield put(db.getAsJsonObject("integral").deepCopy(), "credit", u.get("credit"),
                        "records", r.page(newest(u.getAsJsonArray("records"), "addtime")));
            }
            case "advance/getAdByDoplace" -> {
                // need runs before the list check, so a blank doplace fails as missing.
                if (!PLACES.contains(r.need("doplace"))) throw new Fail("400", "广告位不存在：" + r.opt("doplace"));
                yield ads(r.opt("doplace"));
            }
            case "advance/getHomeAdvance" -> {
                JsonObject o = new JsonObject();
                // subList(1, …) leaves out welcome, so the home answer has seven keys.
                for (String place : PLACES.subList(1, PLACES.size())) o.add(place, ads(place));
                yield o;
            }
            case "advance/click" -> {
                get(arr("advances"), "id", r.need("id"), "广告");
                // The advert id is validated first; merge returns the count after this click, so
                // the first click answers 1.
                yield r.done("点击已记录", clicks.merge(r.opt("id"), 1, Integer::sum));
            }
            // Up to ten keywords by search count, highest first; the sort is stable, so equal
            // counts keep the order in which keys were first added to hotSearch.
            case "product/hotSearch" -> array(db.getAsJsonObject("hotSearch").entrySet().stream()
                    .sorted(Comparator.comparing((Map.Entry<String, JsonElement> e) -> e.getValue().getAsInt()).reversed())
                    .limit(10).map(Map.Entry::getKey));
            case "product/searchKey" -> {
                String keyword = r.need("keyword");
                // Product titles, not stored keywords, are suggested: up to ten distinct titles
                // containing the keyword, each wrapped as {keyword: title}.
                yield array(objs(arr("products")).stream().map(p -> s(p, "title")).filter(t -> t.contains(keyword))
                        .distinct().limit(10).map(t -> obj("keyword", t)));
            }
            case "product/lists" -> {
                String keyword = r.opt("keyword"), hot = r.opt("hot");
                // A non-empty keyword is counted in hotSearch before filtering, even when no
                // product matches.
                if (!keyword.isEmpty()) count(keyword);
                // An empty keyword matches every title; storeid, catid, levelid and leveltype
                // filter by exact string only when given. hot=1 or hot=true keeps hot products,
                // and any other non-empty value keeps the rest.
                yield r.page(where(arr("products"), p -> s(p, "title").contains(keyword)
                        && Stream.of("storeid", "catid", "levelid", "leveltype").allMatch(k -> r.opt(k).isEmpty() || r.opt(k).equals(s(p, k)))
                        && (hot.isEmpty() || p.get("hot").getAsBoolean() == (hot.equals("1") || hot.equals("true")))).toList());
            }
            case "product/category" -> arr("categories");
            case "product/detail" -> detail(r);
            case "product/collect" -> {
                JsonArray c = r.mine("collects");
                // product throws 404 for an unknown pid; the list stores the product's own itemid
                // element, so collecting the same product again adds nothing.
                JsonElement id = product(r.need("pid")).get("itemid");
                if (!c.contains(id)) c.add(id);
                yield r.done("收藏成功", "");
            }
            case "product/disCollect" -> {
                // remove returns false when the pid isn't held, which becomes a 404.
                if (!r.mine("collects").remove(new JsonPrimitive(r.need("pid")))) throw new Fail("404", "未收藏该商品");
                yield r.done("已取消收藏", "");
            }
            case "product/collectList" -> array(r.mine("collects").asList().stream().map(id -> product(id.getAsString()))
                    .map(p -> with(obj("id", p.get("itemid"), "price", money(price(p))), p, "storeid", "title", "thumb", "scqy", "unit", "gg")));
            case "cart/add" -> {
                // storeProduct checks the optional storeid against the product's store before the
                // stock check runs.
                JsonObject u = r.user(), p = storeProduct(r);
                if (p.get("quehuo").getAsBoolean()) throw new Fail("400", "该商品缺货，暂不能加入需求单");
                addCart(u, s(p, "itemid"), r.number("num", "数量"));
                // data is the number of distinct rows in the 需求单, not the total quantity.
                yield r.done("已加入需求单", u.getAsJsonArray("cart").size());
            }
            case "cart/lists" -> {
                JsonObject u = r.user();
                JsonArray a = new JsonArray();
                // Groups the user's cart by store, in the order of the stores table; each row
                // carries the product's current price.
                for (JsonObject st : objs(arr("stores"))) {
                    JsonArray goods = new JsonArray();
                    for (JsonObject c : objs(u.getAsJsonArray("cart"))) {
                        JsonObject p = product(s(c, "itemid"));
                        if (s(p, "storeid").equals(s(st, "storeid")))
                            goods.add(with(obj("cartid", c.get("cartid"), "price", money(price(p)), "num", c.get("num")),
                                    p, "itemid", "title", "thumb", "gg", "unit"));
                    }
                    // Stores without cart rows are left out, and each kept store lists its own
                    // coupons plus platform ones (coupontype 9).
                    if (!goods.isEmpty())
                        a.add(obj("storeid", st.get("storeid"), "storename", st.get("name"), "goodsList", goods,
                                "couponList", storeCoupons(s(st, "storeid"), u)));
                }
                yield a;
            }
            // The message counts the rows takeCart removed.
            case "cart/del" -> r.done("已从需求单删除" + takeCart(r).size() + "种商品", "");
            case "order/create" -> {
                JsonObject goods = new JsonObject();
                // Quantities are copied from the cart rows into {itemid: num}, the shape order
                // expects.
                for (JsonObject c : takeCart(r)) goods.add(s(c, "itemid"), c.get("num"));
                String id = "O" + (++seq);
                // The new order starts at status 1 and is priced at current prices by order.
                r.mine("orders").add(order(r.user(), obj("orderid", id, "status", "1", "add_time", System.currentTimeMillis(), "goods", goods)));
                yield r.done("下单成功", id);
            }
            case "order/lists" -> r.page(newest(r.mine("orders"), "add_time"));
            case "order/detail" -> myOrder(r);
            case "order/orderFinish" -> {
                JsonObject o = myOrder(r);
                // Only status 3 or 7 can be confirmed; the order becomes 9, which order/back
                // requires.
                if (!s(o, "status").matches("[37]")) throw new Fail("400", "只有待收货的订单可以确认收货");
                o.addProperty("status", "9");
                // Points are the paid price truncated toward zero: a price of 88.90 gives 88.
                int points = (int) o.get("price").getAsDouble();
                addPoints(r.user(), "订单完成奖励", points);
                yield r.done("已确认收货，获得" + points + "积分", "");
            }
            case "order/buyagain" -> {
                JsonObject u = r.user(), o = myOrder(r);
                int n = 0;
                for (JsonObject g : objs(o.getAsJsonArray("goodsList"))) {
                    // Items now out of stock are skipped; the rest are added at their ordered
                    // quantities, merging with rows already in the cart.
                    if (product(s(g, "itemid")).get("quehuo").getAsBoolean()) continue;
                    addCart(u, s(g, "itemid"), g.get("num").getAsInt());
                    n++;
                }
                yield r.done(n == 0 ? "商品均已缺货，未加入需求单" : "已将" + n + "种商品加入需求单", "");
            }
            case "order/back" -> {
                JsonObject o = myOrder(r);
                if (!s(o, "status").equals("9")) throw new Fail("400", "只有已完成的订单可以申请售后");
                // type must be 1 or 2; the new row starts at status 7, which back labels 售后处理中.
                String type = r.oneOf("type", "售后类型", "1", "2");
                String id = "B" + (++seq);
                // back fills the titles, amounts and a copy of the order's goods before the row is
                // stored.
                r.mine("backs").add(back(obj("orderbackid", id, "orderid", o.get("orderid"), "status", "7", "type", type,
                        "reason", r.need("reason"), "addtime", System.currentTimeMillis()), o));
                yield r.done("售后申请已提交", id);
            }
            case "order/backList" -> {
                String status = r.opt("status");
                // An empty status or 0 lists every row; any other value must equal the row's
                // status exactly.
                yield r.page(newest(r.mine("backs"), "addtime").stream()
                        .filter(b -> status.isEmpty() || status.equals("0") || status.equals(s(b, "status"))).toList());
            }
            case "order/back_detail" -> get(r.mine("backs"), "orderbackid", r.need("orderbackid"), "售后单");
            case "coupon/myCoupon" -> {
                JsonArray held = r.mine("coupons"), a = new JsonArray();
                String type = r.oneOf("type", "优惠券类型", "1", "2", "3");
                for (JsonObject h : objs(held)) {
                    JsonObject c = find(arr("coupons"), "couponid", s(h, "couponid"));
                    // type 2 is used coupons, 3 unused but expired, 1 unused and valid; used is
                    // checked first, so a used coupon past its date counts as 2.
                    if (type.equals(h.get("used").getAsBoolean() ? "2" : expired(c) ? "3" : "1")) a.add(coupon(c, h));
                }
                yield a;
            }
            // The token is optional here: without a valid one every row has isSave false. Only
            // coupons that cost credit are listed.
            case "coupon/creditList" -> coupons(tokens.get(r.opt("token")), c -> c.get("credit").getAsInt() > 0);
            case "coupon/receive" -> receive(r);
            default -> throw new Fail("404", "接口不存在：" + path);
        };
    }

    private JsonArray ads(String place) {
        return array(where(arr("advances"), ad -> s(ad, "doplace").equals(place)));
    }

    private JsonElement detail(Req r) {
        JsonObject p = storeProduct(r), u = tokens.get(r.opt("token")), store = store(s(p, "storeid"));
        JsonArray images = new JsonArray(), labels = new JsonArray(), coupons = storeCoupons(s(p, "storeid"), u);
        images.add(p.get("thumb"));
        // The thumbnail comes first, then each of p1 to p4 it isn't, so every product shows four
        // images.
        for (int i = 1; i <= 4; i++) if (!img("p" + i).equals(s(p, "thumb"))) images.add(img("p" + i));
        // of 1000 pieces put on sale, "sales" are sold
        int sales = p.get("sales").getAsInt(), stock = p.get("quehuo").getAsBoolean() ? 0 : Math.max(0, 1000 - sales);
        int level = p.get("leveltype").getAsInt();
        // leveltype 0 adds no label; 1 to 3 add the matching LEVELS entry.
        if (level > 0) labels.add(LEVELS[level]);
        if (p.get("hot").getAsBoolean()) labels.add("热销");
        if (!s(p, "vipprice").equals("0")) labels.add("会员价");
        labels.add("正品保障");
        // Counts the products of this product's store, this one included.
        long goodsnum = where(arr("products"), q -> s(q, "storeid").equals(s(p, "storeid"))).count();
        // The answer is built on a deep copy, so none of these fields land in db. percentage:
        // sales of 250 with stock left give 25; no stock gives 100.
        return put(p.deepCopy(), "images", images, "percentage", stock == 0 ? 100 : sales * 100 / 1000,
                "endtime", level == 1 ? started + 8 * 3600_000L : 0, "stock", String.valueOf(stock),
                "announcement", store.get("notice"), "labels", labels,
                "promotions", array(objs(coupons).stream().map(c -> c.get("couponcontent"))),
                "instructions", "【药品名称】" + s(p, "title") + "\n【规格】" + s(p, "gg") + "\n【用法用量】遵医嘱或按说明书使用"
                        + "\n【生产企业】" + s(p, "scqy"),
                "generalname", p.get("title"), "approval", "国药准字H20200" + s(p, "itemid"), "validdate", "24个月",
                "store", with(obj("goodsnum", goodsnum), store, "storeid", "name", "logo", "proprietary"),
                "content", "<h3>" + s(p, "title") + "</h3><p>规格：" + s(p, "gg") + "，生产企业：" + s(p, "scqy")
                        + "</p><img src=\"" + s(p, "thumb") + "\"/>",
                "coupons", coupons, "hotlist", array(where(arr("products"), q -> q.get("hot").getAsBoolean() && q != p).limit(6)),
                "iscollect", u != null && u.getAsJsonArray("collects").contains(p.get("itemid")));
    }

    private JsonElement receive(Req r) {
        JsonObject u = r.user();
        String id = r.need("couponid");
        // A held coupon row's couponid is the held id (see coupon), so resubmitting such a row is
        // caught here, before the lookup below would give 404.
        if (find(u.getAsJsonArray("coupons"), "id", id) != null) throw new Fail("400", "您已领取过该优惠券");
        JsonObject c = get(arr("coupons"), "couponid", id, "优惠券");
        if (expired(c)) throw new Fail("400", "优惠券已过期");
        // Only an unused held coupon of this kind blocks another; once it is used, the user may
        // receive the kind again.
        if (held(u, c) != null) throw new Fail("400", "您已领取过该优惠券");
        int cost = c.get("credit").getAsInt(), have = u.get("credit").getAsInt();
        // A cost of 50 against 30 points fails with both numbers in the message; free coupons skip
        // the deduction and add no record.
        if (cost > have) throw new Fail("400", "积分不足，需要" + cost + "积分，当前" + have + "积分");
        if (cost > 0) addPoints(u, "兑换优惠券", -cost);
        JsonObject h = obj("id", "H" + (++seq), "couponid", id, "used", false);
        u.getAsJsonArray("coupons").add(h);
        return r.done(cost > 0 ? "兑换成功，扣除" + cost + "积分" : "领取成功", h.get("id"));
    }

    private JsonObject myOrder(Req r) {
        return get(r.mine("orders"), "orderid", r.need("orderid"), "订单");
    }

    /** Takes the rows of the cartids parameter out of the user's 需求单; all must be there. */
    private List<JsonObject> takeCart(Req r) {
        JsonArray cart = r.mine("cart");
        List<JsonObject> taken = new ArrayList<>();
        // cartids is comma-separated, spaces around commas allowed. Every id is looked up before
        // any row is removed, so one unknown id leaves the cart unchanged.
        for (String id : r.need("cartids").split("\\s*,\\s*")) {
            JsonObject c = find(cart, "cartid", id);
            if (c == null) throw new Fail("404", "需求单中没有这件商品：" + id);
            taken.add(c);
        }
        taken.forEach(cart::remove);
        return taken;
    }

    /** Makes o {orderid, status, add_time, goods {itemid: num}, disprice?} an OrderDatailsModel, sums at current prices. */
    private JsonObject order(JsonObject u, JsonObject o) {
        JsonArray list = new JsonArray();
        double amount = 0;
        int number = 0;
        // goods is removed and replaced by goodsList, so this must run only once per order object.
        for (Map.Entry<String, JsonElement> e : o.remove("goods").getAsJsonObject().entrySet()) {
            JsonObject p = product(e.getKey());
            int n = e.getValue().getAsInt();
            list.add(with(obj("price", money(price(p)), "num", n), p, "itemid", "title", "thumb", "gg"));
            amount += price(p) * n;
            number += n;
        }
        // Without disprice the discount is 0.00. Two of 12.50 and one of 5.00 with disprice 3.00
        // give amount 30.00 and price 27.00; fee equals price and money is always 0.00.
        String disprice = o.has("disprice") ? s(o, "disprice") : "0.00", price = money(amount - Double.parseDouble(disprice));
        return put(o, "limittime", "30分钟", "buyer_name", u.get("truename"), "buyer_mobile", u.get("mobile"),
                "buyer_address", u.get("storeaddress"), "amount", money(amount), "disprice", disprice, "price", price,
                "money", "0.00", "fee", price, "number", number, "goodsList", list);
    }

    /** Makes b {orderbackid, orderid, status, type, reason, addtime} an AfterSaleOrderDatailsModel of the whole order. */
    private static JsonObject back(JsonObject b, JsonObject order) {
        // Statuses 7, 8 and 9 have their own titles; any other status reads as revoked.
        String[] t = switch (s(b, "status")) {
            case "7" -> new String[]{"售后处理中", "商家正在审核您的申请"};
            case "9" -> new String[]{"售后已完成", "退款已原路退回"};
            case "8" -> new String[]{"售后已拒绝", "商家未通过您的申请"};
            default -> new String[]{"售后已撤销", "申请已撤销"};
        };
        // backprice and count come from the whole order, and goodsList is deep-copied so the row
        // shares no elements with the order.
        return put(b, "title", t[0], "subTitle", t[1], "backprice", order.get("price"), "count", s(order, "number"),
                "addtime", s(b, "addtime"), "goodsList", order.get("goodsList").deepCopy());
    }

    private void addCart(JsonObject u, String itemid, int num) {
        JsonObject c = find(u.getAsJsonArray("cart"), "itemid", itemid);
        // A product already in the cart gets its quantity raised instead of a second row.
        if (c != null) c.addProperty("num", c.get("num").getAsInt() + num);
        else u.getAsJsonArray("cart").add(obj("cartid", "K" + (++seq), "itemid", itemid, "num", num));
    }

    private void addPoints(JsonObject u, String title, int n) {
        u.addProperty("credit", u.get("credit").getAsInt() + n);
        // The record's credit is signed text: +88 for a reward, -50 for a spend, +0 for zero.
        u.getAsJsonArray("records").add(obj("title", title, "credit", (n >= 0 ? "+" : "") + n, "addtime", System.currentTimeMillis()));
    }

    private void count(String keyword) {
        JsonObject h = db.getAsJsonObject("hotSearch");
        // A keyword's first search stores 1.
        h.addProperty(keyword, (h.has(keyword) ? h.get(keyword).getAsInt() : 0) + 1);
    }

    /** A couponList row; held (the user's coupon of this kind) gives its own id and isSave. */
    private JsonObject coupon(JsonObject c, JsonObject held) {
        // When held is given, couponid is the held row's H id rather than the coupon kind's.
        // Coupontype 9 shows as the platform; any other type looks up its store, which throws 404
        // for an unknown storeid.
        return with(obj("couponid", held == null ? c.get("couponid") : held.get("id"),
                "company", s(c, "coupontype").equals("9") ? "平台" : s(store(s(c, "storeid")), "name"),
                "couponcontent", "满" + s(c, "couponlimit") + "元减" + s(c, "couponprice") + "元",
                "couponovertime", "有效期至" + s(c, "overtime"), "isSave", held != null),
                c, "coupontype", "couponprice", "couponlimit", "credit");
    }

    /** The unexpired coupons that pass which, as couponList rows for user u (may be null). */
    private JsonArray coupons(JsonObject u, Predicate<JsonObject> which) {
        // Expired coupons are dropped before held is looked up for u.
        return array(where(arr("coupons"), which).filter(c -> !expired(c)).map(c -> coupon(c, held(u, c))));
    }

    private JsonArray storeCoupons(String storeid, JsonObject u) {
        return coupons(u, c -> s(c, "coupontype").equals("9") || s(c, "storeid").equals(storeid));
    }

    private static JsonObject held(JsonObject u, JsonObject c) {
        // A null user gives null; otherwise the first unused held row of this coupon kind.
        return u == null ? null : where(u.getAsJsonArray("coupons"),
                h -> s(h, "couponid").equals(s(c, "couponid")) && !h.get("used").getAsBoolean()).findFirst().orElse(null);
    }

    private static boolean expired(JsonObject c) {
        // A string comparison with today's ISO yyyy-MM-dd date, so overtime must be in the same
        // form; a coupon whose overtime is today is still valid.
        return s(c, "overtime").compareTo(LocalDate.now().toString()) < 0;
    }

    private JsonObject product(String itemid) {
        return get(arr("products"), "itemid", itemid, "商品");
    }

    /** The product of the itemid parameter, sold by the storeid parameter when that is given. */
    private JsonObject storeProduct(Req r) {
        JsonObject p = product(r.need("itemid"));
        if (!r.opt("storeid").isEmpty() && !r.opt("storeid").equals(s(p, "storeid"))) throw new Fail("404", "该店铺没有此商品");
        return p;
    }

    private JsonObject store(String storeid) {
        return get(arr("stores"), "storeid", storeid, "店铺");
    }

    private static double price(JsonObject p) {
        // leveltype 0 uses price; any other level uses activityPrice, which defaults to price.
        return Double.parseDouble(s(p, s(p, "leveltype").equals("0") ? "price" : "activityPrice"));
    }

    private static String money(double v) {
        // Two decimals, rounded: 27 gives 27.00.
        return String.format("%.2f", v);
    }

    private String img(String name) {
        // An absolute URL with the bound port, which is why images are rewritten only after
        // binding.
        return "http://localhost:" + port + "/img/" + name + ".png";
    }

    private JsonArray arr(String k) {
        return db.getAsJsonArray(k);
    }

    private static JsonElement json(Object v) {
        // JsonElements pass through unchanged; anything else goes through Gson, where null becomes
        // JSON null.
        return v instanceof JsonElement e ? e : GSON.toJsonTree(v);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        // kv alternates String keys and values; an existing key is overwritten, and o is returned
        // for chaining.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Adds the key, value pairs whose key o lacks. */
    private static void defaults(JsonObject o, Object... kv) {
        // Keys o already has keep their value, even a JSON null.
        obj(kv).entrySet().forEach(e -> {
            if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        });
    }

    private static JsonObject with(JsonObject o, JsonObject from, String... keys) {
        // A key missing from from is stored as JSON null, which GSON still writes out.
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    /** A seed table {"fields": [...], "rows": [[...], ...]} as objects; a short row leaves its last fields out. */
    private static JsonArray rows(JsonObject table) {
        JsonArray fields = table.getAsJsonArray("fields"), a = new JsonArray();
        for (JsonElement row : table.getAsJsonArray("rows")) {
            JsonObject o = new JsonObject();
            // Fields are paired with a row's cells by position.
            for (int i = 0; i < row.getAsJsonArray().size(); i++) o.add(fields.get(i).getAsString(), row.getAsJsonArray().get(i));
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private static Stream<JsonObject> where(JsonArray a, Predicate<JsonObject> keep) {
        return objs(a).stream().filter(keep);
    }

    private static JsonArray array(Stream<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(v -> a.add(json(v)));
        return a;
    }

    private static JsonObject find(JsonArray a, String k, String v) {
        // Compares as strings through s, so a numeric 5 in the seed matches the parameter "5"; the
        // first match wins.
        return where(a, o -> s(o, k).equals(v)).findFirst().orElse(null);
    }

    private static JsonObject get(JsonArray a, String k, String v, String what) {
        JsonObject o = find(a, k, v);
        if (o == null) throw new Fail("404", what + "不存在：" + v);
        return o;
    }

    /** Newest first by the time key; of equal times the later added first. */
    private static List<JsonObject> newest(JsonArray a, String timeKey) {
        List<JsonObject> l = objs(a);
        // Reversing before the stable sort puts the later-added row first among equal times: rows
        // A and B at time 1 and C at time 2 come out C, B, A.
        Collections.reverse(l);
        l.sort(Comparator.comparingLong((JsonObject o) -> o.get(timeKey).getAsLong()).reversed());
        return l;
    }
}
