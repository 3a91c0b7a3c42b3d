// Stand-in for the app's backend (stubs/server): messages, notices, the web view's pages, app version and log upload.
package stubserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubserver.State.*;
import stubserver.StubServer.*;

import static stubserver.StubServer.items;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class MessageApi {

    /** A 16x9 solid blue PNG, the notices' cover. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR42mMIOfmfJMQwqmFQaAAAUbQv0DeXvAoAAAAASUVORK5CYII=");

    static void register(Map<String, Handler> r) {
        // the member's messages created before ltTime, newest first, 10 a page
        r.put("api/message/list", q -> {
            q.member();
            long before = q.q("ltTime") == null ? Long.MAX_VALUE : Long.parseLong(q.q("ltTime"));
            JsonArray a = new JsonArray();
            for (Msg m : newest(q.st.messages))
                if (m.createTime < before && a.size() < 10) a.add(obj("id", m.id, "title", m.title, "content", m.content, "createTime", m.createTime));
            return items(a);
        });
        r.put("api/message/notice_list", q -> {
            JsonArray a = new JsonArray();
            for (Msg m : newest(q.st.notices))
                a.add(obj("id", m.id, "title", m.title, "cover", q.srv.getBaseUrl() + "api/file/cover.png", "createTime", m.createTime));
            return obj("success", true, "content", a);
        });
        r.put("api/message/home_message", q -> ok());
        r.put("api/message/sys_view/*", q -> {
            String id = q.path.substring(q.path.lastIndexOf('/') + 1);
            for (Msg m : q.st.notices)
                if (String.valueOf(m.id).equals(id)) return page(m.title, m.content);
            throw new Fail("404", "公告不存在");
        });
        r.put("api/page/privacy", q -> page("隐私政策", q.st.system.privacy));
        r.put("api/file/cover.png", q -> COVER);
        r.put("api/app/version", q -> ok(obj("versionCode", q.st.system.versionCode, "downloadUrl", q.srv.getBaseUrl() + q.st.system.downloadPath)));
        r.put("api/log/upload", q -> {
            q.st.logs.add(q.json());
            System.out.println("[log] " + q.body);
            return ok();
        });
    }

    private static List<Msg> newest(List<Msg> list) {
        List<Msg> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return out;
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
