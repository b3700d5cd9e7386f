// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request as handlers see it: method, path, query parameters (repeated ones kept, names
 * matched case-insensitively), JSON body, multipart/urlencoded form fields and file parts, and the
 * user identified by the "Authorization: Bearer <token>" header (null when absent or not valid).
 */
public final class Request {
    /** An uploaded file part of a multipart body. */
    public static final class FilePart {
        public final String name, filename, contentType;
        public final byte[] data;
        FilePart(String name, String filename, String contentType, byte[] data) {
            this.name = name; this.filename = filename; this.contentType = contentType; this.data = data;
        }
        /** File extension from the file name or content type, without the dot ("png" if unknown). */
        public String extension() {
            int dot = filename == null ? -1 : filename.lastIndexOf('.');
            if (dot >= 0 && dot < filename.length() - 1) return filename.substring(dot + 1).toLowerCase();
            if (contentType != null && contentType.contains("/")) return contentType.substring(contentType.indexOf('/') + 1).toLowerCase();
            return "png";
        }
    }

    public final String method;
    public final String path;
    public final Map<String, List<String>> query;   // keys lower-cased
    public final Map<String, String> headers;       // keys lower-cased
    public final byte[] body;
    public final Map<String, String> form = new LinkedHashMap<>();      // keys lower-cased
    public final List<FilePart> files = new ArrayList<>();
    public final String token;      // bearer token sent, or null
    public final State.User user;   // user of a valid token, or null
    private JsonObject json;

    Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] body, State state) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = parseUrlEncoded(rawQuery);
        String ct = header("content-type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(ct);
        else if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded"))
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> form.put(k, v.get(0)));
        String auth = header("authorization");
        String t = null;
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) t = auth.substring(7).trim();
        this.token = (t == null || t.isEmpty() || t.equals("null")) ? null : t;
        this.user = state.userForToken(this.token);
    }

    public String header(String name) { return headers.get(name.toLowerCase()); }

    /** "http://host:port" as the client reached us, for URLs of uploaded files. */
    public String baseUrl() {
        String host = header("host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    // ---- authentication ----

    /** The token's user; answers 401 when there is no valid token. */
    public State.User requireUser() {
        if (user == null) throw ApiError.unauthorized();
        return user;
    }

    /** The token's user, who must be the one named by {@code userId} in the request (0 = not given). */
    public State.User requireSelf(int userId) {
        State.User u = requireUser();
        if (userId != 0 && userId != u.id) throw ApiError.forbidden("You can only use your own account.");
        return u;
    }

    // ---- query ----

    public String query(String name) {
        List<String> v = query.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public List<String> queryAll(String name) {
        List<String> v = query.get(name.toLowerCase());
        return v == null ? Collections.emptyList() : v;
    }

    public int queryInt(String name, int def) {
        String v = query(name);
        if (v == null || v.isEmpty() || v.equals("null")) return def;
        return parseInt(name, v);
    }

    public int requireQueryInt(String name) {
        String v = query(name);
        if (v == null || v.isEmpty() || v.equals("null")) throw ApiError.badRequest(name + " is required.");
        return parseInt(name, v);
    }

    /** Repeated and/or comma-separated integer values, e.g. TagIDs=1&TagIDs=2. */
    public List<Integer> queryInts(String name) {
        List<Integer> out = new ArrayList<>();
        for (String v : queryAll(name))
            for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(parseInt(name, s.trim()));
        return out;
    }

    public boolean queryBool(String name, boolean def) {
        String v = query(name);
        if (v == null || v.isEmpty()) return def;
        if (v.equalsIgnoreCase("true") || v.equals("1")) return true;
        if (v.equalsIgnoreCase("false") || v.equals("0")) return false;
        throw ApiError.badRequest(name + " must be true or false.");
    }

    /** One page of a list from PageNumber (1-based; 0 or less means 1) and PageSize (missing or 0 -> defaultSize). */
    public <T> List<T> page(List<T> all, int defaultSize) {
        int number = Math.max(1, queryInt("PageNumber", 1));
        int size = queryInt("PageSize", defaultSize);
        if (size <= 0) size = defaultSize;
        long from = (long) (number - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    public <T> List<T> page(List<T> all) { return page(all, 10); }

    // ---- JSON body ----

    /** The body as a JSON object ({} when empty); 400 when it is not a JSON object. */
    public JsonObject json() {
        if (json == null) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) json = new JsonObject();
            else {
                try {
                    JsonElement e = JsonParser.parseString(s);
                    if (!e.isJsonObject()) throw ApiError.badRequest("Invalid JSON body.");
                    json = e.getAsJsonObject();
                } catch (ApiError e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("Invalid JSON body.");
                }
            }
        }
        return json;
    }

    /** The body converted to a class with Gson (for handlers that prefer typed requests). */
    public <T> T body(Class<T> type) { return Json.GSON.fromJson(json(), type); }

    /** A body member by key (exact name first, then case-insensitive); null if absent or JSON null. */
    public JsonElement member(String key) {
        JsonObject o = json();
        JsonElement e = o.get(key);
        if (e == null) for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(key)) e = en.getValue();
        return e == null || e.isJsonNull() ? null : e;
    }

    public String bodyString(String key) {
        JsonElement e = member(key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A non-blank string member, trimmed; 400 "<label> is required." otherwise. */
    public String requireBodyString(String key, String label) {
        String s = bodyString(key);
        if (s == null || s.trim().isEmpty()) throw ApiError.badRequest(label + " is required.");
        return s.trim();
    }

    public String requireBodyString(String key) { return requireBodyString(key, key); }

    public int bodyInt(String key, int def) {
        JsonElement e = member(key);
        if (e == null || (e.isJsonPrimitive() && e.getAsString().isEmpty())) return def;
        if (!e.isJsonPrimitive()) throw ApiError.badRequest(key + " must be a number.");
        return parseInt(key, e.getAsString());
    }

    /** A non-zero integer member; 400 "<label> is required." otherwise. */
    public int requireBodyInt(String key, String label) {
        int v = bodyInt(key, 0);
        if (v == 0) throw ApiError.badRequest(label + " is required.");
        return v;
    }

    public int requireBodyInt(String key) { return requireBodyInt(key, key); }

    // ---- form (multipart or urlencoded) ----

    public String form(String name) { return form.get(name.toLowerCase()); }

    public String requireForm(String name, String label) {
        String s = form(name);
        if (s == null || s.trim().isEmpty()) throw ApiError.badRequest(label + " is required.");
        return s.trim();
    }

    public FilePart file(String name) {
        for (FilePart f : files) if (f.name.equalsIgnoreCase(name)) return f;
        return null;
    }

    /** The first uploaded file, whatever its part name (the app's part name is not known). */
    public FilePart firstFile() { return files.isEmpty() ? null : files.get(0); }

    // ---- parsing ----

    private static int parseInt(String name, String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(v.trim());
                if (d == Math.rint(d)) return (int) d;
            } catch (NumberFormatException ignored) { }
            throw ApiError.badRequest(name + " must be a number.");
        }
    }

    private static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase();
            if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("Malformed query string.");
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw ApiError.badRequest("Multipart boundary is missing.");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start = skipCrlf(start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) { pos = next; continue; }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) files.add(new FilePart(name, filename, ctype, data));
                else {
                    String v = new String(data, StandardCharsets.UTF_8);
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    form.put(name.toLowerCase(), v);
                }
            }
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') return i + 2;
        return i;
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
