// Stand-in for the app's backend (stubs/server): SMS codes, binding, the member's profile, ride cards, regions and merchants.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.State.*;
import stubserver.StubServer.*;

import static stubserver.StubServer.items;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class MemberApi {

    static void register(Map<String, Handler> r) {
        r.put("api/sms/bound_modile_verifycode", q -> sms(q, "bind"));
        r.put("api/sms/send_modify_mobile_sms", q -> sms(q, "modify"));
        r.put("api/member/bound_mobile", q -> {
            State st = q.st;
            String mobile = checkCode(q, "bind");
            Member m = st.byMobile(mobile);
            if (m == null) {
                m = new Member();
                for (Member o : st.members) m.id = Math.max(m.id, o.id);
                m.id++;
                m.mobile = mobile; m.nickname = "用户" + mobile.substring(mobile.length() - 4); m.power = 1;
                st.members.add(m);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, m.id);
            return ok(obj("token", token, "member", st.json(m)));
        });
        // the new phone replaces the old one; the member's tokens end, so the app binds again
        r.put("api/member/modify_mobile", q -> {
            Member m = q.member();
            if (q.st.byMobile(q.need("mobile")) != null) throw new Fail("1003", "该手机号已被绑定");
            m.mobile = checkCode(q, "modify");
            q.st.tokens.values().removeIf(id -> id == m.id);
            return ok();
        });
        r.put("api/member/userprofile", q -> ok(q.st.json(q.member())));
        r.put("api/member/real_name", q -> ok(q.st.json(q.member())));
        r.put("api/money/user_balance", q -> {
            Member m = q.member();
            return ok(obj("balance", m.balance, "sendBalance", m.sendBalance));
        });
        r.put("api/member/fix_power", q -> { q.member().power = Integer.parseInt(q.need("power")); return ok(); });
        r.put("api/member/modify_nickname", q -> { q.member().nickname = q.need("nickname"); return ok(); });
        r.put("api/member/feedback", q -> {
            Member m = q.member();
            q.st.feedbacks.add(obj("memberId", m.id, "type", q.q("type"), "sysCode", q.q("sysCode"), "tripId", q.q("tripId"),
                    "content", q.need("content"), "createTime", System.currentTimeMillis()));
            return ok();
        });
        r.put("api/member/invite_share_params", q -> { q.member(); return ok(); });
        r.put("api/system/params", q -> ok(obj("appName", q.st.system.appName, "reserveNum", q.st.system.reserveNum,
                "reserveMinute", q.st.system.reserveMinutes)));
        r.put("api/member/get_platform_mobile", q ->
                ok(obj("contactMobile", q.st.system.contactMobile, "apiRegionBO", region(q.st.regions.get(0)))));
        r.put("api/region/regions", q -> {
            JsonArray a = new JsonArray();
            for (Region g : q.st.regions) a.add(region(g));
            return items(a);
        });
        r.put("api/seller/apply", q -> {
            JsonObject b = q.json();
            for (String k : new String[]{"name", "mobile", "regionName"})
                if (!b.has(k) || b.get(k).getAsString().isEmpty()) throw new Fail("400", "缺少 " + k);
            q.st.sellers.add(b);
            return ok();
        });
        r.put("api/bikeCard/cards", q -> {
            JsonArray a = new JsonArray();
            for (Card c : q.st.cards)
                a.add(obj("id", c.id, "name", c.name, "price", c.price, "times", c.times, "freeTime", c.freeTime));
            return ok(obj("cards", a, "remark", q.st.system.cardRemark));
        });
        r.put("api/bikeCard/myCards", q -> {
            JsonArray a = new JsonArray();
            for (OwnCard c : q.member().cards)
                a.add(obj("cardName", c.cardName, "invalidTime", c.invalidTime, "times", c.times, "freeTime", c.freeTime));
            return items(a);
        });
        r.put("api/bikeCard/buyLogs", q -> {
            JsonArray a = new JsonArray();
            List<BuyLog> logs = new ArrayList<>(q.member().buyLogs);
            logs.sort((x, y) -> Long.compare(y.payTime, x.payTime));
            for (BuyLog l : logs)
                a.add(obj("price", l.price, "cardName", l.cardName, "paymentMark", l.paymentMark, "payTime", l.payTime));
            return items(a);
        });
        // an unpaid order: the card is granted only by a payment, which the payment service (not here) would report
        r.put("api/bikeCard/paymet_bike_card", q -> {
            Member m = q.member();
            long id = Long.parseLong(q.need("cardId"));
            for (Card c : q.st.cards) if (c.id == id) return ok(q.st.order(m, c.name, c.price, q.q("paymentMark")));
            throw new Fail("404", "骑行卡不存在");
        });
    }

    private static JsonObject region(Region g) {
        return obj("name", g.name, "mobile", g.mobile, "serverTime", g.serverTime);
    }

    /** Stands in for the SMS: a random 4-digit code, kept per phone and printed. */
    private static JsonObject sms(Req q, String use) {
        String phone = q.need("phone_number");
        if (!phone.matches("1\\d{10}")) throw new Fail("1001", "手机号格式不正确");
        String code = q.st.code();
        q.st.codes.put(use + ":" + phone, code);
        q.st.lastSms.put(phone, code);
        System.out.println("[sms " + phone + "] 验证码 " + code);
        return ok();
    }

    /** The mobile whose code (sent for this use) matches; the code is used up. */
    private static String checkCode(Req q, String use) {
        String mobile = q.need("mobile");
        if (!q.need("verifyCode").equals(q.st.codes.get(use + ":" + mobile))) throw new Fail("1002", "验证码错误");
        q.st.codes.remove(use + ":" + mobile);
        return mobile;
    }
}
