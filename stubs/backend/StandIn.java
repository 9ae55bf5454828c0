// A stand-in for the app's backend, for local runs and tests. It is not the real service.
//
// One process: HTTPS on 127.0.0.1:443 (a front door that hands each request to the HTTP server) and HTTP on
// 127.0.0.1:80 route by path whatever the Host (every app host is one anonymised backend); the chat websocket is
// served on 127.0.0.2:443.
// GETs are answered from DATA/<path>/GET.json (numeric path segments fall back to "_"), writes
// change an in-memory state that later reads show. Started by standin.sh; run with the source launcher:
//   java -cp gson-2.8.6.jar:Java-WebSocket-1.5.7.jar:slf4j-api-2.0.6.jar StandIn.java RUN_DIR DATA_DIR [WATCH_PID]
import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;
import javax.net.ssl.*;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.*;

public class StandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    static Path data;
    static final Object LOCK = new Object();
    static final Set<Long> watched = ConcurrentHashMap.newKeySet();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    public static void main(String[] a) throws Exception {
        Path run = Paths.get(a[0]);
        data = Paths.get(a[1]);
        if (a.length > 2 && !a[2].equals("0")) watched.add(Long.parseLong(a[2]));
        State.reset();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(run.resolve("server.p12"))) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);

        ExecutorService pool = Executors.newCachedThreadPool();
        // Each HTTPS connection has its own connection to :80, which lives as long as the client keeps it (the front door
        // closes it when the client leaves). The JDK server's own idle close (30 s) cut it under a client that still kept
        // the connection, and the front door then closed the client's too, so a request sent at that moment could be lost.
        System.setProperty("sun.net.httpserver.idleInterval", "86400");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 64);
        http.createContext("/", StandIn::handle);
        http.setExecutor(pool);
        http.start();
        SSLServerSocket front = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(443, 64, InetAddress.getByName("127.0.0.1"));
        Thread door = new Thread(() -> {
            while (true) {
                try { Socket c = front.accept(); pool.execute(() -> frontDoor(c, pool)); } catch (IOException e) { System.out.println("front: " + e); }
            }
        });
        door.setDaemon(true);
        door.start();

        // The chat server gets its own TLS 1.2 context: tested with the app's client, Java-WebSocket 1.3.0.
        SSLContext wsSsl = SSLContext.getInstance("TLSv1.2");
        wsSsl.init(kmf.getKeyManagers(), null, null);
        Chat chat = new Chat(new InetSocketAddress("127.0.0.2", 443));
        chat.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(wsSsl));
        chat.start();

        Thread dog = new Thread(() -> {   // stop when every process that asked for us has exited
            while (true) {
                try { Thread.sleep(1000); } catch (InterruptedException e) { return; }
                if (!watched.isEmpty() && watched.stream().noneMatch(p -> ProcessHandle.of(p).map(ProcessHandle::isAlive).orElse(false))) {
                    System.out.println("stand-in: watched processes gone, exiting");
                    System.exit(0);
                }
            }
        });
        dog.setDaemon(true);
        dog.start();
        Files.writeString(run.resolve("standin.pid"), String.valueOf(ProcessHandle.current().pid()));
        System.out.println("stand-in ready https://127.0.0.1:443 http://127.0.0.1:80 wss://127.0.0.2:443 data=" + data);
    }

    // ---------------------------------------------------------------- request plumbing

    /**
     * HTTPS on :443 ends here and each request goes on to the HTTP server on :80. The JDK server answers 400 to a
     * request line with a bad escape before any handler runs ("?games[]=%1s", as FeedsFragment sends it), where a web
     * server takes the query as it comes: such a '%' goes on as "%25", the target as sent in X-Standin-Target.
     */
    static void frontDoor(Socket c, ExecutorService pool) {
        try (c; Socket back = new Socket("127.0.0.1", 80)) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = back.getOutputStream();
            pool.execute(() -> { try { back.getInputStream().transferTo(c.getOutputStream()); } catch (IOException ignored) { } finally { try { c.close(); } catch (IOException ignored) { } } });
            while (true) {
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) >= 0) {
                    head.write(b);
                    byte[] h = head.toByteArray();
                    if (h.length >= 4 && h[h.length - 4] == '\r' && h[h.length - 3] == '\n' && h[h.length - 2] == '\r' && h[h.length - 1] == '\n') break;
                }
                if (b < 0) return;
                String h = head.toString(StandardCharsets.ISO_8859_1);
                int eol = h.indexOf("\r\n");
                String[] line = h.substring(0, eol).split(" ", 3);
                if (line.length == 3) h = line[0] + " " + line[1].replaceAll("%(?![0-9A-Fa-f]{2})", "%25") + " " + line[2] + "\r\nX-Standin-Target: " + line[1] + h.substring(eol);
                out.write(h.getBytes(StandardCharsets.ISO_8859_1));
                Matcher len = Pattern.compile("(?im)^content-length:\\s*(\\d+)").matcher(h);
                if (len.find()) {
                    long n = Long.parseLong(len.group(1));
                    byte[] buf = new byte[8192];
                    for (int k; n > 0 && (k = in.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= k) out.write(buf, 0, k);
                } else if (Pattern.compile("(?im)^transfer-encoding:\\s*chunked").matcher(h).find()) {
                    out.flush();
                    in.transferTo(out);   // the rest of the connection as it comes
                    return;
                }
                out.flush();
            }
        } catch (IOException ignored) { }
    }

    static class Req {
        String method, host, path, rawQuery, auth, deviceId;   // deviceId: the device the request names (X-Torrilor-DeviceID, DeviceID, or the body's device_id)
        final long at = System.currentTimeMillis();           // when it came
        Map<String, String> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String bodyText = "";
        JsonObject user;          // signed-in user (Authorization: Token ...) or null
        State.P p;                // the caller's state (user or device)
        Matcher m;
        String s(String k) { JsonElement e = body.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        long l(String k) { String v = s(k); try { return v == null ? 0 : (long) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return 0; } }
        long g(int i) { return Long.parseLong(m.group(i)); }
    }

    static class Resp {
        int code; JsonElement body;
        Resp(int code, JsonElement body) { this.code = code; this.body = body; }
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            // repeated slashes merge, as the web server in front of the API does (the BR overview sends "esports/%2F/series/..")
            r.path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8).trim().replaceAll("/{2,}", "/");
            r.rawQuery = ex.getRequestURI().getRawQuery();
            String sent = ex.getRequestHeaders().getFirst("X-Standin-Target");
            if (sent != null) r.rawQuery = sent.contains("?") ? sent.substring(sent.indexOf('?') + 1) : null;
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            if (r.rawQuery != null) for (String kv : r.rawQuery.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                try { r.q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8)); }
                catch (IllegalArgumentException e) { r.q.putIfAbsent(k, v); }
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            r.bodyText = new String(raw, StandardCharsets.UTF_8);
            parseBody(r, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            r.deviceId = ex.getRequestHeaders().getFirst("X-Torrilor-DeviceID");
            if (r.deviceId == null) r.deviceId = r.auth != null && r.auth.startsWith("DeviceID ") ? r.auth.substring(9) : r.s("device_id");
            if (r.path.matches(".*\\.(png|jpe?g|gif|webp)$")) { send(ex, 200, "image/png", PNG); synchronized (LOCK) { State.log(r, 200); } return; }
            if (r.path.matches("/(?:m/)?news/\\d{1,18}/?")) {   // a post's web page, as the app's WebView loads it (web_view_url, mobile_webview_url)
                byte[] page;
                synchronized (LOCK) { page = Handlers.newsPage(Long.parseLong(r.path.replaceAll("\\D", ""))); State.log(r, page == null ? 404 : 200); }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page != null ? page : "<!doctype html><title>Not found</title><p>No such post.</p>\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (r.path.endsWith(".mp4")) {   // a clip's video: the file at that path in DATA
                Path f = data.resolve(r.path.substring(1)).normalize();
                boolean found = f.startsWith(data.normalize()) && Files.isRegularFile(f);
                send(ex, found ? 200 : 404, found ? "video/mp4" : "application/json", found ? Files.readAllBytes(f) : "{\"status_code\":404}".getBytes(StandardCharsets.UTF_8));
                synchronized (LOCK) { State.log(r, found ? 200 : 404); }
                return;
            }
            Resp resp;
            synchronized (LOCK) {
                resp = route(r);
                State.log(r, resp.code);
            }
            send(ex, resp.code, "application/json", GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "application/json", ("{\"status_code\":500,\"error\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    static void parseBody(Req r, String type) {
        String t = r.bodyText.trim();
        try {
            if (t.startsWith("{")) { r.body = JsonParser.parseString(t).getAsJsonObject(); return; }
        } catch (JsonParseException ignored) { }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : t.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.body.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("multipart/")) {   // keep the text parts, note the file parts
            Matcher m = Pattern.compile("name=\"([^\"]+)\"(; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(r.bodyText);
            while (m.find()) r.body.addProperty(m.group(1), m.group(3) != null ? "<file " + m.group(3) + ">" : m.group(4));
        }
    }

    static Resp route(Req r) {
        if (r.path.startsWith("/__standin/")) return hooks(r);
        // Who is calling: "Token <key>" must be a key this stand-in issued; anything else is a device.
        // "Token null" is what the app sends before it has a token (CommonUtils.getTokenHeaders): a device.
        if (r.auth != null && r.auth.startsWith("Token ") && !r.auth.equals("Token null")) {
            r.user = State.userByToken(r.auth.substring(6).trim());
            if (r.user == null) return err(401, "Invalid token.");
            r.p = State.of("user:" + r.user.get("id").getAsLong());
        } else {
            String device = r.auth != null && r.auth.startsWith("DeviceID ") ? r.auth.substring(9)
                    : r.body.has("device_id") ? r.body.get("device_id").getAsString() : "anonymous";
            r.p = State.of("device:" + device);
        }
        if (r.deviceId != null && r.body.has("push_reg_id")) State.of("device:" + r.deviceId).pushSeen = r.s("push_reg_id");   // the push id the device has now (onboarding, device calls)
        for (Route rt : Handlers.ROUTES) {
            if (!rt.method.equals("*") && !rt.method.equals(r.method)) continue;
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            r.m = m;
            Resp resp = rt.fn.apply(r);
            if (resp != null) { State.current(resp.body); State.overlay(resp.body, r.p); Handlers.byGames(resp.body, r); if (resp.code == 200 && resp.body.isJsonObject()) Handlers.askDevice(resp.body.getAsJsonObject(), r); return resp; }
        }
        JsonElement fixture = fixture(r.path, r.method, r.q);
        if (fixture == null && !r.method.equals("GET")) fixture = fixture(r.path, "GET", r.q);  // e.g. settings are POSTed
        if (fixture == null) {
            if (r.method.equals("GET")) return err(404, "No stand-in data for " + r.path);
            return ok(new JsonObject());
        }
        State.current(fixture);
        State.overlay(fixture, r.p);
        Handlers.byGames(fixture, r);
        if (fixture.isJsonObject()) Handlers.askDevice(fixture.getAsJsonObject(), r);
        return new Resp(200, fixture);
    }

    /** DATA/<path>/<METHOD>[.page<N>].json; numeric segments fall back to "_". */
    static JsonElement fixture(String path, String method, Map<String, String> q) {
        String key = path.replaceAll("^/+|/+$", "").replaceAll("/+", "/")
                .replaceFirst("^v1/esports/device/", "v1/esports/")                                // device copies of the same data
                .replaceFirst("^v1/device/feed/", "v1/feed/")
                .replaceFirst("^v1/esports/series/(my-events|all-games|by-games)/\\w+$", "v1/esports/series/by-games/recommended");  // legacy matches lists
        String page = q.containsKey("page") && !q.get("page").matches("0|1|") ? ".page" + q.get("page") : "";
        for (String k : List.of(key, key.replaceAll("(^|/)\\d+(?=/|$)", "$1_"))) {
            for (String name : List.of(method + page + ".json", method + ".json")) {
                Path f = data.resolve(k).resolve(name);
                if (!f.normalize().startsWith(data.normalize())) return null;
                if (Files.isRegularFile(f)) {
                    if (!page.isEmpty() && name.equals(method + ".json")) return null;  // no such page
                    try {
                        JsonElement e = JsonParser.parseString(Files.readString(f));
                        if (e.isJsonObject()) e.getAsJsonObject().remove("_about");   // each file names itself; not served
                        return e;
                    } catch (IOException e) { throw new UncheckedIOException(e); }
                }
            }
        }
        return null;
    }

    static Resp hooks(Req r) {
        switch (r.method + " " + r.path.replaceAll("/+$", "")) {
            case "GET /__standin/requests": {
                JsonObject o = new JsonObject();
                o.addProperty("count", State.requests.size());
                o.add("requests", GSON.toJsonTree(State.requests));
                return new Resp(200, o);
            }
            case "POST /__standin/reset": State.reset(); return ok(new JsonObject());
            case "GET /__standin/state": return new Resp(200, State.dump());
            case "GET /__standin/ping": return ok(new JsonObject());
            case "POST /__standin/watch": watched.add(Long.parseLong(r.q.get("pid"))); return ok(new JsonObject());
            case "POST /__standin/quit": new Thread(() -> { sleep(200); System.exit(0); }).start(); return ok(new JsonObject());
            default: return err(404, "unknown hook " + r.path);
        }
    }

    static void sleep(long ms) { try { Thread.sleep(ms); } catch (InterruptedException ignored) { } }

    static Resp ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 200);
        o.add("data", data);
        return new Resp(200, o);
    }

    static Resp err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("detail", msg);
        o.addProperty("error", msg);
        return new Resp(code, o);
    }

    record Route(String method, Pattern pattern, Function<Req, Resp> fn) {
        Route(String method, String regex, Function<Req, Resp> fn) { this(method, Pattern.compile(regex), fn); }
    }

    // ---------------------------------------------------------------- chat websocket

    /** Chat rooms: "join" (object_type, object_id) -> msg_type 8 with the latest messages; "send" -> msg_type 0 to the room; "fetch_messages" (page) -> msg_type 11 with older ones. */
    static class Chat extends WebSocketServer {
        final Map<WebSocket, Integer> roomOf = new ConcurrentHashMap<>();
        final Map<WebSocket, String> nameOf = new ConcurrentHashMap<>();
        final Map<WebSocket, Long> userOf = new ConcurrentHashMap<>();
        final Map<Integer, List<JsonObject>> history = new ConcurrentHashMap<>();
        Chat(InetSocketAddress a) { super(a); setReuseAddr(true); }

        public void onStart() { }

        public void onOpen(WebSocket c, ClientHandshake h) {
            String token = h.getResourceDescriptor().replaceFirst(".*[?&]token=([^&]*).*", "$1");
            JsonObject u;
            synchronized (LOCK) { u = State.userByToken(token); }
            nameOf.put(c, u == null ? "guest" : u.get("username").getAsString());
            userOf.put(c, u == null ? 0L : u.get("id").getAsLong());
        }

        public void onMessage(WebSocket c, String text) {
            String[] at = c.getResourceDescriptor().split("\\?", 2);
            Map<String, Object> m = new LinkedHashMap<>();   // the request log shows each chat command (method "WS")
            m.put("host", "channels.matchchat.example"); m.put("method", "WS"); m.put("path", at[0]); m.put("query", at.length > 1 ? at[1] : null);
            m.put("authorization", null); m.put("body", text); m.put("status", 200);
            synchronized (LOCK) { State.requests.add(m); }
            JsonObject in = JsonParser.parseString(text).getAsJsonObject();
            String cmd = in.has("command") ? in.get("command").getAsString() : "";
            int room = in.has("room_id") && in.get("room_id").getAsInt() != 0 ? in.get("room_id").getAsInt() : roomOf.getOrDefault(c, 0);
            JsonObject out = new JsonObject();
            if (cmd.equals("join")) {
                room = Math.abs((in.get("object_type") + ":" + in.get("object_id")).hashCode() % 100000) + 1;
                roomOf.put(c, room);
                out.addProperty("msg_type", 8);
                out.addProperty("room_id", room);
                out.addProperty("user_count", count(room));
                out.add("messages", page(room, 0));   // the latest page; older ones come with fetch_messages
                c.send(out.toString());
                JsonObject joined = new JsonObject();
                joined.addProperty("msg_type", 5);
                joined.addProperty("room_id", room);
                joined.addProperty("total_user_count", count(room));
                toRoom(room, joined, c);
            } else if (cmd.equals("send")) {
                out.addProperty("msg_type", 0);
                out.addProperty("room_id", room);
                out.addProperty("message", in.has("message") ? in.get("message").getAsString() : "");
                out.addProperty("username", nameOf.get(c));
                out.addProperty("user_id", userOf.getOrDefault(c, 0L));
                out.addProperty("color", in.has("color") ? in.get("color").getAsString() : "#1f8ecd");
                out.addProperty("img_profile", "");
                out.addProperty("timestamp", System.currentTimeMillis() / 1000);
                history.computeIfAbsent(room, k -> new CopyOnWriteArrayList<>()).add(out);
                toRoom(room, out, null);
            } else if (cmd.equals("fetch_messages")) {
                out.addProperty("msg_type", 11);
                out.addProperty("room_id", room);
                out.add("messages", page(room, in.has("page") ? in.get("page").getAsInt() : 1));
                c.send(out.toString());
            }
        }

        static final int PAGE = 20;

        /** Page n of a room's stored messages, oldest first: 0 = the latest PAGE, 1 = the PAGE before them, and so on. */
        JsonArray page(int room, int n) {
            List<JsonObject> all = history.getOrDefault(room, List.of());
            int to = Math.max(0, all.size() - PAGE * n), from = Math.max(0, to - PAGE);
            return GSON.toJsonTree(all.subList(from, to)).getAsJsonArray();
        }

        int count(int room) { return (int) roomOf.values().stream().filter(r -> r == room).count(); }

        void toRoom(int room, JsonObject msg, WebSocket except) {
            for (Map.Entry<WebSocket, Integer> e : roomOf.entrySet())
                if (e.getValue() == room && e.getKey() != except && e.getKey().isOpen()) e.getKey().send(msg.toString());
        }

        public void onClose(WebSocket c, int code, String reason, boolean remote) {
            Integer room = roomOf.remove(c);
            nameOf.remove(c);
            userOf.remove(c);
            if (room != null) {
                JsonObject left = new JsonObject();
                left.addProperty("msg_type", 6);
                left.addProperty("room_id", room);
                left.addProperty("total_user_count", count(room));
                toRoom(room, left, null);
            }
        }

        public void onError(WebSocket c, Exception e) { System.out.println("chat: " + e); }
    }
}

// ---------------------------------------------------------------- state

/** What the writes change: users, each caller's favourites/votes/settings, comments, votes, feedback. */
class State {
    static final List<Map<String, Object>> requests = new ArrayList<>();
    static JsonObject catalog;                         // DATA/catalog.json: games, teams, players, tournaments, series
    static JsonArray users, comments, feedback, posts; // DATA/state.json (posts: every story, as edited; new ones get ids above 9000)
    static Set<Long> deletedPosts;
    static JsonObject deviceDefaults;
    static Map<String, P> ps;
    static Map<Long, Integer> newsVotes;               // extra upvotes per news id
    static long nextId;

    /** One caller's state: "user:<id>" or "device:<id>". */
    static class P {
        final String key;
        Set<Long> teams = new LinkedHashSet<>(), players = new LinkedHashSet<>(), tournaments = new LinkedHashSet<>(), pinned = new LinkedHashSet<>(),
                games = new LinkedHashSet<>(), upvoted = new LinkedHashSet<>(), following = new LinkedHashSet<>(), league = new LinkedHashSet<>(),
                seriesNotify = new LinkedHashSet<>(), revealed = new LinkedHashSet<>(), revealedNews = new LinkedHashSet<>(),
                teamNotify = new LinkedHashSet<>(), playerNotify = new LinkedHashSet<>(), tournamentNotify = new LinkedHashSet<>();   // bells
        Map<Long, Integer> commentVotes = new HashMap<>();             // +1 up, -1 down
        Map<Long, JsonObject> predictions = new LinkedHashMap<>(), winnerVotes = new HashMap<>();
        Set<String> readNotifications = new HashSet<>(), reports = new HashSet<>();
        JsonObject settings = new JsonObject();                       // SettingsAppData flags
        boolean allRead, onboarded;                                   // onboarded: the account (or device) has been through onboarding
        Integer reviewedApp;                                          // the answer to Home's review card (reviewed-app's action); null until answered
        JsonObject device;                                            // a device's registration as device/create/ posted it (push id as updated); null until registered
        String pushSeen;                                              // the push id the device last sent
        long askedAt;                                                 // when the device was last asked to register (the answer that asked)
        int points = 1000;
        P(String key) { this.key = key; }
        long userId() { return key.startsWith("user:") ? Long.parseLong(key.substring(5)) : 0; }
    }

    static void reset() {
        synchronized (StandIn.LOCK) {
            try {
                catalog = JsonParser.parseString(Files.readString(StandIn.data.resolve("catalog.json"))).getAsJsonObject();
                JsonObject st = JsonParser.parseString(Files.readString(StandIn.data.resolve("state.json"))).getAsJsonObject();
                users = st.getAsJsonArray("users");
                comments = st.getAsJsonArray("comments");
                posts = st.getAsJsonArray("posts");
                deviceDefaults = st.getAsJsonObject("device_defaults");
            } catch (IOException e) { throw new UncheckedIOException(e); }
            feedback = new JsonArray();
            deletedPosts = new HashSet<>();
            requests.clear();
            ps = new HashMap<>();
            newsVotes = new HashMap<>();
            nextId = 9000;
        }
    }

    static P of(String key) {
        return ps.computeIfAbsent(key, k -> {
            P p = new P(k);
            JsonObject seed = deviceDefaults;
            if (k.startsWith("user:")) seed = user(p.userId()).getAsJsonObject("state");
            if (seed != null) {
                fill(p.teams, seed, "teams"); fill(p.players, seed, "players"); fill(p.tournaments, seed, "tournaments");
                fill(p.pinned, seed, "pinned"); fill(p.games, seed, "games"); fill(p.upvoted, seed, "upvoted");
                fill(p.following, seed, "following"); fill(p.league, seed, "league");
                if (seed.has("points")) p.points = seed.get("points").getAsInt();
                if (seed.has("predictions")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("predictions").entrySet()) p.predictions.put(Long.parseLong(e.getKey()), e.getValue().getAsJsonObject().deepCopy());
                if (seed.has("settings")) p.settings = seed.getAsJsonObject("settings").deepCopy();
                p.onboarded = bool(seed, "onboarded");
            }
            return p;
        });
    }

    static void fill(Set<Long> s, JsonObject o, String k) { if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) s.add(e.getAsLong()); }

    static java.util.stream.Stream<JsonElement> stream(JsonArray a) { return java.util.stream.StreamSupport.stream(a.spliterator(), false); }

    static JsonObject user(long id) { for (JsonElement u : users) if (u.getAsJsonObject().get("id").getAsLong() == id) return u.getAsJsonObject(); return null; }

    static JsonObject userByToken(String t) { for (JsonElement u : users) if (u.getAsJsonObject().get("token").getAsString().equals(t)) return u.getAsJsonObject(); return null; }

    static JsonObject userByName(String n) {
        for (JsonElement u : users) {
            JsonObject o = u.getAsJsonObject();
            if (n != null && (n.equalsIgnoreCase(o.get("username").getAsString()) || n.equalsIgnoreCase(o.get("email").getAsString()))) return o;
        }
        return null;
    }

    static JsonObject find(String kind, long id) {
        for (JsonElement e : catalog.getAsJsonArray(kind)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    static boolean isSeries(JsonObject o) { return o.has("rosters") && (o.has("bestOf") || o.has("bestof")); }

    static boolean isStory(JsonObject o) {
        return o.has("author") && o.has("upvotes") && o.has("data") && o.get("data").isJsonObject() && o.getAsJsonObject("data").has("id");
    }

    static JsonObject post(long id) { for (JsonElement e : posts) if (num(e.getAsJsonObject().getAsJsonObject("data"), "id") == id) return e.getAsJsonObject(); return null; }

    /** Stories in a fixed answer as they stand now: deleted ones leave every list, edited ones show their edit. */
    static void current(JsonElement e) {
        if (e == null) return;
        if (e.isJsonObject()) { for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) current(c.getValue()); return; }
        if (!e.isJsonArray()) return;
        JsonArray a = e.getAsJsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonElement c = a.get(i);
            if (c.isJsonObject() && isStory(c.getAsJsonObject())) {
                long id = num(c.getAsJsonObject().getAsJsonObject("data"), "id");
                if (deletedPosts.contains(id)) { a.remove(i); continue; }
                if (post(id) != null) a.set(i, post(id).deepCopy());
            } else current(c);
        }
    }

    static void log(StandIn.Req r, int code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("host", r.host); m.put("method", r.method); m.put("path", r.path); m.put("query", r.rawQuery);
        m.put("authorization", r.auth); m.put("body", r.bodyText); m.put("status", code);
        if (!r.path.startsWith("/__standin/")) requests.add(m);
    }

    static JsonObject dump() {
        JsonObject o = new JsonObject();
        o.add("users", users);
        o.add("callers", StandIn.GSON.toJsonTree(ps));
        o.add("comments", comments);
        o.add("feedback", feedback);
        o.add("news_votes", StandIn.GSON.toJsonTree(newsVotes));
        return o;
    }

    /**
     * Makes every answer show the caller's state: favourite flags on objects that carry a team_id /
     * player_id / tournament_id, following on games (game_id) and users (username), votes on posts
     * (upvotes + upvoted, keyed by data.id), the hide_results / am_pm settings and a listed series' hide_scores.
     */
    static void overlay(JsonElement e, P p) {
        if (e == null || p == null) return;
        if (e.isJsonArray()) { for (JsonElement c : e.getAsJsonArray()) overlay(c, p); return; }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("favorite") && o.get("favorite").isJsonPrimitive()) {
            long player = num(o, "player_id"), team = num(o, "team_id"), tournament = num(o, "tournament_id");
            if (player > 0) o.addProperty("favorite", p.players.contains(player));
            else if (team > 0) o.addProperty("favorite", p.teams.contains(team));
            else if (tournament > 0) o.addProperty("favorite", p.tournaments.contains(tournament));
        }
        if (o.has("pinned") && o.get("pinned").isJsonPrimitive() && num(o, "tournament_id") > 0) o.addProperty("pinned", p.pinned.contains(num(o, "tournament_id")));
        if (o.has("game_id") && o.has("following") && !o.has("username")) o.addProperty("following", p.games.contains(num(o, "game_id")));
        if (o.has("username") && o.has("following") && o.has("id")) o.addProperty("following", p.following.contains(num(o, "id")));
        if (o.has("upvotes") && o.has("upvoted") && o.has("data") && o.get("data").isJsonObject() && o.getAsJsonObject("data").has("id")) {
            long id = num(o.getAsJsonObject("data"), "id");
            o.addProperty("upvotes", o.get("upvotes").getAsInt() + newsVotes.getOrDefault(id, 0));
            o.addProperty("upvoted", p.upvoted.contains(id));
        }
        if (o.has("comments_data") && o.get("comments_data").isJsonObject() && o.has("data") && o.get("data").isJsonObject() && o.getAsJsonObject("data").has("id")) {
            long id = num(o.getAsJsonObject("data"), "id");   // a post: its comment count is the live one (with replies)
            o.getAsJsonObject("comments_data").addProperty("total_count", stream(comments).filter(c -> "news".equals(Handlers.objType(c.getAsJsonObject())) && Handlers.objId(c.getAsJsonObject()) == id).count());
        }
        if (o.has("hide_results") && o.get("hide_results").isJsonPrimitive()) o.addProperty("hide_results", bool(p.settings, "match_hide_results"));
        if (o.has("notifications") && o.get("notifications").isJsonObject()) {   // the bell of a series, player, team or tournament
            long player = num(o, "player_id"), team = num(o, "team_id"), tournament = num(o, "tournament_id");
            Boolean on = isSeries(o) ? (Boolean) p.seriesNotify.contains(num(o, "id")) : player > 0 ? (Boolean) p.playerNotify.contains(player)
                    : team > 0 ? (Boolean) p.teamNotify.contains(team) : tournament > 0 ? (Boolean) p.tournamentNotify.contains(tournament) : null;
            if (on != null) {
                JsonObject n = o.getAsJsonObject("notifications");
                n.addProperty("series_start", on);
                n.addProperty("series_finish", on);
                if (o.has("notification_enabled")) o.addProperty("notification_enabled", on);
                if (o.has("start_notification")) o.addProperty("start_notification", on);
                if (o.has("notification") && o.get("notification").isJsonObject()) o.getAsJsonObject("notification").addProperty("enabled", on);
            }
        }
        if (isStory(o) && o.get("author").isJsonObject())   // the author may edit a post
            o.getAsJsonObject("data").addProperty("edit", p.userId() != 0 && num(o.getAsJsonObject("author"), "id") == p.userId());
        if (isStory(o) && o.has("reveal_results")) {   // a story: covered only where it spoils a result the caller hides
            long id = num(o.getAsJsonObject("data"), "id");
            o.addProperty("reveal_results", !(bool(p.settings, "match_hide_results") && o.has("spoiler") && o.get("spoiler").getAsBoolean()) || p.revealedNews.contains(id));
        }
        if (isSeries(o) && o.has("comments") && o.get("comments").isJsonObject() && o.getAsJsonObject("comments").has("total_count")) {
            long id = num(o, "id");   // a series: its comment counts are the stored comments'
            JsonObject cs = o.getAsJsonObject("comments");
            List<JsonObject> mine = stream(comments).map(JsonElement::getAsJsonObject).filter(c -> "series".equals(Handlers.objType(c)) && Handlers.objId(c) == id).toList();
            cs.addProperty("total_count", mine.size());
            cs.addProperty("pre_series_count", mine.stream().filter(c -> "pre-series".equals(Handlers.str(c, "session"))).count());
            cs.addProperty("post_series_count", mine.stream().filter(c -> "post-series".equals(Handlers.str(c, "session"))).count());
        }
        if (o.has("hide_scores") && o.get("hide_scores").isJsonPrimitive()) {   // a series in a list: hidden unless the caller revealed it
            boolean shown = p.revealed.contains(num(o, "id"));
            o.addProperty("hide_scores", bool(p.settings, "match_hide_results") && !shown);
            if (o.has("reveal_results")) o.addProperty("reveal_results", shown);
        }
        if (o.has("am_pm") && o.get("am_pm").isJsonPrimitive()) o.addProperty("am_pm", bool(p.settings, "match_show_ampm"));
        for (Map.Entry<String, JsonElement> c : o.entrySet()) overlay(c.getValue(), p);
    }

    static long num(JsonObject o, String k) {
        JsonElement v = o.get(k);
        try { return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? 0 : (long) v.getAsDouble(); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }
}

// ---------------------------------------------------------------- handlers with real work

class Handlers {
    static final String IMG = "https://apis.example/i/";
    static final String N = "[^/]+";   // any host-independent path segment

    static final List<StandIn.Route> ROUTES = List.of(
        // accounts
        new StandIn.Route("POST", "/v1/rest-auth/login/?", Handlers::login),
        new StandIn.Route("POST", "/v1/rest-auth/registration/?", Handlers::register),
        new StandIn.Route("POST", "/v1/rest-auth/password/change/?", Handlers::changePassword),
        new StandIn.Route("GET", "/v1/user/check-(email|username)-availability/?", Handlers::availability),
        new StandIn.Route("GET", "/v1/user/private-profile/?", r -> r.user == null ? StandIn.err(401, "Sign in first.") : data(profile(r.user, r.p))),
        new StandIn.Route("GET", "/v1/user/profile-detail/?", r -> r.user == null ? StandIn.err(401, "Sign in first.") : feedbackProfile(r.user)),
        // a guest has no prediction history of its own; a user's goes on to the handlers below
        new StandIn.Route("GET", "/v1/prediction/user-(points-summary|prediction-history-metadata)/?", r -> r.user == null ? needUser() : null),
        new StandIn.Route("GET", "/v1/user/(\\d+)/public-profile/?", r -> State.user(r.g(1)) == null ? StandIn.err(404, "No such user.") : data(profile(State.user(r.g(1)), r.p))),
        new StandIn.Route("POST", "/v1/user/(save-profile|set-username|set-email|remove-profile-picture|set-profile-picture|set-cover-picture|mark-onboarding-done)/?", Handlers::editProfile),
        new StandIn.Route("*", "/v1/rest-auth/login/facebook/?", r -> new StandIn.Resp(400, o("status_code", 400, "non_field_errors", List.of("Facebook sign-in is not available in the stand-in.")))),
        new StandIn.Route("POST", "/v1/m/update-premium/?", r -> { if (r.user == null) return needUser(); r.user.addProperty("premium", "true".equals(r.s("premium"))); return done(); }),
        new StandIn.Route("POST", "/v1/settings/update-country-code/?", r -> { if (r.user != null) r.user.addProperty("country_code", r.s("country_code")); return done(); }),
        // social graph
        new StandIn.Route("POST", "/v1/user/(follow|unfollow)-user/?", Handlers::follow),
        new StandIn.Route("GET", "/v1/user/(?:(\\d+)/)?(followers|following)/list/?", Handlers::followList),
        // favourites, pins, games
        new StandIn.Route("POST", "/v1/esports/(?:device/)?(team|player|tournament)/(favorite|unfavorite)(?:/nonotify)?/?", Handlers::favorite),
        new StandIn.Route("POST", "/v1/esports/tournament/(pin|unpin)/?", Handlers::pin),
        new StandIn.Route("POST", "/v1/(?:ga|device)/game/(\\d+)/(favorite|unfavorite)/?", r -> { set(r.p.games, r.g(1), r.m.group(2).equals("favorite")); return done(); }),
        new StandIn.Route("GET", "/v1/ga/games/esports/list/?", Handlers::gamesList),
        new StandIn.Route("GET", "/v1/m/side-menu/?", Handlers::sideMenu),
        new StandIn.Route("GET", "/v1/esports/(team|player)/favorite-list/?", Handlers::favoriteList),
        new StandIn.Route("GET", "/v1/user/(?:(\\d+)/)?favorites/list/?", Handlers::userFavorites),
        new StandIn.Route("GET", "/v1/esports/user/favorites/(teams|players)/?", Handlers::homeFavorites),
        new StandIn.Route("POST", "/v1/esports/(finish-public-onboarding|onboarding-(?:teams|players|tournaments|details))/?", Handlers::onboarding),
        new StandIn.Route("POST", "/v1/prediction/pl/(enable|disable)/(\\d+)/?", r -> { set(r.p.league, r.g(2), r.m.group(1).equals("enable")); return done(); }),
        new StandIn.Route("GET", "/v1/prediction/pl-enabled-games/list/?", Handlers::gamesList),
        // settings and notification preferences
        new StandIn.Route("POST", "/v1/(?:user|device)/matches/(hide|unhide)-results/?", r -> { r.p.settings.addProperty("match_hide_results", r.m.group(1).equals("hide")); return done(); }),
        new StandIn.Route("POST", "/v1/(?:user|device)/matches/(set|unset)-ampm/?", r -> { r.p.settings.addProperty("match_show_ampm", r.m.group(1).equals("set")); return done(); }),
        new StandIn.Route("POST", "/v1/settings/notification/(esports|general|community)/edit/?", r -> { r.p.settings.addProperty("notify_" + r.s("n_type"), "enable".equals(r.s("action"))); return done(); }),
        new StandIn.Route("POST", "/v1/(?:user/)?device/create/?", Handlers::registerDevice),
        new StandIn.Route("POST", "/v1/(?:user/)?device/update-push-registration-id/?", Handlers::updatePushId),
        new StandIn.Route("POST", "/v1/esports/reviewed-app/?", r -> { r.p.reviewedApp = (int) r.l("action"); return done(); }),
        new StandIn.Route("POST", "/v1/(?:user/)?device/(enable|disable)-push-notifications/?", r -> { r.p.settings.addProperty("push_notification_enabled", r.m.group(1).equals("enable")); return done(); }),
        new StandIn.Route("POST", "/v1/settings/esports/edit/?", r -> { for (String k : r.body.keySet()) r.p.settings.add("esports_" + k, r.body.get(k)); return done(); }),
        new StandIn.Route("*", "/v1/(?:user|device)/settings/?", Handlers::settings),
        new StandIn.Route("POST", "/v1/esports/(?:(team|player|tournament)/)?series/all-notification/(enable|disable)/?", Handlers::bell),
        new StandIn.Route("POST", "/v1/esports/series/(\\d+)/reveal-results/?", r -> { r.p.revealed.add(r.g(1)); return done(); }),
        new StandIn.Route("POST", "/v1/feed/mark-news-reveal-results/(\\d+)/?", r -> { r.p.revealedNews.add(r.g(1)); return done(); }),
        // posts and comments
        new StandIn.Route("POST", "/v1/feed/newsfeed/(upvote|unvote)/?", Handlers::vote),
        new StandIn.Route("POST", "/v1/feed/newsfeed/(post|edit)/?", Handlers::savePost),
        new StandIn.Route("POST", "/v1/feed/newsfeed/delete/?", Handlers::deletePost),
        new StandIn.Route("POST", "/v1/feed/newsfeed/upload/images/?", Handlers::postImage),
        new StandIn.Route("GET", "/v1/(?:feed/news-detail|ga/news)/(\\d+)(?:/detail)?/?", r -> State.deletedPosts.contains(r.g(1)) ? StandIn.err(404, "No such post.")
                : State.post(r.g(1)) == null ? null : new StandIn.Resp(200, o("status_code", 200, "data", State.post(r.g(1)).deepCopy()))),
        new StandIn.Route("GET", "/v1/m/home/(?:community/posts/(?:popular|new)/v3|socialfeed)/?", Handlers::feedWithNewPosts),
        new StandIn.Route("GET", "/v1/m/home/news/?", r -> { JsonElement f = StandIn.fixture(r.path, "GET", r.q); if (f == null) return null; toCaller(f.getAsJsonObject().getAsJsonObject("data"), r); return new StandIn.Resp(200, f); }),
        new StandIn.Route("POST", "/v1/user/(\\d+)/news-post/list/?", Handlers::userPosts),
        new StandIn.Route("GET", "/v1/comments/list/(series|news)/(\\d+)/?", r -> comments(r, c -> objType(c).equals(r.m.group(1)) && objId(c) == r.g(2) && num(c, "parent_id") == 0
                && (r.q.get("session") == null || r.q.get("session").isEmpty() || r.q.get("session").equals(str(c, "session"))))),
        new StandIn.Route("GET", "/v1/comments/reply/list/(\\d+)/?", r -> comments(r, c -> num(c, "parent_id") == r.g(1)   // less those the dialog shows already
                && !Arrays.asList(r.q.getOrDefault("exclude_replies[]", "").split("\\D+")).contains(String.valueOf(num(c, "id"))))),
        new StandIn.Route("POST", "/v1/reports/report/?", Handlers::report),
        new StandIn.Route("GET", "/v1/comments/detail/(\\d+)/?", r -> comments(r, c -> num(c, "id") == r.g(1))),
        new StandIn.Route("GET", "/v1/user/(\\d+)/comment-post/list/?", r -> comments(r, c -> num(c, "user_id") == r.g(1))),
        new StandIn.Route("POST", "/v1/comments/(create|reply)/?", Handlers::createComment),
        new StandIn.Route("POST", "/v1/comments/(edit|delete)/?", Handlers::editComment),
        new StandIn.Route("POST", "/v1/comments/(upvote|downvote|unvote)/?", Handlers::voteComment),
        // notifications
        new StandIn.Route("GET", "/v1/notifications/new-list/?", Handlers::notifications),
        new StandIn.Route("GET", "/v1/notifications/(unseen|unread)-count/?", r -> { JsonObject d = new JsonObject(); d.addProperty("unseen_count", unread(r.p)); return data(d); }),
        new StandIn.Route("POST", "/v1/notifications/mark-all-as-read/?", r -> { r.p.allRead = true; return done(); }),
        new StandIn.Route("POST", "/v1/notifications/mark-as-read/?", Handlers::markRead),
        // feedback, predictions, chat token
        new StandIn.Route("POST", "/v1/apps/contact-us/?", Handlers::feedback),
        new StandIn.Route("*", "/v1/prediction/series-predictions/?", Handlers::seriesPrediction),
        new StandIn.Route("POST", "/v1/esports/series/vote/?", Handlers::winnerVote),
        new StandIn.Route("GET", "/v1/prediction/(?:my-predictions|public-user-predictions)/?", Handlers::myPredictions),
        new StandIn.Route("GET", "/v1/prediction/(?:public-)?user-points-summary/?", Handlers::pointsSummary),
        new StandIn.Route("GET", "/v1/prediction/(?:public-)?user-prediction-history-metadata/?", Handlers::predictionMetadata),
        new StandIn.Route("GET", "/v1/prediction/global-leaderboard/?", Handlers::leaderboard),
        new StandIn.Route("GET", "/v1/esports/(?:" + N + "/)?series/(\\d+)/detail/?", Handlers::seriesDetail),
        new StandIn.Route("GET", "/v1/esports/tournament/list/ongoing/v3/?", Handlers::tournamentList),
        new StandIn.Route("GET", "/v1/esports/clips/?", Handlers::clips),
        new StandIn.Route("GET", "/v1/m/news/teams-players/?", Handlers::teamPlayerNews),
        new StandIn.Route("GET", "/v1/reactions/gifs/list/?", Handlers::gifs),
        new StandIn.Route("*", "/v1/?|/v1/all/?", Handlers::search),
        new StandIn.Route("GET", "/v1/feed/search/?", Handlers::tagSearch),
        new StandIn.Route("POST", "/v1/chat/apc/fetch-access-token/?", r -> { JsonObject d = new JsonObject(); d.addProperty("token", r.user == null ? "guest" : r.user.get("token").getAsString()); return data(d); })
    );

    // ---- helpers

    static StandIn.Resp data(JsonElement d) { return StandIn.ok(d); }
    static StandIn.Resp done() { return StandIn.ok(new JsonObject()); }
    static StandIn.Resp needUser() { return StandIn.err(401, "Authentication credentials were not provided."); }
    static void set(Set<Long> s, long id, boolean on) { if (on) s.add(id); else s.remove(id); }
    static long num(JsonObject o, String k) { return State.num(o, k); }
    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement j ? j : StandIn.GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static JsonArray arr(Collection<? extends JsonElement> c) { JsonArray a = new JsonArray(); c.forEach(a::add); return a; }
    static JsonObject images(String kind, long id) {
        String u = IMG + kind + id + ".png";
        return o("default", u, "thumbnail", u, "square", u, "circle", u, "rectangle", u, "small", u, "large", u, "banner", u, "fallback", false);
    }

    // ---- catalog mappers (the JSON shapes of the app's models)

    static JsonObject game(long id) { return State.find("games", id); }

    static JsonObject esportsGame(JsonObject g, State.P p) {  // ESportsData / GamesInfo / GameFavData
        long id = num(g, "id");
        return o("game_id", id, "abios_game_id", id, "name", str(g, "name"), "slug", str(g, "slug"), "acronym", str(g, "acronym"),
                "default_thumbnail", IMG + "g" + id + ".png", "default_image", IMG + "g" + id + ".png",
                "abios_game_images", images("game", id), "torrilor_images", o("default", IMG + "g" + id + ".png"),
                "following", p.games.contains(id), "favorite", p.games.contains(id), "selected", false,
                "prediction_league_enabled", p.league.contains(id), "onlyJoinLeague", false, "color", str(g, "color"));
    }

    static JsonObject gameName(long id) {  // GameNameData / GameDetail / PlayerGameData
        JsonObject g = game(id);
        return o("id", id, "abios_game_id", id, "name", str(g, "name"), "acronym", str(g, "acronym"), "title", str(g, "acronym"),
                "long_title", str(g, "name"), "color", str(g, "color"), "images", images("game", id));
    }

    static JsonObject onboardingEntry(JsonObject e, boolean player, State.P p) {  // OnBoardingTeamData
        long gid = num(e, "game_id");
        JsonObject o = o("abios_game_id", gid, "game_name", str(game(gid), "name"), "competitor_type", player ? "player" : "team",
                "notifications", o("series_start", true, "series_finish", true), "favorite", false);
        if (player) {
            JsonObject t = State.find("teams", num(e, "team_id"));
            o.addProperty("player_id", num(e, "id"));
            o.addProperty("player_first_name", str(e, "first_name"));
            o.addProperty("player_last_name", str(e, "last_name"));
            o.addProperty("player_nick_name", str(e, "nick_name"));
            o.add("player_images", images("player", num(e, "id")));
            o.addProperty("team_name", t == null ? "" : str(t, "name"));
        } else {
            o.addProperty("team_id", num(e, "id"));
            o.addProperty("team_name", str(e, "name"));
            o.add("team_images", images("team", num(e, "id")));
        }
        return o;
    }

    static JsonObject teamData(JsonObject t) {  // teamdetail.TeamData (short)
        long id = num(t, "id");
        return o("id", id, "team_id", id, "name", str(t, "name"), "short_name", str(t, "short_name"), "nick_name", str(t, "short_name"),
                "images", images("team", id), "game", gameName(num(t, "game_id")), "favorite", false, "followers", 100 + id,
                "country", o("name", str(t, "country"), "short_name", str(t, "country"), "images", images("flag", 0)), "series", new JsonArray(), "players", new JsonArray());
    }

    static JsonObject playerData(JsonObject pl) {  // teamdetail.PlayerData (short)
        long id = num(pl, "id");
        JsonObject t = State.find("teams", num(pl, "team_id"));
        return o("id", id, "player_id", id, "nick_name", str(pl, "nick_name"), "name", str(pl, "nick_name"), "short_name", str(pl, "nick_name"),
                "first_name", str(pl, "first_name"), "last_name", str(pl, "last_name"), "images", images("player", id),
                "game", gameName(num(pl, "game_id")), "team", t == null ? JsonNull.INSTANCE : teamData(t), "favorite", false, "followers", 50 + id,
                "country", o("name", str(pl, "country"), "short_name", str(pl, "country"), "images", images("flag", 0)));
    }

    static JsonObject tag(String type, JsonObject e, String name, String shortName, long followers) {  // a story's data.tags entry (make_data.py story())
        long id = num(e, "id");
        return o("id", id, "type", type, "name", name, "short_name", shortName, "images", images(type, id), "followers", followers, "favorite", false,
                type + "_id", id, "game_id", num(e, "game_id"));
    }

    static JsonObject profile(JsonObject u, State.P viewer) {  // profilescreen.UserProfileData
        long id = num(u, "id");
        State.P up = State.of("user:" + id);
        long followers = State.stream(State.users).filter(x -> State.of("user:" + num(x.getAsJsonObject(), "id")).following.contains(id)).count();
        long commentCount = State.stream(State.comments).filter(c -> num(c.getAsJsonObject(), "user_id") == id).count();
        return o("id", id, "username", str(u, "username"), "name", str(u, "name"), "email", str(u, "email"), "bio", str(u, "bio"),
                "country_code", str(u, "country_code"), "profile_picture", str(u, "profile_picture"), "profile_picture_thumbnail", str(u, "profile_picture"),
                "cover_picture", str(u, "cover_picture"), "cover_picture_thumbnail", str(u, "cover_picture"),
                "followers_count", followers, "following_count", up.following.size(), "following", viewer.following.contains(id),
                "comments_count", commentCount, "posts_count", num(u, "posts_count"), "member_for", str(u, "member_for"),
                "reputation", o("total_reputation", num(u, "reputation")), "hide_results", false, "premium", u.has("premium") && u.get("premium").getAsBoolean(),
                "next_daily_quest_dt", "2026-12-14T00:00:00Z");
    }

    // ---- accounts

    static JsonObject publicUser(JsonObject u) {
        return o("id", num(u, "id"), "pk", num(u, "id"), "username", str(u, "username"), "email", str(u, "email"), "name", str(u, "name"), "profile_picture", str(u, "profile_picture"));
    }

    static StandIn.Resp loginOf(JsonObject u) {
        JsonObject user = publicUser(u);   // account flags the sign-in screens branch on (User)
        user.addProperty("claimed_username", !str(u, "username").isEmpty());
        user.addProperty("force_collect_email", str(u, "email").isEmpty());
        boolean onboarded = State.of("user:" + num(u, "id")).onboarded;   // an account that has been through no onboarding is sent to it
        user.addProperty("force_onboarding", !onboarded);
        JsonObject d = o("key", str(u, "token"), "user", user, "onboarding_completed", onboarded, "collect_country", false);
        JsonObject res = o("status_code", 0, "data", d, "key", str(u, "token"));   // the app's envelope: 0 = success
        return new StandIn.Resp(200, res);
    }

    static StandIn.Resp login(StandIn.Req r) {
        String name = r.s("email") != null && !r.s("email").isEmpty() ? r.s("email") : r.s("username");
        JsonObject u = State.userByName(name);
        if (u == null || !str(u, "password").equals(r.s("password"))) return new StandIn.Resp(400, o("status_code", 400, "non_field_errors", List.of("Unable to log in with provided credentials.")));
        return loginOf(u);
    }

    static StandIn.Resp register(StandIn.Req r) {
        String email = r.s("email"), username = r.s("username"), p1 = r.s("password1"), p2 = r.s("password2");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (email == null || !email.contains("@")) errors.put("email", List.of("Enter a valid email address."));
        else if (State.userByName(email) != null) errors.put("email", List.of("A user is already registered with this e-mail address."));
        if (username == null || username.isBlank()) errors.put("username", List.of("This field is required."));
        else if (State.userByName(username) != null) errors.put("username", List.of("A user with that username already exists."));
        if (p1 == null || p1.length() < 6) errors.put("password1", List.of("This password is too short."));
        else if (!p1.equals(p2)) errors.put("non_field_errors", List.of("The two password fields didn't match."));
        if (!errors.isEmpty()) { JsonObject e = StandIn.GSON.toJsonTree(errors).getAsJsonObject(); e.addProperty("status_code", 400); return new StandIn.Resp(400, e); }
        long id = State.stream(State.users).mapToLong(x -> num(x.getAsJsonObject(), "id")).max().orElse(0) + 1;
        JsonObject u = o("id", id, "username", username, "email", email, "password", p1, "token", "tok-" + UUID.randomUUID().toString().replace("-", ""),
                "name", username, "bio", "", "country_code", "", "profile_picture", "", "cover_picture", "", "member_for", "today", "reputation", 0,
                "posts_count", 0, "premium", false, "state", o("games", new JsonArray()));
        // The device the account is made on hands it what was chosen there (onboarding): follows, hide-results and whether it was onboarded.
        if (r.body.get("device_data") instanceof JsonObject dd && dd.has("device_id")) {
            State.P device = State.of("device:" + dd.get("device_id").getAsString());
            u.add("state", o("games", device.games, "teams", device.teams, "players", device.players, "tournaments", device.tournaments,
                    "settings", o("match_hide_results", State.bool(device.settings, "match_hide_results")), "onboarded", device.onboarded));
        }
        State.users.add(u);
        return loginOf(u);
    }

    static StandIn.Resp changePassword(StandIn.Req r) {
        if (r.user == null) return needUser();
        if (!str(r.user, "password").equals(r.s("old_password"))) return new StandIn.Resp(400, o("status_code", 400, "old_password", List.of("Invalid password")));
        if (r.s("new_password1") == null || !r.s("new_password1").equals(r.s("new_password2"))) return new StandIn.Resp(400, o("status_code", 400, "new_password2", List.of("The two password fields didn't match.")));
        r.user.addProperty("password", r.s("new_password1"));
        return data(o("detail", "New password has been saved."));
    }

    static StandIn.Resp availability(StandIn.Req r) {
        String v = r.q.getOrDefault(r.m.group(1), "");
        JsonObject u = State.userByName(v);
        boolean free = !v.isBlank() && (u == null || u == r.user);
        // a taken name is an error reply: the claim and edit-profile screens take any error as "taken"
        return new StandIn.Resp(free ? 200 : 400, o("status_code", free ? 200 : 400, "data", o("available", free, r.m.group(1) + "_availability", free)));
    }

    static StandIn.Resp feedbackProfile(JsonObject u) {
        return new StandIn.Resp(200, o("status_code", 200, "statusCode", 200, "email", str(u, "email"), "data", o("email", str(u, "email"), "username", str(u, "username"), "id", num(u, "id"))));
    }

    static StandIn.Resp editProfile(StandIn.Req r) {
        if (r.user == null) return needUser();
        switch (r.m.group(1)) {
            case "save-profile" -> {
                for (String k : List.of("bio", "email", "username")) if (r.s(k) != null) r.user.addProperty(k, r.s(k));
                if (r.s("country_code2") != null) r.user.addProperty("country_code", r.s("country_code2"));
            }
            case "set-username" -> r.user.addProperty("username", r.s("username"));
            case "set-email" -> r.user.addProperty("email", r.s("email"));
            case "remove-profile-picture" -> r.user.addProperty("profile_picture", "");
            case "set-profile-picture" -> r.user.addProperty("profile_picture", IMG + "avatar-" + num(r.user, "id") + "-" + (++State.nextId) + ".png");
            case "set-cover-picture" -> r.user.addProperty("cover_picture", IMG + "cover-" + num(r.user, "id") + "-" + (++State.nextId) + ".png");
            case "mark-onboarding-done" -> r.p.onboarded = true;
            default -> { }
        }
        return data(profile(r.user, r.p));
    }

    // ---- social graph

    static StandIn.Resp follow(StandIn.Req r) {
        if (r.user == null) return needUser();
        long id = r.l("user_id");
        if (State.user(id) == null) return StandIn.err(404, "No such user.");
        set(r.p.following, id, r.m.group(1).equals("follow"));
        return done();
    }

    static StandIn.Resp followList(StandIn.Req r) {
        long id = r.m.group(1) != null ? r.g(1) : r.user != null ? num(r.user, "id") : 0;
        if (id == 0) return needUser();
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement x : State.users) {
            JsonObject u = x.getAsJsonObject();
            long uid = num(u, "id");
            boolean in = r.m.group(2).equals("following") ? State.of("user:" + id).following.contains(uid) : State.of("user:" + uid).following.contains(id);
            if (in) out.add(o("id", uid, "username", str(u, "username"), "name", str(u, "name"), "bio", str(u, "bio"),
                    "profile_picture", str(u, "profile_picture"), "profile_picture_thumbnail", str(u, "profile_picture"), "following", false));
        }
        return data(o("count", out.size(), "next", JsonNull.INSTANCE, "previous", JsonNull.INSTANCE, "results", arr(out)));
    }

    // ---- favourites

    static StandIn.Resp favorite(StandIn.Req r) {
        String kind = r.m.group(1);
        long id = r.l(kind + "_id");
        Set<Long> s = kind.equals("team") ? r.p.teams : kind.equals("player") ? r.p.players : r.p.tournaments;
        if (State.find(kind + "s", id) == null) return StandIn.err(404, "No such " + kind + ".");
        set(s, id, r.m.group(2).equals("favorite"));
        if (r.m.group(2).equals("favorite") && !r.path.contains("nonotify"))   // a favourite comes with its bell on (the detail screens show it so)
            (kind.equals("team") ? r.p.teamNotify : kind.equals("player") ? r.p.playerNotify : r.p.tournamentNotify).add(id);
        return done();
    }

    static StandIn.Resp pin(StandIn.Req r) {
        long id = r.l("tournament_id");
        if (State.find("tournaments", id) == null) return StandIn.err(404, "No such tournament.");
        set(r.p.pinned, id, r.m.group(1).equals("pin"));
        return done();
    }

    static List<Long> ids(StandIn.Req r, String... keys) {
        for (String k : keys) if (r.body.get(k) instanceof JsonArray a) { List<Long> out = new ArrayList<>(); for (JsonElement e : a) out.add(e.getAsLong()); return out; }
        return null;
    }

    /** Onboarding keeps what the caller chose: the games (in place of the defaults), teams, players and tournaments; each step lists the chosen games' entries; its end marks the caller onboarded. */
    static StandIn.Resp onboarding(StandIn.Req r) {
        List<Long> games = ids(r, "following_game_ids", "favorite_game_ids", "game_ids");
        if (games != null && !games.isEmpty()) { r.p.games.clear(); r.p.games.addAll(games); }
        List<Long> teams = ids(r, "following_team_ids", "favorite_team_ids", "team_ids"), players = ids(r, "following_player_ids", "favorite_player_ids", "player_ids"),
                tournaments = ids(r, "following_tournament_ids", "favorite_tournament_ids", "tournament_ids");
        if (teams != null) r.p.teams.addAll(teams);
        if (players != null) r.p.players.addAll(players);
        if (tournaments != null) r.p.tournaments.addAll(tournaments);
        if (r.m.group(1).startsWith("finish") || r.m.group(1).endsWith("details")) { r.p.onboarded = true; return done(); }
        JsonObject f = StandIn.fixture(r.path, "POST", Map.of()).getAsJsonObject();
        JsonArray kept = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("data")) if (games == null || games.isEmpty() || games.contains(num(e.getAsJsonObject().getAsJsonObject("game"), "abios_game_id"))) kept.add(e);
        f.add("data", kept);
        return new StandIn.Resp(200, f);
    }

    static StandIn.Resp gamesList(StandIn.Req r) {
        List<JsonElement> games = new ArrayList<>();
        List<String> acr = new ArrayList<>();
        for (JsonElement g : State.catalog.getAsJsonArray("games")) {
            games.add(esportsGame(g.getAsJsonObject(), r.p));
            if (r.p.games.contains(num(g.getAsJsonObject(), "id"))) acr.add(str(g.getAsJsonObject(), "acronym"));
        }
        return new StandIn.Resp(200, o("status_code", 200, "data", arr(games), "following_games_acronyms", acr, "following_games_count", acr.size()));
    }

    static StandIn.Resp sideMenu(StandIn.Req r) {
        List<JsonElement> games = new ArrayList<>();
        List<String> mine = new ArrayList<>();
        for (JsonElement g : State.catalog.getAsJsonArray("games")) {
            games.add(esportsGame(g.getAsJsonObject(), r.p));
            if (r.p.games.contains(num(g.getAsJsonObject(), "id"))) mine.add(str(g.getAsJsonObject(), "acronym"));
        }
        JsonObject d = o("hide_results", false, "favorites_count", o("teams", r.p.teams.size(), "players", r.p.players.size()),
                "games", o("games", arr(games), "my_games", mine),
                "id", r.user == null ? 0 : num(r.user, "id"), "username", r.user == null ? "" : str(r.user, "username"),
                "profile_picture_thumbnail", r.user == null ? "" : str(r.user, "profile_picture"));
        return data(d);
    }

    static StandIn.Resp favoriteList(StandIn.Req r) {
        boolean player = r.m.group(1).equals("player");
        List<JsonElement> fav = new ArrayList<>(), sug = new ArrayList<>();
        for (JsonElement e : State.catalog.getAsJsonArray(player ? "players" : "teams")) {
            JsonObject x = onboardingEntry(e.getAsJsonObject(), player, r.p);
            ((player ? r.p.players : r.p.teams).contains(num(e.getAsJsonObject(), "id")) ? fav : sug).add(x);
        }
        String k = player ? "players" : "teams";
        return data(o("count", fav.size(), "favorite_" + k, arr(fav), "suggested_" + k, arr(sug.subList(0, Math.min(5, sug.size())))));
    }

    static StandIn.Resp userFavorites(StandIn.Req r) {
        State.P p = r.m.group(1) != null ? State.of("user:" + r.g(1)) : r.p;
        List<JsonElement> games = new ArrayList<>(), teams = new ArrayList<>(), players = new ArrayList<>(), tours = new ArrayList<>();
        for (long id : p.games) if (game(id) != null) games.add(esportsGame(game(id), p));
        for (long id : p.teams) {
            JsonObject t = State.find("teams", id);
            if (t != null) teams.add(o("team_id", id, "name", str(t, "name"), "images", images("team", id), "game", gameName(num(t, "game_id")), "favorite", true));
        }
        for (long id : p.players) { JsonObject pl = State.find("players", id); if (pl != null) players.add(playerData(pl)); }
        for (long id : p.tournaments) {
            JsonObject t = State.find("tournaments", id);
            if (t != null) tours.add(o("tournament_id", id, "title", str(t, "title"), "start", str(t, "start"), "end", str(t, "end"), "prize_total", str(t, "prize_total"),
                    "images", images("tournament", id), "game", gameName(num(t, "game_id")), "favorite", true));
        }
        JsonObject res = o("status_code", 200, "data", o("games", arr(games), "teams", arr(teams), "players", arr(players), "tournaments", arr(tours)));
        if (p != r.p) { State.overlay(res, p); }   // another user's list shows their own flags
        return new StandIn.Resp(200, res);
    }

    static StandIn.Resp homeFavorites(StandIn.Req r) {
        boolean player = r.m.group(1).equals("players");
        List<JsonElement> out = new ArrayList<>();
        for (long id : player ? r.p.players : r.p.teams) {
            JsonObject e = State.find(player ? "players" : "teams", id);
            if (e == null) continue;
            JsonObject x = player ? playerData(e) : teamData(e);
            // the favourite's series (FavoriteData rows): those of the team, or of the player's team
            JsonElement f = StandIn.fixture("/v1/esports/team/" + (player ? num(e, "team_id") : id) + "/detail/info/", "GET", Map.of());
            if (f != null) x.add("series", f.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("team").get("series"));
            out.add(x);
        }
        return data(o("teams", player ? new JsonArray() : arr(out), "players", player ? arr(out) : new JsonArray(), "hide_results", false));
    }

    static StandIn.Resp bell(StandIn.Req r) {
        String kind = r.m.group(1) == null ? "series" : r.m.group(1);
        long id = r.l(kind + "_id");
        if (State.find(kind.equals("series") ? "series" : kind + "s", id) == null) return StandIn.err(404, "No such " + kind + ".");
        set(switch (kind) { case "team" -> r.p.teamNotify; case "player" -> r.p.playerNotify; case "tournament" -> r.p.tournamentNotify; default -> r.p.seriesNotify; },
                id, r.m.group(2).equals("enable"));
        return done();
    }

    static StandIn.Resp settings(StandIn.Req r) {
        JsonObject d = new JsonObject();
        for (String k : List.of("notify_breaking_news", "notify_comment_replies", "notify_comment_upvotes", "notify_series_finish", "notify_series_reminder",
                "notify_series_score_update", "notify_series_start", "notify_tournament_announce", "notify_tournament_start", "push_notification_enabled", "news_pn_enabled"))
            d.addProperty(k, !r.p.settings.has(k) || r.p.settings.get(k).getAsBoolean());
        d.addProperty("match_hide_results", State.bool(r.p.settings, "match_hide_results"));
        d.addProperty("match_show_ampm", State.bool(r.p.settings, "match_show_ampm"));
        d.addProperty("favorite_teams_count", r.p.teams.size());
        d.addProperty("favorite_players_count", r.p.players.size());
        d.addProperty("favorite_tournaments_count", r.p.tournaments.size());
        d.addProperty("following_games_count", r.p.games.size());
        d.addProperty("subscription_teams_count", r.p.teamNotify.size());
        d.addProperty("subscription_players_count", r.p.playerNotify.size());
        d.addProperty("subscription_tournaments_count", r.p.tournamentNotify.size());
        askDevice(d, r);
        return data(d);
    }

    /**
     * What a server that keeps devices asks of the device a request names (MetaData): to register when it has not, to update its
     * push id when it sent another. A device asked to register is given the 30 s its registration may take (DeviceRegistration's
     * retry policy) before it is asked again, so the answers already on their way to it do not each make it register.
     */
    static void askDevice(JsonObject o, StandIn.Req r) {
        State.P d = r.deviceId == null ? null : State.of("device:" + r.deviceId);
        boolean create = d != null && d.device == null && (d.askedAt == r.at || r.at - d.askedAt > 30_000);
        if (create) d.askedAt = r.at;
        o.addProperty("create_user_device", create);
        o.addProperty("update_push_reg_id", d != null && d.device != null && d.pushSeen != null && !d.pushSeen.equals(str(d.device, "push_reg_id")));
    }

    /** device/create/ (DeviceRegistration.createDevice, FavoriteService.registerDevice): keeps the device as posted, with its user. */
    static StandIn.Resp registerDevice(StandIn.Req r) {
        if (r.deviceId == null) return new StandIn.Resp(400, o("status_code", 400, "device_id", List.of("This field is required.")));
        JsonObject d = r.body.deepCopy();
        d.addProperty("device_id", r.deviceId);
        d.addProperty("user_id", r.p.userId());
        State.of("device:" + r.deviceId).device = d;
        State.of("device:" + r.deviceId).pushSeen = r.s("push_reg_id");
        return data(d.deepCopy());
    }

    /** device/update-push-registration-id/: the registered device's new push id. */
    static StandIn.Resp updatePushId(StandIn.Req r) {
        State.P d = r.deviceId == null ? null : State.of("device:" + r.deviceId);
        if (d == null || d.device == null) return StandIn.err(404, "No such device.");
        d.device.addProperty("push_reg_id", r.s("push_reg_id"));
        d.pushSeen = r.s("push_reg_id");
        return data(d.device.deepCopy());
    }

    // ---- posts and comments

    static StandIn.Resp vote(StandIn.Req r) {
        if (r.user == null) return needUser();
        long id = r.l("news_id");
        boolean up = r.m.group(1).equals("upvote");
        if (up != r.p.upvoted.contains(id)) {
            set(r.p.upvoted, id, up);
            State.newsVotes.merge(id, up ? 1 : -1, Integer::sum);
        }
        return data(o("id", id, "upvoted", up, "upvotes_delta", State.newsVotes.getOrDefault(id, 0)));
    }

    static final Map<String, String> POST_OBJECT = Map.of("text", "User_Text_Post", "link", "User_Link", "images", "User_Images", "image", "User_Images", "gif", "Gif");

    /** newsfeed/post/ makes a story (PostsData: data.id, data.news) from what CreateNewPostActivity sends; newsfeed/edit/ changes the author's own. */
    static StandIn.Resp savePost(StandIn.Req r) {
        if (r.user == null) return needUser();
        boolean create = r.m.group(1).equals("post");
        if (r.s("title") == null || r.s("title").isBlank()) return new StandIn.Resp(400, o("status_code", 400, "title", List.of("This field is required.")));
        JsonObject p;
        if (create) {
            long id = ++State.nextId;
            String type = r.s("type") == null ? "text" : r.s("type");
            p = State.post(811).deepCopy();   // a story's shape, filled in below
            JsonObject d = p.getAsJsonObject("data");
            d.addProperty("id", id);
            d.addProperty("slug", "post-" + id);
            d.addProperty("summary", "");   // its own text (a text post sends it below) and its own pages
            d.addProperty("link", "https://www.esports-app.example/news/" + id);
            for (String k : List.of("share_url", "web_view_url")) p.addProperty(k, "https://www.esports-app.example/news/" + id);
            p.addProperty("mobile_webview_url", "https://www.esports-app.example/m/news/" + id);
            d.add("uploaded_media", o("images", new JsonArray()));
            d.getAsJsonObject("media").add("gif", type.equals("gif") ? new JsonPrimitive(String.valueOf(r.s("link"))) : JsonNull.INSTANCE);
            d.getAsJsonObject("media").add("images", new JsonArray());
            JsonObject a = o("id", num(r.user, "id"), "username", str(r.user, "username"), "name", str(r.user, "name"), "bio", str(r.user, "bio"),
                    "profile_picture", str(r.user, "profile_picture"), "profile_picture_thumbnail", str(r.user, "profile_picture"), "twitter_handle", "");
            p.add("author", a);
            p.add("meta", o("action", "post", "object", POST_OBJECT.getOrDefault(type, "User_Text_Post"), "actor", o("type", "user", "data", a)));
            p.addProperty("upvotes", 0);
            p.addProperty("views", 0);
            p.add("comments_data", o("total_count", 0));
            p.addProperty("published", java.time.Instant.now().toString());
            p.addProperty("category", "social");
            State.posts.add(p);
        } else {
            p = State.post(r.l("news_id"));
            if (p == null || State.deletedPosts.contains(r.l("news_id"))) return StandIn.err(404, "No such post.");
            if (num(p.getAsJsonObject("author"), "id") != num(r.user, "id")) return StandIn.err(403, "Not your post.");
        }
        JsonObject d = p.getAsJsonObject("data");
        d.addProperty("title", r.s("title"));
        p.addProperty("spoiler", "true".equals(r.s("spoiler")));
        if (r.s("summary") != null) d.addProperty("summary", r.s("summary"));
        if (r.s("link") != null) { d.addProperty("link", r.s("link")); if (d.getAsJsonObject("media").get("gif").isJsonPrimitive()) d.getAsJsonObject("media").addProperty("gif", r.s("link")); }
        for (JsonElement e : State.posts)   // the game as the stories of that game carry it
            if (num(e.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("game"), "id") == r.l("game")) { d.add("game", e.getAsJsonObject().getAsJsonObject("data").get("game").deepCopy()); break; }
        JsonArray teams = new JsonArray(), players = new JsonArray(), tags = new JsonArray();   // tags: the post screen's tag row (PostDetailAdapter.bindTags), teams then players
        if (r.body.get("team_ids") instanceof JsonArray ids) for (JsonElement e : ids) { JsonObject t = State.find("teams", e.getAsLong()); if (t != null) { teams.add(teamData(t)); tags.add(tag("team", t, str(t, "name"), str(t, "short_name"), 1000 + num(t, "id"))); } }
        if (r.body.get("player_ids") instanceof JsonArray ids) for (JsonElement e : ids) { JsonObject pl = State.find("players", e.getAsLong()); if (pl != null) { players.add(playerData(pl)); tags.add(tag("player", pl, str(pl, "nick_name"), str(pl, "nick_name"), 200)); } }
        d.add("teams", teams);
        d.add("players", players);
        d.add("tags", tags);
        p.addProperty("updated", java.time.Instant.now().toString());
        p.getAsJsonObject("extra_context").addProperty("content_text", r.s("title"));
        p.getAsJsonObject("extra_context").addProperty("title", r.s("title"));
        return data(o("id", num(d, "id"), "news", p.deepCopy()));
    }

    static StandIn.Resp deletePost(StandIn.Req r) {
        if (r.user == null) return needUser();
        JsonObject p = State.post(r.l("news_id"));
        if (p == null || State.deletedPosts.contains(r.l("news_id"))) return StandIn.err(404, "No such post.");
        if (num(p.getAsJsonObject("author"), "id") != num(r.user, "id")) return StandIn.err(403, "Not your post.");
        State.deletedPosts.add(r.l("news_id"));
        return done();
    }

    /** The picture of a new or edited picture post, in the multipart part "images" (CreateNewPostActivity.uploadImageFile). */
    static StandIn.Resp postImage(StandIn.Req r) {
        if (r.user == null) return needUser();
        JsonObject p = State.post(r.l("news_id"));
        if (p == null) return StandIn.err(404, "No such post.");
        if (!r.body.has("images")) return new StandIn.Resp(400, o("status_code", 400, "images", List.of("No file was submitted.")));
        String u = IMG + "post-" + r.l("news_id") + "-" + (++State.nextId) + ".png";
        p.getAsJsonObject("data").add("uploaded_media", o("images", List.of(o("id", State.nextId, "image", o("full", u, "thumbnail_large", u, "thumbnail_medium", u)))));
        p.getAsJsonObject("meta").addProperty("object", "User_Images");
        return data(o("id", r.l("news_id"), "news", p.deepCopy()));
    }

    /** A feed's first page with the posts users made, newest first, above the fixed ones. */
    static StandIn.Resp feedWithNewPosts(StandIn.Req r) {
        JsonElement f = StandIn.fixture(r.path, "GET", r.q);
        if (f == null) return null;
        JsonObject d = f.getAsJsonObject().getAsJsonObject("data");
        if (d.has("user")) toCaller(d, r);   // the social feed's user: the caller
        if (r.q.containsKey("page") && !r.q.get("page").matches("0|1|")) return new StandIn.Resp(200, f);
        JsonArray results = new JsonArray();
        for (int i = State.posts.size() - 1; i >= 0; i--) {
            JsonObject p = State.posts.get(i).getAsJsonObject();
            long id = num(p.getAsJsonObject("data"), "id");
            if (id > 9000 && !State.deletedPosts.contains(id)) results.add(p.deepCopy());
        }
        results.addAll(d.getAsJsonArray("results"));
        d.add("results", results);
        return new StandIn.Resp(200, f);
    }

    /** Home's news and social feed for the caller: its user, and the review card on the first page until the caller has answered it (reviewed-app). */
    static void toCaller(JsonObject d, StandIn.Req r) {
        d.add("user", caller(r));
        d.addProperty("show_review_app_card", r.p.reviewedApp == null && (!r.q.containsKey("page") || r.q.get("page").matches("0|1|")));
    }

    /** The user of Home's news and social feed (UserData): the signed-in caller, none for a guest. */
    static JsonElement caller(StandIn.Req r) {
        return r.user == null ? JsonNull.INSTANCE : o("username", str(r.user, "username"), "profile_picture", str(r.user, "profile_picture"));
    }

    /** A post's web page (/news/{id}, /m/news/{id}): its title and text as they stand now; null for an unknown or deleted post. */
    static byte[] newsPage(long id) {
        JsonObject p = State.post(id);
        if (p == null || State.deletedPosts.contains(id)) return null;
        String title = html(str(p.getAsJsonObject("data"), "title")), text = html(str(p.getAsJsonObject("data"), "summary"));
        return ("<!doctype html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>\n"
                + "<body><h1>" + title + "</h1>\n<p>" + text + "</p></body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    static String html(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** The GIF picker's list: with ?q= (a search or a category), the GIFs whose title or tags hold it. */
    static StandIn.Resp gifs(StandIn.Req r) {
        JsonObject f = StandIn.fixture(r.path, "GET", Map.of()).getAsJsonObject();
        String q = r.q.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim();
        JsonArray kept = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("data")) {
            StringBuilder words = new StringBuilder(str(e.getAsJsonObject(), "title"));
            if (e.getAsJsonObject().get("tags") instanceof JsonArray tags) for (JsonElement t : tags) words.append(' ').append(t.getAsString());
            if (words.toString().toLowerCase(Locale.ROOT).contains(q)) kept.add(e);
        }
        f.add("data", kept);
        return new StandIn.Resp(200, f);
    }

    /** POST /v1/user/{id}/news-post/list/: that user's posts, newest first (FeedResponse). */
    static StandIn.Resp userPosts(StandIn.Req r) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : State.posts) {
            JsonObject p = e.getAsJsonObject();
            if (num(p.getAsJsonObject("author"), "id") == r.g(1) && !State.deletedPosts.contains(num(p.getAsJsonObject("data"), "id"))) out.add(0, p.deepCopy());
        }
        return data(o("count", out.size(), "next", JsonNull.INSTANCE, "previous", JsonNull.INSTANCE, "results", arr(out)));
    }

    static String objType(JsonObject c) { return str(c.getAsJsonObject("meta"), "object_type"); }
    static long objId(JsonObject c) { return num(c.getAsJsonObject("meta"), "object_id"); }

    /** A stored comment in the Replies shape, with the caller's vote and its replies. */
    static JsonObject view(JsonObject c, State.P p, boolean withReplies) {
        JsonObject v = c.deepCopy();
        long id = num(c, "id");
        int up = 0, down = 0;
        for (State.P x : State.ps.values()) { Integer d = x.commentVotes.get(id); if (d != null) { if (d > 0) up++; else down++; } }
        int mine = p.commentVotes.getOrDefault(id, 0);
        JsonObject flags = v.has("flags") ? v.getAsJsonObject("flags") : new JsonObject();
        int baseUp = flags.has("upvote") ? flags.getAsJsonObject("upvote").get("count").getAsInt() : 0;
        flags.add("upvote", o("count", baseUp + up, "active", mine > 0));
        flags.add("downvote", o("count", down, "active", mine < 0));
        flags.add("votes", o("count", baseUp + up - down));
        if (!flags.has("report")) flags.add("report", o("count", "0", "active", "false"));
        v.add("flags", flags);
        v.addProperty("user_own_comment", num(c, "user_id") == p.userId());
        List<JsonElement> replies = new ArrayList<>();
        if (withReplies) for (JsonElement e : State.comments) if (num(e.getAsJsonObject(), "parent_id") == id) replies.add(view(e.getAsJsonObject(), p, false));
        v.addProperty("reply_count", State.stream(State.comments).filter(e -> num(e.getAsJsonObject(), "parent_id") == id).count());
        v.add("replies", o("count", replies.size(), "next", JsonNull.INSTANCE, "previous", JsonNull.INSTANCE, "is_moderator", false, "results", arr(replies)));
        return v;
    }

    static StandIn.Resp comments(StandIn.Req r, java.util.function.Predicate<JsonObject> f) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : State.comments) if (f.test(e.getAsJsonObject())) out.add(view(e.getAsJsonObject(), r.p, true));
        Collections.reverse(out);   // newest first
        return new StandIn.Resp(200, o("status_code", "200", "data", o("count", out.size(), "next", JsonNull.INSTANCE, "previous", JsonNull.INSTANCE, "is_moderator", false, "results", arr(out))));
    }

    static JsonObject comment(long id) { for (JsonElement e : State.comments) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject(); return null; }

    static StandIn.Resp createComment(StandIn.Req r) {
        if (r.user == null) return needUser();
        String text = r.s("comment_text");
        if (text == null || text.isBlank()) return new StandIn.Resp(400, o("status_code", "400", "error", "comment_text is required"));
        JsonObject meta;
        long parent = 0;
        if (r.m.group(1).equals("reply")) {
            JsonObject to = comment(r.l("reply_to"));
            if (to == null) return StandIn.err(404, "No such comment.");
            parent = num(to, "id");
            meta = to.getAsJsonObject("meta").deepCopy();
        } else {
            meta = o("object_type", r.s("object_type"), "object_id", r.l("object_id"), "object_title", "", "object_creator", "");
        }
        long id = ++State.nextId;
        JsonObject c = o("id", id, "comment", text, "user_id", num(r.user, "id"), "user_name", str(r.user, "username"), "user_avatar", str(r.user, "profile_picture"),
                "user_url", "", "user_tagline", "", "user_moderator", "false", "user_premium", false, "created", java.time.Instant.now().toString(), "edited", JsonNull.INSTANCE,
                "level", parent == 0 ? 0 : 1, "parent_id", parent, "session", r.s("session") == null ? "pre-series" : r.s("session"), "permalink", "https://apis.example/c/" + id,
                "allow_reply", "true", "is_removed", "false", "meta", meta, "flags", new JsonObject(),
                "entities", o("media", r.body.has("image") ? o("image", o("full", IMG + "comment-" + id + ".png", "thumbnail_small", IMG + "comment-" + id + ".png")) : JsonNull.INSTANCE, "user_mentions", new JsonArray()));
        State.comments.add(c);
        return new StandIn.Resp(200, o("status_code", "200", "error", JsonNull.INSTANCE, "data", view(c, r.p, true)));
    }

    static StandIn.Resp editComment(StandIn.Req r) {
        if (r.user == null) return needUser();
        long id = r.l("comment_id") != 0 ? r.l("comment_id") : r.l("id");
        JsonObject c = comment(id);
        if (c == null) return StandIn.err(404, "No such comment.");
        if (num(c, "user_id") != num(r.user, "id")) return StandIn.err(403, "Not your comment.");
        if (r.m.group(1).equals("edit")) { c.addProperty("comment", r.s("comment_text")); c.addProperty("edited", java.time.Instant.now().toString()); }
        else { c.addProperty("is_removed", "true"); c.addProperty("comment", "[deleted]"); }
        return data(view(c, r.p, true));
    }

    /** A report of a post, comment or chat message: status_code 0 when new, 1 when the caller reported it before (ChatScreenActivity). */
    static StandIn.Resp report(StandIn.Req r) {
        Map<String, String> what = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) what.put(e.getKey(), e.getValue().toString());
        boolean fresh = r.p.reports.add(what.toString());
        return new StandIn.Resp(200, o("status_code", fresh ? 0 : 1, "message", fresh ? "Reported." : "Already reported.", "data", new JsonObject()));
    }

    static StandIn.Resp voteComment(StandIn.Req r) {
        if (r.user == null) return needUser();
        long id = r.l("comment_id");
        if (comment(id) == null) return StandIn.err(404, "No such comment.");
        switch (r.m.group(1)) {
            case "upvote" -> r.p.commentVotes.put(id, 1);
            case "downvote" -> r.p.commentVotes.put(id, -1);
            default -> r.p.commentVotes.remove(id);
        }
        return data(view(comment(id), r.p, false));
    }

    // ---- notifications

    static JsonObject notificationFixture() { return StandIn.fixture("/v1/notifications/new-list/", "GET", Map.of()).getAsJsonObject(); }

    static int unread(State.P p) {
        if (p.allRead) return 0;
        int n = 0;
        for (JsonElement e : notificationFixture().getAsJsonObject("data").getAsJsonArray("results"))
            if (!e.getAsJsonObject().get("is_read").getAsBoolean() && !p.readNotifications.contains(str(e.getAsJsonObject(), "aggregated_activity_id"))) n++;
        return n;
    }

    static StandIn.Resp notifications(StandIn.Req r) {
        JsonObject res = notificationFixture();
        for (JsonElement e : res.getAsJsonObject("data").getAsJsonArray("results")) {
            JsonObject n = e.getAsJsonObject();
            if (r.p.allRead || r.p.readNotifications.contains(str(n, "aggregated_activity_id"))) { n.addProperty("is_read", true); n.addProperty("is_seen", true); }
        }
        res.getAsJsonObject("data").addProperty("unread_count", unread(r.p));
        return new StandIn.Resp(200, res);
    }

    static StandIn.Resp markRead(StandIn.Req r) {
        JsonElement ids = r.body.get("aggregated_activity_ids");
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) r.p.readNotifications.add(e.getAsString());
        else if (ids != null) for (String s : ids.getAsString().replaceAll("[\\[\\]\" ]", "").split(",")) r.p.readNotifications.add(s);
        return done();
    }

    // ---- feedback and predictions

    static StandIn.Resp feedback(StandIn.Req r) {
        if (r.s("message") == null || r.s("message").isBlank()) return new StandIn.Resp(400, o("status_code", 400, "message", List.of("This field is required.")));
        JsonObject f = r.body.deepCopy();
        f.addProperty("id", ++State.nextId);
        f.addProperty("user_id", r.user == null ? 0 : num(r.user, "id"));
        State.feedback.add(f);
        return data(o("id", num(f, "id")));
    }

    static JsonObject series(long id) { return State.find("series", id); }

    /** Vote counts of a series: the catalog's base counts plus every caller's prediction. */
    static JsonObject predictionData(long sid, State.P p) {
        JsonObject s = series(sid);
        int[] votes = {0, num(s, "votes_1") > 0 ? (int) num(s, "votes_1") : 10, num(s, "votes_2") > 0 ? (int) num(s, "votes_2") : 8};
        int[] pot = {0, votes[1] * 50, votes[2] * 50};
        for (State.P x : State.ps.values()) {
            JsonObject pr = x.predictions.get(sid);
            if (pr != null) { int k = pr.get("seeding_key").getAsInt(); votes[k]++; pot[k] += pr.get("bet_points").getAsInt(); }
        }
        int total = votes[1] + votes[2];
        JsonObject v = o("1", o("count", votes[1], "percentage", 100f * votes[1] / total), "2", o("count", votes[2], "percentage", 100f * votes[2] / total), "total_votes", total);
        JsonObject mine = p.predictions.get(sid);
        return o("allowed_predicting", !"finished".equals(str(s, "status")) && mine == null, "balance", o("points", p.points, "season", "2026-12"), "balance_points", p.points,
                "bet_points", mine == null ? Math.min(100, p.points) : mine.get("bet_points").getAsInt(),   // the stake the app sends with a pick "message", "", "total_pot", List.of(pot[1], pot[2]),
                "user_enabled_pleague", p.league.contains(num(s, "game_id")) || !p.league.isEmpty(),
                "user_predicted_seeding_key", mine == null ? JsonNull.INSTANCE : mine.get("seeding_key"), "votes", v,
                "results", o("votes", v, "predictions", o("balance", o("points", p.points, "season", "2026-12"), "points_staked", mine == null ? 0 : mine.get("bet_points").getAsInt(),
                        "total_points_staked", pot[1] + pot[2], "total_pot", pot[1] + pot[2],   // an open pick: win_status "" (OverviewFragment), winnings as the pot stands
                        "possible_winnings", mine == null ? 0 : mine.get("bet_points").getAsInt() * (pot[1] + pot[2]) / pot[mine.get("seeding_key").getAsInt()],
                        "points", mine == null ? 0 : mine.get("bet_points").getAsInt(), "win_status", "")));
    }

    static StandIn.Resp seriesPrediction(StandIn.Req r) {
        long sid = r.method.equals("GET") ? Long.parseLong(r.q.getOrDefault("series_id", "0").replaceAll("\\D", "0")) : r.l("series_id");
        JsonObject s = series(sid);
        if (s == null) return StandIn.err(404, "No such series.");
        if (r.method.equals("POST")) {
            if (r.user == null) return needUser();
            int bet = (int) r.l("bet_points");
            long key = r.l("seeding_key");
            if (key != 1 && key != 2) return StandIn.err(400, "seeding_key must be 1 or 2");
            if (r.p.predictions.containsKey(sid) || "finished".equals(str(s, "status"))) return StandIn.err(400, "Predictions are closed for this series.");
            if (bet <= 0 || bet > r.p.points) return StandIn.err(400, "Not enough points.");
            r.p.points -= bet;
            r.p.predictions.put(sid, o("seeding_key", key, "bet_points", bet, "created", java.time.Instant.now().toString()));
        }
        // OverviewFragment reads this envelope as the app's own: status_code 0 = success
        return new StandIn.Resp(200, o("status_code", 0, "goal_sign_ups", 1000, "current_sign_ups", State.users.size(), "data", predictionData(sid, r.p)));
    }

    /** A settled pick: what it won (its share of the pot), -stake when lost, 0 while the series is open. */
    static int payout(long sid, JsonObject pick) {
        JsonObject s = series(sid);
        if (!"finished".equals(str(s, "status"))) return 0;
        int k = pick.get("seeding_key").getAsInt(), bet = pick.get("bet_points").getAsInt();
        JsonArray sc = s.getAsJsonArray("scores");
        if (sc.get(k - 1).getAsInt() <= sc.get(2 - k).getAsInt()) return -bet;
        JsonObject v = predictionData(sid, new State.P("none")).getAsJsonObject("votes");
        int total = v.get("total_votes").getAsInt(), side = v.getAsJsonObject(String.valueOf(k)).get("count").getAsInt();
        return bet * total / Math.max(1, side);
    }

    static boolean inMonth(JsonObject pick, int month) { return month <= 0 || Integer.parseInt(str(pick, "created").substring(5, 7)) == month; }

    /** A caller's league points of a month: the live balance in the current month (December 2026), else the month's 1000 plus what its picks settled. */
    static int monthPoints(State.P p, int month) {
        if (month <= 0 || month == 12) return p.points;
        int n = 1000;
        for (Map.Entry<Long, JsonObject> e : p.predictions.entrySet()) if (inMonth(e.getValue(), month)) n += payout(e.getKey(), e.getValue());
        return n;
    }

    static int month(StandIn.Req r) { try { return Integer.parseInt(r.q.getOrDefault("month", "0").trim()); } catch (NumberFormatException e) { return 0; } }

    static boolean plays(State.P p, long game) { return game <= 0 ? !p.league.isEmpty() || !p.predictions.isEmpty() : p.league.contains(game); }

    /** Users who joined the league of a game (any game: 0), best first by the month's points. */
    static List<JsonObject> board(long game, int month) {
        List<JsonObject> us = new ArrayList<>();
        for (JsonElement e : State.users) if (plays(State.of("user:" + num(e.getAsJsonObject(), "id")), game)) us.add(e.getAsJsonObject());
        us.sort(Comparator.comparingInt((JsonObject u) -> -monthPoints(State.of("user:" + num(u, "id")), month)).thenComparingLong(u -> num(u, "id")));
        return us;
    }

    static StandIn.Resp leaderboard(StandIn.Req r) {
        long game = Long.parseLong("0" + r.q.getOrDefault("g_id", "").replaceAll("\\D", ""));
        int month = month(r), rank = 0;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject u : board(game, month))
            out.add(o("id", num(u, "id"), "username", str(u, "username"), "name", str(u, "name"), "bio", str(u, "bio"), "profile_picture", str(u, "profile_picture"),
                    "profile_picture_thumbnail", str(u, "profile_picture"), "following", r.p.following.contains(num(u, "id")),
                    "reputation", o("total_reputation", num(u, "reputation"), "total_comment_upvotes_received", 0),
                    "pleague_rank", ++rank, "pleague_points", monthPoints(State.of("user:" + num(u, "id")), month)));
        return new StandIn.Resp(200, o("status_code", 200, "data", arr(out)));
    }

    /** The points summary of the caller (or u_id) for a month, a row per league game: balance, ranks, wins and losses of its settled picks. */
    static StandIn.Resp pointsSummary(StandIn.Req r) {
        State.P p = asked(r);
        int month = month(r);
        List<JsonElement> rows = new ArrayList<>();
        for (long g : leagueGames(p)) {
            int wins = 0, loses = 0, won = 0;
            for (Map.Entry<Long, JsonObject> e : p.predictions.entrySet()) {
                if (num(series(e.getKey()), "game_id") != g || !inMonth(e.getValue(), month)) continue;
                int x = payout(e.getKey(), e.getValue());
                if (x > 0) { wins++; won += x; } else if (x < 0) loses++;
            }
            List<JsonObject> all = board(g, month);
            int global = 1, friends = 1, mine = monthPoints(p, month);   // 1 + those ahead
            for (JsonObject u : all) {
                State.P q = State.of("user:" + num(u, "id"));
                if (q != p && monthPoints(q, month) > mine) { global++; if (p.following.contains(num(u, "id"))) friends++; }
            }
            rows.add(o("balance_points", mine, "friends_rank", friends, "global_rank", global, "total_points_won", won,
                    "winrate", wins + loses == 0 ? 0 : 100 * wins / (wins + loses), "game", esportsGame(game(g), p), "results", o("wins", String.valueOf(wins), "loses", String.valueOf(loses))));
        }
        return new StandIn.Resp(200, o("status_code", 200, "user_tz_midnight", "2026-12-14T00:00:00Z", "daily_quest_available", false, "data", arr(rows)));
    }

    /** The user a prediction request asks about (u_id), else the caller. */
    static State.P asked(StandIn.Req r) {
        return r.q.containsKey("u_id") ? State.of("user:" + r.q.get("u_id").replaceAll("\\D", "0")) : r.p;
    }

    /** The games of a user's points summary: the league games and those of the picks. */
    static Set<Long> leagueGames(State.P p) {
        Set<Long> games = new TreeSet<>(p.league);
        for (long sid : p.predictions.keySet()) games.add(num(series(sid), "game_id"));
        if (games.isEmpty()) for (JsonElement g : State.catalog.getAsJsonArray("games")) games.add(num(g.getAsJsonObject(), "id"));   // every user plays: a newcomer's 1000 in each game
        return games;
    }

    /** The prediction history's months (its data file's) and games: those the points summary of the user (u_id, else the caller) lists. */
    static StandIn.Resp predictionMetadata(StandIn.Req r) {
        State.P p = asked(r);
        JsonObject f = StandIn.fixture(r.path, "GET", Map.of()).getAsJsonObject();
        List<JsonElement> games = new ArrayList<>();
        for (long g : leagueGames(p)) games.add(esportsGame(game(g), p));
        f.add("games", arr(games));
        return new StandIn.Resp(200, f);
    }

    static StandIn.Resp winnerVote(StandIn.Req r) {
        long sid = r.l("series_id");
        if (series(sid) == null) return StandIn.err(404, "No such series.");
        r.p.winnerVotes.put(sid, o("key", r.s("vote_seeding_key"), "tie", "true".equals(r.s("tie"))));
        return done();
    }

    static StandIn.Resp myPredictions(StandIn.Req r) {
        State.P p = asked(r);
        Map<String, List<JsonElement>> byDate = new TreeMap<>(Comparator.reverseOrder());
        for (Map.Entry<Long, JsonObject> e : p.predictions.entrySet()) {
            JsonObject s = series(e.getKey());
            String gid = r.q.getOrDefault("g_id", "");
            if (!gid.isEmpty() && !gid.equals(String.valueOf(num(s, "game_id"))) || !inMonth(e.getValue(), month(r))) continue;   // the month's picks, as the points summary counts them
            List<JsonElement> rosters = new ArrayList<>();
            JsonArray teams = s.getAsJsonArray("teams"), scores = s.getAsJsonArray("scores");
            for (int i = 0; i < teams.size(); i++) {
                JsonObject t = State.find("teams", teams.get(i).getAsLong());
                boolean mine = e.getValue().get("seeding_key").getAsInt() == i + 1;
                rosters.add(o("id", 100 * num(s, "id") + i + 1, "score", scores.get(i).getAsInt(), "team", teamData(t), "teams", List.of(teamData(t)), "players", new JsonArray(),
                        "predictions", o("points", mine ? e.getValue().get("bet_points").getAsInt() : 0, "win_status", !mine || !"finished".equals(str(s, "status")) ? ""
                                : (scores.get(i).getAsInt() > scores.get(1 - i).getAsInt() ? "won" : "lost"), "user_predicted_winner", mine)));
            }
            String winner = "finished".equals(str(s, "status")) ? (scores.get(0).getAsInt() > scores.get(1).getAsInt() ? "1" : "2") : null;
            byDate.computeIfAbsent(str(s, "start").substring(0, 10), k -> new ArrayList<>()).add(o("series_id", num(s, "id"), "start", str(s, "start"), "end", str(s, "start"),
                    "competitors", arr(rosters), "winner_seeding_key", winner, "tie_or_drawn", false, "result", winner == null ? "pending" : winner.equals(e.getValue().get("seeding_key").getAsString()) ? "won" : "lost",
                    "winning_points_processed", winner != null, "forfeit_json_data", new JsonObject()));
        }
        List<JsonElement> days = new ArrayList<>();
        byDate.forEach((d, l) -> days.add(o("date", d, "series", arr(l))));
        return new StandIn.Resp(200, o("status_code", 200, "data", arr(days)));
    }

    /** Search over the catalog by name: type team|player|tournament (or all), q cut at the first space by the JDK. */
    static StandIn.Resp search(StandIn.Req r) {
        String q = r.q.getOrDefault("q", r.s("q") == null ? "" : r.s("q")).toLowerCase(Locale.ROOT).trim();
        String type = r.q.getOrDefault("type", r.s("type") == null ? "all" : r.s("type"));
        String game = r.q.getOrDefault("game_id", "");
        List<JsonElement> out = new ArrayList<>();
        for (String kind : List.of("team", "player", "tournament")) {
            if (!type.equals("all") && !type.startsWith(kind)) continue;
            for (JsonElement e : State.catalog.getAsJsonArray(kind + "s")) {
                JsonObject x = e.getAsJsonObject();
                String name = (str(x, "name") + " " + str(x, "nick_name") + " " + str(x, "title") + " " + str(x, "short_name")).toLowerCase(Locale.ROOT);
                if (!name.contains(q) || (!game.isEmpty() && !game.equals(String.valueOf(num(x, "game_id"))))) continue;
                long id = num(x, "id");
                JsonObject g = gameName(num(x, "game_id"));
                JsonObject o = o("id", id, "type", kind, "name", str(x, kind.equals("player") ? "nick_name" : kind.equals("team") ? "name" : "title"),
                        "matched", q, "favorite", false, "abios_game_id", num(x, "game_id"), "game", g, "game_name", g, "game_logo", IMG + "g" + num(x, "game_id") + ".png",
                        "images", images(kind, id), "logo", IMG + kind + id + ".png", "start", str(x, "start"), "status", str(x, "status"), "prize_total", str(x, "prize_total"));
                o.addProperty(kind + "_id", id);
                if (kind.equals("player")) { o.addProperty("nick_name", str(x, "nick_name")); o.addProperty("first_name", str(x, "first_name")); o.addProperty("last_name", str(x, "last_name")); }
                out.add(o);
            }
        }
        if (r.path.matches("/v1/all/?")) {  // AllSearchModel: data grouped by kind (SearchData)
            JsonObject d = new JsonObject();
            for (String kind : List.of("team", "player", "tournament")) {
                JsonArray a = new JsonArray();
                for (JsonElement e : out) if (str(e.getAsJsonObject(), "type").equals(kind)) a.add(e);
                d.add(kind + "s", a);
            }
            JsonArray news = new JsonArray();
            for (JsonElement e : State.posts) {
                JsonObject p = e.getAsJsonObject();
                long id = num(p.getAsJsonObject("data"), "id");
                if (!State.deletedPosts.contains(id) && str(p.getAsJsonObject("data"), "title").toLowerCase(Locale.ROOT).contains(q)
                        && (game.isEmpty() || game.equals(String.valueOf(num(p.getAsJsonObject("data").getAsJsonObject("game"), "id")))))
                    news.add(o("id", id, "title", str(p.getAsJsonObject("data"), "title"), "summary", str(p.getAsJsonObject("data"), "summary"),   // SearchNewsData
                            "mobile_webview_url", str(p, "mobile_webview_url"), "games", List.of(gameName(num(p.getAsJsonObject("data").getAsJsonObject("game"), "id")))));
            }
            d.add("news", news);
            return new StandIn.Resp(200, o("status_code", 200, "data", d));
        }
        return new StandIn.Resp(200, o("status_code", 200, "data", arr(out), "next", JsonNull.INSTANCE, "previous", JsonNull.INSTANCE));
    }

    /** The post composer's team/player search (SuggestedResponseModel): scope names the kind, q the text (either way round, as the app sends them). */
    static StandIn.Resp tagSearch(StandIn.Req r) {
        String scope = r.q.getOrDefault("scope", ""), q = r.q.getOrDefault("q", "");
        if (!scope.equals("team") && !scope.equals("player")) { String t = scope; scope = q; q = t; }
        boolean player = scope.equals("player");
        String text = q.toLowerCase(Locale.ROOT).trim(), game = r.q.getOrDefault("game_id", "");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : State.catalog.getAsJsonArray(player ? "players" : "teams")) {
            JsonObject x = e.getAsJsonObject();
            String name = (str(x, "name") + " " + str(x, "nick_name") + " " + str(x, "short_name")).toLowerCase(Locale.ROOT);
            if (name.contains(text) && (game.isEmpty() || game.equals(String.valueOf(num(x, "game_id"))))) out.add(player ? playerData(x) : teamData(x));
        }
        return new StandIn.Resp(200, o("statusCode", 200, "status_code", 200, "error", JsonNull.INSTANCE, "data", arr(out)));
    }

    /**
     * A list asked with games[] keeps the rows of those games: [ids] those, my-games those the caller follows (every game for a
     * caller who follows none), all-games or any other word ("%1s" as the community feed sends it) all. Its page links ask the same.
     */
    static void byGames(JsonElement body, StandIn.Req r) {
        String v = r.q.getOrDefault("games[]", "");
        if (v.equals("my-games") ? r.p.games.isEmpty() : !v.matches("\\[?[\\d,\\s]+]?")) return;
        Set<Long> chosen = v.equals("my-games") ? r.p.games : new HashSet<>();
        for (String id : v.split("\\D+")) if (!id.isEmpty()) chosen.add(Long.parseLong(id));
        prune(body, chosen, "games%5B%5D=" + URLEncoder.encode(v, StandardCharsets.UTF_8));
    }

    /** The game a row names (its game, game_id or abios_game_id; a story's data.game), or 0 for a group of rows. */
    static long gameOf(JsonObject o) {
        JsonElement g = State.isStory(o) ? o.getAsJsonObject("data").get("game") : o.get("game");
        if (g instanceof JsonObject x) return Math.max(num(x, "id"), Math.max(num(x, "game_id"), num(x, "abios_game_id")));
        return Math.max(num(o, "game_id"), num(o, "abios_game_id"));
    }

    /** The rows in e (array entries that name a game). */
    static int rows(JsonElement e) {
        int n = 0;
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) n += rows(c.getValue());
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) n += c.isJsonObject() && gameOf(c.getAsJsonObject()) != 0 ? 1 : rows(c);
        return n;
    }

    /** Drops the rows of games not chosen, and the groups (a day, a tournament's events, a month) left with none; page links get the query's games[]. */
    static void prune(JsonElement e, Set<Long> chosen, String query) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
            if (c.getKey().matches("next|previous") && c.getValue().isJsonPrimitive() && c.getValue().getAsString().contains("?") && !c.getValue().getAsString().contains("games"))
                c.setValue(new JsonPrimitive(c.getValue().getAsString() + "&" + query));
            prune(c.getValue(), chosen, query);
        }
        if (!e.isJsonArray()) return;
        JsonArray a = e.getAsJsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonElement c = a.get(i);
            long g = c.isJsonObject() ? gameOf(c.getAsJsonObject()) : 0;
            if (g != 0) { if (!chosen.contains(g)) a.remove(i); continue; }
            int had = rows(c);
            prune(c, chosen, query);
            if (had > 0 && rows(c) == 0) a.remove(i);
        }
    }

    /** The tournaments tab: a tournament the caller pinned sits in its month's pinned group, one unpinned in the other group. */
    static StandIn.Resp tournamentList(StandIn.Req r) {
        JsonElement f = StandIn.fixture(r.path, "GET", r.q);
        if (f == null) return null;
        for (JsonElement e : f.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject month = e.getAsJsonObject();
            List<JsonElement> pinned = new ArrayList<>(), other = new ArrayList<>();
            for (String k : List.of("pinned", "other")) for (JsonElement t : month.getAsJsonArray(k))
                (r.p.pinned.contains(num(t.getAsJsonObject(), "tournament_id")) ? pinned : other).add(t);
            month.add("pinned", arr(pinned));
            month.add("other", arr(other));
        }
        return new StandIn.Resp(200, f);
    }

    /** Clips, of the teams[] or players[] asked for when a team or player screen asks. */
    static StandIn.Resp clips(StandIn.Req r) {
        JsonObject f = StandIn.fixture(r.path, "GET", Map.of()).getAsJsonObject();
        String teams = r.q.getOrDefault("teams[]", ""), players = r.q.getOrDefault("players[]", "");
        if (teams.isEmpty() && players.isEmpty()) return new StandIn.Resp(200, f);
        List<String> want = Arrays.asList((teams + "," + players).split("\\D+"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            if (want.contains(String.valueOf(num(c.getAsJsonObject("team"), "id"))) && !teams.isEmpty()
                    || want.contains(String.valueOf(num(c.getAsJsonObject("player"), "id"))) && !players.isEmpty()) kept.add(c);
        }
        f.add("data", kept);
        return new StandIn.Resp(200, f);
    }

    /** A team's or player's news: the stories and posts (as they stand now) whose teams or players name the team= or player= asked, newest first. */
    static StandIn.Resp teamPlayerNews(StandIn.Req r) {
        JsonElement f = StandIn.fixture(r.path, "GET", r.q);
        if (f == null) return null;
        State.current(f);   // its tags as edited
        String team = r.q.getOrDefault("team", ""), player = r.q.getOrDefault("player", "");
        if (team.isEmpty() && player.isEmpty()) return new StandIn.Resp(200, f);
        JsonObject d = f.getAsJsonObject().getAsJsonObject("data");
        JsonArray kept = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("results")) {
            JsonObject s = e.getAsJsonObject().getAsJsonObject("data");
            if (State.stream(s.getAsJsonArray("teams")).anyMatch(t -> String.valueOf(num(t.getAsJsonObject(), "id")).equals(team))
                    || State.stream(s.getAsJsonArray("players")).anyMatch(p -> String.valueOf(num(p.getAsJsonObject(), "id")).equals(player))) kept.add(e);
        }
        d.add("results", kept);
        return new StandIn.Resp(200, f);
    }

    /** Series detail from its fixture, with the caller's winner vote and notification setting. */
    static StandIn.Resp seriesDetail(StandIn.Req r) {
        JsonElement f = StandIn.fixture("/v1/esports/series/" + r.m.group(1) + "/detail/", "GET", Map.of());
        if (f == null) return StandIn.err(404, "No such series.");
        JsonObject s = f.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("series");
        long sid = Long.parseLong(r.m.group(1));
        JsonObject wv = r.p.winnerVotes.get(sid);
        if (wv != null && s.has("winner_votes")) {
            JsonObject w = s.getAsJsonObject("winner_votes");
            w.addProperty("user_voted_seeding_key", wv.get("key").getAsString());
            w.addProperty("user_voted_tie", wv.get("tie").getAsBoolean());
            w.addProperty("total_votes", w.get("total_votes").getAsInt() + 1);
        }
        if (r.p.revealed.contains(sid)) s.addProperty("reveal_results", true);
        return new StandIn.Resp(200, f);
    }
}
