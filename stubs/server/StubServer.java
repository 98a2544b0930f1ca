// Stand-in for the app's REST server: answers every endpoint of IAppBookAPI (GET with query parameters)
// from the JSON files in data/, keeps readers, requests, tokens, versions and view counts in memory, and
// serves the files in files/ at URLs built from the address the request reached (its Host header).
// Start from the project root: java stubs/server/StubServer.java  (port: STUB_SERVER_PORT, default 8090)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static Path dir;
    static final Object lock = new Object();
    // books, posts, products, courses (lists whose counters grow), apkInfo and appLinks
    static final Map<String, Object> data = new HashMap<>();
    // what the app sent: readers, requests, tokens, versions, apkViews, apkDeletes, and counts per report
    static final Map<String, Object> state = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        dir = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        for (String n : List.of("books", "posts", "products", "courses", "apkInfo", "appLinks"))
            data.put(n, new Json(Files.readString(dir.resolve("data/" + n + ".json"))).value());
        for (String n : List.of("readers", "requests", "tokens", "versions", "apkViews", "apkDeletes"))
            state.put(n, new ArrayList<>());
        state.put("counts", new TreeMap<String, Object>());
        int port = Integer.parseInt(System.getenv().getOrDefault("STUB_SERVER_PORT", "8090"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", StubServer::api);
        server.createContext("/files/", StubServer::file);
        server.createContext("/stub/state", x -> {
            String body;
            synchronized (lock) { body = json(state, null); }
            send(x, 200, "application/json", body.getBytes(UTF_8));
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Stub server listening on http://127.0.0.1:" + port);
    }

    static void api(HttpExchange x) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int e = p.indexOf('=');
            if (e > 0) q.put(URLDecoder.decode(p.substring(0, e), UTF_8), URLDecoder.decode(p.substring(e + 1), UTF_8));
        }
        String host = "http://" + x.getRequestHeaders().getFirst("Host");
        String body;
        int code = 200;
        try {
            synchronized (lock) { body = answer(x.getRequestURI().getPath().substring(5), q, host); }
            if (body == null) { code = 404; body = "{}"; }
        } catch (RuntimeException e) {
            code = 400;
            body = json(Map.of("error", e.toString()), null);
        }
        send(x, code, "application/json", body.getBytes(UTF_8));
    }

    static String answer(String path, Map<String, String> q, String host) {
        switch (path) {
            case "allBooks": return page("books", q, null, host);
            case "allPosts": return page("posts", q, null, host);
            case "allProducts": return page("products", q, null, host);
            case "allCourses": return page("courses", q, null, host);
            case "searchBook": return page("books", q, q.get("title").toLowerCase(), host);
            case "getBook": {
                Map<String, Object> b = find("books", q.get("id"));
                return json(Map.of("book", b == null ? List.of() : List.of(b)), host);
            }
            case "apkInfo": return json(data.get("apkInfo"), host);
            case "appLinks": return json(data.get("appLinks"), host);
            case "newReader": {
                List<Object> readers = list("readers");
                for (Object r : readers)
                    if (((Map<?, ?>) r).get("email").equals(q.get("email"))) return json(Map.of("userId", ((Map<?, ?>) r).get("userId")), null);
                Map<String, Object> r = new TreeMap<>(q);
                r.put("userId", readers.size() + 1);
                readers.add(r);
                return json(Map.of("userId", r.get("userId")), null);
            }
            case "requestBook": return keep("requests", q);
            case "newToken": return keep("tokens", q);
            case "addVersion": return keep("versions", q);
            case "apkView": return keep("apkViews", q);
            case "apkDelete": return keep("apkDeletes", q);
            case "bookView": return count(path, "books", q.get("id"), "viewed");
            case "bookPreview": return count(path, "books", q.get("id"), "preview_n");
            case "bookRead": return count(path, "books", q.get("bookId"), "readers");
            case "finishBook": return count(path, "books", q.get("bookId"), null);
            case "postView": return count(path, "posts", q.get("postId"), "views");
            case "productView": return count(path, "products", q.get("productId"), "views");
            case "courseView": return count(path, "courses", q.get("courseId"), null);
            case "courseVideoView": return count(path, "courses", q.get("courseId") + ":" + Integer.parseInt(q.get("videoId")), null);
            default: return null;
        }
    }

    // Page `page` (1-based, as the app's fragments count) of `items` entries of category `cat`; past the end is empty.
    static String page(String name, Map<String, String> q, String title, String host) {
        int cat = Integer.parseInt(q.get("cat")), page = Integer.parseInt(q.get("page")), items = Integer.parseInt(q.get("items"));
        List<Object> hits = new ArrayList<>();
        for (Object o : list(name)) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (((Number) m.get("category_id")).intValue() == cat && (title == null || ((String) m.get("title")).toLowerCase().contains(title)))
                hits.add(m);
        }
        int from = (page - 1) * items;
        return json(Map.of(name, from < 0 || from >= hits.size() ? List.of() : hits.subList(from, Math.min(hits.size(), from + items))), host);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> find(String name, String id) {
        int key = Integer.parseInt(id);
        for (Object o : list(name))
            if (((Number) ((Map<?, ?>) o).get("id")).intValue() == key) return (Map<String, Object>) o;
        return null;
    }

    // Counts one report under "path:id" and, when the model has a field for it, in the listed entry.
    @SuppressWarnings("unchecked")
    static String count(String path, String name, String id, String field) {
        Map<String, Object> item = find(name, id.split(":")[0]);
        if (item != null && field != null) item.put(field, ((Number) item.get(field)).longValue() + 1);
        ((Map<String, Object>) state.get("counts")).merge(path + ":" + id, 1L, (a, b) -> (Long) a + 1);
        return "{}";
    }

    static String keep(String name, Map<String, String> q) {
        list(name).add(new TreeMap<>(q));
        return "{}";
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(String name) {
        return (List<Object>) (data.containsKey(name) ? data.get(name) : state.get(name));
    }

    static void file(HttpExchange x) throws IOException {
        Path files = dir.resolve("files"), f = files.resolve(x.getRequestURI().getPath().substring(7)).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            send(x, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String n = f.toString();
        send(x, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(f));
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }

    // Writes JSON; with a host, strings naming "/files/..." become full URLs on that host.
    static String json(Object v, String host) {
        StringBuilder b = new StringBuilder();
        write(b, v, host);
        return b.toString();
    }

    static void write(StringBuilder b, Object v, String host) {
        if (v instanceof Map<?, ?> m) {
            String sep = "{";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(sep);
                write(b, e.getKey().toString(), null);
                b.append(':');
                write(b, e.getValue(), host);
                sep = ",";
            }
            b.append(m.isEmpty() ? "{}" : "}");
        } else if (v instanceof List<?> l) {
            b.append('[');
            for (int i = 0; i < l.size(); i++) {
                if (i > 0) b.append(',');
                write(b, l.get(i), host);
            }
            b.append(']');
        } else if (v instanceof String s) {
            if (host != null && s.startsWith("/files/")) s = host + s;
            b.append('"');
            for (char c : s.toCharArray())
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            b.append('"');
        } else b.append(v);
    }

    // Reads the data files: objects, arrays, strings, numbers (Long or Double), true, false, null.
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = string();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return string();
            for (String w : List.of("true", "false", "null"))
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int j = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(j, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : Double.parseDouble(n);
        }

        String string() {
            StringBuilder b = new StringBuilder();
            i++;
            for (char c; (c = s.charAt(i++)) != '"'; b.append(c))
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
                    else c = "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(c));
                }
            return b.toString();
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
