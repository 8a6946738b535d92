// Backend stand-in for the app's servers (not a rebuild of them): its in-memory state, seed loading and business rules.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

class Data {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] VIP = {"星会员", "银会员", "金会员", "钛金会员", "黑金会员"};

    static class Named { String name, url; double rate; List<String> list; }
    static class Benefit { int level; String title, subject, image; }
    static class Addon { long id; String name, text, image; double price; }
    static class CType { int classCode; String className; List<CType> subs = new ArrayList<>(); }
    static class Room {
        int id, count, enableBeds; double price; List<String> pics;
        String name, bed, area, people, floor, window, breakfast, cancel, network, smoking, facilities, introduction;
    }
    static class Goods {
        int id, classCode, supCode, saleType; double price; List<String> images;
        String name, introduction, desc, useStartDate, useEndDate;
    }
    static class Comment {
        long userId; int roomId; double score, seatScore, serviceScore, hygieneScore, priceScore; // score 0: no overall mark
        String nickName, avatar, vipName, roomName, content, crtTime, replyContent;
    }
    static class Hotel {
        int id; String cityCode, hotelName, enName, hotelType, openYear, address, addressDetail, phone, position, slogan, tags, detailText;
        List<String> images; List<CType> goodsTypes = new ArrayList<>(); List<Room> rooms = new ArrayList<>();
        List<Goods> goods = new ArrayList<>(); List<Comment> comments = new ArrayList<>();
    }
    static class User {
        long id, inviter; int sex, points, earned; double balance;
        String phone, password, nickName, avatar = "", birthday, email, rebateAccount;
        int signDays; String signDate, payPwd;
    }
    static class Coupon {
        long id, userId; int days; double baseAmount, reduceAmount; boolean used;
        String couponName, type = "", effectiveTime, expireTime; List<Integer> hotels = new ArrayList<>();
    }
    static class Seed {
        String imageBase; JsonObject appVersion; Map<String, String> cities; int[] vipPoints; double[] vipDiscount;
        List<Benefit> vipBenefits; List<Named> otas, extras, services; List<List<String>> notice; List<Addon> addons;
        List<Coupon> coupons; List<User> users; List<long[]> friends; List<Hotel> hotels;
        List<User> staff; List<JsonObject> departments;
    }
    /** A room order (or, with dept > 0 and roomId 0, a hotel department item); status is the app's payStatus (1 unpaid, 2 to check in / paid, 3 cancelled, 4 refunded, 7 to review, 8 reviewed, 11 refunding). */
    static class Order {
        long id, userId, couponId; int hotelId, roomId, rooms, nights, status, reward, level, dept; boolean deleted;
        String commodity, typeName, scheduled;
        String orderNo, inTime, outTime, crtTime, payTime, payType = "0", userName, phone, memo, company, taxcode, refundStep, refundTimes, refundReason;
        double orig, total, couponPay, fin; List<Map<String, Object>> lines; Comment comment;
    }
    /** A goods order; status is the app's orderStatus (0 unpaid/cancelled, 1 refunding, 2 to use, 3 refunded, 4 used). */
    static class GOrder {
        long id, userId, couponId; int hotelId, goodsId, num, status; boolean paid;
        String orderNo, crtTime, payTime, userName, userPhone, memo, reserveTime, reserveNum;
        double price, amount, couponPay, fin;
    }
    static class Rel { long id, a, b; int status; }
    static class Card { long id, userId; String name, phone, idcard, company, taxcode, status; }
    static class Quote { int nights; double orig, vipTotal, svc, couponPay, total, fin; long couponId; List<Map<String, Object>> lines = new ArrayList<>(), svcs = new ArrayList<>(); }

    final Seed seed;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // phone:type -> {code, sent ms}
    final Map<String, Long> verified = new HashMap<>();         // phone -> checkSms valid until (ms)
    final Map<String, String> payTokens = new HashMap<>();      // pay token -> orderNo
    final List<Order> orders = new ArrayList<>();
    final List<GOrder> gorders = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Rel> rels = new ArrayList<>();
    final Map<String, String> remarks = new HashMap<>();        // "from:to" -> remark
    final List<Card> persons = new ArrayList<>(), invoices = new ArrayList<>();
    final Map<Long, LinkedHashSet<Integer>> favs = new HashMap<>();
    final Map<Long, List<String[]>> history = new HashMap<>();   // {date, hotelId}, newest first
    final Map<Long, List<Map<String, Object>>> pointRecs = new HashMap<>(), rebates = new HashMap<>(), withdrawals = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, double[]> recharges = new HashMap<>();    // card top-up orderNo -> {userId, amount, bonus, submitted 0/1}
    final Map<Long, List<Map<String, Object>>> cardRecs = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    long seq = 1;

    Data(String seedPath) throws Exception {
        Reader in;
        if (seedPath != null && Files.exists(Paths.get(seedPath))) {
            in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8);
        } else {
            InputStream s = Data.class.getResourceAsStream("/seed.json");
            if (s == null) throw new IllegalStateException("seed.json not found: " + seedPath);
            in = new InputStreamReader(s, StandardCharsets.UTF_8);
        }
        try (Reader r = in) { seed = new Gson().fromJson(r, Seed.class); }
        for (User u : seed.users) {
            int p = u.points;
            u.points = 0;
            addUser(u);
            if (p > 0) addPoints(u, p, "开户赠送积分");
        }
        for (User u : seed.staff == null ? new ArrayList<User>() : seed.staff) addUser(u);
        for (long[] f : seed.friends == null ? new ArrayList<long[]>() : seed.friends) {
            Rel r = new Rel();
            r.id = seq++; r.a = f[0]; r.b = f[1]; r.status = 1;
            rels.add(r);
        }
    }

    static String now() { return LocalDateTime.now().format(DT); }
    static LocalDate date(String s) { return LocalDate.parse(s.trim().substring(0, 10)); }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    /** Money as a JSON number: 399 rather than 399.0. */
    static Object mon(double v) { v = r2(v); return v == Math.rint(v) ? (Object) (long) v : (Object) v; }
    String img(String name) { return name == null || name.isEmpty() ? "" : seed.imageBase + name + ".png"; }

    User addUser(User u) {
        if (u.id == 0) u.id = users.isEmpty() ? 10001 : Collections.max(users.keySet()) + 1;
        if (u.nickName == null) u.nickName = "银集用户" + u.phone.substring(u.phone.length() - 4);
        users.put(u.id, u);
        for (Coupon t : seed.coupons) {
            Coupon c = new Coupon();
            c.id = seq++; c.userId = u.id; c.couponName = t.couponName; c.type = t.type; c.hotels = t.hotels;
            c.baseAmount = t.baseAmount; c.reduceAmount = t.reduceAmount;
            c.effectiveTime = now();
            c.expireTime = LocalDateTime.now().plusDays(t.days).format(DT);
            coupons.add(c);
        }
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    int level(User u) {
        int l = 0;
        for (int i = 0; u != null && i < seed.vipPoints.length; i++) if (u.earned >= seed.vipPoints[i]) l = i;
        return l;
    }

    void addPoints(User u, int p, String why) {
        if (p == 0) return;
        u.points += p;
        if (p > 0) u.earned += p;
        pointRecs.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, BackendServer.m("pointName", why, "creatTime", now(), "point", String.valueOf(p)));
    }

    /** Points earned more than eleven months ago, which expire within a month. */
    int expiring(User u) {
        int s = 0;
        String limit = LocalDateTime.now().minusMonths(11).format(DT);
        for (Map<String, Object> r : pointRecs.getOrDefault(u.id, new ArrayList<>())) {
            int p = Integer.parseInt(((String) r.get("point")).replace("+", ""));
            if (p > 0 && ((String) r.get("creatTime")).compareTo(limit) < 0) s += p;
        }
        return Math.min(s, u.points);
    }

    Hotel hotel(int id) {
        for (Hotel h : seed.hotels) if (h.id == id) return h;
        throw BackendServer.fail("酒店不存在");
    }

    Room room(int id) {
        for (Hotel h : seed.hotels) for (Room r : h.rooms) if (r.id == id) return r;
        throw BackendServer.fail("房型不存在");
    }

    /** The room of a room order; a department order's item stands in as its room. */
    Room roomOf(Order o) {
        if (o.roomId > 0) return room(o.roomId);
        Room r = new Room();
        r.name = o.commodity;
        return r;
    }

    /** A department item by id: {department, type, item}. */
    JsonObject[] deptItem(String id) {
        for (JsonObject dp : seed.departments)
            for (JsonElement t : dp.getAsJsonArray("types"))
                for (JsonElement it : t.getAsJsonObject().getAsJsonArray("value"))
                    if (id.equals(it.getAsJsonObject().has("id") ? it.getAsJsonObject().get("id").getAsString() : null))
                        return new JsonObject[]{dp, t.getAsJsonObject(), it.getAsJsonObject()};
        throw BackendServer.fail("商品不存在");
    }

    Hotel hotelOfRoom(int roomId) {
        for (Hotel h : seed.hotels) for (Room r : h.rooms) if (r.id == roomId) return h;
        throw BackendServer.fail("房型不存在");
    }

    Goods goods(int id) {
        for (Hotel h : seed.hotels) for (Goods g : h.goods) if (g.id == id) return g;
        throw BackendServer.fail("商品不存在");
    }

    Hotel hotelOfGoods(int goodsId) {
        for (Hotel h : seed.hotels) for (Goods g : h.goods) if (g.id == goodsId) return h;
        throw BackendServer.fail("商品不存在");
    }

    /** Price of one night: Friday and Saturday nights cost 20% more. */
    static double night(Room r, LocalDate d) {
        DayOfWeek w = d.getDayOfWeek();
        return Math.round(r.price * (w == DayOfWeek.FRIDAY || w == DayOfWeek.SATURDAY ? 1.2 : 1));
    }

    double vip(double p, int level) { return Math.round(p * seed.vipDiscount[level]); }

    /** Rooms of this type still free on night d (unpaid orders inside their 30 minutes hold rooms too). */
    int free(Room r, LocalDate d) {
        int used = 0;
        for (Order o : orders) {
            if (o.roomId == r.id && (o.status == 1 || o.status == 2 || o.status == 5)
                    && !d.isBefore(date(o.inTime)) && d.isBefore(date(o.outTime))) used += o.rooms;
        }
        return r.count - used;
    }

    int freeAll(Room r, LocalDate in, LocalDate out) {
        int f = r.count;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) f = Math.min(f, free(r, d));
        return f;
    }

    double minPrice(Hotel h, User u) {
        double m = Double.MAX_VALUE;
        for (Room r : h.rooms) m = Math.min(m, vip(night(r, LocalDate.now()), level(u)));
        return h.rooms.isEmpty() ? 0 : m;
    }

    String score(Hotel h) {
        if (h.comments.isEmpty()) return "5.0";
        double s = 0;
        for (Comment c : h.comments) s += c.score > 0 ? c.score : (c.seatScore + c.serviceScore + c.hygieneScore + c.priceScore) / 4;
        return String.format("%.1f", s / h.comments.size());
    }

    boolean isFav(User u, int hotelId) { return u != null && favs.getOrDefault(u.id, new LinkedHashSet<>()).contains(hotelId); }

    boolean usable(Coupon c, int hotelId, String type, double amount) {
        return !c.used && c.expireTime.compareTo(now()) > 0 && (c.type.isEmpty() || c.type.equals(type))
                && (c.hotels.isEmpty() || c.hotels.contains(hotelId)) && c.baseAmount <= amount + 0.001;
    }

    Coupon coupon(User u, long id) {
        for (Coupon c : coupons) if (c.id == id && c.userId == u.id) return c;
        throw BackendServer.fail("优惠券不存在");
    }

    /** Prices a room order: nightly prices by date, the user's VIP discount, add-on services, one coupon. */
    Quote quote(User u, Hotel h, Room r, LocalDate in, LocalDate out, int rooms, long couponId, Map<Long, Integer> addons) {
        if (!out.isAfter(in)) throw BackendServer.fail("离店日期须晚于入住日期");
        if (in.isBefore(LocalDate.now())) throw BackendServer.fail("入住日期不能早于今天");
        if (rooms < 1) throw BackendServer.fail("请选择房间数");
        if (freeAll(r, in, out) < rooms) throw BackendServer.fail("所选日期房量不足");
        int level = level(u);
        Quote q = new Quote();
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            double std = night(r, d) * rooms, v = vip(night(r, d), level) * rooms;
            q.nights++;
            q.orig += std;
            q.vipTotal += v;
            q.lines.add(BackendServer.m("expenseName", d + " " + r.name + " " + rooms + "间", "expenseDetail", "¥" + mon(std), "type", 0));
        }
        for (Addon a : seed.addons) {
            int n = addons.getOrDefault(a.id, 0);
            q.svcs.add(BackendServer.m("id", a.id, "name", a.name, "price", mon(a.price), "text", a.text, "images", img(a.image), "count", n));
            if (n > 0) {
                q.svc += a.price * n;
                q.lines.add(BackendServer.m("expenseName", a.name + " ×" + n, "expenseDetail", "¥" + mon(a.price * n), "type", 0));
            }
        }
        if (q.orig > q.vipTotal) q.lines.add(BackendServer.m("expenseName", VIP[level] + "优惠", "expenseDetail", "-¥" + mon(q.orig - q.vipTotal), "type", 1));
        q.orig += q.svc;
        q.total = q.vipTotal + q.svc;
        if (couponId > 0) {
            Coupon c = coupon(u, couponId);
            if (!usable(c, h.id, "0", q.orig)) throw BackendServer.fail("该优惠券不可用");
            q.couponId = c.id;
            q.couponPay = Math.min(c.reduceAmount, q.total);
            q.lines.add(BackendServer.m("expenseName", c.couponName, "expenseDetail", "-¥" + mon(q.couponPay), "type", 2));
        }
        q.fin = r2(q.total - q.couponPay);
        return q;
    }

    String orderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", seq++ % 10000);
    }

    Order order(String orderNo, User u) {
        for (Order o : orders) if (!o.deleted && o.orderNo.equals(orderNo) && (u == null || o.userId == u.id)) return o;
        throw BackendServer.fail("订单不存在");
    }

    GOrder gorder(String orderNo, User u) {
        for (GOrder o : gorders) if (o.orderNo.equals(orderNo) && (u == null || o.userId == u.id)) return o;
        throw BackendServer.fail("订单不存在");
    }

    void releaseCoupon(long id) {
        for (Coupon c : coupons) if (c.id == id) c.used = false;
    }

    /** Time-driven status changes: unpaid orders close after 30 minutes, stays end on the check-out day. */
    void refresh() {
        String limit = LocalDateTime.now().minusMinutes(30).format(DT);
        for (Order o : orders) {
            if (o.status == 1 && o.crtTime.compareTo(limit) < 0) {
                o.status = 3;
                releaseCoupon(o.couponId);
            } else if (o.roomId > 0 && (o.status == 2 || o.status == 5) && !LocalDate.now().isBefore(date(o.outTime))) {
                o.status = 7;
            }
        }
        for (GOrder g : gorders) {
            if (!g.paid && g.couponId > 0 && g.crtTime.compareTo(limit) < 0) {
                releaseCoupon(g.couponId);
                g.couponId = 0;
            }
        }
    }

    void rebate(User buyer, String hotelName, double amount) {
        User inv = users.get(buyer.inviter);
        if (inv == null || amount <= 0) return;
        double v = r2(amount * 0.05);
        inv.balance = r2(inv.balance + v);
        String p = buyer.phone;
        rebates.computeIfAbsent(inv.id, k -> new ArrayList<>()).add(0, BackendServer.m("crtTime", now(), "hotelName", hotelName,
                "phone", p.substring(0, 3) + "****" + p.substring(p.length() - 4), "sellerAmount", mon(v)));
    }

    /** What the payment gateway's callback would do: only tests call it (through BackendServer.confirmPayment). */
    void confirmPayment(String orderNoOrToken) {
        String orderNo = payTokens.getOrDefault(orderNoOrToken, orderNoOrToken);
        double[] c = recharges.get(orderNo);
        if (c != null) {
            if (c[3] != 1) throw BackendServer.fail("订单未提交支付");
            User u = users.get((long) c[0]);
            u.balance = r2(u.balance + c[1] + c[2]);
            cardRecs.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, BackendServer.m("name", "优享卡充值 " + orderNo, "crtTime", now(), "amount", "+" + mon(c[1] + c[2])));
            recharges.remove(orderNo);
            return;
        }
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                if (o.status != 1) throw BackendServer.fail("订单不是待支付状态");
                o.status = 2;
                o.payTime = now();
                User u = users.get(o.userId);
                o.reward = (int) o.fin;
                addPoints(u, o.reward, "酒店预订 " + orderNo);
                rebate(u, hotel(o.hotelId).hotelName, o.fin);
                return;
            }
        }
        GOrder g = gorder(orderNo, null);
        if (g.paid) throw BackendServer.fail("订单已支付");
        g.paid = true;
        g.status = 2;
        g.payTime = now();
        User u = users.get(g.userId);
        addPoints(u, (int) g.fin, "商品购买 " + orderNo);
        rebate(u, hotelOfGoods(g.goodsId).hotelName, g.fin);
    }

    /** What the payment gateway's refund callback would do: only tests call it. */
    void confirmRefund(String orderNo) {
        Order o = order(orderNo, null);
        if (o.status != 11) throw BackendServer.fail("订单不是退款中状态");
        o.status = 4;
        o.refundStep = "2";
        o.refundTimes += "," + now();
        addPoints(users.get(o.userId), -Math.min(o.reward, users.get(o.userId).points), "退款扣回积分 " + orderNo);
    }

    /** What the hotel's front desk would do at check-out: only tests call it. */
    void checkOut(String orderNo) {
        Order o = order(orderNo, null);
        if (o.status != 2 && o.status != 5) throw BackendServer.fail("订单不是待入住状态");
        o.status = 7;
    }

    Rel rel(long a, long b) {
        for (Rel r : rels) if ((r.a == a && r.b == b) || (r.a == b && r.b == a)) return r;
        return null;
    }
}
