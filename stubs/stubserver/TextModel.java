// Stand-in for the language model behind the app's own backend server: a plain composer that
// builds each reply from the question, the chat history the app sends and the role (or writing
// template and its form fields). No real model; every sentence is made from the input.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TextModel {
    private static final String QUESTION_WORDS = "为什么|为何|怎么样|怎么|如何|怎样|什么是|是什么|哪些|哪个|推荐|一下|一些|有没有|what is|how to|why";

    /** The app's history JSON: [{"my_msg":..,"chatgpt_msg":..}, ...] as {question, answer} pairs. */
    static List<String[]> history(String json) {
        List<String[]> out = new ArrayList<>();
        if (json == null || json.isBlank()) return out;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                out.add(new String[]{str(o, "my_msg"), str(o, "chatgpt_msg")});
            }
        } catch (RuntimeException ignored) {
            // history that is not the app's JSON counts as none
        }
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The question without politeness, particles and end punctuation, shortened to 24 characters. */
    static String topic(String q) {
        String t = q.trim().replaceAll("[？?！!。．.，,~～…\\s]+$", "")
                .replaceFirst("^(请问|请你|请|麻烦你|麻烦|你好[，, ]*|能不能|可不可以|可以|你能|能否|帮我|给我|告诉我)+", "")
                .replaceAll("(吗|呢|吧|啊|呀|么)$", "").trim();
        if (t.isEmpty()) t = q.trim();
        return shorten(t, 24);
    }

    /** The topic without question words, e.g. "怎么学好英语" -> "学好英语". */
    static String keyword(String q) {
        String t = topic(q).replaceAll("(?i)" + QUESTION_WORDS, "").replaceAll("^[的是和与，, ]+|[的是和与，, ]+$", "").trim();
        return t.isEmpty() ? topic(q) : t;
    }

    static String shorten(String s, int max) {
        return s.codePointCount(0, s.length()) <= max ? s : s.substring(0, s.offsetByCodePoints(0, max)) + "…";
    }

    private static int pick(String seed, int salt, int n) { return Math.floorMod(seed.hashCode() * 31 + salt, n); }

    private static String body(String q, String topic, String kw) {
        String low = q.toLowerCase();
        java.util.regex.Matcher make = java.util.regex.Pattern.compile("(讲|写|编|来)(一个|一段|一首|一篇|个|首|篇)?(关于)?(.*?)的?(故事|诗)").matcher(q);
        if (make.find()) {
            String subject = make.group(4).isBlank() ? kw : shorten(make.group(4).trim(), 12);
            if (make.group(5).equals("诗"))
                return "《" + subject + "》\n" + subject + "在风里轻轻走，\n走过清晨，也走过黄昏；\n若你问我" + subject + "在哪里，\n它就在你停下又出发的脚印中。";
            return "好的，这是一个关于" + subject + "的小故事：从前有个年轻人，总觉得" + subject + "离自己很远。直到有一天，他遇到一件必须面对的事，"
                    + "才发现" + subject + "就藏在每一次不肯放弃的选择里。后来他把这件事讲给身边的人听，大家都记住了「" + subject + "」这几个字。";
        }
        if (q.matches(".*(为什么|为何).*") || low.contains("why"))
            return "「" + topic + "」之所以会这样，通常有两层原因：一是" + kw + "本身的条件和前提，二是周围环境对它的影响。把这两层分开来看，问题就清楚多了。";
        if (q.matches(".*(怎么样|好不好|行不行).*"))
            return "「" + kw + "」怎么样，要看你最在意哪一点：先说清楚你的期待，再拿它和期待逐条对照，答案自然就有了。";
        if (q.matches(".*(怎么|如何|怎样).*") || low.contains("how"))
            return "关于" + topic + "，可以分三步来做：第一步，想清楚" + kw + "要达到什么效果；第二步，从最小、最容易的一部分开始动手；第三步，做完后回头检查，再调整细节。";
        if (q.matches(".*(什么是|是什么|啥是).*") || low.contains("what"))
            return "要理解「" + kw + "」，可以先抓住它最核心的一点，再拿它和身边熟悉的事物比一比，区别在哪里，它的意思也就出来了。";
        if (q.matches(".*(推荐|建议|哪些|哪个|选).*"))
            return "如果要在" + kw + "里挑选，我会优先考虑最贴近你需要、也最容易上手的那几个，先试一两个，再根据感受调整。";
        String[] v = {
                "说到「" + topic + "」，我的看法是：先看清它对你意味着什么，再决定下一步怎么走。",
                "「" + topic + "」这个话题值得细聊，我们可以先从" + kw + "最具体的一面说起。",
                "你提到的" + kw + "，关键在于分清哪些是已经确定的，哪些还可以改变。"};
        return v[pick(q, 1, v.length)];
    }

    /** A role's reply: the role speaks in its own name about the question, aware of the earlier turns. */
    static String roleReply(String roleName, String intro, double associate, String q, List<String[]> hist) {
        String topic = topic(q), kw = keyword(q);
        StringBuilder sb = new StringBuilder();
        if (hist.isEmpty()) sb.append("我是").append(roleName).append("，").append(shorten(intro, 30)).append("。");
        else sb.append(pick(q, 2, 2) == 0 ? "好的，" : "嗯，").append("这是我们的第").append(hist.size() + 1).append("轮对话。");
        sb.append("你问的是「").append(shorten(q.trim(), 40)).append("」。");
        sb.append(body(q, topic, kw));
        if (associate >= 0.3)
            sb.append("作为").append(roleName).append("，我会更关注").append(kw).append("里和“").append(shorten(intro, 16)).append("”相关的部分。");
        if (!hist.isEmpty()) {
            String last = hist.get(hist.size() - 1)[0];
            if (!last.isBlank() && !last.trim().equals(q.trim()))
                sb.append("结合你前面问过的「").append(shorten(last.trim(), 20)).append("」，这两个问题其实可以连起来想。");
        }
        if (associate >= 0.6)
            sb.append("顺着这个话题再联想一步：").append(kw).append("背后往往还牵涉到时间、方法和心态这三件事。");
        sb.append(pick(q, 3, 2) == 0 ? "你更想先从哪一方面深入聊聊" + kw + "？" : "关于" + kw + "，你还有什么想补充的吗？");
        return sb.toString();
    }

    /** A reply without a role (home chat, AI work items): the persona's greeting line sets its name. */
    static String assistantReply(String persona, String q, List<String[]> hist) {
        StringBuilder sb = new StringBuilder();
        sb.append(persona == null ? "" : "（" + persona + "）");
        sb.append(hist.isEmpty() ? "你好！" : "继续我们的第" + (hist.size() + 1) + "轮对话。");
        sb.append("关于「").append(shorten(q.trim(), 40)).append("」：").append(body(q, topic(q), keyword(q)));
        if (!hist.isEmpty()) sb.append("前面我们一共聊了").append(hist.size()).append("轮，我把它们也考虑在内了。");
        return sb.toString();
    }

    /** Three follow-up questions built from the question's keyword and the role. */
    static List<String> related(String q, String roleName) {
        String kw = shorten(keyword(q), 14);
        List<String> out = new ArrayList<>();
        out.add(kw + "有哪些常见的误区？");
        out.add(pick(q, 4, 2) == 0 ? "能举一个和" + kw + "有关的具体例子吗？" : kw + "应该从哪里开始入手？");
        out.add(roleName + "会怎么看待" + kw + "？");
        return out;
    }

    /** A writing-template text from the template title and the filled-in form fields, cut to the word limit. */
    static String writing(String title, Map<String, String> fields, int limit) {
        List<String[]> filled = new ArrayList<>();
        fields.forEach((k, v) -> { if (v != null && !v.isBlank()) filled.add(new String[]{k, v.trim()}); });
        if (filled.isEmpty()) throw new Server.ApiError(Server.FAIL, "请先填写内容");
        StringBuilder sb = new StringBuilder();
        sb.append("《").append(shorten(filled.get(0)[1], 20)).append("》\n");
        StringBuilder given = new StringBuilder();
        for (String[] f : filled) given.append(given.length() == 0 ? "" : "、").append(f[0]).append("「").append(shorten(f[1], 20)).append("」");
        sb.append("这是一篇").append(title).append("，依据你给出的").append(given).append("写成。\n");
        for (int i = 0; i < filled.size(); i++) {
            String[] f = filled.get(i);
            if (i == 0) sb.append("先说").append(f[0]).append("：").append(f[1]).append("。这一点决定了全文的基调，下面的内容都围绕它展开。\n");
            else if (i < filled.size() - 1) sb.append("再看").append(f[0]).append("「").append(f[1]).append("」，它让内容更具体，也更贴近实际。\n");
            else sb.append("最后是").append(f[0]).append("：").append(f[1]).append("。放在结尾，能让整篇").append(title).append("前后呼应。\n");
        }
        String text = shorten(sb.toString().trim(), Math.max(20, limit));
        return text + "\n（共" + text.codePointCount(0, text.length()) + "字）";
    }

    /** The writing form as the app sends it: a JSON object or list of {title, value}, "title：value" lines, or plain text. */
    static void formFields(String message, Map<String, String> into) {
        try {
            JsonElement e = JsonParser.parseString(message);
            if (e.isJsonObject()) {
                e.getAsJsonObject().entrySet().forEach(en -> into.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
                return;
            }
            if (e.isJsonArray()) {
                for (JsonElement item : (JsonArray) e) {
                    JsonObject o = item.getAsJsonObject();
                    String k = str(o, "title").isEmpty() ? str(o, "key") : str(o, "title");
                    String v = !str(o, "value").isEmpty() ? str(o, "value") : !str(o, "default_value").isEmpty() ? str(o, "default_value") : str(o, "content");
                    into.put(k.isEmpty() ? "内容" + (into.size() + 1) : k, v);
                }
                return;
            }
        } catch (RuntimeException ignored) {
            // not JSON: read it as lines below
        }
        for (String line : message.split("\n")) {
            String[] kv = line.split("[:：]", 2);
            if (kv.length == 2 && !kv[0].isBlank() && kv[0].length() <= 12) into.put(kv[0].trim(), kv[1].trim());
            else if (!line.isBlank()) into.merge("内容", line.trim(), (a, b) -> a + "；" + b);
        }
    }
}
