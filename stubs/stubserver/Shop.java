// Stand-in for the app's own backend server: membership goods, coin packages, orders (created and
// left unpaid: billing is not rebuilt, so the payment parameters carry no signature and no payment
// can succeed), coin logs, the app version record with its update file, the home ad, the
// agreement pages.
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Shop {
    private static final String API = "/api/novaAi/";

    static void routes(Map<String, Server.Handler> m, Store st) {
        m.put(API + "get-nova-ai-goods", r -> byPriceType(st, "goods", r.integer("mobile_price_type", 2)));
        m.put(API + "paint/get-coin-list", r -> byPriceType(st, "coin_goods", r.integer("mobile_price_type", 2)));

        m.put(API + "order/pay", r -> order(st, r, st.seedById("goods", r.need("nova_ai_good_id"), "商品"), "nova_ai_good_id"));
        m.put(API + "coin-order/pay", r -> order(st, r, st.seedById("coin_goods", r.need("coin_good_id"), "金币套餐"), "coin_good_id"));

        m.put(API + "paint/get-coin-log", r -> {
            JsonObject me = r.login();
            int type = r.needInt("log_type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Store.owned(st.coinLogs, "nova_user_id", me.get("id").getAsInt())) {
                if (l.get("log_type").getAsInt() != type) continue;
                JsonObject v = l.deepCopy();
                int pid = l.get("paint_img_row_id").getAsInt();
                JsonObject p = Store.byId(st.paints, pid) != null ? Store.byId(st.paints, pid) : Store.byId(st.deletedPaints, pid);
                if (p != null) v.add("get_paint_img_row", Pictures.paintView(st, p));
                out.add(v);
            }
            return Server.page(out, r.integer("page", 1), 20);
        });

        m.put(API + "get-ai-version", r -> {
            List<JsonObject> versions = new ArrayList<>();
            for (JsonObject v : st.seedList("app_versions")) if (v.get("channel").getAsInt() == r.integer("type", 2)) versions.add(v);
            if (versions.isEmpty()) throw new Server.ApiError(Server.NOT_FOUND, "没有版本记录");
            // The caller's version: a "version" field or App-Version header when sent, else the first record.
            String mine = r.str("version", r.headers.getOrDefault("app-version", ""));
            JsonObject current = versions.get(0), latest = versions.get(0);
            for (JsonObject v : versions) {
                if (v.get("android_version").getAsString().equals(mine)) current = v;
                if (v.get("id").getAsInt() > latest.get("id").getAsInt()) latest = v;
            }
            JsonObject o = new JsonObject();
            o.add("version", current);
            o.add("update_version", latest);
            return o;
        });

        m.put(API + "select-nova-alert", r -> st.seed.get("home_ad"));

        // The agreement pages WebActivity opens (Global's URLs and the coin recharge agreement).
        agreement(m, "privacy.html", "隐私政策");
        agreement(m, "user.html", "用户协议");
        agreement(m, "paint-recharge-agreement.html", "金币充值协议");
    }

    private static void agreement(Map<String, Server.Handler> m, String file, String title) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>本页为替身服务器提供的" + title + "占位文本。</p></body></html>";
        m.put("/" + file, r -> new Server.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
    }

    private static Object byPriceType(Store st, String key, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.seedList(key)) if (g.get("mobile_price_type").getAsInt() == type) out.add(g);
        out.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        return Store.array(out);
    }

    /** Records an unpaid order and answers the app's Order: Alipay order text (res) and WeChat params (res_wechat), both unsigned. */
    private static JsonObject order(Store st, Server.Req r, JsonObject goods, String goodsKey) {
        JsonObject me = r.login();
        int payType = r.needInt("order_pay_type");
        if (payType != 1 && payType != 2) throw new Server.ApiError(Server.FAIL, "不支持的支付方式");
        String number = "SO" + Store.now().replaceAll("\\D", "") + st.randomDigits(4);
        JsonObject o = new JsonObject();
        o.addProperty("id", st.nextId("order"));
        o.addProperty("order_number", number);
        o.addProperty("nova_user_id", me.get("id").getAsInt());
        o.addProperty(goodsKey, goods.get("id").getAsInt());
        o.addProperty("pay_type", payType);
        o.addProperty("pay_price", goods.get("price").getAsString());
        o.addProperty("status", 0);
        o.addProperty("order_channel", r.str("order_channel", ""));
        o.addProperty("order_app_version", r.str("order_app_version", ""));
        st.orders.add(Store.stamp(o));
        Server.log("order " + number + " created for user " + me.get("id") + ", stays unpaid");
        JsonObject pay = new JsonObject();
        // appid, partnerid, prepayid and sign are empty strings, whereas a real WeChat Pay app
        // payment request carries the values returned by the merchant's prepay order.
        pay.addProperty("appid", "");
        pay.addProperty("noncestr", st.randomToken().substring(0, 16));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("partnerid", "");
        pay.addProperty("prepayid", "");
        pay.addProperty("sign", "");
        pay.addProperty("timestamp", Long.toString(System.currentTimeMillis() / 1000));
        JsonObject res = new JsonObject();
        res.addProperty("res", "out_trade_no=" + number + "&total_amount=" + goods.get("price").getAsString()
                + "&subject=" + goods.get("name").getAsString() + "&sign=");
        res.add("res_wechat", pay);
        return res;
    }

    /** The update file: a small zip in the .apk place, naming the version it stands for. */
    static byte[] updatePackage(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stand-in-update.txt"));
            zip.write(("Stand-in update package " + name + " served by stubserver.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
