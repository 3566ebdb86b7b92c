/*
 * A local stand-in for the app's backend, for runs and tests. It replaces the remote API server and
 * image host that the app names (Constants.SERVER_URL, ImageUtil), which can't be had: it listens
 * on 127.0.0.1, keeps real state in memory and computes every answer from its inputs and the JSON
 * data files under stubs/server/data (or the directory named by -Dbackend.data).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code BackendServer.start(0)}, read {@link #port()}, stop with {@link #stop()}. Every
 * API path is matched from its "/api/" part on, so a base URL with a path prefix works too; images
 * are served under "/uploads/" and "/images/" the same way.
 */
public class BackendServer {
    /** Thrown by handlers: answered as {"status_code": status, "message": message}. */
    static class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: form fields, JSON body and headers, looked up leniently by key. */
    static class Req {
        final String path;
        final Headers headers;
        final Map<String, List<String>> form = new LinkedHashMap<>();
        JsonObject json = new JsonObject();

        Req(String path, Headers headers) {
            this.path = path;
            this.headers = headers;
        }

        /** The raw element for a key, trying it as given, in snake_case and in camelCase. */
        JsonElement el(String key) {
            for (String k : new String[]{key, Data.snake(key), Data.camel(key)}) {
                List<String> v = form.get(k);
                if (v != null && !v.isEmpty()) return new JsonPrimitive(v.get(0));
                JsonElement e = json.get(k);
                if (e != null && !e.isJsonNull()) return e;
            }
            return null;
        }

        String s(String key) {
            JsonElement e = el(key);
            return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key) {
            String v = s(key);
            if (v == null || v.trim().isEmpty()) throw new ApiException(400, key + " is required");
            return v.trim();
        }

        Integer i(String key) {
            String v = s(key);
            try {
                return v == null || v.isEmpty() ? null : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiException(400, key + " must be a number");
            }
        }

        int n(String key) {
            Integer v = i(key);
            if (v == null) throw new ApiException(400, key + " is required");
            return v;
        }

        JsonObject obj(String key) {
            JsonElement e = el(key);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    e = JsonParser.parseString(e.getAsString());
                } catch (RuntimeException ex) {
                    return new JsonObject();
                }
            }
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            for (String k : new String[]{key, key + "[]"}) if (form.containsKey(k)) out.addAll(form.get(k));
            JsonElement e = json.get(key);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            return out;
        }

        String lang() {
            String l = headers.getFirst("userlanguage");
            return l == null || l.isEmpty() ? "en" : l;
        }

        String region() {
            return headers.getFirst("userregion");
        }
    }

    final Data data;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded pictures and their thumbnails, by root-relative path. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Accounts accounts;
    final Diagnoses diagnoses;
    final Catalog catalog;
    private HttpServer http;
    private ExecutorService pool;
    private volatile boolean maintenance;
    private volatile boolean failConfig;
    private volatile JsonObject upgrade;
    private long seq;

    public BackendServer(File dataDir) throws IOException {
        data = new Data(dataDir);
        accounts = new Accounts(this);
        diagnoses = new Diagnoses(this);
        catalog = new Catalog(this);
        on("/api/mobile/aplication/maintenance", r -> maintenance);
        on("/api/v2/mobile/users/config", r -> {
            if (failConfig) throw new ApiException(500, "master data is not available");
            return data.userConfig();
        });
        on("/api/mobile/application/config", r -> data.master.get("config"));
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(defaultDataDir());
        s.listen(port);
        return s;
    }

    static File defaultDataDir() {
        String p = System.getProperty("backend.data");
        if (p != null && !p.isEmpty()) return new File(p);
        for (String c : new String[]{"stubs/server/data", "../stubs/server/data", "data"}) {
            if (new File(c, "master.json").isFile()) return new File(c);
        }
        throw new IllegalStateException("backend data directory not found; set -Dbackend.data");
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- admin hooks for tests ----

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Makes api/v2/mobile/users/config answer 500 with the error JSON while on. */
    public void setFailConfig(boolean on) {
        failConfig = on;
    }

    /**
     * From now on every successful answer whose body is a JSON object comes as HTTP 201 with
     * message, link and required added (the app's upgrade prompt). A null message turns it off.
     */
    public void setUpgrade(String message, String link, boolean required) {
        if (message == null) {
            upgrade = null;
            return;
        }
        JsonObject u = new JsonObject();
        u.addProperty("message", message);
        u.addProperty("link", link);
        u.addProperty("required", required);
        upgrade = u;
    }

    /** Mails the server would have sent (sign-up confirmation, password reset, e-mail change). */
    public synchronized List<JsonObject> outbox() {
        return new ArrayList<>(accounts.outbox);
    }

    /** Confirms a member by e-mail or phone (as the link in a confirmation mail would). */
    public synchronized boolean confirmMember(String emailOrPhone) {
        return accounts.confirm(emailOrPhone);
    }

    public synchronized int pictureClicks(String pictureId) {
        return diagnoses.clicks.getOrDefault(pictureId, 0);
    }

    public synchronized int adClicks(String adId) {
        return catalog.adClicks.getOrDefault(adId, 0);
    }

    /** The push token stored for a device, or null. */
    public synchronized String pushToken(String deviceId) {
        Accounts.Device d = accounts.devices.get(deviceId);
        return d == null ? null : d.token;
    }

    /** The user a device is bound to, as the server keeps it, or null. */
    public synchronized JsonObject user(String deviceId) {
        Accounts.Device d = accounts.devices.get(deviceId);
        return d == null ? null : accounts.users.get(d.user).deepCopy();
    }

    // ---- plumbing ----

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    synchronized String newId() {
        return String.format("65%022x", ++seq);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (String dir : new String[]{"/uploads/", "/images/"}) {
                int at = path.indexOf(dir);
                if (at >= 0) {
                    image(ex, path.substring(at));
                    return;
                }
            }
            int at = path.indexOf("/api/");
            String key = (at >= 0 ? path.substring(at) : path).replaceAll("/+$", "");
            Handler h = routes.get(key);
            int status = 200;
            Object out;
            try {
                if (h == null) throw new ApiException(404, "no such endpoint: " + key);
                Req r = new Req(key, ex.getRequestHeaders());
                parseBody(r, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        ex.getRequestHeaders().getFirst("Content-Type"));
                parseForm(r.form, ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    out = h.handle(r);
                }
            } catch (ApiException e) {
                status = e.status;
                out = error(e.status, e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = error(500, String.valueOf(e));
            }
            JsonElement body = out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out);
            JsonObject up = upgrade;
            if (status == 200 && up != null && body.isJsonObject()) {
                status = 201;
                body = body.deepCopy();
                for (String k : up.keySet()) body.getAsJsonObject().add(k, up.get(k));
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", status);
        o.addProperty("message", message);
        return o;
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] b = uploads.get(path);
        File f = new File(data.dir, path.substring(1));
        if (b == null && path.startsWith("/images/") && !path.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "application/json; charset=utf-8", gson.toJson(error(404, "no such image")).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseBody(Req r, String body, String type) {
        String t = body.trim();
        if (t.isEmpty()) return;
        if ((type != null && type.contains("json")) || t.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
                return;
            } catch (RuntimeException e) {
                throw new ApiException(400, "malformed JSON body");
            }
        }
        parseForm(r.form, body);
    }

    private static void parseForm(Map<String, List<String>> form, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Runs the server on the port given as the first argument (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    static <T> List<T> page(List<T> all, Integer page, int size) {
        int p = page == null || page < 1 ? 1 : page;
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
