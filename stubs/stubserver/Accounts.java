// Stand-in for the app's own backend server: accounts. SMS codes per number (printed in the log),
// code login, guest login, one-key login refused, phone binding, profile, person data, invites.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Registers the account routes in the server's path-to-handler map. Each handler reads its request
 * through Server.Req, finds or creates user JsonObjects in the shared Store and edits them in
 * place, so later requests see the change. Sign-in and binding pair an issueSms call with a useSms
 * call under the same purpose tag ("login" or "bind"). A new code-login user may redeem an invite,
 * and invite then moves both users' expire_at through addDays.
 */
final class Accounts {
    private static final String API = "/api/novaAi/";

    static void routes(Map<String, Server.Handler> m, Store st) {
        m.put(API + "postAliSms", r -> { st.issueSms(mobile(r), "login"); return null; });

        m.put(API + "user-code-login", r -> {
            String mobile = mobile(r);
            st.useSms(mobile, r.need("code"), "login");
            JsonObject u = st.userBy("mobile", mobile);
            if (u == null) {
                u = st.newUser(mobile, null);
                String inv = r.str("invite_code");
                if (inv != null && !inv.isEmpty() && st.userByInviteCode(inv) != null) invite(st, u, inv);
            }
            return st.session(u);
        });

        m.put(API + "visitor-login", r -> {
            String id = r.need("identifier");
            JsonObject u = st.userBy("identifier", id);
            return st.session(u != null ? u : st.newUser(null, id));
        });

        // The carrier one-key sign-in is not available here: refused, so the app falls back to SMS.
        m.put(API + "local-mobile-login", r -> { throw new Server.ApiError(Server.FAIL, "本机号码一键登录不可用，请使用验证码登录"); });
        // Like the one-key login above, one-key binding is refused here, though only after
        // r.login() has run, so the app falls back to the SMS binding routes below.
        m.put(API + "bind-my-mobile", r -> { r.login(); throw new Server.ApiError(Server.FAIL, "本机号码一键绑定不可用，请使用验证码绑定"); });

        m.put(API + "bind-mobile-sms", r -> {
            JsonObject me = r.login();
            String mobile = mobile(r);
            JsonObject other = st.userBy("mobile", mobile);
            if (other != null && other != me) throw new Server.ApiError(Server.FAIL, "该手机号已绑定其他账号");
            st.issueSms(mobile, "bind");
            return null;
        });

        m.put(API + "bind-mobile", r -> {
            JsonObject me = r.login();
            String mobile = mobile(r);
            JsonObject other = st.userBy("mobile", mobile);
            if (other != null && other != me) throw new Server.ApiError(Server.FAIL, "该手机号已绑定其他账号");
            st.useSms(mobile, r.need("code"), "bind");
            me.addProperty("mobile", mobile);
            me.addProperty("updated_at", Store.now());
            return null;
        });

        m.put(API + "get-user", r -> Store.userView(r.login()));

        m.put(API + "update-user", r -> {
            JsonObject me = r.login();
            String name = r.str("name"), img = r.str("img");
            if (name == null && img == null) throw new Server.ApiError(Server.FAIL, "没有可修改的内容");
            if (name != null) {
                if (name.isEmpty() || name.length() > 20) throw new Server.ApiError(Server.FAIL, "昵称需为1到20个字");
                me.addProperty("name", name);
            }
            if (img != null) me.addProperty("img", img);
            me.addProperty("updated_at", Store.now());
            return null;
        });

        m.put(API + "get-person-data", r -> {
            int uid = r.login().get("id").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("invite_number", Store.owned(st.invites, "nova_user_id", uid).size());
            o.addProperty("my_collect_number", Store.owned(st.collects, "nova_user_id", uid).size());
            int paints = 0;
            for (JsonObject p : Store.owned(st.paints, "nova_user_id", uid)) if (p.get("status").getAsInt() == 1) paints++;
            o.addProperty("paint_count_number", paints);
            return o;
        });

        m.put(API + "write-invite-code", r -> {
            JsonObject me = r.login();
            if (me.get("is_can_write_invite_code").getAsInt() == 0) throw new Server.ApiError(Server.FAIL, "您已填写过邀请码");
            invite(st, me, r.need("invite_code"));
            return new JsonObject(); // the app's success callback takes a non-null value
        });

        m.put(API + "invite-list", r -> {
            int uid = r.login().get("id").getAsInt();
            List<JsonObject> mine = Store.owned(st.invites, "nova_user_id", uid);
            JsonObject o = Server.page(mine, r.integer("page", 1), 20);
            // The days earned so far from these invites.
            int base = 0, extra = 0;
            for (JsonObject e : mine) { base += e.get("add_basic_day").getAsInt(); extra += e.get("add_extra_day").getAsInt(); }
            o.addProperty("base_reward", base);
            o.addProperty("extra_reward", extra);
            o.addProperty("invite_number", mine.size());
            return o;
        });

        // The page an invite link/QR code opens.
        m.put("/invite", r -> {
            String code = r.str("novacode", "");
            String html = "<html><head><meta charset=\"utf-8\"><title>邀请</title></head><body><h2>好友邀请你加入</h2>"
                    + "<p>邀请码：<b>" + code.replaceAll("[^0-9A-Za-z]", "") + "</b></p><p>下载应用后在“我的”中填写邀请码。</p></body></html>";
            return new Server.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private static String mobile(Server.Req r) {
        String m = r.need("mobile");
        if (!m.matches("1\\d{10}")) throw new Server.ApiError(Server.FAIL, "请输入正确的手机号");
        return m;
    }

    /**
     * The invitee enters the inviter's code: both get base_reward_day membership days, the inviter
     * extra_reward_day[i] more on every extra_every[i]-th invite (the rules InvShareDialog states);
     * the inviter's invite list gets an entry.
     */
    static void invite(Store st, JsonObject invitee, String code) {
        JsonObject inviter = st.userByInviteCode(code);
        if (inviter == null) throw new Server.ApiError(Server.FAIL, "邀请码不存在");
        if (inviter == invitee) throw new Server.ApiError(Server.FAIL, "不能填写自己的邀请码");
        JsonObject cfg = st.seed.getAsJsonObject("invite");
        int base = cfg.get("base_reward_day").getAsInt();
        int count = Store.owned(st.invites, "nova_user_id", inviter.get("id").getAsInt()).size() + 1;
        int extra = 0;
        for (int i = 0; i < cfg.getAsJsonArray("extra_every").size(); i++)
            if (count % cfg.getAsJsonArray("extra_every").get(i).getAsInt() == 0) extra += cfg.getAsJsonArray("extra_reward_day").get(i).getAsInt();
        JsonObject e = new JsonObject();
        e.addProperty("id", st.nextId("invite"));
        e.addProperty("nova_user_id", inviter.get("id").getAsInt());
        e.addProperty("child_user_id", invitee.get("id").getAsInt());
        e.addProperty("which_number", String.valueOf(count));
        e.addProperty("add_basic_day", base);
        e.addProperty("add_extra_day", extra);
        e.addProperty("before_invite_time", inviter.get("expire_at").getAsString());
        e.addProperty("after_invite_time", addDays(inviter, base + extra));
        e.addProperty("child_before_invite_time", invitee.get("expire_at").getAsString());
        e.addProperty("child_after_invite_time", addDays(invitee, base));
        st.invites.add(0, Store.stamp(e));
        invitee.addProperty("is_can_write_invite_code", 0);
    }

    /** Extends the membership by days from its end (or from now when it has lapsed); returns the new end. */
    private static String addDays(JsonObject u, int days) {
        long from = Store.isVip(u) ? Store.parse(u.get("expire_at").getAsString()) : System.currentTimeMillis();
        String end = Store.fmt(from + days * 86_400_000L);
        u.addProperty("expire_at", end);
        return end;
    }
}
