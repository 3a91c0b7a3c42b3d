// Stand-in for the app's backend (stubs/server): the in-memory state, loaded from seed.json and changed by the calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

final class State {
    static final long MIN = 60_000L, DAY = 86_400_000L;

    static final class Sys { String appName, contactMobile, privacy, cardRemark, downloadPath; int reserveNum, reserveMinutes, versionCode; }
    static final class Rule { long id; String chargeRuleDesc; int unitMinute; double unitPrice; }
    static final class Type { long id; String typeName, chargeRuleDesc, hourOfDayDesc, stopType; int electricity, voltage; List<Rule> rules; }
    static final class Park { long id; String name, type, locationDesc, spotType, uuid, major, minor; double lon, lat, radius; List<double[]> points; }
    static final class Card { long id; String name; double price; int times, freeTime; }
    static final class Region { String name, mobile, serverTime; }
    static final class Msg { long id; String title, content; int daysAgo; long createTime; }
    static final class OwnCard { long cardId; String cardName; int times, freeTime, validDays; long invalidTime; }
    static final class BuyLog { double price; String cardName, paymentMark; int daysAgo; long payTime; }
    static final class Reserve { String sysCode; long createTime, expireTime; }

    static final class Bike {
        long id, typeId; String sysCode, location, region, bluetoothIdentifier; int electricity; double voltage, x, y;
        boolean notUpright, helmetOpen;
        String state = "free"; // free, reserved, riding
    }

    static final class Member {
        long id; String mobile, nickname; double balance, sendBalance; boolean vip; int power;
        List<OwnCard> cards = new ArrayList<>(); List<BuyLog> buyLogs = new ArrayList<>();
        transient Reserve reserve; // the reservation in force, if any
        transient int cancels; transient LocalDate cancelDay;
    }

    static final class Trip {
        long id, memberId, bikeId, ruleId; String sysCode, stopType; int status; boolean startStatus;
        long beginTime; Long endTime; double price; int daysAgo, minutes;
    }

    // seed
    Sys system; List<Type> types; List<Bike> bikes; List<Park> parks; List<Card> cards; List<Region> regions;
    List<Msg> notices, messages; List<Member> members; List<Trip> trips;
    // runtime (Gson runs these initialisers: State has a no-arg constructor)
    final transient SecureRandom rnd = new SecureRandom();
    final transient Map<String, Long> tokens = new HashMap<>();          // token -> member id
    final transient Map<String, String> codes = new HashMap<>();         // "bind:phone"/"modify:phone" -> code
    final transient Map<String, String> lastSms = new HashMap<>();       // phone -> last code sent
    final transient List<JsonObject> orders = new ArrayList<>(), feedbacks = new ArrayList<>(), sellers = new ArrayList<>(), logs = new ArrayList<>();

    static State load() {
        State s = new Gson().fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), State.class);
        long now = System.currentTimeMillis();
        for (Msg m : s.notices) m.createTime = now - m.daysAgo * DAY;
        for (Msg m : s.messages) m.createTime = now - m.daysAgo * DAY;
        for (Member m : s.members) {
            for (OwnCard c : m.cards) c.invalidTime = now + c.validDays * DAY;
            for (BuyLog l : m.buyLogs) l.payTime = now - l.daysAgo * DAY;
        }
        for (Trip t : s.trips) {
            Bike b = s.bikeById(t.bikeId);
            t.sysCode = b.sysCode; t.stopType = s.type(b.typeId).stopType;
            t.beginTime = now - t.daysAgo * DAY; t.endTime = t.beginTime + t.minutes * MIN;
        }
        return s;
    }

    /** Ends the reservations whose time is up. */
    void tick() {
        for (Member m : members) if (m.reserve != null && m.reserve.expireTime <= System.currentTimeMillis()) endReserve(m);
    }

    void endReserve(Member m) {
        Bike b = find(m.reserve.sysCode);
        if ("reserved".equals(b.state)) b.state = "free";
        m.reserve = null;
    }

    String code() { return String.format("%04d", rnd.nextInt(10000)); }

    Member byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        if (id != null) for (Member m : members) if (m.id == id) return m;
        return null;
    }

    Member byMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    Bike find(String sysCode) {
        for (Bike b : bikes) if (b.sysCode.equalsIgnoreCase(sysCode)) return b;
        return null;
    }

    Bike bike(String sysCode) {
        Bike b = find(sysCode);
        if (b == null) throw new StubServer.Fail("404", "车辆不存在");
        return b;
    }

    Bike bikeById(long id) {
        for (Bike b : bikes) if (b.id == id) return b;
        return null;
    }

    Type type(long id) {
        for (Type t : types) if (t.id == id) return t;
        return null;
    }

    Rule rule(long ruleId) {
        for (Type t : types) for (Rule r : t.rules) if (r.id == ruleId) return r;
        return null;
    }

    /** The member's trip that is riding (30) or ended unpaid (40), if any. */
    Trip current(Member m) {
        for (Trip t : trips) if (t.memberId == m.id && (t.status == 30 || t.status == 40)) return t;
        return null;
    }

    Trip riding(Member m) {
        Trip t = current(m);
        if (t == null || t.status != 30) throw new StubServer.Fail("3010", "当前没有进行中的行程");
        return t;
    }

    double price(Trip t) {
        if (t.status != 30) return t.price;
        Rule r = rule(t.ruleId);
        long units = Math.max(1, (long) Math.ceil((System.currentTimeMillis() - t.beginTime) / (double) (r.unitMinute * MIN)));
        return Math.round(units * r.unitPrice * 100) / 100.0;
    }

    // geometry: x = longitude, y = latitude, metres
    static double dist(double x1, double y1, double x2, double y2) {
        double p1 = Math.toRadians(y1), p2 = Math.toRadians(y2), dp = p2 - p1, dl = Math.toRadians(x2 - x1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    /** Metres from the point to the park's edge, 0 inside it. */
    static double dist(Park p, double x, double y) {
        if (p.points == null) return Math.max(0, dist(x, y, p.lon, p.lat) - p.radius);
        boolean in = false;
        double best = Double.MAX_VALUE;
        for (int i = 0, j = p.points.size() - 1; i < p.points.size(); j = i++) {
            double[] a = p.points.get(i), b = p.points.get(j);
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            best = Math.min(best, dist(x, y, a[0], a[1]));
        }
        return in ? 0 : best;
    }

    Park park(double x, double y) {
        for (Park p : parks) if (dist(p, x, y) == 0) return p;
        return null;
    }

    // JSON views
    JsonObject json(Bike b, Integer distance) {
        return obj("sysCode", b.sysCode, "typeId", b.typeId, "bluetoothIdentifier", b.bluetoothIdentifier, "locationDetails", b.location,
                "electricity", b.electricity, "distance", distance, "point", obj("x", b.x, "y", b.y));
    }

    JsonObject bo(Bike b) {
        return obj("sysCode", b.sysCode, "typeId", b.typeId, "electricity", b.electricity, "voltage", (int) Math.round(b.voltage),
                "rechargeMileage", Math.round(b.electricity * 6) / 10.0, "regionName", b.region);
    }

    JsonObject json(Trip t) {
        return obj("id", t.id, "bicycleId", t.bikeId, "sysCode", t.sysCode, "status", t.status, "stopType", t.stopType,
                "startStatus", t.startStatus, "beginTime", t.beginTime, "endTime", t.endTime, "price", price(t),
                "electrombile", bo(bikeById(t.bikeId)), "doingFeedbacks", new JsonArray());
    }

    JsonObject json(Member m) {
        return obj("mobile", m.mobile, "nickname", m.nickname, "balance", m.balance, "sendBalance", m.sendBalance, "vip", m.vip, "power", m.power);
    }

    JsonObject json(Park p, double x, double y) {
        JsonArray pts = null;
        if (p.points != null) {
            pts = new JsonArray();
            for (double[] pt : p.points) pts.add(obj("x", pt[0], "y", pt[1]));
        }
        return obj("id", p.id, "name", p.name, "type", p.type, "locationDesc", p.locationDesc, "locationLat", p.lat, "locationLon", p.lon,
                "distance", (int) Math.round(dist(p, x, y)), "radius", p.points == null ? p.radius : null, "points", pts);
    }

    /** An unpaid payment order; paying it is the payment service's part, which is not here. */
    JsonObject order(Member m, String subject, double amount, String paymentMark) {
        if (!"wxpay".equals(paymentMark) && !"alipay".equals(paymentMark)) throw new StubServer.Fail("400", "不支持的支付方式");
        String no = "SO" + System.currentTimeMillis() + code();
        String info = "out_trade_no=" + no + "&subject=" + subject + "&total_amount=" + String.format("%.2f", amount) + "&pay_type=" + paymentMark;
        orders.add(obj("memberId", m.id, "orderNo", no, "amount", amount, "paid", false));
        return obj("paymentMark", paymentMark, "orderInfo", info);
    }
}
