// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server standing in for the app's three backends, on 127.0.0.1. The app's base URLs
 * https://api.example/auth/api/, .../shop/api/ and .../memberpoint/api/ become
 * http://127.0.0.1:PORT/auth/api/ etc., so routes are registered with their full path, e.g.
 * {@code server.route("GET", "/shop/api/Order/GetCartDetail", req -> ...)}. Paths match
 * case-insensitively; a handler's result is written as JSON with Gson, an {@link ApiError} as
 * {"message": "..."} with its status. Uploaded files are served at /files/NAME.
 */
public final class Server {
    /** A route handler: returns the object to serialize, or throws {@link ApiError}. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();   // "GET /shop/api/order/getcartdetail" -> handler
    private final Set<String> paths = new HashSet<>();             // lower-cased paths, to tell 405 from 404
    public volatile boolean logRequests = !Boolean.getBoolean("stubserver.quiet");

    /**
     * THE PLACE WHERE API MODULES ARE REGISTERED. Each module is a class with
     * {@code public static void register(Server s)} that calls {@link #route} for its endpoints.
     * To add a module (e.g. cart, checkout, orders, notifications, member points), add one line here.
     * Registering the same method and path twice fails at start, so overlaps show up at once.
     */
    private void registerModules() {
        AuthApi.register(this);        // /auth/api/Auth/*
        CatalogueApi.register(this);   // /shop/api/Product/*, Miscellaneous/* (catalogue, banners, cities), MemberPoint/GetRewardProduct
        CartApi.register(this);        // /shop/api/Order/ cart, buy now, delivery addresses, delivery info and slots
        OrderApi.register(this);       // /shop/api/Order/ orders, KBZPay/WavePay, vouchers; Miscellaneous/GetBank, GetPaymentServiceDetail
        NotificationApi.register(this); // /shop/api/Order/GetNotificationBuyer, SeenNotification
        MemberPointApi.register(this); // /memberpoint/api/MemberPoint/*, /shop/api/MemberPoint/ reward detail, reward cart, redeem
    }

    private Server(State state, int port) throws IOException {
        this.state = state;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server seeded from seed.json (see {@link State#findSeed()}); port 0 picks a free port. */
    public static Server start(int port) { return start(port, State.load(State.findSeed())); }

    /** Starts a server on a given state (e.g. one a test loaded and changed). */
    public static Server start(int port, State state) {
        try {
            Server s = new Server(state, port);
            s.registerModules();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:PORT/ : what replaces https://api.example/ in the app's base URLs. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers a handler for a method and full path, e.g. ("POST", "/auth/api/Auth/login", h). */
    public void route(String method, String path, Handler handler) {
        String p = normalize(path);
        String key = method.toUpperCase() + " " + p;
        if (routes.containsKey(key)) throw new IllegalStateException("Route registered twice: " + method + " " + path);
        routes.put(key, handler);
        paths.add(p);
    }

    private static String normalize(String path) {
        String p = path.toLowerCase();
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.replaceAll("/{2,}", "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        String path = normalize(java.net.URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8));
        int status;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (method.equals("GET") && path.startsWith("/files/")) {
                byte[] data;
                synchronized (state) { data = state.files.get(path.substring(7)); }
                if (data == null) throw ApiError.notFound("File not found.");
                status = 200;
                out = data;
                contentType = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            } else {
                Handler h = routes.get(method + " " + path);
                if (h == null) {
                    if (paths.contains(path)) throw new ApiError(405, "Method " + method + " is not allowed here.");
                    throw ApiError.notFound("No such endpoint: " + rawPath);
                }
                Map<String, String> headers = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet())
                    if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
                Object result;
                synchronized (state) {
                    Request req = new Request(method, path, ex.getRequestURI().getRawQuery(), headers, body, state);
                    result = h.handle(req);
                }
                status = 200;
                out = Json.GSON.toJson(result == null ? Json.obj() : result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = Json.GSON.toJson(Json.obj("message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.GSON.toJson(Json.obj("message", "Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        if (logRequests) System.out.println("[stub] " + method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Runs the server: port from args[0] (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = start(port);
        System.out.println("Stub server for MayMayShop listening on " + s.baseUrl()
                + " (auth/api/, shop/api/, memberpoint/api/); OTP codes are printed here.");
    }
}
