// Stand-in for the app's backend server: HTTP front (envelope, auth, form/JSON/multipart bodies, files).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Auth levels: PUB ignores the token, OPT uses it when known, AUTH answers 401 without a known token. */
    static final int PUB = 0, OPT = 1, AUTH = 2;

    interface H { Object run(Req q) throws Exception; }

    static final class Route { final int auth; final H h; Route(int a, H h) { auth = a; this.h = h; } }

    /** The app's own failure: envelope code != 200 with a message. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: params from query, form, multipart text parts and top-level JSON body fields. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<byte[]> files = new ArrayList<>();
        JsonObject user;
        String token, path;

        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        int i(String k) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        long l(String k) { try { return (long) Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        String need(String k, String label) { String v = s(k); if (v.isEmpty()) throw new Fail(400, label + "不能为空"); return v; }
        int uid() { return user == null ? 0 : user.get("uid").getAsInt(); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    final Store st;
    private final HttpServer http;
    private final String root;

    private BackendServer(String seedPath, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed = seedPath == null ? "{}" : new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        st = new Store(seed.replace("{base}", root), root);
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        QuestionRoutes.register(this);
        JobRoutes.register(this);
        CircleRoutes.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    public static BackendServer start(String seedPath, int port) {
        try { return new BackendServer(seedPath, port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    /** The app's base URL: root + "/api" (no trailing slash). */
    public String baseUrl() { return root + "/api"; }
    public String rootUrl() { return root; }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    void r(String path, int auth, H h) { routes.put(path, new Route(auth, h)); }

    public static void main(String[] args) {
        String seed = null; int port = 8080;
        for (int k = 0; k < args.length - 1; k++) {
            if (args[k].equals("--seed")) seed = args[k + 1];
            if (args[k].equals("--port")) port = Integer.parseInt(args[k + 1]);
        }
        BackendServer s = start(seed, port);
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) { file(ex, path.substring(7)); return; }
            // Every /h5/ path gets the same placeholder page naming the path, not real page
            // content.
            if (path.startsWith("/h5/")) { send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + path + "</h3><p>网页内容</p></body></html>").getBytes(StandardCharsets.UTF_8)); return; }
            if (path.equals("/faceid/v3/sdk/verify")) { send(ex, 200, "application/json; charset=utf-8", GSON.toJson(AccountRoutes.faceVerify(st, parse(ex))).getBytes(StandardCharsets.UTF_8)); return; }
            String p = path.startsWith("/api/") ? path.substring(4) : path;
            Route rt = routes.get(p);
            JsonElement out;
            if (rt == null) out = env(404, "接口不存在: " + p, null);
            else {
                Req q = parse(ex);
                q.path = p;
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) q.token = auth.substring(7).trim();
                synchronized (st) {
                    q.user = q.token == null ? null : st.sessions.get(q.token);
                    if (rt.auth == AUTH && q.user == null) out = env(401, "请先登录", null);
                    else {
                        if (rt.auth == PUB) q.user = null;
                        try {
                            Object d = rt.h.run(q);
                            out = env(200, "操作成功", d instanceof JsonElement ? (JsonElement) d : GSON.toJsonTree(d));
                        } catch (Fail f) {
                            out = env(f.code, f.getMessage(), null);
                        }
                    }
                }
            }
            System.err.println(ex.getRequestMethod() + " " + p + " -> " + out.getAsJsonObject().get("code"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env(500, "服务器异常: " + e, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject env(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        if (data != null && !data.isJsonNull()) o.add("data", data);
        // The app hands a success's data to callbacks that take it as non-null, also where it
        // ignores it: a write answers an empty object.
        else if (code == 200) o.add("data", new JsonObject());
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return o;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (st) { b = st.files.get(name); }
        String lower = name.toLowerCase(Locale.ROOT);
        if (b == null && lower.endsWith(".mp4")) { video(ex); return; }
        if (b == null) b = lower.endsWith(".pdf") ? Store.pdf(name) : Store.PNG;
        String type = lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "image/png";
        if (b == Store.PNG) type = "image/png";
        send(ex, 200, type, b);
    }

    /** A lesson video for download: 1 MiB of stand-in bytes sent at about 160 KiB/s, from a "Range: bytes=n-" offset if asked. */
    private static void video(HttpExchange ex) throws IOException {
        // Only the open-ended "bytes=n-" form is honoured, and other Range forms get the whole
        // file with 200. For example, "bytes=524288-" answers 206 with "bytes
        // 524288-1048575/1048576" and 32 chunks, taking about 3.2 s.
        int size = 1 << 20, from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) from = Math.min(size, Integer.parseInt(range.substring(6, range.length() - 1)));
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        ex.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        byte[] chunk = new byte[16 * 1024];
        try (OutputStream os = ex.getResponseBody()) {
            for (int at = from; at < size; at += chunk.length) {
                os.write(chunk, 0, Math.min(chunk.length, size - at));
                os.flush();
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the app paused or deleted the download
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) form(q, rawQuery);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (body.length == 0) return q;
        if (ct.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                q.body = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : q.body.entrySet())
                    if (en.getValue().isJsonPrimitive()) put(q, en.getKey(), en.getValue().getAsString());
            }
        } else if (ct.startsWith("multipart/")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(q, body, boundary);
        } else form(q, new String(body, StandardCharsets.UTF_8));
        return q;
    }

    private static void put(Req q, String k, String v) { q.p.put(k, v); q.p.putIfAbsent(k.trim(), v); }

    private static void form(Req q, String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            put(q, dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void multipart(Req q, byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(b, sep, start);
            if (next < 0) break;
            int hdrEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            String hdr = new String(b, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = hdr.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (hdr.toLowerCase(Locale.ROOT).contains("filename=")) q.files.add(content);
            else put(q, name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
