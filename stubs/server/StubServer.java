// Stand-in for the app's backend (the conference servers, not reachable): GET answers with the file under <data-dir> that the request path names (404 if absent); POST stores the body there.
// Run: java stubs/server/StubServer.java <data-dir> <port>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            try {
                handle(root, exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("StubServer serving " + root + " on port " + server.getAddress().getPort());
    }

    private static void handle(Path root, HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
        String method = exchange.getRequestMethod();
        if ("POST".equals(method)) {
            Files.createDirectories(file.getParent());
            try (InputStream in = exchange.getRequestBody()) {
                Files.write(file, in.readAllBytes());
            }
            exchange.sendResponseHeaders(200, -1);
        } else if ("GET".equals(method) && Files.isRegularFile(file)) {
            byte[] body = Files.readAllBytes(file);
            String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }
}
