// Stand-in for the app's own backend server: role categories, paged role lists (search, category,
// recommended), role detail, likes, the user's own roles and their settings, hot search words.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Roles {
    private static final String API = "/api/novaAi/";

    static void routes(Map<String, Server.Handler> m, Store st) {
        m.put(API + "get-openai-classify", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.seedList("role_classify")) if (c.get("is_show").getAsInt() == 1) out.add(c);
            out.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
            return Store.array(out);
        });

        m.put(API + "get-openai-role", r -> {
            String search = r.str("search", "").toLowerCase(Locale.ROOT);
            int classify = r.integer("classify_id", 0), recommend = r.integer("is_recommend", -1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject role : st.seedList("roles")) {
                if (classify > 0 && role.get("classify_id").getAsInt() != classify) continue;
                if (recommend >= 0 && role.get("is_recommend").getAsInt() != recommend) continue;
                if (!search.isEmpty() && !(role.get("role_name").getAsString() + " " + role.get("simple_introduce").getAsString()
                        + " " + role.get("detail_introduce").getAsString()).toLowerCase(Locale.ROOT).contains(search)) continue;
                out.add(roleView(st, role, r.user));
            }
            out.sort(Comparator.comparingInt(o -> -o.get("add_person_num").getAsInt()));
            return Server.page(out, r.integer("page", 1), 10);
        });

        m.put(API + "get-openai-role-detail", r ->
                roleView(st, st.seedById("roles", r.need("openai_role_id"), "角色"), r.user));

        m.put(API + "post-like-row", r -> {
            JsonObject me = r.login();
            JsonObject role = st.seedById("roles", r.need("openai_role_id"), "角色");
            String key = me.get("id").getAsInt() + ":" + role.get("id").getAsInt();
            int type = r.needInt("type");
            if (type == 1 && st.likes.add(key)) bump(role, "like_number", 1);
            else if (type == 2 && st.likes.remove(key)) bump(role, "like_number", -1);
            else if (type != 1 && type != 2) throw new Server.ApiError(Server.FAIL, "type 只能是1(点赞)或2(取消)");
            JsonObject o = new JsonObject();
            o.addProperty("like_number", role.get("like_number").getAsInt());
            return o;
        });

        m.put(API + "get-my-ai-role", r -> {
            JsonObject me = r.login();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject mr : Store.owned(st.myRoles, "nova_ai_user", me.get("id").getAsInt())) out.add(myRoleView(st, mr, me));
            return Server.page(out, r.integer("page", 1), 50).get("list");
        });

        m.put(API + "add-my-ai-role", r -> {
            JsonObject me = r.login();
            JsonObject role = st.seedById("roles", r.need("openai_role_id"), "角色");
            JsonObject mr = myRoleOf(st, me, role.get("id").getAsInt());
            if (mr == null) {
                JsonObject def = st.seed.getAsJsonObject("my_role_defaults");
                mr = new JsonObject();
                mr.addProperty("id", st.nextId("my_role"));
                mr.addProperty("nova_ai_user", me.get("id").getAsInt());
                mr.addProperty("openai_role_id", role.get("id").getAsInt());
                mr.addProperty("associate_ability", def.get("associate_ability").getAsFloat());
                mr.addProperty("talk_number", def.get("talk_number").getAsInt());
                st.myRoles.add(0, Store.stamp(mr));
                bump(role, "add_person_num", 1);
            }
            return myRoleView(st, mr, me);
        });

        m.put(API + "delete-my-ai-role", r -> {
            st.myRoles.remove(myRole(st, r.login(), r.needInt("my_openai_role_id")));
            return null;
        });

        m.put(API + "post-my-openai-role", r -> {
            JsonObject mr = myRole(st, r.login(), r.needInt("my_openai_role_id"));
            float assoc = Float.parseFloat(r.need("associate_ability"));
            int talk = r.needInt("talk_number");
            if (assoc < 0 || assoc > 1) throw new Server.ApiError(Server.FAIL, "联想能力需在0到1之间");
            if (talk < 0 || talk > 50) throw new Server.ApiError(Server.FAIL, "对话轮数需在0到50之间");
            mr.addProperty("associate_ability", assoc);
            mr.addProperty("talk_number", talk);
            mr.addProperty("updated_at", Store.now());
            return mr;
        });

        m.put(API + "post-rela-question", r -> {
            JsonObject mr = myRole(st, r.login(), r.needInt("my_openai_role_id"));
            JsonObject role = st.seedById("roles", mr.get("openai_role_id").getAsString(), "角色");
            List<JsonObject> out = new ArrayList<>();
            for (String q : TextModel.related(r.need("question"), role.get("role_name").getAsString())) {
                JsonObject t = new JsonObject();
                t.addProperty("title", q);
                out.add(t);
            }
            return Store.array(out);
        });

        m.put(API + "get-preset-search", r -> st.seed.get("hot_keywords"));
    }

    private static void bump(JsonObject o, String key, int by) { o.addProperty(key, Math.max(0, o.get(key).getAsInt() + by)); }

    static JsonObject myRoleOf(Store st, JsonObject me, int roleId) {
        for (JsonObject mr : Store.owned(st.myRoles, "nova_ai_user", me.get("id").getAsInt()))
            if (mr.get("openai_role_id").getAsInt() == roleId) return mr;
        return null;
    }

    /** The user's own role entry by my_openai_role_id, or code 404. */
    static JsonObject myRole(Store st, JsonObject me, int id) {
        JsonObject mr = Store.byId(st.myRoles, id);
        if (mr == null || mr.get("nova_ai_user").getAsInt() != me.get("id").getAsInt())
            throw new Server.ApiError(Server.NOT_FOUND, "该角色不在您的列表中");
        return mr;
    }

    /** A role as the app's RoleItemBean reads it, with this user's is_has/is_like and its category. */
    static JsonObject roleView(Store st, JsonObject role, JsonObject user) {
        JsonObject v = role.deepCopy();
        int id = role.get("id").getAsInt();
        v.remove("questions");
        v.addProperty("question", Server.GSON.toJson(role.get("questions")));
        v.addProperty("is_has", user != null && myRoleOf(st, user, id) != null ? 1 : 0);
        v.addProperty("is_like", user != null && st.likes.contains(user.get("id").getAsInt() + ":" + id) ? 1 : 0);
        for (JsonElement c : st.seed.getAsJsonArray("role_classify"))
            if (c.getAsJsonObject().get("id").getAsInt() == role.get("classify_id").getAsInt()) v.add("get_openai_classify", c);
        return v;
    }

    static JsonObject myRoleView(Store st, JsonObject mr, JsonObject user) {
        JsonObject v = mr.deepCopy();
        v.add("get_openai_role", roleView(st, st.seedById("roles", mr.get("openai_role_id").getAsString(), "角色"), user));
        return v;
    }
}
