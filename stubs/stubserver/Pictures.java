// Stand-in for the app's own backend server: pictures. Styles, recommended prompts, the picture
// square (labels, pages, detail, same style), generation tasks that advance on each poll and end
// with a plain PNG of the asked ratio rendered here (colours derived from the prompt or the
// uploaded picture), the user's pictures, uploads, and serving of all files under /files/.
package stubserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Pictures {
    private static final String API = "/api/novaAi/paint/";
    /** Width and height per ratio code: 0 = 4:3, 1 = 3:4, 2 = 1:1, 3 = 16:9, 4 = 9:16. */
    static final int[][] SIZES = {{800, 600}, {600, 800}, {640, 640}, {960, 540}, {540, 960}};

    static void routes(Map<String, Server.Handler> m, Store st) {
        m.put(API + "get-paint-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : st.seedList("paint_styles")) if (s.get("cck_is_show").getAsInt() == 1) out.add(s);
            out.sort((a, b) -> a.get("cck_sort").getAsInt() - b.get("cck_sort").getAsInt());
            return Store.array(out);
        });
        m.put(API + "get-paint-recommend-list", r -> st.seed.get("paint_prompts"));
        m.put(API + "get-paint-label", r -> st.seed.get("paint_labels"));

        m.put(API + "get-paint-square", r -> {
            int label = r.needInt("paint_label_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : st.seedList("paint_square")) if (s.get("paint_label_id").getAsInt() == label) out.add(squareView(st, s));
            return Server.page(out, r.integer("page", 1), 10);
        });
        m.put(API + "get-paint-square-detail", r -> squareView(st, st.seedById("paint_square", r.need("paint_img_recommend_id"), "作品")));
        m.put(API + "get-same-style", r -> {
            String style = r.need("style_detail_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : st.seedList("paint_square")) if (s.get("style_detail_id").getAsString().equals(style)) out.add(squareView(st, s));
            return Store.array(out);
        });

        m.put(API + "word-get-img", r -> {
            JsonObject me = r.login();
            int type = r.needInt("type"), ratio = r.needInt("ratio");
            JsonObject style = st.seedById("paint_styles", r.need("style_detail_id"), "风格");
            if (type != 1 && type != 2) throw new Server.ApiError(Server.FAIL, "type 只能是1(文生图)或2(图生图)");
            if (ratio < 0 || ratio >= SIZES.length) throw new Server.ApiError(Server.FAIL, "不支持的画面比例");
            String prompt = type == 1 ? r.str("prompt", "") : "", init = type == 2 ? r.str("init_image", "") : "";
            if (type == 1 && prompt.isEmpty()) throw new Server.ApiError(Server.FAIL, "请输入画面描述");
            if (type == 2 && init.isEmpty()) throw new Server.ApiError(Server.FAIL, "请先上传图片");
            if (style.get("is_vip").getAsInt() == 1 && !Store.isVip(me)) throw new Server.ApiError(Server.VIP, "该风格为会员专享");
            int price = style.get("cck_price").getAsInt();
            if (me.get("remain_coin").getAsInt() < price) throw new Server.ApiError(Server.COINS, "金币不足，请先充值");
            JsonObject p = new JsonObject();
            p.addProperty("id", st.nextId("paint"));
            p.addProperty("nova_user_id", me.get("id").getAsInt());
            p.addProperty("type", type);
            p.addProperty("prompt", prompt);
            p.addProperty("init_image", init);
            p.addProperty("ratio", ratio);
            p.addProperty("style_detail_id", style.get("id").getAsInt());
            p.addProperty("is_same", r.integer("is_same", 0));
            p.addProperty("status", 0);
            p.addProperty("coin", price);
            p.addProperty("uuid", UUID.randomUUID().toString());
            p.addProperty("image_path", "");
            p.addProperty("cck_img_path", "");
            p.addProperty("is_show_square", 0);
            p.addProperty("polls", 0);
            st.paints.add(0, Store.stamp(p));
            st.coinLog(me, 1, -price, 0, type == 1 ? "文生图" : "图生图", p);
            JsonObject task = new JsonObject();
            task.addProperty("id", p.get("id").getAsInt());
            return task;
        });

        m.put(API + "get-paint-process", r -> {
            JsonObject p = myPaint(st, r);
            int polls = p.get("polls").getAsInt() + 1;
            p.addProperty("polls", polls);
            if (p.get("status").getAsInt() != 1) {
                if (polls >= st.seed.get("paint_polls").getAsInt()) finish(st, p);
                else p.addProperty("status", polls == 1 ? 0 : 2);
                p.addProperty("updated_at", Store.now());
            }
            return paintView(st, p);
        });
        m.put(API + "get-paint-detail", r -> paintView(st, myPaint(st, r)));

        m.put(API + "get-my-paint", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Store.owned(st.paints, "nova_user_id", r.login().get("id").getAsInt()))
                if (p.get("status").getAsInt() == 1) out.add(paintView(st, p));
            return Server.page(out, r.integer("page", 1), 10);
        });
        m.put(API + "delete-my-paint", r -> {
            JsonObject me = r.login();
            JsonObject p = Store.byId(st.paints, r.needInt("paint_img_row"));
            if (p == null || p.get("nova_user_id").getAsInt() != me.get("id").getAsInt()) throw new Server.ApiError(Server.NOT_FOUND, "作品不存在");
            st.paints.remove(p);
            st.deletedPaints.add(p); // coin log entries still show what they paid for
            st.files.remove("paint/" + p.get("id").getAsInt() + ".png");
            return new JsonObject(); // the app's success callback takes a non-null value
        });

        m.put("/api/UploadFile", r -> {
            r.login();
            Server.Part f = r.parts.get("file");
            if (f == null || f.bytes.length == 0) throw new Server.ApiError(Server.FAIL, "没有收到文件");
            String name = "up/" + st.nextId("upload") + "-" + f.filename.replaceAll("[^0-9A-Za-z._-]", "_");
            String lower = name.toLowerCase();
            st.files.put(name, new Server.Raw(f.bytes, lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream"));
            JsonObject o = new JsonObject();
            o.addProperty("url", r.base + "files/" + name);
            o.addProperty("path", "files/" + name);
            return o;
        });

        // Everything under /files/: stored files, seed images rendered on demand, the update package.
        m.put("/files/", r -> {
            String name = r.path.substring("/files/".length());
            Server.Raw raw = st.files.get(name);
            if (raw != null) return raw;
            java.util.regex.Matcher g = java.util.regex.Pattern.compile("gen/(\\d{2,4})x(\\d{2,4})/([\\w-]+)\\.png").matcher(name);
            if (g.matches()) {
                int w = Math.min(1280, Integer.parseInt(g.group(1))), h = Math.min(1280, Integer.parseInt(g.group(2)));
                raw = new Server.Raw(render(w, h, g.group(3), null), "image/png");
            } else if (name.matches("apk/[\\w.-]+\\.apk")) {
                raw = new Server.Raw(Shop.updatePackage(name.substring(4)), "application/vnd.android.package-archive");
            } else {
                throw new Server.ApiError(Server.NOT_FOUND, "文件不存在");
            }
            st.files.put(name, raw);
            return raw;
        });
    }

    private static JsonObject myPaint(Store st, Server.Req r) {
        JsonObject me = r.login();
        JsonObject p = Store.byId(st.paints, r.needInt("paint_img_row_id"));
        if (p == null || p.get("nova_user_id").getAsInt() != me.get("id").getAsInt()) throw new Server.ApiError(Server.NOT_FOUND, "作品不存在");
        return p;
    }

    /** Renders the finished picture: prompt colours for text-to-picture, the upload's mean colour for picture-to-picture. */
    private static void finish(Store st, JsonObject p) throws IOException {
        int[] size = SIZES[p.get("ratio").getAsInt()];
        Color tint = null;
        String init = p.get("init_image").getAsString();
        int at = init.indexOf("/files/");
        Server.Raw up = at < 0 ? null : st.files.get(init.substring(at + 7));
        if (up != null) tint = meanColour(up.bytes);
        String seed = p.get("prompt").getAsString() + "|" + p.get("style_detail_id").getAsInt() + (tint == null ? "" : "|" + init);
        String name = "paint/" + p.get("id").getAsInt() + ".png";
        st.files.put(name, new Server.Raw(render(size[0], size[1], seed, tint), "image/png"));
        p.addProperty("image_path", "{base}files/" + name);
        p.addProperty("status", 1);
    }

    static JsonObject paintView(Store st, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("polls");
        v.add("get_style_detail", st.seedById("paint_styles", p.get("style_detail_id").getAsString(), "风格"));
        return v;
    }

    private static JsonObject squareView(Store st, JsonObject s) {
        JsonObject v = s.deepCopy();
        int[] size = SIZES[s.get("ratio").getAsInt()];
        JsonObject style = st.seedById("paint_styles", s.get("style_detail_id").getAsString(), "风格");
        v.addProperty("image_path", "{base}files/gen/" + size[0] + "x" + size[1] + "/square-" + s.get("id").getAsInt() + ".png");
        v.addProperty("type", 1);
        v.addProperty("status", 1);
        v.addProperty("is_show_square", 1);
        v.addProperty("coin", style.get("cck_price").getAsInt());
        v.add("get_style_detail", style);
        return v;
    }

    /** A plain picture: a diagonal two-colour gradient from the seed text (or the tint) with one soft disc. */
    static byte[] render(int w, int h, String seed, Color tint) throws IOException {
        int hash = seed.hashCode();
        float hue = (hash & 0xffff) / 65536f;
        Color a = Color.getHSBColor(hue, 0.55f, 0.95f), b = Color.getHSBColor(hue + 0.33f, 0.65f, 0.55f);
        if (tint != null) {
            float[] hsb = Color.RGBtoHSB(tint.getRed(), tint.getGreen(), tint.getBlue(), null);
            a = Color.getHSBColor(hsb[0], Math.max(0.25f, hsb[1]), Math.min(1f, hsb[2] + 0.3f));
            b = Color.getHSBColor(hsb[0] + 0.08f, Math.max(0.35f, hsb[1]), Math.max(0.2f, hsb[2] - 0.3f));
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        int d = Math.min(w, h) / 2;
        g.setColor(new Color(255, 255, 255, 70));
        g.fillOval(Math.floorMod(hash >> 8, Math.max(1, w - d)), Math.floorMod(hash >> 16, Math.max(1, h - d)), d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Color meanColour(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) return null;
            long r = 0, g = 0, b = 0, n = 0;
            for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 64))
                for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 64)) {
                    int c = img.getRGB(x, y);
                    r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
            return n == 0 ? null : new Color((int) (r / n), (int) (g / n), (int) (b / n));
        } catch (IOException e) {
            return null;
        }
    }
}
