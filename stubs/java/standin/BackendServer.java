// Backend stand-in for the app's servers (not a rebuild of them): answers the live endpoints of net/Service*.java from Data.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import standin.Data.*;

public class BackendServer {
    interface H { Object run(Req r) throws Exception; }

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A non-JSON answer (images, uploaded files, pages). */
    static class Raw {
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static class Req {
        String verb, path, base, token, ctype;
        byte[] raw;
        JsonObject body = new JsonObject();
        final Map<String, String> q = new HashMap<>(), p = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            verb = ex.getRequestMethod();
            URI u = ex.getRequestURI();
            base = "http://" + (u.getAuthority() != null ? u.getAuthority() : ex.getRequestHeaders().getFirst("Host")) + "/api/";
            path = u.getPath();
            int i = path.indexOf("/api/");
            path = i >= 0 ? path.substring(i + 5) : path.substring(1);
            if (u.getRawQuery() != null) {
                for (String kv : u.getRawQuery().split("&")) {
                    int e = kv.indexOf('=');
                    if (e > 0) q.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
                }
            }
            token = ex.getRequestHeaders().getFirst("token");
            ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            try (InputStream in = ex.getRequestBody()) { raw = readAll(in); }
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) body = JsonParser.parseString(s).getAsJsonObject();
        }

        /** First value found under any of the keys: path, then query, then JSON body. */
        String s(String... keys) {
            for (String k : keys) {
                if (p.containsKey(k)) return p.get(k);
                if (q.containsKey(k)) return q.get(k);
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String t(String... keys) { String v = s(keys); return v == null ? "" : v.trim(); }

        long l(String key) {
            try { return (long) Double.parseDouble(t(key)); } catch (NumberFormatException e) { return -1; }
        }

        int i(String key, int def) { long v = l(key); return v < 0 ? def : (int) v; }
    }

    volatile Data d;
    private final String seedPath;
    private final String imHost;
    private final int imPort;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-standin");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, H> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    public BackendServer(int port, String imHost, int imPort) throws Exception {
        this(port, imHost, imPort, "stubs/seed.json");
    }

    public BackendServer(int port, String imHost, int imPort, String seedPath) throws Exception {
        this.seedPath = seedPath;
        this.d = new Data(seedPath);
        this.imHost = imHost;
        this.imPort = imPort;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        routes();
    }

    public void start() { http.start(); }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: back to the seed's state, so that each test starts from the same data. */
    public void reset() throws Exception { d = new Data(seedPath); }

    /** Test hook: the payment gateway confirms that a room or goods order (by orderNo or pay token) was paid. */
    public void confirmPayment(String orderNo) { synchronized (d) { d.refresh(); d.confirmPayment(orderNo); } }

    /** Test hook: the payment gateway confirms a refund (room order 退款中 -> 退款成功). */
    public void confirmRefund(String orderNo) { synchronized (d) { d.confirmRefund(orderNo); } }

    /** Test hook: the hotel checks the guest out (room order 待入住 -> 待点评). */
    public void checkOut(String orderNo) { synchronized (d) { d.checkOut(orderNo); } }

    /** Test hook: the payment password the user set (null: none). */
    public String payPwd(String phone) { synchronized (d) { return d.byPhone(phone).payPwd; } }

    /** Test hook: the version the update check offers (versionNum 0: none). */
    public void setAppVersion(int versionNum, int isForce, String url) {
        synchronized (d) {
            d.seed.appVersion.addProperty("versionNum", versionNum);
            d.seed.appVersion.addProperty("isForce", isForce);
            d.seed.appVersion.addProperty("url", url);
        }
    }

    /** Test hook: the last SMS code sent to phone for type ("1" login, "2" password), as the SMS gateway log shows it. */
    public String smsCode(String phone, String type) {
        synchronized (d) { String[] c = d.sms.get(phone + ":" + type); return c == null ? null : c[0]; }
    }

    static Fail fail(String msg) { return new Fail("400", msg); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        String code = "200", msg = "成功", line = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Object data = null;
        int status = 200;
        try {
            Req r = new Req(ex);
            H h = match(r);
            if (h == null) {
                status = 404;
                code = "404";
                msg = "接口不存在";
            } else {
                synchronized (d) {
                    d.refresh();
                    data = h.run(r);
                }
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = "500";
            msg = "服务器繁忙，请稍后再试";
        }
        byte[] out;
        String type = "application/json;charset=UTF-8";
        if (data instanceof Raw) {
            out = ((Raw) data).bytes;
            type = ((Raw) data).type;
        } else {
            out = gson.toJson(m("code", code, "message", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
            System.out.println("[backend] " + line + " -> " + code + ("200".equals(code) ? "" : " " + msg));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private H match(Req r) {
        String[] segs = r.path.split("/");
        for (Map.Entry<String, H> e : routes.entrySet()) {
            String[] vp = e.getKey().split(" ");
            String[] ps = vp[1].split("/");
            boolean tail = ps[ps.length - 1].equals("**");
            if (!vp[0].equals(r.verb) || (tail ? segs.length < ps.length : segs.length != ps.length)) continue;
            Map<String, String> got = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                if (ps[i].equals("**")) got.put("rest", String.join("/", Arrays.copyOfRange(segs, i, segs.length)));
                else if (ps[i].startsWith("{")) got.put(ps[i].substring(1, ps[i].length() - 1), dec(segs[i]));
                else ok = ps[i].equals(segs[i]);
            }
            if (ok) {
                r.p.putAll(got);
                return e.getValue();
            }
        }
        return null;
    }

    private void on(String key, H h) { routes.put(key, h); }

    /** The logged-in user named by the token header; 888 makes the app log in again. */
    private User me(Req r) {
        Long id = r.token == null ? null : d.tokens.get(r.token);
        if (id == null) throw new Fail("888", "登录已失效，请重新登录");
        return d.users.get(id);
    }

    private User opt(Req r) {
        Long id = r.token == null ? null : d.tokens.get(r.token);
        return id == null ? null : d.users.get(id);
    }

    static String need(String v, String msg) {
        if (v == null || v.trim().isEmpty()) throw fail(msg);
        return v.trim();
    }

    static String phone(String v) {
        if (v == null || !v.trim().matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return v.trim();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (keep.test(t)) out.add(t);
        return out;
    }

    // ---- answers shared by several endpoints

    private Map<String, Object> userAll(User u) {
        int l = d.level(u);
        return m("id", u.id, "phone", u.phone, "nickName", u.nickName, "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday,
                "email", u.email, "vipLevel", l, "vipName", Data.VIP[l], "point", String.valueOf(u.points),
                "expirePoint", d.expiring(u), "hotelBalance", String.valueOf(Data.mon(u.balance)));
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        d.tokens.put(token, u.id);
        return m("token", token, "userVo", m("id", u.id, "phone", u.phone, "nickName", u.nickName, "avatar", u.avatar,
                "sex", u.sex, "vipLevel", d.level(u)), "serverInfo", serverInfo());
    }

    private Map<String, Object> serverInfo() { return m("ip", imHost, "cimServerPort", String.valueOf(imPort)); }

    private Map<String, Object> hotelVo(Hotel h, User u) {
        return m("id", h.id, "hotelName", h.hotelName, "coverImage", d.img(h.images.get(0)), "address", h.address,
                "score", d.score(h), "price", String.valueOf(Data.mon(d.minPrice(h, u))), "commentSize", h.comments.size(),
                "isFav", d.isFav(u, h.id) ? 1 : 0);
    }

    private String images(List<String> names) {
        List<String> out = new ArrayList<>();
        for (String n : names) out.add(d.img(n));
        return String.join(",", out);
    }

    private Map<String, Object> coupon(Coupon c) {
        List<String> names = new ArrayList<>();
        for (int id : c.hotels) names.add(d.hotel(id).hotelName);
        return m("id", c.id, "couponName", c.couponName, "baseAmount", Data.mon(c.baseAmount), "reduceAmount", String.valueOf(Data.mon(c.reduceAmount)),
                "effectiveTime", c.effectiveTime, "expireTime", c.expireTime, "common", c.hotels.isEmpty() ? 0 : 1,
                "hotelIds", c.hotels.isEmpty() ? "适用范围：全平台" : "适用酒店：" + String.join("、", names), "ischeck", false);
    }

    /** The old detail screen's status codes (3 to pay, 5 to stay, 2 cancelled, 4 in progress, 6 to review, 7 reviewed) by payStatus. */
    private static final int[] DETAIL = {0, 3, 5, 2, 2, 5, 2, 6, 7, 0, 0, 4, 4};
    private static final String[] STATUS = {"", "待支付", "待入住", "已取消", "退款成功", "待入住", "退款成功", "已完成", "已完成", "", "", "退款中", "退款中"};

    private Map<String, Object> orderRow(Order o) {
        Hotel h = d.hotel(o.hotelId);
        Room rm = d.roomOf(o);
        return m("orderId", o.id, "orderNo", o.orderNo, "hotelId", o.hotelId, "hotelName", h.hotelName, "roomName", rm.name,
                "coverImage", d.img(h.images.get(0)), "hotelPhone", h.phone, "inTime", o.inTime.substring(0, 10),
                "outTime", o.outTime.substring(0, 10), "days", o.nights, "rooms", o.rooms, "vipName", Data.VIP[o.level],
                "finalPay", String.valueOf(Data.mon(o.fin)), "payStatus", o.status, "orderStatusText", STATUS[o.status],
                "crtTime", o.crtTime, "btnType", String.valueOf(o.status), "commodityName", rm.name);
    }

    private Map<String, Object> gorderRow(GOrder g) {
        Hotel h = d.hotelOfGoods(g.goodsId);
        Goods gd = d.goods(g.goodsId);
        return m("id", g.id, "orderNo", g.orderNo, "hotelId", g.hotelId, "hotelName", h.hotelName, "commodityName", gd.name,
                "orderImage", d.img(gd.images.get(0)), "orderAmount", Data.mon(g.amount), "couponPay", Data.mon(g.couponPay),
                "finalPay", Data.mon(g.fin), "orderStatus", g.status, "saleType", gd.saleType, "reserveTime", g.reserveTime,
                "reserveNum", g.reserveNum, "userPhone", g.userPhone, "crtTime", g.crtTime, "orderType", gd.saleType, "payPlatform", 1);
    }

    private Map<Long, Integer> addons(String json) {
        Map<Long, Integer> out = new HashMap<>();
        if (json == null || !json.trim().startsWith("[")) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            out.merge(o.get("id").getAsLong(), o.has("numbers") ? o.get("numbers").getAsInt() : 1, Integer::sum);
        }
        return out;
    }

    private long couponIdOf(String json) {
        if (json == null || !json.trim().startsWith("{")) return 0;
        JsonElement id = JsonParser.parseString(json).getAsJsonObject().get("id");
        return id == null || id.isJsonNull() || id.getAsString().isEmpty() ? 0 : id.getAsLong();
    }

    private Data.Quote quote(Req r, User u, long couponId, String addonJson) {
        Room rm = d.room((int) r.l("roomId"));
        Hotel h = d.hotelOfRoom(rm.id);
        return d.quote(u, h, rm, Data.date(need(r.s("inTime"), "请选择入住日期")), Data.date(need(r.s("outTime"), "请选择离店日期")),
                r.i("rooms", 1), couponId, addons(addonJson));
    }

    private Raw png(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            // Every image is generated: a 160 by 120 block of colour taken from the name's hash,
            // with a white band at the foot, so no real picture is served for any name.
            BufferedImage im = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            int h = name.hashCode();
            g.setColor(new Color(110 + (h & 0x7f), 110 + ((h >> 8) & 0x7f), 110 + ((h >> 16) & 0x7f)));
            g.fillRect(0, 0, 160, 120);
            g.setColor(Color.WHITE);
            g.fillRect(0, 96, 160, 24);
            g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            images.put(name, b = o.toByteArray());
        }
        return new Raw("image/png", b);
    }

    /** The part named "file" of a multipart body: {filename, content type, bytes}. */
    private static Object[] filePart(Req r) {
        int bi = r.ctype.indexOf("boundary=");
        if (bi < 0) throw fail("请选择上传文件");
        String boundary = "--" + r.ctype.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0 || !part.substring(0, he).contains("name=\"file\"")) continue;
            String head = part.substring(0, he), fn = "file";
            int f = head.indexOf("filename=\"");
            if (f >= 0) fn = head.substring(f + 10, head.indexOf('"', f + 10));
            String ct = "application/octet-stream";
            for (String hl : head.split("\r\n")) if (hl.toLowerCase().startsWith("content-type:")) ct = hl.substring(13).trim();
            String content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return new Object[]{new String(fn.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), ct, content.getBytes(StandardCharsets.ISO_8859_1)};
        }
        throw fail("请选择上传文件");
    }

    private Map<String, Object> card(Card c, boolean invoice) {
        return invoice ? m("id", c.id, "company", c.company, "taxcode", c.taxcode, "status", c.status)
                : m("id", c.id, "name", c.name, "phone", c.phone, "idcard", c.idcard, "status", c.status);
    }

    private String saveCard(Req r, List<Card> list, boolean invoice, boolean update) {
        User u = me(r);
        Card c = null;
        if (update) {
            long id = r.l("id");
            for (Card x : list) if (x.id == id && x.userId == u.id) c = x;
            if (c == null) throw fail("信息不存在");
        } else {
            c = new Card();
            c.id = d.seq++;
            c.userId = u.id;
        }
        if (invoice) {
            String company = need(r.s("company"), "请输入发票抬头");
            c.taxcode = r.t("taxcode");
            c.company = company;
        } else {
            String name = need(r.s("name"), "请输入姓名"), ph = phone(r.s("phone"));
            c.idcard = r.t("idcard");
            c.name = name;
            c.phone = ph;
        }
        String status = "1".equals(r.t("status")) ? "1" : "0";
        if (status.equals("1")) for (Card x : list) if (x.userId == u.id) x.status = "0";
        c.status = status;
        if (!update) list.add(c);
        return String.valueOf(c.id);
    }

    private String deleteCard(Req r, List<Card> list) {
        User u = me(r);
        long id = r.l("id");
        if (!list.removeIf(c -> c.id == id && c.userId == u.id)) throw fail("信息不存在");
        return "删除成功";
    }

    private List<Map<String, Object>> cards(Req r, List<Card> list, boolean invoice) {
        User u = me(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Card c : list) if (c.userId == u.id) out.add(card(c, invoice));
        return out;
    }

    private Map<String, Object> friend(Rel rl, long me) {
        User o = d.users.get(rl.a == me ? rl.b : rl.a);
        return m("id", rl.id, "userId", o.id, "relationUserId", rl.a == me ? rl.b : rl.a, "nick", o.nickName, "img", o.avatar,
                "label", Data.VIP[d.level(o)], "userRemarks", d.remarks.getOrDefault(me + ":" + o.id, ""), "status", rl.status);
    }

    private void routes() {
        // ---- pages and files this server serves itself
        on("GET img/{name}", r -> png(r.p.get("name").replace(".png", "")));
        on("GET tool/oss/file/{name}", r -> {
            byte[] b = d.files.get(r.p.get("name"));
            if (b == null) throw new Fail("404", "文件不存在");
            return new Raw(d.files.containsKey(r.p.get("name") + "#type") ? new String(d.files.get(r.p.get("name") + "#type"), StandardCharsets.UTF_8) : "application/octet-stream", b);
        });
        // Every name gets 64 KiB of zero bytes, which is no installable package.
        on("GET app/{name}", r -> new Raw("application/vnd.android.package-archive", new byte[64 * 1024]));
        on("GET h5/{name}", r -> {
            String n = r.p.get("name"), title = n.equals("privacy") ? "隐私政策" : n.equals("invite") ? "邀请有礼" : n.equals("pay") ? "支付宝扫码支付" : "用户协议";
            // Each page is only its title and one fixed line, not the agreement, policy, invite or
            // pay content.
            return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>本页面由测试环境提供。</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });

        // ---- account
        on("GET user/userInfo/getH5Url", r -> m("serviceAgreement", r.base + "h5/agreement", "privacyPolicy", r.base + "h5/privacy"));
        on("GET user/appUpdate/getAppUpdate", r -> d.seed.appVersion);
        on("GET user/userSmsCode/sendSms/{phone}/{type}", r -> {
            String ph = phone(r.s("phone")), type = r.t("type"), key = ph + ":" + type;
            if (!type.equals("1") && !type.equals("2")) throw fail("短信类型错误");
            if (type.equals("2") && d.byPhone(ph) == null) throw fail("该手机号未注册");
            String[] last = d.sms.get(key);
            if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < 60_000) throw fail("发送过于频繁，请稍后再试");
            String code = String.format("%06d", random.nextInt(1_000_000));
            d.sms.put(key, new String[]{code, String.valueOf(System.currentTimeMillis())});
            // The code is only printed to standard output and no text message reaches the phone,
            // so smsCode is how a caller learns it.
            System.out.println("[sms-gateway] phone=" + ph + " type=" + type + " code=" + code);
            return m();
        });
        on("POST user/userSmsCode/checkSms", r -> {
            String ph = phone(r.s("phone"));
            checkCode(ph, r.t("type").isEmpty() ? "2" : r.t("type"), r.t("smsCode"));
            d.verified.put(ph, System.currentTimeMillis() + 600_000);
            return m();
        });
        on("POST user/userInfo/loginByPwd", r -> {
            User u = d.byPhone(phone(r.s("phone")));
            if (u == null || u.password == null || !u.password.equals(r.t("password"))) throw fail("手机号或密码错误");
            return login(u);
        });
        on("POST user/userInfo/loginBySms", r -> {
            String ph = phone(r.s("phone"));
            checkCode(ph, "1", r.t("smsCode"));
            d.sms.remove(ph + ":1");
            User u = d.byPhone(ph);
            if (u == null) {
                u = new User();
                u.phone = ph;
                d.addUser(u);
                d.addPoints(u, 100, "新用户注册");
            }
            return login(u);
        });
        on("POST user/userInfo/forgetPwd", r -> {
            String ph = phone(r.s("phone"));
            User u = d.byPhone(ph);
            if (u == null) throw fail("该手机号未注册");
            u.password = newPassword(ph, r.t("password"));
            d.tokens.values().removeIf(id -> id == u.id);
            return m();
        });
        on("POST user/userInfo/setPwd", r -> {
            User u = me(r);
            u.password = newPassword(u.phone, r.t("password"));
            return m();
        });
        on("POST user/userInfo/setPayPwd", r -> {
            User u = me(r);
            if (!r.t("paypwd").matches("\\d{6}")) throw fail("支付密码须为6位数字");
            u.payPwd = r.t("paypwd");
            return m();
        });
        on("GET user/userSignin/selectSigin", r -> {
            User u = me(r);
            String today = LocalDate.now().toString(), state = "1";
            if (!today.equals(u.signDate)) {
                u.signDays = LocalDate.now().minusDays(1).toString().equals(u.signDate) ? u.signDays + 1 : 1;
                u.signDate = today;
                d.addPoints(u, Math.min(u.signDays, 7), "每日签到");
                state = "0";
            }
            return m("days", String.valueOf(u.signDays), "points", String.valueOf(u.points), "state", state);
        });
        // ---- stored-value card (优享卡): tiers with a bonus; the balance grows when the payment is confirmed
        on("GET user/hotelBalanceDetail/balance", r -> String.valueOf(Data.mon(me(r).balance)));
        on("POST user/hotelBalanceDetail/prePayment", r -> {
            User u = me(r);
            int i = Arrays.asList("3000", "5000", "10000", "30000").indexOf(r.t("amount"));
            if (i < 0) throw fail("请选择充值金额");
            String no = d.orderNo("CZ");
            int bonus = new int[]{240, 500, 1200, 4500}[i];
            d.recharges.put(no, new double[]{u.id, Double.parseDouble(r.t("amount")), bonus, 0});
            return m("orderNo", no, "amount", r.t("amount"), "coupon", String.valueOf(bonus));
        });
        on("POST user/hotelBalanceDetail/recharge", r -> {
            double[] c = d.recharges.get(r.t("orderNo"));
            if (c == null || c[0] != me(r).id) throw fail("订单不存在");
            c[3] = 1;
            return m();
        });
        on("GET user/hotelBalanceDetail/search", r -> {
            String from = r.t("startTime"), to = r.t("endTime");
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            for (Map<String, Object> c : d.cardRecs.getOrDefault(me(r).id, new ArrayList<>())) {
                String day = ((String) c.get("crtTime")).substring(0, 10);
                if (day.compareTo(from) >= 0 && (to.isEmpty() || day.compareTo(to) <= 0))
                    byMonth.computeIfAbsent(day.substring(0, 4) + "年" + day.substring(5, 7) + "月", k -> new ArrayList<>()).add(c);
            }
            List<Object> out = new ArrayList<>();
            byMonth.forEach((month, list) -> out.add(m("time", month, "orderVos", list)));
            return out;
        });
        on("PUT user/userInfo/improveUserInfo", r -> {
            User u = me(r);
            if (!r.t("avatar").isEmpty()) u.avatar = r.t("avatar");
            if (!r.t("nickName").isEmpty()) {
                if (r.t("nickName").length() > 20) throw fail("昵称不能超过20个字");
                u.nickName = r.t("nickName");
            }
            if (r.t("sex").matches("[012]")) u.sex = Integer.parseInt(r.t("sex"));
            if (!r.t("birthday").isEmpty()) u.birthday = r.t("birthday");
            if (!r.t("email").isEmpty()) u.email = r.t("email");
            return userAll(u);
        });
        on("GET user/userInfo/getUserInfo/{id}", r -> userAll(me(r)));
        on("POST user/userInfo/userInfoUpdate", r -> {
            User u = me(r);
            u.rebateAccount = need(r.s("rebateAccount"), "请输入支付宝账号");
            return "修改成功";
        });
        on("GET user/hotelView/searchView", r -> {
            User u = me(r);
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (String[] v : d.history.getOrDefault(u.id, new ArrayList<>()))
                byDay.computeIfAbsent(v[0], k -> new ArrayList<>()).add(hotelVo(d.hotel(Integer.parseInt(v[1])), u));
            List<Object> out = new ArrayList<>();
            byDay.forEach((day, list) -> out.add(m("time", day, "hotelVos", list)));
            return out;
        });
        on("GET user/coupon/getCouponList/{status}/{userId}", r -> {
            User u = me(r);
            String st = r.t("status"), now = Data.now();
            List<Object> out = new ArrayList<>();
            for (Coupon c : d.coupons) {
                if (c.userId != u.id) continue;
                boolean expired = c.expireTime.compareTo(now) <= 0;
                if (st.equals("1") ? c.used : st.equals("2") ? !c.used && expired : !c.used && !expired) out.add(coupon(c));
            }
            return out;
        });
        on("GET user/coupon/getCouponListByHotelId", r -> {
            User u = me(r);
            int hotelId = (int) r.l("hotelId");
            double amount = Double.parseDouble(r.t("amount").isEmpty() ? "0" : r.t("amount"));
            String type = r.t("type").isEmpty() ? "0" : r.t("type");
            List<Object> out = new ArrayList<>();
            for (Coupon c : d.coupons) if (c.userId == u.id && d.usable(c, hotelId, type, amount)) out.add(coupon(c));
            return out;
        });
        on("POST user/customerInfo/addCustomerInfoList", r -> saveCard(r, d.persons, false, false));
        on("PUT user/customerInfo/updateCustomerInfoList", r -> saveCard(r, d.persons, false, true));
        on("DELETE user/customerInfo/delCustomerInfoList/{id}", r -> deleteCard(r, d.persons));
        on("GET user/customerInfo/getCustomerInfoList/{userId}", r -> cards(r, d.persons, false));
        on("POST user/invoiceInfo/addInvoice", r -> saveCard(r, d.invoices, true, false));
        on("PUT user/invoiceInfo/updateInvoice", r -> saveCard(r, d.invoices, true, true));
        on("DELETE user/invoiceInfo/delInvoiceList/{id}", r -> deleteCard(r, d.invoices));
        on("GET user/invoiceInfo/getInvoiceList/{userId}", r -> cards(r, d.invoices, true));
        on("GET user/userVipBenefits/getUserVipBenefits/{userId}/{vipLevel}", r -> {
            User u = me(r);
            int lvl = Math.max(0, Math.min(Data.VIP.length - 1, r.i("vipLevel", 0)));
            List<Object> list = new ArrayList<>();
            for (Data.Benefit b : d.seed.vipBenefits) {
                if (b.level <= lvl) list.add(m("title", b.title, "subject", b.level == 0 && b.title.equals("会员价")
                        ? "享" + Data.mon(d.seed.vipDiscount[lvl] * 10) + "折会员价" : b.subject, "image", d.img(b.image)));
            }
            return m("point", String.valueOf(u.points), "userVipBenefits", list);
        });
        on("GET user/pointsDetail/selPointsDetail", r -> {
            User u = me(r);
            String from = r.t("startTime"), to = r.t("endTime");
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            for (Map<String, Object> p : d.pointRecs.getOrDefault(u.id, new ArrayList<>())) {
                String day = ((String) p.get("creatTime")).substring(0, 10);
                if ((!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0)
                        || (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0)) continue;
                byMonth.computeIfAbsent(day.substring(0, 4) + "年" + day.substring(5, 7) + "月", k -> new ArrayList<>()).add(p);
            }
            List<Object> pd = new ArrayList<>();
            byMonth.forEach((month, list) -> pd.add(m("displayTime", month, "pointDetailVoList", list)));
            return m("points", String.valueOf(u.points), "expirePoints", String.valueOf(d.expiring(u)), "pdList", pd);
        });
        on("POST user/userFeedback", r -> {
            User u = me(r);
            String text = r.t("desDetail");
            need(text.isEmpty() ? r.s("question") : text, "请输入反馈内容");
            d.feedback.add(m("userId", u.id, "question", r.t("question"), "desDetail", text, "url", r.t("url"), "crtTime", Data.now()));
            System.out.println("[backend] feedback from " + u.id + ": [" + r.t("question") + "] " + text);
            return m();
        });
        on("POST tool/oss/upload", r -> {
            User u = me(r);
            Object[] f = filePart(r);
            String fn = (String) f[0], ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')) : "";
            String name = (r.t("prefix").isEmpty() ? String.valueOf(u.id) : r.t("prefix").replaceAll("[^0-9A-Za-z_-]", ""))
                    + "_" + r.t("style") + "_" + (d.seq++) + ext;
            d.files.put(name, (byte[]) f[2]);
            d.files.put(name + "#type", ((String) f[1]).getBytes(StandardCharsets.UTF_8));
            String url = r.base + "tool/oss/file/" + name;
            return m("fileName", url, "url", url, "fullUrl", url);
        });

        // ---- hotels, rooms, goods
        on("POST hotel/hotelInfo/index", r -> {
            User u = opt(r);
            String city = r.t("cityCode", "airCode");
            if (city.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                    if (e.getValue().isJsonPrimitive() && d.seed.cities.containsKey(e.getValue().getAsString())) city = e.getValue().getAsString();
            }
            List<Object> out = new ArrayList<>();
            for (Hotel h : d.seed.hotels) {
                if (!city.isEmpty() && !city.equals(h.cityCode)) continue;
                out.add(m("id", h.id, "hotelName", h.hotelName, "coverImage", images(h.images), "slogan", h.slogan, "tags", h.tags,
                        "price", String.valueOf(Data.mon(d.minPrice(h, u))), "score", d.score(h), "isFav", d.isFav(u, h.id) ? 1 : 0,
                        "accumulatedScore", "200", "scorePrice", String.valueOf(Data.mon(d.minPrice(h, u) - 20)), // or 200 points + cash
                        "showFlag", 0, "unionHotelId", -1, "extensionChannel", -1, "distanceStr", ""));
            }
            int size = r.i("pageSize", 100);
            return page(out, Math.max(1, r.i("pageNo", 1)), size);
        });
        on("POST hotel/hotelDetailInfo/selectDetailByHotelId", r -> {
            User u = opt(r);
            Hotel h = d.hotel((int) r.l("hotelId"));
            if (u != null) {
                List<String[]> hist = d.history.computeIfAbsent(u.id, k -> new ArrayList<>());
                String today = LocalDate.now().toString(), id = String.valueOf(h.id);
                hist.removeIf(v -> v[0].equals(today) && v[1].equals(id));
                hist.add(0, new String[]{today, id});
            }
            List<Object> types = new ArrayList<>();
            types.add(m("classCode", 1, "className", "客房"));
            for (CType t : h.goodsTypes) types.add(m("classCode", t.classCode, "className", t.className));
            int l = d.level(u);
            return m("hotelId", String.valueOf(h.id), "hotelName", h.hotelName, "enName", h.enName, "address", h.address,
                    "addressDetail", h.addressDetail, "phone", h.phone, "position", h.position, "score", d.score(h),
                    "commentSize", h.comments.size(), "tags", h.tags, "coverImage", d.img(h.images.get(0)),
                    "detailImages", images(h.images), "isFav", d.isFav(u, h.id) ? 1 : 0, "serviceId", String.valueOf(h.id),
                    "commodityTypeList", types, "departmentInfos", Collections.singletonList(m("departmentId", 1, "departmentName", "客房部")),
                    "hotelType", h.hotelType, "openYear", h.openYear, "detailText", h.detailText,
                    "price", String.valueOf(Data.mon(d.minPrice(h, u))), "vipLevel", l, "vipName", Data.VIP[l],
                    "notice", noticeAndService().get("notice"), "service", noticeAndService().get("service"));
        });
        on("GET hotel/hotelDetailExtra/searchHotelExtra", r -> {
            d.hotel((int) r.l("hotelId"));
            return extras();
        });
        on("GET hotel/hotelDetailExtra/searchByParentId", r -> {
            Hotel h = d.hotel((int) (r.l("hotelId") > 0 ? r.l("hotelId") : r.l("id")));
            List<Object> flat = new ArrayList<>();
            for (Object e : extras()) flat.addAll((List<?>) ((Map<?, ?>) e).get("hotelDetailExtraVos"));
            Map<String, Object> out = m("hotelName", h.hotelName, "hotelType", h.hotelType, "address", h.address, "phone", h.phone,
                    "openYear", h.openYear, "detailText", h.detailText, "hotelDetailExtraVos", flat);
            out.putAll(noticeAndService());
            return out;
        });
        on("POST hotel/roomInfo/queryRoomTypeByDate", r -> {
            User u = opt(r);
            Hotel h = d.hotel((int) r.l("hotelId"));
            LocalDate in = Data.date(need(r.s("startTime"), "请选择入住日期")), out = Data.date(need(r.s("endTime"), "请选择离店日期"));
            if (!out.isAfter(in)) out = in.plusDays(1);
            int l = d.level(u);
            List<Object> list = new ArrayList<>();
            for (Room rm : h.rooms) {
                double std = 0, v = 0;
                int n = 0;
                for (LocalDate x = in; x.isBefore(out); x = x.plusDays(1), n++) {
                    std += Data.night(rm, x);
                    v += d.vip(Data.night(rm, x), l);
                }
                list.add(m("id", String.valueOf(rm.id), "name", rm.name, "price", String.valueOf(Data.mon(Math.round(v / n))),
                        "defaultPrice", "¥" + Data.mon(Math.round(std / n)), "priceName", Data.VIP[l] + "价",
                        "status", d.freeAll(rm, in, out) > 0 ? "1" : "0", "roomPic", images(rm.pics), "bed", rm.bed, "area", rm.area,
                        "people", rm.people, "floor", rm.floor, "window", rm.window, "breakfast", rm.breakfast, "cancel", rm.cancel,
                        "network", rm.network, "smoking", rm.smoking, "enableBeds", rm.enableBeds, "introduction", rm.introduction,
                        "roomFacilities", rm.facilities, "show", 0, "accumulatedScore", "200", "scorePrice", String.valueOf(Data.mon(Math.round(v / n) - 20))));
            }
            return list;
        });
        on("GET hotel/roomCrawlerPrice/selectRoomCrawls/{roomId}/{priceDate}", r -> {
            Room rm = d.room((int) r.l("roomId"));
            LocalDate day = Data.date(r.t("priceDate"));
            List<Object> out = new ArrayList<>();
            // Competitor prices are the room's own night price times each seed entry's rate; no
            // outside site is queried.
            for (Data.Named o : d.seed.otas)
                out.add(m("priceName", o.name, "price", Data.mon(Math.round(Data.night(rm, day) * o.rate)), "breakfast", rm.breakfast,
                        "sourceUrl", o.url + d.hotelOfRoom(rm.id).id + "?room=" + rm.id + "&date=" + day));
            return out;
        });
        on("POST user/userHotelFav/addFav", r -> {
            User u = me(r);
            d.favs.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(d.hotel((int) r.l("hotelId")).id);
            return m();
        });
        on("POST user/userHotelFav/cancelFav", r -> {
            User u = me(r);
            d.favs.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).remove((int) r.l("hotelId"));
            return m();
        });
        on("GET user/userHotelFav/searchFav", r -> {
            User u = me(r);
            List<Object> out = new ArrayList<>();
            for (int id : d.favs.getOrDefault(u.id, new LinkedHashSet<>())) out.add(0, hotelVo(d.hotel(id), u));
            return out;
        });
        on("GET hotel/commodityTypeInfo/selectAllCmdType", r -> {
            Hotel h = d.hotel((int) r.l("hotelId"));
            int code = r.i("classCode", 0);
            List<Object> out = new ArrayList<>();
            for (CType t : h.goodsTypes) if (t.classCode == code) for (CType s : t.subs) out.add(m("classCode", s.classCode, "className", s.className));
            return out;
        });
        on("POST hotel/commodityInfo/getCommodityInfoList", r -> {
            Hotel h = d.hotel((int) r.l("hotelId"));
            int code = r.i("classCode", 0), sup = r.i("supCode", 0);
            List<Object> all = new ArrayList<>();
            for (Goods g : h.goods) {
                if (g.classCode == code && (sup == 0 || g.supCode == sup))
                    all.add(m("id", g.id, "name", g.name, "introduction", g.introduction, "price", Data.mon(g.price),
                            "saleType", g.saleType, "homeImg", d.img(g.images.get(0))));
            }
            return m("totalSize", all.size(), "list", page(all, r.i("page", 1), r.i("limit", 10)));
        });
        on("POST hotel/commodityInfo/selectCommodityInfoById", r -> {
            Goods g = d.goods((int) r.l("id"));
            Hotel h = d.hotelOfGoods(g.id);
            List<Object> banners = new ArrayList<>();
            for (String i : g.images) banners.add(m("picUrl", d.img(i)));
            return m("id", g.id, "hotelId", h.id, "hotelName", h.hotelName, "name", g.name, "introduction", g.introduction,
                    "price", Data.mon(g.price), "saleType", g.saleType, "classCode", g.classCode, "supCode", g.supCode,
                    "homeImg", m("picUrl", d.img(g.images.get(0))), "bannerVos", banners, "commodityDesc", g.desc,
                    "useStartDate", g.useStartDate, "useEndDate", g.useEndDate);
        });
        on("POST hotel/commodityOrder/preOrder", r -> {
            User u = me(r);
            JsonArray items = r.body.has("commodityInfos") && r.body.get("commodityInfos").isJsonArray() ? r.body.getAsJsonArray("commodityInfos") : new JsonArray();
            if (items.size() == 0) throw fail("请选择商品");
            JsonObject it = items.get(0).getAsJsonObject();
            Goods g = d.goods(it.get("commodityId").getAsInt());
            Hotel h = d.hotelOfGoods(g.id);
            int num = it.has("commodityNum") ? it.get("commodityNum").getAsInt() : 1;
            if (num < 1) throw fail("请选择购买数量");
            GOrder o = new GOrder();
            o.userName = need(r.s("userName"), "请输入联系人");
            o.userPhone = phone(r.s("userPhone"));
            if (g.saleType == 2) {
                o.reserveTime = need(r.s("reserveDate"), "请选择预约日期") + " " + need(r.s("reserveTime"), "请选择预约时间");
                o.reserveNum = need(r.s("reserveNum"), "请选择预约人数");
            }
            o.id = d.seq++;
            o.orderNo = d.orderNo("SP");
            o.userId = u.id;
            o.hotelId = h.id;
            o.goodsId = g.id;
            o.num = num;
            o.price = g.price;
            o.amount = g.price * num;
            long cid = r.l("userCouponId");
            if (cid > 0) {
                Coupon c = d.coupon(u, cid);
                if (!d.usable(c, h.id, "1", o.amount)) throw fail("该优惠券不可用");
                c.used = true;
                o.couponId = c.id;
                o.couponPay = Math.min(c.reduceAmount, o.amount);
            }
            o.fin = Data.r2(o.amount - o.couponPay);
            o.memo = r.t("memo");
            o.crtTime = Data.now();
            d.gorders.add(o);
            String payToken = UUID.randomUUID().toString().replace("-", "");
            // No payment gateway is asked; the token only maps back to the order, which stays
            // unpaid until confirmPayment is called with it or the order number.
            d.payTokens.put(payToken, o.orderNo);
            return m("orderNo", o.orderNo, "bizContent", gson.toJson(m("pay_token", payToken, "order_no", o.orderNo, "amount", Data.mon(o.fin))));
        });
        on("POST hotel/commodityOrder/queryOrderStatus", r -> m("orderStatus", d.gorder(r.t("orderNo"), me(r)).status));
        on("GET hotel/commodityOrder/getCommodityOrderDetail", r -> {
            GOrder o = d.gorder(r.t("orderNo"), me(r));
            Goods g = d.goods(o.goodsId);
            Hotel h = d.hotelOfGoods(g.id);
            String[] pos = h.position.split(",");
            return m("order", m("orderNo", o.orderNo, "orderStatus", o.status, "saleType", g.saleType, "crtTime", o.crtTime,
                            "finalPay", Data.mon(o.fin), "memo", o.memo, "userName", o.userName, "userPhone", o.userPhone,
                            "reserveTime", o.reserveTime, "reserveNum", o.reserveNum),
                    "infos", Collections.singletonList(m("commodityName", g.name, "commodityNum", o.num, "commodityPrice", Data.mon(o.price),
                            "homeImages", d.img(g.images.get(0)))),
                    "coupon", o.couponPay > 0 ? m("couponValue", Data.mon(o.couponPay)) : null,
                    "hotelInfo", m("hotelName", h.hotelName, "addressDetail", h.address, "phone", h.phone,
                            "coverImage", d.img(h.images.get(0)), "longitude", pos[0], "latitude", pos[1]));
        });
        on("POST hotel/commodityOrder/getMyCommodityOrderListForApp", r -> {
            User u = me(r);
            String st = r.t("status");
            List<Object> all = new ArrayList<>();
            for (int i = d.gorders.size() - 1; i >= 0; i--) {
                GOrder g = d.gorders.get(i);
                if (g.userId != u.id || !g.paid) continue;
                if (st.isEmpty() || st.equals(String.valueOf(g.status)) || (st.equals("3") && g.status == 1)) all.add(gorderRow(g));
            }
            return m("totalCount", all.size(), "list", page(all, r.i("page", 1), r.i("limit", 10)));
        });
        on("POST hotel/hotelOrderComment/comment", r -> {
            Hotel h = d.hotel((int) r.l("hotelId"));
            long roomId = r.l("roomId");
            List<Comment> list = filter(h.comments, c -> roomId <= 0 || c.roomId == roomId);
            List<Object> vo = new ArrayList<>(), rooms = new ArrayList<>();
            for (Comment c : page(list, r.i("offset", 1), r.i("limit", 10))) {
                vo.add(m("content", c.content, "crtTime", c.crtTime, "replyContent", c.replyContent, "roomName", c.roomName,
                        "userInfo", m("nickName", c.nickName, "avatar", c.avatar == null || c.avatar.startsWith("http") ? c.avatar : d.img(c.avatar), "vipName", c.vipName)));
            }
            for (Room rm : h.rooms) rooms.add(m("roomId", String.valueOf(rm.id), "roomName", rm.name, "select", rm.id == roomId));
            double[] s = new double[4];
            for (Comment c : h.comments) {
                s[0] += c.seatScore;
                s[1] += c.serviceScore;
                s[2] += c.hygieneScore;
                s[3] += c.priceScore;
            }
            int n = Math.max(1, h.comments.size());
            String[] avg = new String[4];
            for (int i = 0; i < 4; i++) avg[i] = h.comments.isEmpty() ? "5.0" : String.format("%.1f", s[i] / n);
            return m("score", d.score(h), "seatScore", avg[0], "serviceScore", avg[1], "hygieneScore", avg[2], "priceScore", avg[3],
                    "minPrice", String.valueOf(Data.mon(d.minPrice(h, opt(r)))), "total", list.size(), "roomList", rooms, "voList", vo);
        });

        // ---- IM contacts
        on("POST im/route/login", r -> m("token", r.token, "userVo", m("id", me(r).id), "serverInfo", serverInfo()));
        on("GET im/imRelation/queryUserByPhoneOrNick", r -> {
            User u = me(r);
            String key = need(r.s("userName"), "请输入手机号或昵称");
            for (User o : d.users.values()) {
                if (!o.phone.equals(key) && !o.nickName.equals(key)) continue;
                if (o.id == u.id) throw fail("不能添加自己为好友");
                return m("userId", o.id, "nick", o.nickName, "img", o.avatar,
                        "account", o.phone.substring(0, 3) + "****" + o.phone.substring(7), "isFriend", d.rel(u.id, o.id) == null ? "1" : "0");
            }
            throw fail("未找到该用户");
        });
        on("GET im/imRelation/selectRelationByUserId", r -> {
            User u = me(r);
            List<Object> out = new ArrayList<>();
            for (Rel rl : d.rels) if (rl.status == 1 && (rl.a == u.id || rl.b == u.id)) out.add(friend(rl, u.id));
            return out;
        });
        on("GET im/imRelation/selRelation", r -> {
            User u = me(r);
            List<Object> out = new ArrayList<>();
            for (Rel rl : d.rels) {
                if (rl.status != 0 || rl.b != u.id) continue;
                Map<String, Object> f = friend(rl, u.id);
                f.put("userId", rl.a);
                f.put("relationUserId", rl.b);
                out.add(f);
            }
            return out;
        });
        on("POST im/imRelation/establishRelation", r -> {
            User u = me(r);
            User o = d.users.get(r.l("relationUserId"));
            if (o == null) throw fail("用户不存在");
            if (o.id == u.id) throw fail("不能添加自己为好友");
            Rel rl = d.rel(u.id, o.id);
            if (rl != null && rl.status == 1) throw fail("对方已是您的好友");
            if (rl != null && rl.a == o.id) {
                rl.status = 1;
                return "已添加为好友";
            }
            if (rl == null) {
                rl = new Rel();
                rl.id = d.seq++;
                rl.a = u.id;
                rl.b = o.id;
                d.rels.add(rl);
            }
            if (!r.t("userRemarks").isEmpty()) d.remarks.put(u.id + ":" + o.id, r.t("userRemarks"));
            return "好友申请已发送";
        });
        on("POST im/imRelation/setRelation", r -> {
            User u = me(r);
            long a = r.l("userId"), b = r.l("relationUserId");
            if (a != u.id && b != u.id) throw fail("无权操作");
            Rel rl = d.rel(a, b);
            if (rl == null) throw fail("好友关系不存在");
            if ("1".equals(r.t("status"))) {
                if (rl.status == 0 && rl.b != u.id) throw fail("等待对方通过好友申请");
                rl.status = 1;
            }
            if (a == u.id && !r.t("userRemarks").isEmpty()) d.remarks.put(a + ":" + b, r.t("userRemarks"));
            return "操作成功";
        });

        // ---- room orders
        on("POST order/order/orderInfoInit", r -> {
            User u = me(r);
            Data.Quote q = quote(r, u, couponIdOf(r.s("couponOrderVoStr")), r.s("orderHotelServiceListStr"));
            Room rm = d.room((int) r.l("roomId"));
            Hotel h = d.hotelOfRoom(rm.id);
            int l = d.level(u);
            List<String> titles = new ArrayList<>();
            for (Data.Benefit b : d.seed.vipBenefits) if (b.level <= l) titles.add(b.title);
            Card person = null, invoice = null;
            for (Card c : d.persons) if (c.userId == u.id && c.status.equals("1")) person = c;
            for (Card c : d.invoices) if (c.userId == u.id && c.status.equals("1")) invoice = c;
            return m("hotelName", h.hotelName, "roomName", rm.name, "bed", rm.bed, "breakfast", rm.breakfast, "window", rm.window,
                    "inTime", r.t("inTime"), "outTime", r.t("outTime"), "days", String.valueOf(q.nights), "phone", u.phone,
                    "price", String.valueOf(Data.mon(q.vipTotal / q.nights / r.i("rooms", 1))), "originalPrice", String.valueOf(Data.mon(q.orig)),
                    "totalPay", String.valueOf(Data.mon(q.total)), "finalPay", String.valueOf(Data.mon(q.fin)),
                    "vipLevel", String.valueOf(l), "vipName", Data.VIP[l], "vipTitles", titles, "hotelBalance", String.valueOf(Data.mon(u.balance)),
                    "rewardScore", String.valueOf((int) q.fin), "expenseDetailVoList", q.lines, "hotelServiceVoList", q.svcs,
                    "infoInvioceVo", m("name", person == null ? null : person.name, "phone", person == null ? u.phone : person.phone,
                            "company", invoice == null ? null : invoice.company, "taxcode", invoice == null ? null : invoice.taxcode));
        });
        on("POST order/order/saveOrder", r -> {
            User u = me(r);
            need(r.s("userName"), "请填写入住人");
            String ph = phone(r.s("phone"));
            Data.Quote q = quote(r, u, r.l("couponId"), r.s("hotelServiceVoListStr"));
            Order o = new Order();
            o.id = d.seq++;
            o.orderNo = d.orderNo("YJ");
            o.userId = u.id;
            o.roomId = (int) r.l("roomId");
            o.hotelId = d.hotelOfRoom(o.roomId).id;
            o.rooms = r.i("rooms", 1);
            o.nights = q.nights;
            o.inTime = Data.date(r.t("inTime")) + " 00:00:00";
            o.outTime = Data.date(r.t("outTime")) + " 00:00:00";
            o.crtTime = Data.now();
            o.status = 1;
            o.level = d.level(u);
            o.userName = r.t("userName");
            o.phone = ph;
            o.memo = r.t("memo");
            o.company = r.t("company");
            o.taxcode = r.t("taxcode");
            o.orig = q.orig;
            o.total = q.total;
            o.couponPay = q.couponPay;
            o.couponId = q.couponId;
            o.fin = q.fin;
            o.lines = q.lines;
            if (q.couponId > 0) d.coupon(u, q.couponId).used = true;
            d.orders.add(o);
            return o.orderNo;
        });
        on("GET order/order/orderDetail", r -> {
            Order o = d.order(r.t("orderNo"), me(r));
            return m("orderNo", o.orderNo, "createTime", o.crtTime, "finalPay", String.valueOf(Data.mon(o.fin)),
                    "rzTime", o.inTime.substring(0, 10) + " 至 " + o.outTime.substring(0, 10) + " 共" + o.nights + "晚 " + o.rooms + "间",
                    "cancleTime", LocalDateTime.parse(o.crtTime, Data.DT).plusMinutes(30).format(Data.DT).substring(11, 16));
        });
        on("POST order/order/applateAndGzhOrderPay", r -> {
            Order o = d.order(r.t("orderNo"), me(r));
            if (o.status != 1) throw fail("订单已失效，请重新下单");
            o.payType = "1".equals(r.t("payType")) ? "1" : "0";
            String token = UUID.randomUUID().toString().replace("-", "");
            d.payTokens.put(token, o.orderNo);
            return m("bizContent", m("return_url", token, "order_no", o.orderNo, "amount", Data.mon(o.fin)));
        });
        on("GET order/order/getOrderStatus", r -> m("orderStatus", d.order(r.t("orderNo"), me(r)).payTime == null ? 0 : 1));
        H orders = r -> {
            User u = me(r);
            int tab = r.i("payStatu", 0), ct = r.i("commodityType", 1), paid = r.i("commodityPayStatus", 0);
            List<Object> all = new ArrayList<>();
            int unpaid = 0;
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (o.userId != u.id || o.deleted || o.dept != (ct == 1 ? 0 : ct) || (o.dept > 0 && paid > 0 && o.status != paid)) continue;
                if (o.status == 1) unpaid++;
                int s = o.status;
                if (tab == 0 || (tab == 1 && s == 1) || (tab == 2 && (s == 2 || s == 5)) || (tab == 3 && s == 7)
                        || (tab == 4 && (s == 4 || s == 6 || s == 11 || s == 12))) all.add(orderRow(o));
            }
            return m("count", all.size(), "unpaidCount", String.valueOf(unpaid), "mapList", page(all, r.i("pageNum", 1), r.i("pageSize", 10)));
        };
        on("POST order/order/orderListByPayStatu_V2", orders);
        on("POST order/order/orderListByPayStatu", orders);
        on("GET order/order/orderInfoDetail", r -> {
            Order o = d.order(r.t("orderNo"), me(r));
            Hotel h = d.hotel(o.hotelId);
            Room rm = d.roomOf(o);
            Map<String, Object> row = orderRow(o);
            row.putAll(m("id", String.valueOf(o.id), "payStatu", o.status, "orderDetailStatus", DETAIL[o.status], "roomId", String.valueOf(rm.id),
                    "hotelAddress", h.address, "position", h.position, "bed", rm.bed, "breakfast", rm.breakfast, "cancel", rm.cancel,
                    "inTime", o.inTime, "outTime", o.outTime, "userName", o.userName, "phone", o.phone, "memo", o.memo,
                    "company", o.company, "totalPay", String.valueOf(Data.mon(o.total)), "payType", o.payType, "payTime", o.payTime,
                    "orderCloseTime", LocalDateTime.parse(o.crtTime, Data.DT).plusMinutes(30).format(Data.DT),
                    "refundStep", o.refundStep, "refundStepTimes", o.refundTimes, "expenseDetailVoList", o.lines, "rights", o.level > 0 ? "1" : "-1",
                    "commodityTypeName", o.typeName, "commodityScheduledTime", o.scheduled,
                    "orderList", o.payTime == null ? new ArrayList<>() : Collections.singletonList(m("finalPay", String.valueOf(Data.mon(o.fin)),
                            "payTime", o.payTime, "payType", o.payType.equals("1") ? "支付宝" : "微信"))));
            return row;
        });
        on("GET order/ezt/eztRefund", r -> {
            Order o = d.order(r.t("orderNo"), me(r));
            if (o.status == 1) {
                o.status = 3;
                d.releaseCoupon(o.couponId);
            } else if (o.status == 2 || o.status == 5) {
                if (d.room(o.roomId).cancel.equals("0")) throw fail("该房型不可取消");
                o.refundReason = need(r.s("refundReason"), "请填写退款原因");
                // No refund goes to a gateway; the order stays 退款中 until confirmRefund runs.
                o.status = 11;
                o.refundStep = "1";
                o.refundTimes = Data.now();
            } else {
                throw fail("当前订单状态不可取消");
            }
            return m();
        });
        on("GET order/order/deleteOrder", r -> {
            User u = me(r);
            long id = r.l("orderId");
            for (Order o : d.orders) {
                if (o.id != id || o.userId != u.id || o.deleted) continue;
                if (o.status != 3 && o.status != 4 && o.status != 6 && o.status != 8) throw fail("当前订单状态不可删除");
                o.deleted = true;
                return m();
            }
            throw fail("订单不存在");
        });
        on("GET order/order/getImageAndPhone", r -> {
            Order o = d.order(r.t("orderNo"), me(r));
            Hotel h = d.hotel(o.hotelId);
            return m("hotelName", h.hotelName, "coverImage", d.img(h.images.get(0)), "hotelPhone", h.phone, "inTime", o.inTime.substring(0, 10),
                    "outTime", o.outTime.substring(0, 10), "roomName", d.room(o.roomId).name, "days", String.valueOf(o.nights), "rooms", String.valueOf(o.rooms));
        });
        on("POST order/order/saveOrderComment", r -> {
            User u = me(r);
            long id = r.l("orderId");
            Order o = null;
            for (Order x : d.orders) if (x.id == id && x.userId == u.id && !x.deleted) o = x;
            if (o == null) throw fail("订单不存在");
            if (o.status != 7) throw fail(o.status == 8 ? "该订单已点评" : "订单完成后才能点评");
            Comment c = new Comment();
            c.content = need(r.s("content"), "请输入点评内容");
            double[] sc = new double[4];
            String[] keys = {"seatScore", "serviceScore", "hygieneScore", "priceScore"};
            for (int i = 0; i < 4; i++) {
                sc[i] = Math.max(1, Math.min(5, Double.parseDouble(r.t(keys[i]).isEmpty() ? "5" : r.t(keys[i]))));
            }
            c.score = r.t("score").isEmpty() ? 0 : Math.max(1, Math.min(5, Double.parseDouble(r.t("score"))));
            c.seatScore = sc[0];
            c.serviceScore = sc[1];
            c.hygieneScore = sc[2];
            c.priceScore = sc[3];
            c.userId = u.id;
            c.nickName = u.nickName;
            c.avatar = u.avatar;
            c.vipName = Data.VIP[d.level(u)];
            c.roomId = o.roomId;
            c.roomName = d.room(o.roomId).name;
            c.crtTime = Data.now();
            d.hotel(o.hotelId).comments.add(0, c);
            o.comment = c;
            o.status = 8;
            d.addPoints(u, 20, "点评奖励");
            return m();
        });
        on("GET order/order/getIsCommentByUserId", r -> {
            User u = me(r);
            int st = r.i("payStatus", 7);
            List<Object> out = new ArrayList<>();
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (o.userId != u.id || o.deleted || o.status != st) continue;
                Map<String, Object> row = orderRow(o);
                if (o.comment != null) row.putAll(m("avatar", o.comment.avatar, "nickName", o.comment.nickName,
                        "vipName", o.comment.vipName, "content", o.comment.content));
                out.add(row);
            }
            return out;
        });
        on("GET order/orderRest/getHotelList", r -> {
            User u = me(r);
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (o.userId != u.id || (o.status != 7 && o.status != 8)) continue;
                Hotel h = d.hotel(o.hotelId);
                byDay.computeIfAbsent(o.inTime.substring(0, 10), k -> new ArrayList<>()).add(m("hotelId", h.id, "hotelName", h.hotelName,
                        "coverImage", d.img(h.images.get(0)), "roomName", d.room(o.roomId).name, "inTime", o.inTime.substring(0, 10),
                        "outTime", o.outTime.substring(0, 10), "days", String.valueOf(o.nights), "rooms", String.valueOf(o.rooms),
                        "vipLevelPrice", String.valueOf(Data.mon(o.fin))));
            }
            List<Object> out = new ArrayList<>();
            byDay.forEach((day, list) -> out.add(m("inTimeStr", day, "hotelInfoMap", list)));
            return out;
        });

        // ---- invites, rebates, withdrawals
        on("POST order/invite/myInvite", r -> {
            User u = me(r);
            int count = 0;
            for (User o : d.users.values()) if (o.inviter == u.id) count++;
            double rebate = 0, out = 0;
            for (Map<String, Object> x : d.rebates.getOrDefault(u.id, new ArrayList<>())) rebate += ((Number) x.get("sellerAmount")).doubleValue();
            for (Map<String, Object> x : d.withdrawals.getOrDefault(u.id, new ArrayList<>())) out += ((Number) x.get("withdrawAmount")).doubleValue();
            return m("title", "邀请好友入住，享订单5%返利", "img", d.img("invite"), "url", r.base + "h5/invite?inviter=" + u.id,
                    "balance", String.valueOf(Data.mon(u.balance)), "countInvite", String.valueOf(count),
                    "rebate", String.valueOf(Data.mon(rebate)), "withdraw", String.valueOf(Data.mon(out)));
        });
        on("GET order/orderHotelRebate/selReturnMoney", r -> d.rebates.getOrDefault(me(r).id, new ArrayList<>()));
        on("GET order/orderHotelWithdraw/selWithdrawDeposit", r -> d.withdrawals.getOrDefault(me(r).id, new ArrayList<>()));
        on("GET order/order/userRebateInfo", r -> {
            User u = me(r);
            return m("account", u.rebateAccount == null ? "" : u.rebateAccount, "amount", String.valueOf(Data.mon(u.balance)));
        });
        on("GET order/order/rebateCash", r -> {
            User u = me(r);
            String account = need(r.s("rebateAccount"), "请先绑定支付宝账号");
            double amount;
            try { amount = Data.r2(Double.parseDouble(r.t("amount"))); } catch (NumberFormatException e) { throw fail("请输入提现金额"); }
            if (amount < 0.1) throw fail("提现金额不能少于0.1元");
            if (amount > u.balance + 0.001) throw fail("可提现余额不足");
            u.balance = Data.r2(u.balance - amount);
            u.rebateAccount = account;
            d.withdrawals.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, m("crtTime", Data.now(), "withdrawAmount", Data.mon(amount),
                    "account", account, "realName", r.t("realName")));
            return "提现申请已提交";
        });
        olderScreens();
    }

    /** Endpoints that only the older screens call: home banners and filters, stayed hotels, hotel departments and their orders. */
    private void olderScreens() {
        on("GET hotel/hotelInfo/getBanner/{type}", r -> {
            List<Object> out = new ArrayList<>();
            for (Hotel h : d.seed.hotels) out.add(m("image", d.img(h.images.get(0)), "link", "pages/home/details/main?id=" + h.id));
            return out;
        });
        on("GET hotel/hotelInfo/getBanner/{type}/{hotelId}/{departmentId}", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject dp : depts(r)) for (JsonElement b : dp.getAsJsonArray("banners")) out.add(m("image", d.img(b.getAsString()), "link", ""));
            return out;
        });
        on("POST hotel/new/hotelInfo/homePageHotelList", r -> {
            User u = opt(r);
            String key = r.t("searchContent"), star = r.t("hotelStar"), city = r.t("locationId");
            double min = num(r.t("minPrice"), 0), max = num(r.t("maxPrice"), Double.MAX_VALUE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Hotel h : d.seed.hotels) {
                double price = d.minPrice(h, u);
                if ((!h.hotelName.contains(key) && !h.address.contains(key)) || (!star.isEmpty() && !star.equals(h.hotelType)) || (!city.isEmpty() && !city.equals(h.cityCode))
                        || price < min || price > max) continue;
                out.add(m("hotelId", h.id, "hotelName", h.hotelName, "frontImage", images(h.images), "price", String.valueOf(Data.mon(price)),
                        "starName", h.hotelType, "score", num(d.score(h), 5), "distance", km(h.position, r.t("longitude"), r.t("latitude")),
                        "bareaName", h.addressDetail, "unionHotelId", -1, "extensionChannel", -1, "showFlag", 0));
            }
            // sortType 1 nearest, 2 cheapest, 3 dearest, 4 best rated
            String[] by = {"", "distance", "price", "price", "score"};
            int st = (int) num(r.t("sortType"), 0);
            if (st > 0 && st < by.length) {
                Comparator<Map<String, Object>> c = Comparator.comparingDouble(x -> num(String.valueOf(x.get(by[st])), 0));
                out.sort(st >= 3 ? c.reversed() : c);
            }
            return m("totalSize", out.size(), "hotelList", page(out, Math.max(1, r.i("pageNo", 1)), r.i("pageSize", 10)));
        });
        on("GET user/userHotelFav/searchLived", r -> {
            User u = me(r);
            LinkedHashSet<Integer> ids = new LinkedHashSet<>();
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (o.userId == u.id && o.roomId > 0 && (o.status == 7 || o.status == 8)) ids.add(o.hotelId);
            }
            List<Object> out = new ArrayList<>();
            for (int id : ids) out.add(hotelVo(d.hotel(id), u));
            return out;
        });
        on("GET hotel/commodityInfo/selectCommodityByHotelIdAndDepartment/{hotelId}/{departmentId}/{userId}", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject dp : depts(r)) {
                for (JsonElement t : dp.getAsJsonArray("types")) {
                    JsonObject type = t.getAsJsonObject().deepCopy();
                    for (JsonElement v : type.getAsJsonArray("value")) deptItem(v.getAsJsonObject(), dp);
                    out.add(type);
                }
                out.add(m("typeId", -1, "name", "联系电话", "phone", dp.get("phone").getAsString()));
            }
            return out;
        });
        on("POST order/order/commodityInfoInit", r -> {
            User u = me(r);
            JsonObject[] it = d.deptItem(r.t("commodityId"));
            Hotel h = d.hotel(it[0].get("hotelId").getAsInt());
            double price = num(it[2].get("price").getAsString(), 0), off = deptCoupon(u, h, price, couponIdOf(r.s("couponOrderVoStr")), false);
            Card person = null, invoice = null;
            for (Card c : d.persons) if (c.userId == u.id && c.status.equals("1")) person = c;
            for (Card c : d.invoices) if (c.userId == u.id && c.status.equals("1")) invoice = c;
            return m("hotelName", h.hotelName, "commodityName", it[2].get("name").getAsString(), "introduction", it[2].get("introduction").getAsString(),
                    "commodityPrice", String.valueOf(Data.mon(price)), "finalPay", String.valueOf(Data.mon(price - off)), "phone", it[0].get("phone").getAsString(),
                    "infoInvioceVo", m("name", person == null ? null : person.name, "phone", person == null ? u.phone : person.phone,
                            "company", invoice == null ? null : invoice.company, "taxcode", invoice == null ? null : invoice.taxcode));
        });
        // a department item's order, or (with parentOrderNo) a further payment on such an order
        on("POST order/order/saveCommodityOrder", r -> {
            User u = me(r);
            Order o = new Order();
            if (r.body.has("parentOrderNo")) {
                Order p = d.order(r.t("parentOrderNo"), u);
                o.total = Data.r2(num(r.t("finalPay"), 0));
                if (p.dept == 0 || o.total <= 0) throw fail(p.dept == 0 ? "订单不存在" : "买单金额不能为空");
                o.hotelId = p.hotelId;
                o.dept = p.dept;
                o.commodity = p.commodity;
                o.typeName = p.typeName;
                o.scheduled = p.scheduled;
                o.userName = p.userName;
                o.phone = p.phone;
            } else {
                JsonObject[] it = d.deptItem(r.t("commodityId"));
                o.userName = need(r.s("userName"), "请输入入住人");
                o.phone = phone(r.s("phone"));
                o.hotelId = it[0].get("hotelId").getAsInt();
                o.dept = it[0].get("departmentId").getAsInt();
                o.commodity = it[2].get("name").getAsString();
                o.typeName = it[1].get("name").getAsString();
                o.total = num(it[2].get("price").getAsString(), 0);
                o.couponId = Math.max(0, r.l("couponId"));
                o.couponPay = deptCoupon(u, d.hotel(o.hotelId), o.total, o.couponId, true);
                o.scheduled = r.t("commodityScheduledTime");
                o.memo = r.t("memo");
                o.company = r.t("company");
                o.taxcode = r.t("taxcode");
            }
            o.id = d.seq++;
            o.orderNo = d.orderNo("BM");
            o.userId = u.id;
            o.rooms = 1;
            o.status = 1;
            o.level = d.level(u);
            o.crtTime = Data.now();
            o.inTime = o.outTime = (o.scheduled.matches("\\d{4}-\\d{2}-\\d{2}.*") ? o.scheduled.substring(0, 10) : o.crtTime.substring(0, 10)) + " 00:00:00";
            o.orig = o.total;
            o.fin = Data.r2(o.total - o.couponPay);
            o.lines = new ArrayList<>(Collections.singletonList(m("expenseName", o.commodity, "expenseDetail", "¥" + Data.mon(o.total), "type", 0)));
            if (o.couponPay > 0) o.lines.add(m("expenseName", "优惠券", "expenseDetail", "-¥" + Data.mon(o.couponPay), "type", 2));
            d.orders.add(o);
            return o.orderNo;
        });
        // ChinaUMS (WeChat) or Alipay QR: hands out a pay token; only a test confirms the payment
        on("POST order/ezt/orderPayByEzt", r -> {
            Order o = d.order(r.t("orderNo"), me(r));
            if (o.status != 1) throw fail("订单已失效，请重新下单");
            o.payType = "1".equals(r.t("payType")) ? "1" : "0";
            String token = UUID.randomUUID().toString().replace("-", "");
            d.payTokens.put(token, o.orderNo);
            return m("weChatNew", gson.toJson(m("pay_token", token, "order_no", o.orderNo, "amount", Data.mon(o.fin))),
                    "alipay", m("qrCode", r.base + "h5/pay?token=" + token));
        });
    }

    private List<JsonObject> depts(Req r) {
        return filter(d.seed.departments, dp -> dp.get("hotelId").getAsString().equals(r.t("hotelId"))
                && dp.get("departmentId").getAsString().equals(r.t("departmentId")));
    }

    /** A department entry as the app reads it: its hotel and department, image names as addresses. */
    private void deptItem(JsonObject v, JsonObject dp) {
        v.addProperty("hotelId", dp.get("hotelId").getAsString());
        v.addProperty("typeId", dp.get("departmentId").getAsString());
        for (String k : new String[]{"commodityImg", "workAvatar"}) if (v.has(k)) v.addProperty(k, d.img(v.get(k).getAsString()));
        if (v.has("underlingInfos")) for (JsonElement x : v.getAsJsonArray("underlingInfos")) deptItem(x.getAsJsonObject(), dp);
    }

    private double deptCoupon(User u, Hotel h, double price, long couponId, boolean use) {
        if (couponId <= 0) return 0;
        Coupon c = d.coupon(u, couponId);
        if (!d.usable(c, h.id, "1", price)) throw fail("该优惠券不可用");
        c.used |= use;
        return Math.min(c.reduceAmount, price);
    }

    private List<Object> extras() {
        List<Object> out = new ArrayList<>();
        for (int gi = 1; gi <= d.seed.extras.size(); gi++) {
            Data.Named g = d.seed.extras.get(gi - 1);
            List<Object> items = new ArrayList<>();
            for (int ii = 1; ii <= g.list.size(); ii++) items.add(m("id", gi * 100 + ii, "title", g.list.get(ii - 1), "image", d.img("fac" + gi + ii)));
            out.add(m("id", gi, "title", g.name, "image", d.img("fac" + gi), "hotelDetailExtraVos", items));
        }
        return out;
    }

    private Map<String, Object> noticeAndService() {
        List<Object> notice = new ArrayList<>(), service = new ArrayList<>();
        for (List<String> n : d.seed.notice) notice.add(m("name", n.get(0), "value", n.get(1)));
        for (Data.Named s : d.seed.services) {
            List<Object> names = new ArrayList<>();
            for (String n : s.list) names.add(m("name", n));
            service.add(m("name", s.name, "list", names));
        }
        return m("notice", m("list", notice), "service", m("list", service));
    }

    /** Kilometres from the given longitude/latitude to a hotel position "lng,lat" (0 if unknown). */
    static double km(String pos, String lng, String lat) {
        try {
            String[] p = pos.split(",");
            double a = Math.toRadians(Double.parseDouble(lat)), b = Math.toRadians(Double.parseDouble(p[1]));
            double c = Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(Math.toRadians(Double.parseDouble(p[0]) - Double.parseDouble(lng)));
            return Data.r2(6371 * Math.acos(Math.min(1, c)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double num(String v, double def) {
        try { return Double.parseDouble(v); } catch (RuntimeException e) { return def; }
    }

    private void checkCode(String phone, String type, String code) {
        String[] c = d.sms.get(phone + ":" + type);
        if (c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > 300_000) throw fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw fail("验证码错误");
    }

    private String newPassword(String phone, String pwd) {
        Long until = d.verified.get(phone);
        if (until == null || until < System.currentTimeMillis()) throw fail("请先完成短信验证");
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("密码须为6-20位");
        d.verified.remove(phone);
        d.sms.remove(phone + ":2");
        return pwd;
    }
}
