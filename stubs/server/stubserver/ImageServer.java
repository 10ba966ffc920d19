package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Small working replacement for the image server behind http://media.example/, on this machine.
 * It serves every image path that the app's asset files name, each as a plain placeholder PNG of
 * one colour taken from its path; any other path is 404.
 */
public class ImageServer {

    public static HttpServer start(int port, Path assets) throws IOException {
        List<String> assetTexts = new ArrayList<>();
        try (Stream<Path> files = Files.list(assets)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                assetTexts.add(new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String named = new String(path.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
            boolean known = !path.isEmpty() && assetTexts.stream().anyMatch(text -> text.contains(named));
            byte[] body = known ? placeholder(path) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
