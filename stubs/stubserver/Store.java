// Stand-in for the app's own backend server: its state for one run (users, tokens, SMS codes,
// the user's roles, favourites, orders, coin logs, pictures, uploads), started from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>(), myRoles = new ArrayList<>(), collects = new ArrayList<>(),
            orders = new ArrayList<>(), coinLogs = new ArrayList<>(), paints = new ArrayList<>(), invites = new ArrayList<>(),
            deletedPaints = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> {code, purpose, expiry millis} */
    final Map<String, String[]> sms = new HashMap<>();
    /** likes as "userId:roleId" */
    final Set<String> likes = new HashSet<>();
    /** served files by path under /files/ */
    final Map<String, Server.Raw> files = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    private Store(JsonObject seed) { this.seed = seed; }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json")) {
            if (in == null) throw new IOException("resource stubserver/seed.json not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    int nextId(String kind) { return ids.merge(kind, 1, Integer::sum); }

    List<JsonObject> seedList(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The seed record of that kind with that id, or a code 404 error. */
    JsonObject seedById(String key, String id, String what) {
        for (JsonObject o : seedList(key)) if (o.get("id").getAsString().equals(id)) return o;
        throw new Server.ApiError(Server.NOT_FOUND, what + "不存在");
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    static List<JsonObject> owned(List<JsonObject> list, String ownerKey, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (o.get(ownerKey).getAsInt() == userId) out.add(o);
        return out;
    }

    static String now() { return fmt(System.currentTimeMillis()); }
    static String fmt(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }
    static long parse(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (Exception e) { return 0; }
    }

    /** Stamps created_at/updated_at on a new record. */
    static JsonObject stamp(JsonObject o) {
        o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        return o;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) sb.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(36)));
        return sb.toString();
    }

    // ---- users and tokens ----

    /** "Authorization: <token_type> <token>" -> the user, or null. */
    JsonObject userByAuth(String header) {
        if (header == null || header.isBlank()) return null;
        String[] p = header.trim().split("\\s+");
        Integer id = tokens.get(p[p.length - 1]);
        return id == null ? null : byId(users, id);
    }

    JsonObject newUser(String mobile, String identifier) {
        JsonObject cfg = seed.getAsJsonObject("new_user");
        JsonObject u = new JsonObject();
        int id = nextId("user");
        u.addProperty("id", id);
        u.addProperty("identifier", identifier == null ? "" : identifier);
        u.addProperty("mobile", mobile == null ? "" : mobile);
        u.addProperty("name", mobile == null ? "游客" + (10000 + id) : "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("img", "{base}files/gen/160x160/user-" + id + ".png");
        String code;
        do { code = "V" + randomToken().substring(0, 6).toUpperCase(); } while (userByInviteCode(code) != null);
        u.addProperty("invite_code", code);
        u.addProperty("is_can_write_invite_code", 1);
        u.addProperty("remain_coin", 0);
        u.addProperty("used_number", cfg.get("used_number").getAsInt());
        u.addProperty("expire_at", "");
        u.addProperty("app_version", "");
        u.addProperty("device_name", "");
        u.addProperty("device_oaid", "");
        u.addProperty("device_type", "android");
        stamp(u);
        users.add(u);
        coinLog(u, 2, cfg.get("coin").getAsInt(), 7, cfg.get("coin_remark").getAsString(), null);
        return u;
    }

    JsonObject userByInviteCode(String code) {
        for (JsonObject u : users) if (u.get("invite_code").getAsString().equalsIgnoreCase(code)) return u;
        return null;
    }

    JsonObject userBy(String key, String value) {
        for (JsonObject u : users) if (!value.isEmpty() && u.get(key).getAsString().equals(value)) return u;
        return null;
    }

    static boolean isVip(JsonObject u) {
        String exp = u.get("expire_at").getAsString();
        return !exp.isEmpty() && parse(exp) > System.currentTimeMillis();
    }

    /** The user as the app's UserX reads it; role_type 2 while membership days remain, else 1. */
    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("role_type", isVip(u) ? 2 : 1);
        v.addProperty("invite_url", "{base}invite");
        return v;
    }

    /** A fresh token for the user, answered as the app's UserData. */
    JsonObject session(JsonObject u) {
        String token = randomToken();
        tokens.put(token, u.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("token_type", "Bearer");
        o.add("user", userView(u));
        return o;
    }

    // ---- SMS codes ----

    String issueSms(String mobile, String purpose) {
        String code = randomDigits(6);
        sms.put(mobile, new String[]{code, purpose, Long.toString(System.currentTimeMillis() + 5 * 60_000)});
        // The code is only written to the server log and no text message is sent, so whoever signs
        // in must read it from the log.
        Server.log("SMS code for " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    String smsCode(String mobile) { String[] s = sms.get(mobile); return s == null ? null : s[0]; }

    /** Checks and uses up the code sent to that number for that purpose. */
    void useSms(String mobile, String code, String purpose) {
        String[] s = sms.get(mobile);
        if (s == null || !s[1].equals(purpose) || Long.parseLong(s[2]) < System.currentTimeMillis())
            throw new Server.ApiError(Server.FAIL, "验证码已失效，请重新获取");
        if (!s[0].equals(code)) throw new Server.ApiError(Server.FAIL, "验证码错误");
        sms.remove(mobile);
    }

    // ---- coins ----

    /** Adds (or with a negative amount takes) coins and writes the coin log entry. */
    JsonObject coinLog(JsonObject u, int logType, int amount, int payType, String remark, JsonObject paint) {
        int remain = u.get("remain_coin").getAsInt() + amount;
        u.addProperty("remain_coin", remain);
        JsonObject l = new JsonObject();
        l.addProperty("id", nextId("coin_log"));
        l.addProperty("nova_user_id", u.get("id").getAsInt());
        l.addProperty("log_type", logType);
        l.addProperty("coin_number", amount);
        l.addProperty("remain_coin", remain);
        l.addProperty("pay_type", payType);
        l.addProperty("remark", remark);
        l.addProperty("paint_img_row_id", paint == null ? 0 : paint.get("id").getAsInt());
        l.addProperty("style_detail_id", paint == null ? 0 : paint.get("style_detail_id").getAsInt());
        coinLogs.add(0, stamp(l));
        return l;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
