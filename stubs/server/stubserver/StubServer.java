/*
 * Stand-in for the app's backend server, for local runs and tests only; it is not the real
 * service. It speaks the protocol the app's network layer uses: every API call is a JSON POST to
 * the base URL with the route in the query ("/?_r=<route>", or "/./?_r=<route>"); replies use the
 * envelope {"status","error","data","apiToken","token","appVersion"} (status "1" ok, "0" failed,
 * "4" expired session; a logged-out session's token gets HTTP 403), except the few routes the app
 * reads unwrapped. Content files (course
 * zips, PDFs, images, uploaded videos, certificates) are served over GET /files/... with
 * Content-Length and "Range: bytes=N-" resume. All state is seeded from one JSON file and then
 * changed by requests; URLs in replies point at this server's own address.
 *
 * Run: java -cp <classes>:gson-2.8.9.jar:zip4j-1.3.3.jar stubserver.StubServer [port|0] [seed.json]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final List<String[]> received = new ArrayList<>(); // route and body of each API call, in order

    private StubServer(HttpServer http, ExecutorService pool, Api api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    /** Loads the seed, builds the content files and starts listening on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port, Path seedFile) throws IOException {
        Api api = new Api(seedFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        StubServer server = new StubServer(http, pool, api);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The JSON bodies of the API calls received so far on this route, oldest first. */
    public synchronized List<JsonObject> received(String route) {
        List<JsonObject> bodies = new ArrayList<>();
        for (String[] call : received) {
            if (call[0].equals(route)) bodies.add(JsonParser.parseString(call[1]).getAsJsonObject());
        }
        return bodies;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        api.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop)); // removes the temp files on Ctrl-C / kill
        System.out.println("Stub backend listening on " + server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (("GET".equals(method) || "HEAD".equals(method)) && path.startsWith("/files/")) {
                serveFile(ex, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
                return;
            }
            if (path.startsWith("/backend/")) { // the speed test point
                SpeedTestPoint.handle(ex, path);
                return;
            }
            if (!"POST".equals(method)) {
                sendJson(ex, 405, Api.fail("Only POST is supported for API calls"));
                return;
            }
            String route = "";
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("_r=")) route = URLDecoder.decode(pair.substring(3), "UTF-8");
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            synchronized (this) {
                received.add(new String[]{route.trim(), body.toString()});
            }
            Api.Reply reply = api.call(route.trim(), body, ex.getRequestHeaders().getFirst("token"));
            sendJson(ex, reply.code, reply.body);
        } catch (Exception e) {
            sendJson(ex, 500, Api.fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** Replies with JSON; "{base}" in any value becomes this server's base URL. */
    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).replace("{base}", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET of a served file: 200 with the whole file, or 206/416 for "Range: bytes=start-[end]". */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Object f = api.file(name);
        if (f == null) {
            sendJson(ex, 404, Api.fail("No such file: " + name));
            return;
        }
        long len = f instanceof byte[] ? ((byte[]) f).length : Files.size((Path) f);
        long start = 0, end = len - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                start = Math.max(0, len - Long.parseLong(m.group(2))); // suffix range "bytes=-N"
            } else {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
            }
            if (start >= len || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
        }
        long count = end - start + 1;
        String lower = name.toLowerCase();
        String type = lower.endsWith(".zip") ? "application/zip" : lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".png") ? "image/png" : lower.endsWith(".html") ? "text/html; charset=utf-8"
                : lower.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : lower.endsWith(".mp3") ? "audio/mpeg" : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, count);
        try (OutputStream os = ex.getResponseBody()) {
            if (f instanceof byte[]) {
                os.write((byte[]) f, (int) start, (int) count);
            } else {
                try (RandomAccessFile raf = new RandomAccessFile(((Path) f).toFile(), "r")) {
                    raf.seek(start);
                    byte[] buf = new byte[64 * 1024];
                    for (long left = count; left > 0; ) {
                        int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                        if (n < 0) break;
                        os.write(buf, 0, n);
                        left -= n;
                    }
                }
            }
        }
    }
}
