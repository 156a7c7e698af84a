// Stand-in for the library's own ad server, which can't be had here: its "ad/info" endpoint, on
// loopback, for the example and the tests.
package com.zh.pocket.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Knows, per adsense id, an ordered list of sources. A request {adsense_id, source} is answered
 * with {request_token, source}: a fresh token, and the source that follows the requested one in the
 * list (after the last comes the first again; the first for -1 or a source not in the list). An
 * unknown adsense id gets a 404.
 */
public class AdInfoServer implements AutoCloseable {

    private final Map<String, List<Integer>> sources;
    private final HttpServer server;

    public AdInfoServer(Map<String, List<Integer>> sources) throws IOException {
        this.sources = sources;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/ad/info", this::answer);
        this.server.start();
    }

    /**
     * The base URL to give AdRequestClient.setBaseUrl.
     */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        List<Integer> list = sources.get(request.get("adsense_id").getAsString());
        if (list == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            int next = list.get((list.indexOf(request.get("source").getAsInt()) + 1) % list.size());
            JsonObject reply = new JsonObject();
            reply.addProperty("request_token", UUID.randomUUID().toString());
            reply.addProperty("source", next);
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
