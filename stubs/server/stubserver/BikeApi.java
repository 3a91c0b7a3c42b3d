// Stand-in for the app's backend (stubs/server): bikes, bike types, charge rules, parks and the commands to a bike.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.*;
import stubserver.StubServer.*;

import static stubserver.StubServer.items;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class BikeApi {

    static void register(Map<String, Handler> r) {
        // free bikes within distance metres of (x, y), nearest first
        r.put("api/electrombile/nearby", q -> {
            double x = q.dbl("x"), y = q.dbl("y");
            int max = q.q("distance") == null ? 3000 : Integer.parseInt(q.q("distance"));
            List<Bike> found = new ArrayList<>();
            for (Bike b : q.st.bikes) if ("free".equals(b.state) && State.dist(x, y, b.x, b.y) <= max) found.add(b);
            found.sort((a, b) -> Double.compare(State.dist(x, y, a.x, a.y), State.dist(x, y, b.x, b.y)));
            JsonArray a = new JsonArray();
            for (Bike b : found) a.add(q.st.json(b, (int) Math.round(State.dist(x, y, b.x, b.y))));
            return items(a);
        });
        r.put("api/electrombile/types", q -> {
            JsonArray a = new JsonArray();
            for (Type t : q.st.types)
                a.add(obj("id", t.id, "typeName", t.typeName, "chargeRuleDesc", t.chargeRuleDesc, "electricity", t.electricity, "voltage", t.voltage));
            return items(a);
        });
        r.put("api/electrombile/getDetail", q -> {
            Bike b = q.st.bike(q.need("sysCode"));
            return ok(obj("sysCode", b.sysCode, "typeId", b.typeId, "electricity", b.electricity, "regionName", b.region));
        });
        r.put("api/trip/getRules", q -> {
            Bike b = q.st.bike(q.need("sysCode"));
            Type t = q.st.type(b.typeId);
            JsonArray rules = new JsonArray();
            for (Rule u : t.rules)
                rules.add(obj("id", u.id, "chargeRuleDesc", u.chargeRuleDesc, "unitMinute", u.unitMinute, "unitPrice", u.unitPrice));
            return ok(obj("sysCode", b.sysCode, "hourOfDayDesc", t.hourOfDayDesc, "bluetoothIdentifier", b.bluetoothIdentifier,
                    "tripChargeRuleList", rules));
        });
        // return parks within 5 km of (x, y), nearest first (sysCode, the bike being ridden, may be absent)
        r.put("api/electrombile/parkings", q -> {
            double x = q.dbl("x"), y = q.dbl("y");
            List<Park> found = new ArrayList<>();
            for (Park p : q.st.parks) if (State.dist(p, x, y) <= 5000) found.add(p);
            found.sort((a, b) -> Double.compare(State.dist(a, x, y), State.dist(b, x, y)));
            JsonArray a = new JsonArray();
            for (Park p : found) a.add(q.st.json(p, x, y));
            return items(a);
        });
        r.put("api/electrombile/upload_status", q -> {
            q.member();
            JsonObject vo = q.json();
            if (!vo.has("sysCode") || !vo.has("voltage")) throw new Fail("400", "缺少 sysCode 或 voltage");
            q.st.bike(vo.get("sysCode").getAsString()).voltage = vo.get("voltage").getAsDouble();
            return ok();
        });
        r.put("api/electrombile/saddle_lock_open", q -> {
            Bike b = q.st.bikeById(q.st.riding(q.member()).bikeId);
            System.out.println("[bike " + b.sysCode + "] saddle lock open");
            return ok(q.st.json(b, null));
        });
        r.put("api/electrombile/beep", q -> {
            q.member();
            System.out.println("[bike " + q.st.bike(q.need("sysCode")).sysCode + "] beep");
            return ok();
        });
        r.put("api/electrombile/openBucket", q -> command(q, "bucket open"));
        r.put("api/electrombile/open_helmet", q -> command(q, "helmet box open"));
    }

    private static JsonObject command(Req q, String what) {
        System.out.println("[bike " + q.st.riding(q.member()).sysCode + "] " + what);
        return ok();
    }
}
