/*
 * Stand-in for the app's backend, which can't be had: the HTTP API under /app/... (log/ServerUrls)
 * and the chat websocket /app.do?uid=... (ServerUrls.wsUidUrlFormat), and the translation service
 * (TranslateApi). It runs on this machine on okhttp's MockWebServer, in plain http and ws (the
 * app's trust setup takes only the platform's certificates, so the setting gives the scheme too),
 * keeps its state in memory and computes every answer from what the app sent and what it stored
 * before.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer extends Dispatcher {

    private static final String API_PREFIX = "/app/v/1.0.3/t/3/";

    /** One call as the handlers see it: path, query, body fields and the caller's headers. */
    public static final class Call {
        public final String method;
        public final String route;
        public final Map<String, String> query;
        public final JsonObject body;
        public final RecordedRequest request;
        public final Account caller;

        Call(String method, String route, Map<String, String> query, JsonObject body,
             RecordedRequest request, Account caller) {
            this.method = method;
            this.route = route;
            this.query = query;
            this.body = body;
            this.request = request;
            this.caller = caller;
        }

        /** A value from the body, else from the query string; null when neither has it. */
        public String param(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }
    }

    public interface Handler {
        JsonObject handle(Call call);
    }

    final Gson gson = new Gson();
    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    /** uid to its open chat websocket. */
    final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    /** The chat websocket's packets (ChatApi) and the calls (CallApi), set by their register. */
    ChatApi chat;
    CallApi calls;
    private final MockWebServer server = new MockWebServer();

    public StubServer() {
        AuthApi.register(this);
        ProfileApi.register(this);
        RelationApi.register(this);
        DiscoveryApi.register(this);
        ChatApi.register(this);
        CallApi.register(this);
        VideoApi.register(this);
        SettingsApi.register(this);
        PushApi.register(this);
        ShareApi.register(this);
        WalletApi.register(this);
        GameApi.register(this);
        NoticeApi.register(this);
    }

    public void route(String route, Handler handler) {
        routes.put(route, handler);
    }

    private static StubServer shared;

    /**
     * The one server of this process, started on first use: the app reads its settings once, when
     * ServerUrls loads, so every run and test in a process talks to the same server.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    /** Starts on a free port of this machine and points the app's hosts at it. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.server.setDispatcher(s);
        s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        String hostPort = "127.0.0.1:" + s.server.getPort();
        // the settings that log/ServerUrls reads for its schemes and hosts
        System.setProperty("tik.api.scheme", "http://");
        System.setProperty("tik.api.host", hostPort);
        System.setProperty("tik.ws.scheme", "ws://");
        System.setProperty("tik.ws.host", hostPort);
        // and the translation service's host (TranslateApi)
        System.setProperty("tik.translate.host", hostPort);
        return s;
    }

    public int port() {
        return server.getPort();
    }

    public Store store() {
        return store;
    }

    /** Whether the user's chat websocket is open, so the server can reach them. */
    public boolean online(String uid) {
        return sockets.containsKey(uid);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        String query = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q + 1);
            path = path.substring(0, q);
        }
        Map<String, String> params = parseForm(query);
        if (path.equals("/app.do")) {
            // the socket is the signed-in user's own: uid and access_token come in the query
            if (store.byToken(params.get("uid"), params.get("access_token")) == null) {
                return new MockResponse().setResponseCode(401);
            }
            return new MockResponse().withWebSocketUpgrade(new ChatSocket(params.get("uid")));
        }
        if (path.startsWith(ProfileApi.FILES_PATH)) {
            return ProfileApi.file(this, path);
        }
        if (path.equals(TranslateApi.PATH) && "POST".equals(request.getMethod())) {
            return TranslateApi.answer(request);
        }
        MockResponse outside = SettingsApi.outside(this, request, path, params);
        if (outside != null) {
            return outside;
        }
        if (!path.startsWith(API_PREFIX)) {
            return new MockResponse().setResponseCode(404);
        }
        String route = path.substring(API_PREFIX.length());
        Handler handler = routes.get(route);
        // a route registered with a trailing "/" takes every path under it (ids in the path)
        for (int i = route.lastIndexOf('/'); handler == null && i > 0; i = route.lastIndexOf('/', i - 1)) {
            handler = routes.get(route.substring(0, i + 1));
        }
        if (handler == null) {
            log("no route for " + request.getMethod() + " " + route);
            return new MockResponse().setResponseCode(404);
        }
        String text = request.getBody().clone().readUtf8();
        JsonObject body = new JsonObject();
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : parseForm(text).entrySet()) {
                body.addProperty(e.getKey(), e.getValue());
            }
        } else if (!text.isEmpty() && (type == null || !type.startsWith("multipart/"))) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        Account caller = store.byToken(request.getHeader("uid"), request.getHeader("access_token"));
        SettingsApi.heard(this, caller, request);
        Call call = new Call(request.getMethod(), route, params, body, request, caller);
        JsonObject answer = handler.handle(call);
        log(request.getMethod() + " " + route + " " + text + " -> " + answer);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(answer.toString());
    }

    /** A reply with ret 0 and the given payload under "data" (none when null). */
    public JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        if (data != null) {
            o.add("data", gson.toJsonTree(data));
        }
        return o;
    }

    /** A refused call: a non-zero ret with the server's reason. */
    public JsonObject error(int ret, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("errinfo", info);
        return o;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    static void log(String line) {
        if (Boolean.getBoolean("tik.server.log")) {
            System.out.println("[server] " + line);
        }
    }

    /** One app's websocket: messages from it are answered or passed on to the user they name. */
    final class ChatSocket extends WebSocketListener {
        final String uid;

        ChatSocket(String uid) {
            this.uid = uid;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // a newer socket of the same user takes over what is sent to that user
            sockets.put(uid, webSocket);
            if (chat != null) {
                chat.opened(uid);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            log("ws " + uid + " " + text);
            if (chat != null) {
                chat.received(uid, webSocket, text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(uid, webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sockets.remove(uid, webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(uid, webSocket);
        }
    }
}
