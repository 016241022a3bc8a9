package com.ixnetix.mfsmcl.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's user server on 127.0.0.1 (a free port): GET /user/info?userId=...
 * answers the user's record; no payment reaches it, so no one is VIP. start() points ServerApi at it.
 */
public class StandInUserServer {
    private final HttpServer server;

    private StandInUserServer(HttpServer server) {
        this.server = server;
    }

    public static StandInUserServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/info", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String userId = "";
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("userId=")) {
                        userId = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                    }
                }
            }
            String body = userId.isEmpty()
                    ? "{\"code\":\"401\",\"msg\":\"未登录\",\"data\":\"\"}"
                    : "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"userId\":\"" + userId.replace("\"", "") + "\",\"vip\":false}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerApi.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return new StandInUserServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
