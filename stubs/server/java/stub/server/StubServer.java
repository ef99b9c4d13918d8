/*
 * Stand-in for the app's server (the one NetUrl's paths and the *Inet classes call), which can't be
 * had: a small working replacement on the JDK's com.sun.net.httpserver and fastjson, bound to
 * 127.0.0.1. Its catalogue comes from seed.json beside it; accounts, codes, tokens, subscriptions
 * and orders live in memory. Every answer is the envelope HttpThread parses:
 * {Status, HasError, Msg, ex, Response}. Start: java stub.server.StubServer [port] (default 8123).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** A refused request: answered with Status 1 and this message, which the app toasts. */
    private static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** A member call without a valid token: answered with HTTP 401. */
    private static class Unauthorized extends RuntimeException {
    }

    private static class Member {
        int id;
        String phone, username, password;
    }

    private static final long CODE_MILLIS = 10 * 60 * 1000;
    private static final Object NO_SUCH_CALL = new Object();

    private final SecureRandom random = new SecureRandom();
    private final byte[] png = placeholderPng();
    private HttpServer server;
    private String base;

    private final Map<Integer, JSONObject> products = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> timetables = new HashMap<>();
    private final Map<Integer, JSONObject> timetableProduct = new HashMap<>();
    private final JSONArray citys = new JSONArray();
    private JSONArray nationalities, cardTypes;

    private final Map<String, Member> byPhone = new HashMap<>();
    private final Map<String, Member> byUnionId = new HashMap<>();
    private final Map<String, Member> tokens = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>(); // kind + phone -> {code, sent at}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<JSONObject> orders = new ArrayList<>(); // newest first
    private final List<JSONObject> subscribes = new ArrayList<>(); // newest first
    private int nextMember = 1, nextOrder = 1001, nextSubscribe = 1;

    public StubServer() {
    }

    /** Binds 127.0.0.1 on the port (0 = any free one), loads the seed against today, returns the port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        loadSeed();
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone (the server stands in for the SMS gateway). */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer stub = new StubServer();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("Stand-in server listening on " + stub.url());
    }

    // ---- seed ----

    private void loadSeed() {
        JSONObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            seed = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        nationalities = seed.getJSONArray("nationalities");
        cardTypes = seed.getJSONArray("cardTypes");
        LocalDate today = LocalDate.now();
        List<String> cityNames = new ArrayList<>();
        for (Object o : seed.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            p.put("imgUrl", base + p.getString("imgUrl"));
            JSONArray pics = new JSONArray();
            for (Object path : p.getJSONArray("pics")) pics.add(new JSONObject().fluentPut("imgUrl", base + path));
            p.put("pics", pics);
            for (Object t : p.getJSONArray("timetables")) {
                JSONObject tt = (JSONObject) t;
                tt.put("departureDate", today.plusDays(tt.getIntValue("day")).toString());
                tt.remove("day");
                timetables.put(tt.getInteger("id"), tt);
                timetableProduct.put(tt.getInteger("id"), p);
            }
            products.put(p.getInteger("id"), p);
            String city = p.getString("departureCityName");
            if (!cityNames.contains(city)) {
                cityNames.add(city);
                citys.add(new JSONObject(true).fluentPut("city", city).fluentPut("cityName", city));
            }
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            int code = 200;
            Object body;
            try {
                Object r;
                synchronized (this) {
                    r = route(ex, path, params(ex), tokens.get(ex.getRequestHeaders().getFirst("Authorization")));
                }
                body = r == NO_SUCH_CALL ? null : envelope(0, false, null, null, r);
            } catch (Refused e) {
                body = envelope(1, false, e.getMessage(), null, null);
            } catch (Unauthorized e) {
                code = 401;
                body = envelope(1, false, "登录已失效,请重新登录。", null, null);
            } catch (RuntimeException e) {
                body = envelope(1, true, "请求参数有误", e.toString(), null);
            }
            if (body == null) {
                code = 404;
                body = envelope(1, false, "接口不存在", null, null);
            }
            send(ex, code, "application/json;charset=UTF-8", JSON.toJSONString(body,
                    SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONObject envelope(int status, boolean hasError, String msg, String exText, Object response) {
        return new JSONObject(true).fluentPut("Status", status).fluentPut("HasError", hasError)
                .fluentPut("Msg", msg).fluentPut("ex", exText).fluentPut("Response", response);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET params from the query string, POST params from the JSON body. */
    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        String body = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) p.putAll(JSON.parseObject(body));
        return p;
    }

    /** Answers the call's payload; NO_SUCH_CALL for an unknown path. */
    private Object route(HttpExchange ex, String path, JSONObject p, Member me) {
        switch (path) {
            case "/m/home":
                return productList(p, me, false);
            case "/m/previous":
                return productList(p, me, true);
            case "/m/products":
                return productDetail(p, me);
            case "/m/baseData":
                return new JSONObject(true).fluentPut("nationalities", nationalities).fluentPut("cardTypes", cardTypes);
            case "/m/account/regverificationCode":
                if (byPhone.containsKey(phone(p))) throw new Refused("该手机号已注册");
                return sendCode("reg", phone(p));
            case "/m/account/pwdverificationCode":
                if (!byPhone.containsKey(phone(p))) throw new Refused("该手机号未注册");
                return sendCode("pwd", phone(p));
            case "/m/account/regist":
                return register(p);
            case "/m/account/login":
                return login(ex, p);
            case "/m/login":
                return socialLogin(ex, p);
            case "/m/account/resetLpwd":
                return resetPassword(p);
            case "/m/account/updatepwd":
                return changePassword(p, me);
        }
        switch (path) { // member calls
            case "/m/myOrders":
                return page(myOrders(member(me)), p, "orders");
            case "/m/myOrderCount":
                return myOrders(member(me)).size();
            case "/m/order":
                return order(member(me), p.getString("id"));
            case "/m/bookOrder":
                return bookOrder(member(me), p);
            case "/m/subscribes":
                return subscribeList(member(me), p);
            case "/m/createSubscribe":
                return createSubscribe(member(me), p);
            case "/m/deleteSubscribe":
                return deleteSubscribe(member(me), p);
            case "/m/pay/alipay":
                return alipay(order(member(me), p.getString("orderId")));
            case "/m/pay/weixin":
                return weixin(order(member(me), p.getString("orderId")));
        }
        return NO_SUCH_CALL;
    }

    private static Member member(Member me) {
        if (me == null) throw new Unauthorized();
        return me;
    }

    private static String phone(JSONObject p) {
        String phone = p.getString("phone");
        if (phone == null || phone.trim().isEmpty()) throw new Refused("手机号不能为空");
        return phone.trim();
    }

    private static int id(JSONObject p, String key, String unknown) {
        try {
            return Integer.parseInt(p.getString(key).trim());
        } catch (RuntimeException e) {
            throw new Refused(unknown);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(String algorithm, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)))
                s.append(String.format("%02X", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {page: {currentNumber, totalPages}, key: that page's rows}; page is 0-based. */
    private static JSONObject page(List<?> all, JSONObject p, String key) {
        int page = Math.max(0, p.getIntValue("page"));
        int size = p.getIntValue("size") > 0 ? p.getIntValue("size") : 20;
        int total = all.size();
        int from = Math.min(page * size, total);
        return new JSONObject(true)
                .fluentPut("page", new JSONObject(true).fluentPut("currentNumber", page)
                        .fluentPut("totalPages", (total + size - 1) / size))
                .fluentPut(key, new ArrayList<>(all.subList(from, Math.min(from + size, total))));
    }

    // ---- accounts ----

    private Object sendCode(String kind, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(kind + phone, new Object[]{code, System.currentTimeMillis()});
        lastCodes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return null;
    }

    private void useCode(String kind, String phone, String code) {
        Object[] sent = codes.get(kind + phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - (Long) sent[1] > CODE_MILLIS)
            throw new Refused("验证码错误或已过期");
        codes.remove(kind + phone);
    }

    private static String password(JSONObject p, String key) {
        String password = p.getString(key);
        if (password == null || password.isEmpty()) throw new Refused("密码不能为空");
        return password;
    }

    private Object register(JSONObject p) {
        String phone = phone(p);
        if (byPhone.containsKey(phone)) throw new Refused("该手机号已注册");
        String password = password(p, "password");
        useCode("reg", phone, p.getString("yzmCode"));
        Member m = new Member();
        m.id = nextMember++;
        m.phone = phone;
        m.username = phone;
        m.password = password;
        byPhone.put(phone, m);
        return null;
    }

    /** Answers the member with a new token in the Authorization response header. */
    private JSONObject answerLogin(HttpExchange ex, Member m) {
        String token = randomHex(24);
        tokens.put(token, m);
        ex.getResponseHeaders().set("Authorization", token);
        return new JSONObject(true).fluentPut("id", m.id).fluentPut("username", m.username).fluentPut("phone", m.phone);
    }

    private Object login(HttpExchange ex, JSONObject p) {
        Member m = byPhone.get(phone(p));
        if (m == null || !m.password.equals(p.getString("password"))) throw new Refused("手机号或密码错误");
        return answerLogin(ex, m);
    }

    private Object socialLogin(HttpExchange ex, JSONObject p) {
        String unionId = p.getString("unionId");
        if (unionId == null || unionId.isEmpty()) throw new Refused("授权信息不完整");
        Member m = byUnionId.get(unionId);
        if (m == null) {
            m = new Member();
            m.id = nextMember++;
            m.password = p.getString("password");
            byUnionId.put(unionId, m);
        }
        m.username = p.getString("username");
        return answerLogin(ex, m);
    }

    private Object resetPassword(JSONObject p) {
        Member m = byPhone.get(phone(p));
        if (m == null) throw new Refused("该手机号未注册");
        String password = password(p, "password");
        useCode("pwd", m.phone, p.getString("yzmCode"));
        m.password = password;
        return null;
    }

    /** The phone sent is the stored user name; a social member is found by its token instead. */
    private Object changePassword(JSONObject p, Member me) {
        Member m = byPhone.get(p.getString("phone"));
        if (m == null) m = me;
        if (m == null) throw new Refused("用户不存在");
        if (m.password == null || !m.password.equals(p.getString("password"))) throw new Refused("原密码错误");
        m.password = password(p, "newPassword");
        return null;
    }

    // ---- catalogue ----

    /** 1 valid, 2 sold out (flag or no stock), 0 no longer bookable (departed). */
    private static int status(JSONObject t) {
        if (LocalDate.parse(t.getString("departureDate")).isBefore(LocalDate.now())) return 0;
        return t.getIntValue("stock") <= 0 ? 2 : t.getIntValue("status");
    }

    private static boolean past(JSONObject p) {
        for (Object t : p.getJSONArray("timetables")) {
            if (!LocalDate.parse(((JSONObject) t).getString("departureDate")).isBefore(LocalDate.now())) return false;
        }
        return true;
    }

    private static JSONArray timetablesOf(JSONObject p) {
        JSONArray list = new JSONArray();
        for (Object t : p.getJSONArray("timetables")) {
            JSONObject v = new JSONObject(true);
            v.putAll((JSONObject) t);
            v.put("status", status((JSONObject) t));
            list.add(v);
        }
        return list;
    }

    /**
     * The product as lists show it: lowest timetable price (the seed's price when it has none), its
     * timetables, the member's subscribed flag.
     */
    private JSONObject productView(JSONObject p, Member me) {
        JSONObject v = new JSONObject(true);
        v.putAll(p);
        v.remove("pics");
        v.remove("extras");
        BigDecimal price = null;
        for (Object t : p.getJSONArray("timetables")) {
            BigDecimal tp = ((JSONObject) t).getBigDecimal("price");
            if (price == null || tp.compareTo(price) < 0) price = tp;
        }
        if (price != null) v.put("price", price);
        v.put("timetables", timetablesOf(p));
        v.put("subscribed", me != null && subscribeOf(me, p.getIntValue("id")) != null);
        return v;
    }

    private JSONObject productList(JSONObject p, Member me, boolean previous) {
        String city = p.getString("city");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject product : products.values()) {
            if ((city == null || city.isEmpty() || city.equals(product.getString("departureCityName")))
                    && past(product) == previous) list.add(productView(product, me));
        }
        return page(list, p, "products").fluentPut("citys", citys);
    }

    private JSONObject product(int id) {
        JSONObject p = products.get(id);
        if (p == null) throw new Refused("产品不存在");
        return p;
    }

    private Object productDetail(JSONObject p, Member me) {
        JSONObject product = product(id(p, "id", "产品不存在"));
        return new JSONObject(true).fluentPut("product", productView(product, me))
                .fluentPut("productExtras", product.getJSONArray("extras"))
                .fluentPut("productPics", product.getJSONArray("pics"))
                .fluentPut("productTimetables", timetablesOf(product));
    }

    // ---- subscriptions ----

    private JSONObject subscribeOf(Member me, int productId) {
        for (JSONObject s : subscribes) {
            if (s.getIntValue("memberId") == me.id && s.getIntValue("productId") == productId) return s;
        }
        return null;
    }

    private JSONObject subscribeView(JSONObject s, Member me) {
        JSONObject product = productView(products.get(s.getInteger("productId")), me);
        JSONObject v = new JSONObject(true);
        v.putAll(s);
        v.remove("memberId");
        for (String k : new String[]{"title", "imgUrl", "price", "supplierTitle", "departureCityName"}) v.put(k, product.get(k));
        return v;
    }

    private Object createSubscribe(Member me, JSONObject p) {
        int productId = product(id(p, "id", "产品不存在")).getIntValue("id");
        JSONObject s = subscribeOf(me, productId);
        if (s == null) {
            s = new JSONObject(true).fluentPut("id", nextSubscribe++).fluentPut("memberId", me.id)
                    .fluentPut("productId", productId).fluentPut("city", p.getString("city")).fluentPut("createTime", now());
            subscribes.add(0, s);
        }
        return subscribeView(s, me);
    }

    private Object subscribeList(Member me, JSONObject p) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject s : subscribes) {
            if (s.getIntValue("memberId") == me.id) mine.add(subscribeView(s, me));
        }
        return page(mine, p, "memberSubsribes");
    }

    private Object deleteSubscribe(Member me, JSONObject p) {
        int id = id(p, "id", "预约不存在");
        for (JSONObject s : subscribes) {
            if (s.getIntValue("id") == id && s.getIntValue("memberId") == me.id) {
                subscribes.remove(s);
                return id;
            }
        }
        throw new Refused("预约不存在");
    }

    // ---- orders ----

    private List<JSONObject> myOrders(Member me) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getIntValue("memberId") == me.id) mine.add(o);
        }
        return mine;
    }

    private JSONObject order(Member me, String id) {
        for (JSONObject o : orders) {
            if (String.valueOf(o.get("id")).equals(id == null ? null : id.trim()) && o.getIntValue("memberId") == me.id) return o;
        }
        throw new Refused("订单不存在");
    }

    /** Checks the timetable and its stock, takes the stock, stores the order; answers its id. */
    private Object bookOrder(Member me, JSONObject p) {
        int ttId = id(p, "productTimetableId", "团期不存在");
        JSONObject t = timetables.get(ttId);
        if (t == null) throw new Refused("团期不存在");
        int status = status(t);
        if (status == 2) throw new Refused("该团期已售罄");
        if (status != 1) throw new Refused("该团期不可预订");
        int adults = p.getIntValue("adultAmount"), children = p.getIntValue("childAmount"), people = adults + children;
        if (people <= 0) throw new Refused("请选择出行人数");
        if (t.getIntValue("stock") < people) throw new Refused("库存不足,仅剩" + t.getIntValue("stock"));
        t.put("stock", t.getIntValue("stock") - people);
        // Same rule as the booking view: price per person, plus the make-up for an odd adult count per person.
        BigDecimal fee = t.getBigDecimal("price").multiply(BigDecimal.valueOf(people));
        if (adults % 2 == 1 && t.getIntValue("unitType") == 1) fee = fee.add(t.getBigDecimal("priceDifference"));
        JSONObject product = timetableProduct.get(ttId);
        JSONArray contacts = p.getJSONArray("contacts");
        JSONObject o = new JSONObject(true).fluentPut("id", nextOrder++).fluentPut("memberId", me.id)
                .fluentPut("totalFee", fee).fluentPut("contactName", p.getString("contactName"))
                .fluentPut("contactTel", p.getString("contactTel")).fluentPut("contactEmail", p.getString("contactEmail"))
                .fluentPut("adultAmount", adults).fluentPut("childAmount", children)
                .fluentPut("departureTime", t.getString("departureDate")).fluentPut("createTime", now())
                .fluentPut("product", productView(product, null)).fluentPut("productExtras", product.getJSONArray("extras"))
                .fluentPut("contacts", contacts == null ? new JSONArray() : contacts);
        orders.add(0, o);
        return o.get("id");
    }

    private Object alipay(JSONObject o) {
        String order = "out_trade_no=" + o.get("id") + "&subject=" + o.getJSONObject("product").getString("title")
                + "&total_amount=" + o.getBigDecimal("totalFee").toPlainString() + "&timestamp=" + now();
        return new JSONObject().fluentPut("payParam", order + "&sign=" + hash("SHA-256", order));
    }

    private Object weixin(JSONObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", "wxstub0000000000");
        m.put("noncestr", randomHex(16));
        m.put("packageValue", "Sign=WXPay");
        m.put("partnerid", "1900000000");
        m.put("prepayid", "wx" + o.get("id") + "-" + o.getBigDecimal("totalFee").toPlainString());
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        m.put("sign", hash("MD5", signed.append("key=stub").toString()));
        return new JSONObject(m);
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xD8, 0xD8, 0xD8));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
