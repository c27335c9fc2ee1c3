// Stand-in for the app's own backend server (the service behind RetrofitUtil's base URL, reached
// through api/Api.kt, api/NewChatApi.kt and api/PicApi.kt). A small in-memory server on the JDK's
// HttpServer: state lives for one run, seeded from stubserver/seed.json. Answers use the app's
// {"code","msg","data"} envelope; streamed replies use its "flzx300c"-terminated segments.
// This file: start/stop, request parsing, routing, the envelope and file/stream writing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    /** Envelope codes the app reads: success, 2 = login needed, 10 = VIP needed, 16 = too few coins. */
    static final int OK = 200, LOGIN = 2, VIP = 10, COINS = 16, FAIL = 400, NOT_FOUND = 404;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Pause between streamed segments, in milliseconds (tests may lower it). */
    public static volatile int streamDelayMs = 40;

    interface Handler { Object handle(Req r) throws Exception; }

    /** An error answered in the envelope (or as the stream body for streaming endpoints). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** Raw bytes answered as they are (images, uploads, the update file, the invite page). */
    static final class Raw {
        final byte[] bytes; final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    /** A streamed reply: the text is sent in growing segments, each ending in "flzx300c". */
    static final class Stream {
        final String text;
        Stream(String text) { this.text = text; }
    }

    /** One uploaded multipart part. */
    static final class Part {
        final String filename; final byte[] bytes;
        Part(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    /** One request: query, form and multipart fields, the caller's base URL and login state. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        final String base;
        final JsonObject user;
        final Map<String, String> headers = new HashMap<>();

        Req(String path, String base, JsonObject user) { this.path = path; this.base = base; this.user = user; }

        String str(String k) { String v = params.get(k); return v == null ? null : v.trim(); }
        String str(String k, String def) { String v = str(k); return v == null || v.isEmpty() ? def : v; }
        String need(String k) {
            String v = str(k);
            if (v == null || v.isEmpty()) throw new ApiError(FAIL, "缺少参数 " + k);
            return v;
        }
        int integer(String k, int def) {
            String v = str(k);
            if (v == null || v.isEmpty()) return def;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw new ApiError(FAIL, "参数 " + k + " 不是数字"); }
        }
        int needInt(String k) { need(k); return integer(k, 0); }
        /** The logged-in user, or code 2 when the request carries no valid token. */
        JsonObject login() {
            if (user == null) throw new ApiError(LOGIN, "登录已失效，请重新登录");
            return user;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private Server(int port) throws IOException {
        store = Store.load();
        Accounts.routes(routes, store);
        Roles.routes(routes, store);
        Chat.routes(routes, store);
        Shop.routes(routes, store);
        Pictures.routes(routes, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static Server start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        return new Server(port);
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** The address to give the app as its base URL, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    /** The last SMS code issued to this number (also printed in the log), or null. */
    public String smsCode(String mobile) { synchronized (store) { return store.smsCode(mobile); } }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = start(port);
        log("listening on " + s.baseUrl() + " (set RetrofitUtil.baseUrl to this address)");
    }

    static void log(String line) { System.out.println("[stubserver] " + line); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host) + "/";
        Object result;
        try {
            Req r;
            synchronized (store) { r = new Req(path, base, store.userByAuth(ex.getRequestHeaders().getFirst("Authorization"))); }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(ex, r);
            Handler h = routes.get(path);
            if (h == null && path.startsWith("/files/")) h = routes.get("/files/");
            if (h == null) throw new ApiError(NOT_FOUND, "接口不存在: " + path);
            synchronized (store) { result = h.handle(r); }
        } catch (ApiError e) {
            result = e;
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiError(500, "服务器错误: " + e);
        }
        String status = result instanceof ApiError ? "code " + ((ApiError) result).code + " " + ((ApiError) result).getMessage() : "ok";
        log(ex.getRequestMethod() + " " + path + " -> " + status);
        try {
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                ex.getResponseHeaders().set("Content-Type", raw.type);
                ex.sendResponseHeaders(200, raw.bytes.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
            } else if (result instanceof Stream) {
                writeStream(ex, ((Stream) result).text);
            } else {
                JsonObject env = new JsonObject();
                if (result instanceof ApiError) {
                    env.addProperty("code", ((ApiError) result).code);
                    env.addProperty("msg", ((ApiError) result).getMessage());
                    env.add("data", null);
                } else {
                    env.addProperty("code", OK);
                    env.addProperty("msg", "success");
                    // A handler with nothing to return answers an empty object, never null data.
                    env.add("data", result == null ? new JsonObject() : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                }
                byte[] body = GSON.toJson(env).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(result instanceof ApiError && path.startsWith("/files/") ? 404 : 200, body.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(body); }
            }
        } catch (IOException e) {
            log("client went away on " + path + ": " + e.getMessage());
        } finally {
            ex.close();
        }
    }

    /** Sends the text as growing segments "<text so far>flzx300c", a few characters at a time. */
    private static void writeStream(HttpExchange ex, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            int[] cps = text.codePoints().toArray();
            int i = 0;
            while (i < cps.length) {
                i = Math.min(cps.length, i + 3 + (cps[i] % 4));
                os.write((new String(cps, 0, i) + "flzx300c").getBytes(StandardCharsets.UTF_8));
                os.flush();
                try { Thread.sleep(streamDelayMs); } catch (InterruptedException e) { return; }
            }
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        if (body.length == 0 || type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b < 0) throw new ApiError(FAIL, "multipart 缺少 boundary");
            parseMultipart(body, ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1), r);
        }
    }

    /** Splits a multipart body on its boundary; file parts go to r.parts, plain fields to r.params. */
    private static void parseMultipart(byte[] body, byte[] boundary, Req r) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = headerParam(head, "name"), filename = headerParam(head, "filename");
            if (name != null) {
                if (filename != null) r.parts.put(name, new Part(filename, data));
                else r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A page of a list in the shape the app's *ListBean classes read: limit, list, page, pages, total. */
    static JsonObject page(java.util.List<? extends JsonElement> all, int page, int limit) {
        page = Math.max(1, page);
        JsonObject o = new JsonObject();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        o.addProperty("limit", limit);
        o.add("list", list);
        o.addProperty("page", page);
        o.addProperty("pages", (all.size() + limit - 1) / limit);
        o.addProperty("total", all.size());
        return o;
    }
}
