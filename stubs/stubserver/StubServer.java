// Stand-in for the app's three servers, on this machine (stubs/hosts maps their names to
// 127.0.0.1): the app's own server (its settings and the clone reports), ipinfo.io's /json, and
// the YouTube Data API's playlistItems over https (stubs/stub.p12 holds its certificate).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    // the app's settings, as served (null: 404); read from stubs/settings.json at each start
    public static String settings;
    // the query of each clone report received
    public static final List<String> reports = new CopyOnWriteArrayList<>();
    private static HttpServer http;
    private static HttpsServer https;

    public static void start() throws Exception {
        settings = read("settings.json");
        reports.clear();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/stub.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::handle);
            server.start();
        }
    }

    public static void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", name)), StandardCharsets.UTF_8);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        int status = 200;
        byte[] body;
        if (path.equals("/serverdev/devstudio/dev/settings.json") && settings != null) {
            body = settings.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/json")) {
            // Every field but ip is an empty string here, unlike ipinfo.io, which fills org, city,
            // region, country and loc for a public address.
            body = ("{\"ip\":\"" + exchange.getRemoteAddress().getAddress().getHostAddress()
                    + "\",\"org\":\"\",\"city\":\"\",\"region\":\"\",\"country\":\"\",\"loc\":\"\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/clone.php")) {
            reports.add(query);
            body = "OK".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/youtube/v3/playlistItems")) {
            // Only playlistId is read, so key, part and pageToken change nothing, unlike the
            // YouTube Data API, which rejects requests without a key or credentials and splits
            // long playlists into pages.
            Matcher id = Pattern.compile("(?:^|&)playlistId=([^&]*)").matcher(query == null ? "" : query);
            JsonElement items = id.find() ? new JsonParser().parse(read("playlists.json")).getAsJsonObject().get(id.group(1)) : null;
            if (items == null) {
                status = 404;
                body = "{\"error\":{\"code\":404,\"message\":\"Playlist not found.\"}}".getBytes(StandardCharsets.UTF_8);
            } else {
                // Nothing but items is returned, without the nextPageToken or pageInfo that the
                // real API sends.
                body = ("{\"items\":" + items + "}").getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.equals("/thumb.png")) {
            body = Files.readAllBytes(Paths.get("stubs", "thumb.png"));
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
