// Stand-in for the app's own backend server: chat and writing. Streamed role replies, home/AI-work
// chat, writing templates with their form tables, favourites, preset home messages. Replies come
// from TextModel; non-members use up one free try per reply (code 10 when none are left).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the chat and writing routes. Each reply is built from TextModel first and only then
 * charged through useTry, so a non-member with no tries left gets the VIP error instead of the
 * text. Role chat keeps only the role's talk_number most recent history entries. Writing templates
 * check their form rows from ai_write_tables, sorted by sort, before TextModel.writing runs.
 */
final class Chat {
    private static final String API = "/api/novaAi/";

    static void routes(Map<String, Server.Handler> m, Store st) {
        m.put(API + "my-role-stream", r -> {
            JsonObject me = r.login();
            String q = r.need("question");
            List<String[]> hist = TextModel.history(r.str("msg"));
            String id = r.str("my_openai_role_id");
            String text;
            if (id == null || id.isEmpty()) {
                text = TextModel.assistantReply(null, q, hist);
            } else {
                JsonObject mr = Roles.myRole(st, me, r.needInt("my_openai_role_id"));
                JsonObject role = st.seedById("roles", mr.get("openai_role_id").getAsString(), "角色");
                int keep = mr.get("talk_number").getAsInt();
                if (hist.size() > keep) hist = hist.subList(hist.size() - keep, hist.size());
                text = TextModel.roleReply(role.get("role_name").getAsString(), role.get("simple_introduce").getAsString(),
                        mr.get("associate_ability").getAsDouble(), q, hist);
            }
            useTry(me);
            return new Server.Stream(text);
        });

        m.put(API + "octet-stream-msg", r -> {
            JsonObject me = r.login();
            String text = TextModel.assistantReply(persona(st, r.str("id")), r.need("question"), TextModel.history(r.str("msg")));
            useTry(me);
            return new Server.Stream(text);
        });

        m.put(API + "post-msg", r -> {
            JsonObject me = r.login();
            String text = TextModel.assistantReply(persona(st, r.str("id")), r.need("message"), new ArrayList<>());
            useTry(me);
            return text;
        });

        m.put(API + "post-table-msg-stream", r -> {
            JsonObject me = r.login();
            String text = write(st, r.need("id"), r.need("message"), null);
            useTry(me);
            return new Server.Stream(text);
        });

        m.put(API + "post-table-msg", r -> {
            JsonObject me = r.login();
            Map<String, String> fields = new LinkedHashMap<>(r.params);
            fields.remove("id");
            String message = fields.remove("message");
            String text = write(st, r.need("id"), message == null ? "" : message, fields);
            useTry(me);
            return text;
        });

        m.put(API + "get-ai-type", r -> {
            int type = r.integer("type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.seedList("ai_types")) if (t.get("type").getAsInt() == type) out.add(t);
            return Store.array(out);
        });

        m.put(API + "get-ai-write-table", r -> Store.array(table(st, st.seedById("ai_types", r.need("ai_write_id"), "写作模板"))));

        m.put(API + "add-my-collect", r -> {
            JsonObject me = r.login();
            String msg = r.need("message");
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextId("collect"));
            c.addProperty("nova_user_id", me.get("id").getAsInt());
            c.addProperty("message", msg);
            st.collects.add(0, Store.stamp(c));
            return c;
        });

        m.put(API + "get-my-collect", r ->
                Server.page(Store.owned(st.collects, "nova_user_id", r.login().get("id").getAsInt()), r.integer("page", 1), 20));

        m.put(API + "delete-my-collect", r -> {
            JsonObject me = r.login();
            JsonObject c = Store.byId(st.collects, r.needInt("id"));
            if (c == null || c.get("nova_user_id").getAsInt() != me.get("id").getAsInt()) throw new Server.ApiError(Server.NOT_FOUND, "收藏不存在");
            st.collects.remove(c);
            return new JsonArray();
        });

        m.put(API + "get-message-prepare", r -> st.seed.get("preset_messages"));
    }

    /** Members chat freely; others use one of their free tries per reply. */
    static void useTry(JsonObject u) {
        if (Store.isVip(u)) return;
        int left = u.get("used_number").getAsInt();
        if (left <= 0) throw new Server.ApiError(Server.VIP, "免费次数已用完，开通会员即可无限使用");
        u.addProperty("used_number", left - 1);
    }

    /** An AI-work item (type 2 template) named by id gives the reply its persona; otherwise none. */
    private static String persona(Store st, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject t : st.seedList("ai_types")) if (t.get("id").getAsString().equals(id)) return t.get("title").getAsString();
        return null;
    }

    private static List<JsonObject> table(Store st, JsonObject tpl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.seedList("ai_write_tables"))
            if (row.get("ai_write_id").getAsInt() == tpl.get("id").getAsInt()) out.add(row);
        out.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        return out;
    }

    /** The writing template's text; required form fields (is_must) must be filled. */
    private static String write(Store st, String id, String message, Map<String, String> extra) {
        JsonObject tpl = st.seedById("ai_types", id, "写作模板");
        Map<String, String> fields = new LinkedHashMap<>();
        if (!message.isBlank()) TextModel.formFields(message, fields);
        if (extra != null) fields.putAll(extra);
        for (JsonObject row : table(st, tpl)) {
            String title = row.get("title").getAsString();
            if (row.get("is_must").getAsInt() == 1 && fields.containsKey(title) && fields.get(title).isBlank())
                throw new Server.ApiError(Server.FAIL, "请填写" + title);
        }
        return TextModel.writing(tpl.get("title").getAsString(), fields, tpl.get("word_limit").getAsInt());
    }
}
