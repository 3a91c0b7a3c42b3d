// Stand-in for the app's backend (stubs/server): HTTP plumbing, routing, the answer envelope and the host's methods.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    interface Handler { Object handle(Req r) throws Exception; }

    /** A refused call: answered as success=false with this numeric error code and text. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String text) { super(text); this.code = code; }
    }

    /** One request: query parameters, JSON body, the caller's token and the shared state. */
    static final class Req {
        final State st; final StubServer srv; final String path, body, token;
        final Map<String, String> q = new HashMap<>();

        Req(State st, StubServer srv, HttpExchange ex, String path) throws IOException {
            this.st = st; this.srv = srv; this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            body = in.hasNext() ? in.next() : "";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
        String need(String k) { String v = q(k); if (v == null) throw new Fail("400", "缺少参数 " + k); return v; }
        double dbl(String k) { return Double.parseDouble(need(k)); }
        JsonObject json() { return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(); }

        State.Member member() {
            State.Member m = st.byToken(token);
            if (m == null) throw new Fail("401", "请先绑定手机号");
            return m;
        }
    }

    private final State state = State.load();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StubServer(int port) throws IOException {
        BikeApi.register(routes);
        TripApi.register(routes);
        MemberApi.register(routes);
        MessageApi.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on " + port, e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // host methods: read and steer the state

    /** The last verification code "sent" to this phone (bind or phone change), or null. */
    public String lastSmsCode(String phone) { synchronized (state) { return state.lastSms.get(phone); } }

    /** The versionCode that api/app/version advertises (the app itself is 1). */
    public void setAppVersion(int versionCode) { synchronized (state) { state.system.versionCode = versionCode; } }

    /** "free", "reserved" or "riding"; null for an unknown bike. */
    public String bikeState(String sysCode) {
        synchronized (state) { state.tick(); State.Bike b = state.find(sysCode); return b == null ? null : b.state; }
    }

    /** Status of the member's latest trip (30, 40, 50), or null when the member has none. */
    public Integer tripStatus(String phone) {
        synchronized (state) {
            State.Member m = state.byMobile(phone);
            State.Trip last = null;
            if (m != null) for (State.Trip t : state.trips) if (t.memberId == m.id && (last == null || t.beginTime >= last.beginTime)) last = t;
            return last == null ? null : last.status;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().toString(); // not getPath(): "//api/..." would parse as a host
        String path = uri.replaceAll("[?#].*$", "").replaceAll("^/+", "");
        Handler h = routes.get(path);
        if (h == null && path.lastIndexOf('/') > 0) h = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
        int status = 200;
        Object out;
        try {
            if (h == null) {
                status = 404;
                out = fail("404", "没有这个接口: " + path);
            } else {
                Req r = new Req(state, this, ex, path);
                synchronized (state) {
                    state.tick();
                    out = h.handle(r);
                }
            }
        } catch (Fail f) {
            out = fail(f.code, f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = fail("500", String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png"
                : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // envelope helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i]; Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject ok() { return obj("success", true); }

    static JsonObject ok(JsonElement item) { return obj("success", true, "item", item); }

    static JsonObject items(JsonElement items) { return obj("success", true, "items", items); }

    static JsonObject fail(String code, String text) { return obj("success", false, "error", code, "error_description", text); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server: " + s.getBaseUrl());
    }
}
