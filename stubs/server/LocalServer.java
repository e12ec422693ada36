// Stand-in for the app's own server (not to be had here): a plain HTTP server on loopback that
// answers the app's config requests from the data files in stubs/server/data, serves the files in
// stubs/server/files, and takes the ad and device reports, checking their time/Authorization
// signature. The start command and the tests start it; the app reaches it through the system
// property app.server.url (see app.net.ApiClient).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalServer {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String PACKAGE = "com.ralvanix.useful.video";
    /** The path of the report endpoint, as the app's ApiClient names it. */
    public static final String REPORT_PATH = "/pov/drawer/insight/verc/logbook";

    /** One taken request: its path, query, body and whether its signature held. */
    public static final class Request {
        public final String method, path, query, body;
        public final boolean signed;

        Request(String method, String path, String query, String body, boolean signed) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.signed = signed;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path root;
    private final HttpServer http;
    /** Paths that answer with a failure code instead of their data, for tests of retries. */
    public final Map<String, Integer> failures = Collections.synchronizedMap(new LinkedHashMap<>());

    private LocalServer(Path root, int port) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port and points the app at it. */
    public static LocalServer start() throws IOException {
        return start(Paths.get(System.getProperty("app.server.root", "stubs/server")), 0);
    }

    public static LocalServer start(Path root, int port) throws IOException {
        LocalServer s = new LocalServer(root, port);
        s.http.start();
        System.setProperty("app.server.url", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public List<Request> reports() {
        List<Request> out = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) if (r.path.equals(REPORT_PATH)) out.add(r);
        }
        return out;
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String time = ex.getRequestHeaders().getFirst("time");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            boolean signed = time != null && !time.isEmpty() && auth != null
                    && auth.equals(md5(APP_ID + PACKAGE + SIGN_KEY + time));
            requests.add(new Request(ex.getRequestMethod(), path, query, body, signed));
            Integer failure = failures.get(path);
            if (failure != null) {
                send(ex, 200, "application/json", envelope("{\"logCode\":" + failure + "}").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(REPORT_PATH)) {
                send(ex, 200, "application/json", envelope("{\"logCode\":" + (signed ? 200 : 401) + "}").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                Path f = root.resolve("files").resolve(path.substring(7)).normalize();
                if (!f.startsWith(root.resolve("files")) || !Files.isRegularFile(f)) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, Files.probeContentType(f), Files.readAllBytes(f));
            } else {
                Path f = dataFile(path, query);
                if (f == null || !Files.isRegularFile(f)) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/json", envelope(Files.readString(f).replace("{base}", url())).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** /config/NAME answers data/NAME.json; /config/episodes?album=ID answers data/episodes-ID.json. */
    private Path dataFile(String path, String query) {
        if (path.equals("/install")) return root.resolve("data/install.json");
        if (!path.startsWith("/config/")) return null;
        String name = path.substring(8).replaceAll("[^A-Za-z0-9_-]", "");
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                if (p.length == 2 && p[0].equals("album"))
                    name += "-" + URLDecoder.decode(p[1], StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9_-]", "");
            }
        }
        return root.resolve("data").resolve(name + ".json");
    }

    /** The reply shape every callback of the app parses: {"cufxllwaay":{"sblwiflr":[{"sduhchdz": P}]}}. */
    static String envelope(String payload) {
        return "{\"cufxllwaay\":{\"sblwiflr\":[{\"sduhchdz\":" + payload + "}]}}";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java ... server.LocalServer [port]. */
    public static void main(String[] args) throws Exception {
        LocalServer s = start(Paths.get(System.getProperty("app.server.root", "stubs/server")),
                args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Local server at " + s.url());
    }
}
