// Stand-in for the app's backend server: in-memory state loaded from the seed JSON, plus shared helpers.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

final class Store {
    final JsonObject db;
    final String root;
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();      // phone -> {code, expiry millis}
    final Map<String, String> captchas = new HashMap<>();   // key -> answer
    final Set<String> flags = new HashSet<>();              // "kind:uid:id" (favourites, likes, follows, reads, enrolments...)
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 100000;
    private final Random rnd = new Random();

    Store(String seedJson, String root) {
        this.root = root;
        JsonElement e = JsonParser.parseString(seedJson);
        db = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        for (JsonElement f : a("flags")) flags.add(f.getAsString());
        for (JsonElement u : a("users")) {
            JsonObject o = u.getAsJsonObject();
            if (o.has("token")) sessions.put(o.get("token").getAsString(), o);
        }
        // study periods may be given relative to today: dayOffset + startClock/endClock ("09:00")
        for (JsonElement p : a("studyPeriods")) {
            JsonObject o = p.getAsJsonObject();
            if (!o.has("dayOffset")) continue;
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, o.get("dayOffset").getAsInt());
            o.addProperty("startTime", at(c, str(o, "startClock", "09:00")));
            o.addProperty("endTime", at(c, str(o, "endClock", "10:00")));
        }
    }

    private static long at(Calendar day, String clock) {
        Calendar c = (Calendar) day.clone();
        String[] hm = clock.split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- collections ----

    JsonArray a(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject o(String name) {
        if (!db.has(name) || !db.get(name).isJsonObject()) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    JsonObject cfg() { return o("config"); }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(name)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(name)) if (p.test(o)) l.add(o);
        return l;
    }

    JsonObject find(String name, String idField, Object id) {
        for (JsonObject o : all(name)) if (o.has(idField) && o.get(idField).getAsString().equals(String.valueOf(id))) return o;
        return null;
    }

    JsonObject need(String name, String idField, Object id, String what) {
        JsonObject o = find(name, idField, id);
        if (o == null) throw new Fail(404, what + "不存在");
        return o;
    }

    boolean remove(String name, String idField, Object id) {
        JsonArray arr = a(name);
        for (int k = 0; k < arr.size(); k++)
            if (arr.get(k).getAsJsonObject().has(idField) && arr.get(k).getAsJsonObject().get(idField).getAsString().equals(String.valueOf(id))) {
                arr.remove(k);
                return true;
            }
        return false;
    }

    int nextId() { return ++seq; }

    // ---- flags ----

    boolean flag(String kind, int uid, Object id) { return flags.contains(kind + ":" + uid + ":" + id); }

    void setFlag(String kind, int uid, Object id, boolean on) {
        if (on) flags.add(kind + ":" + uid + ":" + id); else flags.remove(kind + ":" + uid + ":" + id);
    }

    /** ids (as strings) flagged for a user, newest first. */
    List<String> flagged(String kind, int uid) {
        List<String> l = new ArrayList<>();
        String pre = kind + ":" + uid + ":";
        for (String f : flags) if (f.startsWith(pre)) l.add(f.substring(pre.length()));
        return l;
    }

    // ---- paging and filtering ----

    static JsonObject page(List<? extends JsonElement> items, Req q, String listKey) {
        int page = Math.max(1, q.i("page")), limit = q.i("limit") > 0 ? q.i("limit") : 10;
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * limit; k < Math.min(items.size(), page * limit); k++) data.add(items.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("total", items.size());
        o.addProperty("pages", (items.size() + limit - 1) / limit);
        o.addProperty("pageNum", page);
        o.add(listKey, data);
        return o;
    }

    static JsonObject page(List<? extends JsonElement> items, Req q) { return page(items, q, "data"); }

    /** A filter param the user has not set arrives as "", "0" or "null": it then matches everything. */
    static boolean eq(JsonObject o, String field, Req q, String param) {
        String v = q.s(param);
        if (v.isEmpty() || v.equals("0")) return true;
        if (!o.has(field) || o.get(field).isJsonNull()) return false;
        JsonElement f = o.get(field);
        if (f.isJsonArray()) { for (JsonElement x : f.getAsJsonArray()) if (x.getAsString().equals(v)) return true; return false; }
        return f.getAsString().equals(v) || f.getAsString().equals(v + ".0");
    }

    static boolean like(JsonObject o, Req q, String param, String... fields) {
        String v = q.s(param);
        if (v.isEmpty()) return true;
        for (String f : fields) if (o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsString().contains(v)) return true;
        return false;
    }

    static String str(JsonObject o, String f, String def) { return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : def; }
    static int num(JsonObject o, String f) { try { return o.get(f).getAsInt(); } catch (Exception e) { return 0; } }
    static double dbl(JsonObject o, String f) { try { return o.get(f).getAsDouble(); } catch (Exception e) { return 0; } }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    static JsonArray arr(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], BackendServer.GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    /** copy of o with only the named fields (for nested list items). */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) if (o.has(f)) r.add(f, o.get(f).deepCopy());
        return r;
    }

    static String now(String fmt) { return new SimpleDateFormat(fmt).format(new Date()); }

    // ---- users, sessions, codes ----

    JsonObject userByPhone(String phone) { return find("users", "phone", phone); }

    JsonObject user(int uid) { return find("users", "uid", uid); }

    JsonObject newUser(String phone) {
        JsonObject u = obj("uid", nextId(), "phone", phone, "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "gender", 0, "avatar", "", "isEmployee", 0, "isPay", 0);
        a("users").add(u);
        return u;
    }

    String sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String code = cfg().has("smsCode") ? cfg().get("smsCode").getAsString() : String.format("%04d", rnd.nextInt(10000));  // the app's code page takes 4 digits
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("SMS code for " + phone + ": " + code);
        System.out.flush();
        return code;
    }

    void checkSms(String phone, String code) {
        String[] c = sms.get(phone);
        if (c == null || !c[0].equals(code)) throw new Fail(400, "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) { sms.remove(phone); throw new Fail(400, "验证码已过期"); }
        sms.remove(phone);
    }

    String[] newCaptcha() {
        String key = UUID.randomUUID().toString().replace("-", "");
        String ans = cfg().has("captcha") ? cfg().get("captcha").getAsString() : String.format("%04d", rnd.nextInt(10000));
        captchas.put(key, ans);
        System.out.println("Captcha for key " + key + ": " + ans);
        System.out.flush();
        return new String[]{key, ans};
    }

    /** HyUser as the app stores it (the whole session). */
    JsonObject hyUser(JsonObject u, String token) {
        return obj("uid", str(u, "uid", ""), "jti", token, "access_token", token, "token_type", "bearer", "expires_in", "43199",
                "scope", List.of("app"), "refresh_token", "r-" + token, "nickname", str(u, "nickname", ""), "phone", str(u, "phone", ""),
                "is_register", "1", "openid", str(u, "openid", ""), "payStatus", num(u, "isPay"));
    }

    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return hyUser(u, token);
    }

    String upload(byte[] b, String ext) {
        String name = "up-" + nextId() + "." + ext;
        files.put(name, b);
        return root + "/files/" + name;
    }

    // ---- placeholder media made at runtime ----

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** A minimal valid two-page PDF showing its own name and the page number. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^A-Za-z0-9 ._-]", "");
        String page1 = "BT /F1 18 Tf 40 760 Td (" + text + " - 1) Tj ET";
        String page2 = "BT /F1 18 Tf 40 760 Td (" + text + " - 2) Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 6 0 R] /Count 2 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page1.length() + " >>\nstream\n" + page1 + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 7 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page2.length() + " >>\nstream\n" + page2 + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int k = 0; k < objs.length; k++) {
            off[k] = sb.length();
            sb.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
