// Stand-in for the app's backend (stubs/server): reservations, unlocking, the trip in progress, ending and paying trips.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.*;
import stubserver.StubServer.*;

import static stubserver.StubServer.items;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class TripApi {

    static void register(Map<String, Handler> r) {
        r.put("api/reserve/create", q -> {
            State st = q.st;
            Member m = q.member();
            if (m.reserve != null) throw new Fail("3040", "您已有一个预约");
            noTrip(st, m);
            Bike b = free(st.bike(q.need("sysCode")));
            Reserve v = new Reserve();
            v.sysCode = b.sysCode; v.createTime = System.currentTimeMillis();
            v.expireTime = v.createTime + st.system.reserveMinutes * State.MIN;
            m.reserve = v;
            b.state = "reserved";
            return ok();
        });
        r.put("api/reserve/cancel", q -> {
            Member m = q.member();
            if (m.reserve == null) throw new Fail("3042", "当前没有预约");
            if (!LocalDate.now().equals(m.cancelDay)) { m.cancelDay = LocalDate.now(); m.cancels = 0; }
            if (m.cancels >= q.st.system.reserveNum) throw new Fail("3043", "今天取消预约的次数已用完");
            m.cancels++;
            q.st.endReserve(m);
            return ok();
        });
        // x, y of the unlock are not used: the bike knows where it is
        r.put("api/trip/unlock", q -> {
            State st = q.st;
            Member m = q.member();
            noTrip(st, m);
            Bike b = st.bike(q.need("sysCode"));
            boolean mine = m.reserve != null && m.reserve.sysCode.equals(b.sysCode);
            if (!mine) free(b);
            Rule rule = st.rule(Long.parseLong(q.need("ruleId")));
            if (!st.type(b.typeId).rules.contains(rule)) throw new Fail("3022", "该车型没有这个收费规则");
            if (m.reserve != null) st.endReserve(m);
            Trip t = new Trip();
            for (Trip o : st.trips) t.id = Math.max(t.id, o.id);
            t.id++;
            t.memberId = m.id; t.bikeId = b.id; t.sysCode = b.sysCode; t.ruleId = rule.id; t.stopType = st.type(b.typeId).stopType;
            t.status = 30; t.startStatus = true; t.beginTime = System.currentTimeMillis();
            st.trips.add(t);
            b.state = "riding";
            return ok();
        });
        r.put("api/electrombile/tempParking", q -> { q.st.riding(q.member()).startStatus = false; return ok(); });
        r.put("api/electrombile/start", q -> { q.st.riding(q.member()).startStatus = true; return ok(); });
        r.put("api/electrombile/change_syscode", q -> {
            State st = q.st;
            Trip t = st.riding(q.member());
            Bike to = free(st.bike(q.need("sysCode")));
            st.bikeById(t.bikeId).state = "free";
            t.bikeId = to.id; t.sysCode = to.sysCode; t.stopType = st.type(to.typeId).stopType;
            to.state = "riding";
            return ok();
        });
        r.put("api/trip/ongoing_info", q -> {
            State st = q.st;
            Member m = q.member();
            JsonObject reserve = null;
            if (m.reserve != null) {
                Bike b = st.find(m.reserve.sysCode);
                reserve = obj("status", 1, "sysCode", b.sysCode, "locationDetails", b.location, "electrombile", st.bo(b),
                        "expireTime", m.reserve.expireTime, "createTime", m.reserve.createTime);
            }
            Trip t = st.current(m);
            return ok(obj("reserve", reserve, "trip", t == null ? null : st.json(t)));
        });
        r.put("api/trip/is_available", q -> {
            State st = q.st;
            Type type = st.type(st.bikeById(st.riding(q.member()).bikeId).typeId);
            double v = q.dbl("voltage");
            boolean ok = v > type.voltage;
            return ok(obj("isavailable", ok, "result", ok ? "电量充足，可以骑行"
                    : String.format("电压%.2fV低于%dV，电量不足，请更换车辆", v, type.voltage)));
        });
        // the nearest park within 100 m of (x, y), or no item
        r.put("api/trip/near_park", q -> {
            double x = q.dbl("x"), y = q.dbl("y");
            Park best = null;
            for (Park p : q.st.parks)
                if (State.dist(p, x, y) <= 100 && (best == null || State.dist(p, x, y) < State.dist(best, x, y))) best = p;
            if (best == null) return ok();
            return ok(obj("id", best.id, "name", best.name, "spotType", best.spotType, "uuid", best.uuid, "major", best.major,
                    "minor", best.minor, "distance", (int) Math.round(State.dist(best, x, y))));
        });
        r.put("api/trip/end", q -> {
            State st = q.st;
            Member m = q.member();
            Trip t = st.riding(m);
            Bike b = st.bikeById(t.bikeId);
            double x = q.dbl("x"), y = q.dbl("y");
            if (b.notUpright) throw new Fail("3001", "车辆未垂直停放，请扶正车辆后再还车");
            if (b.helmetOpen) throw new Fail("3002", "头盔盒未关闭，请放回头盔并关好头盔盒");
            Park park = st.park(x, y);
            if (!"bluetooth".equals(q.q("type")) && t.stopType.contains("fixed_point") && park == null)
                throw new Fail("3003", "当前位置不在还车点内，请到还车点还车");
            double price = st.price(t);
            long now = System.currentTimeMillis();
            t.endTime = now;
            OwnCard card = null;
            for (OwnCard c : m.cards)
                if (c.invalidTime > now && c.times > 0 && now - t.beginTime <= c.freeTime * State.MIN) card = c;
            if (card != null) card.times--;
            t.status = card != null ? 50 : 40;
            t.price = card != null ? 0 : price;
            b.x = x; b.y = y; b.state = "free";
            b.location = park != null ? park.name : String.format("%.5f,%.5f", y, x);
            return ok(st.json(t));
        });
        r.put("api/trip/detail", q -> {
            Member m = q.member();
            long id = Long.parseLong(q.need("tripId"));
            for (Trip t : q.st.trips)
                if (t.memberId == m.id && (id == 0 ? t.status == 40 : t.id == id)) return ok(q.st.json(t));
            throw new Fail("404", id == 0 ? "没有待支付的行程" : "行程不存在");
        });
        // the member's trips begun before ltTime, newest first, 10 a page
        r.put("api/trip/my_trips", q -> {
            Member m = q.member();
            long before = q.q("ltTime") == null ? Long.MAX_VALUE : Long.parseLong(q.q("ltTime"));
            List<Trip> list = new ArrayList<>();
            for (Trip t : q.st.trips) if (t.memberId == m.id && t.beginTime < before) list.add(t);
            list.sort((a, b) -> Long.compare(b.beginTime, a.beginTime));
            JsonArray a = new JsonArray();
            for (Trip t : list.subList(0, Math.min(10, list.size()))) a.add(q.st.json(t));
            return items(a);
        });
        r.put("api/trip/payment", q -> {
            Member m = q.member();
            long id = Long.parseLong(q.need("tripId"));
            for (Trip t : q.st.trips)
                if (t.memberId == m.id && t.id == id && t.status == 40) return ok(q.st.order(m, "行程" + t.id, t.price, q.q("paymentMark")));
            throw new Fail("3030", "该行程无需支付");
        });
    }

    /** Refuses when the member rides, or has not paid the last trip. */
    private static void noTrip(State st, Member m) {
        Trip t = st.current(m);
        if (t != null) throw new Fail("3020", t.status == 30 ? "您有进行中的行程" : "您有未支付的行程，请先支付");
    }

    private static Bike free(Bike b) {
        if (!"free".equals(b.state)) throw new Fail("3021", "车辆已被预约或正在使用");
        return b;
    }
}
