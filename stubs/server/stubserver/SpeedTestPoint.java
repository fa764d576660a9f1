/*
 * The speed test point of the stand-in backend (the app's speed test measures against it, under
 * /backend/): garbage.php sends ckSize MiB of random bytes, empty.php reads and drops what it is
 * sent and answers with nothing (upload and ping), getIP.php names the caller's address.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Sets Cache-Control: no-store on every reply, then dispatches by exact path; the download writes
 * one random 1 MiB buffer repeatedly, with the count taken from ckSize (one to four digits, capped
 * at 1024, default 4), and unknown paths get an empty 404.
 */
final class SpeedTestPoint {
    private static final int CHUNK = 1024 * 1024, MAX_CHUNKS = 1024;

    private SpeedTestPoint() {
    }

    static void handle(HttpExchange ex, String path) throws IOException {
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        switch (path) {
            case "/backend/garbage.php": {
                int chunks = 4;
                String query = ex.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.matches("ckSize=\\d{1,4}")) chunks = Math.min(MAX_CHUNKS, Integer.parseInt(pair.substring(7)));
                }
                byte[] chunk = new byte[CHUNK];
                new Random().nextBytes(chunk);
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, (long) chunks * CHUNK);
                try (OutputStream os = ex.getResponseBody()) {
                    for (int i = 0; i < chunks; i++) os.write(chunk);
                }
                return;
            }
            case "/backend/empty.php": {
                try (InputStream in = ex.getRequestBody()) {
                    in.transferTo(OutputStream.nullOutputStream());
                }
                ex.sendResponseHeaders(200, -1);
                return;
            }
            case "/backend/getIP.php": {
                InetAddress ip = ex.getRemoteAddress().getAddress();
                String access = ip.isLoopbackAddress() ? "localhost access" : ip.isSiteLocalAddress() ? "private network access" : "unknown ISP";
                byte[] text = (ip.getHostAddress() + " - " + access).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                ex.sendResponseHeaders(200, text.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(text);
                }
                return;
            }
            default:
                ex.sendResponseHeaders(404, -1);
        }
    }
}
