/*
 * Stub HTTP server, standing in for the two servers the app fetches from and that can't be had
 * here: the offer wall's ad service (http://offers.example:1628) and the app's feed host
 * (http://feeds.example). The app keeps its URLs; a run points the JVM's http.proxyHost and
 * http.proxyPort at this server, which then gets every request with its full URL and answers by
 * path alone:
 *   /click/<package>  redirects to /go/<package>, which redirects to market://details?id=<package>
 *   any other path    the file of that path under the files folder, or 404 when there is none
 * Run it alone with: java stubs/server/stubserver/StubServer.java PORT [FILES_FOLDER]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    public static final Path FILES = Paths.get("stubs", "server", "files");

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path files) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/click/")) {
                redirect(exchange, "http://offers.example:1628/go/" + path.substring("/click/".length()));
            } else if (path.startsWith("/go/")) {
                redirect(exchange, "market://details?id=" + path.substring("/go/".length()));
            } else {
                Path file = files.resolve(path.substring(1));
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, Files.readAllBytes(file));
                } else {
                    send(exchange, 404, ("Not found: " + path).getBytes("UTF-8"));
                }
            }
        });
        server.start();
        return server;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? Paths.get(args[1]) : FILES);
        System.out.println("Stub server listening on port " + server.getAddress().getPort());
    }
}
