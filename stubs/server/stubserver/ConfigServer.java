package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Small working replacement for the app's config server, on this machine. It answers
 * POST api/queryConfigByKey (form field key) from a config file that holds one entry per key:
 * a known key gets code 200 with its entry, an unknown one code 404.
 */
public class ConfigServer {

    public static HttpServer start(int port, Path configFile) throws IOException {
        JsonObject config;
        try (Reader reader = Files.newBufferedReader(configFile)) {
            config = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && "key".equals(URLDecoder.decode(kv[0], "UTF-8"))) {
                    key = URLDecoder.decode(kv[1], "UTF-8");
                }
            }
            JsonObject answer = new JsonObject();
            if (!"POST".equals(exchange.getRequestMethod()) || key == null || !config.has(key)) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "no config for key " + key);
            } else {
                answer = config.getAsJsonObject(key).deepCopy();
                answer.addProperty("code", 200);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
