package app.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the GCP backend: takes POST /api/<animal>/<event>, counts each animal and event,
 * logs it and answers 200 with the count. Start it with
 * {@code java stubs/app/backend/GcpBackendServer.java [port]}, port 8080 unless told otherwise.
 */
public class GcpBackendServer {
    public final HttpServer server;
    /** Requests so far, by "animal/event". */
    public final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public GcpBackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // "", "api", animal, event
        String[] parts = exchange.getRequestURI().getPath().split("/");
        int status = 404;
        String body = "Not found";
        if ("POST".equals(exchange.getRequestMethod()) && parts.length == 4) {
            String key = parts[2] + "/" + parts[3];
            int count = counts.merge(key, 1, Integer::sum);
            System.out.println("POST " + key + ": " + count);
            status = 200;
            body = String.valueOf(count);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        GcpBackendServer backend = new GcpBackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("GCP backend stand-in on http://localhost:" + backend.server.getAddress().getPort() + "/api/");
    }
}
