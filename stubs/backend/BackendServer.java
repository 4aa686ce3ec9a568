package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the app's backend server, on 127.0.0.1 at a free port. From the plain files in its
 * folder (stubs/backend/files) it serves the ad config with the promoted apps (api/request.php:
 * config.properties and one folder per app under apps/), the template- and sticker-pack lists
 * ("templates", "stickers": one folder per pack), each pack folder zipped ("templates/NAME.zip"),
 * and every file as it is (thumbnails, icons, title images). Any Authorization value is accepted.
 * Starting it points the setting "app.backend" at it.
 */
public final class BackendServer {
    public static final File FILES = new File("stubs/backend/files");

    private final File root;
    private final HttpServer server;

    private BackendServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the files under root and sets "app.backend" to this server's address. */
    public static BackendServer start(File root) throws IOException {
        BackendServer backend = new BackendServer(root);
        System.setProperty("app.backend", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath().substring(1);
        File file = new File(root, path);
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("api/request.php")) {
                body = config().toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("templates") || path.equals("stickers")) {
                body = packList(path).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.contains("..")) {
                body = null;
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (path.endsWith(".zip") && new File(root, path.substring(0, path.length() - 4)).isDirectory()) {
                body = zip(new File(root, path.substring(0, path.length() - 4)));
                type = "application/zip";
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        int status = 200;
        if (body == null) {
            status = 404;
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The ad-unit settings of config.properties, and "data": one entry per folder under apps/. */
    private JSONObject config() throws IOException, JSONException {
        JSONObject config = new JSONObject();
        Properties settings = properties(new File(root, "config.properties"));
        for (String key : settings.stringPropertyNames()) {
            config.put(key, settings.getProperty(key));
        }
        JSONArray data = new JSONArray();
        for (File app : folders("apps")) {
            Properties details = properties(new File(app, "app.properties"));
            data.put(new JSONObject()
                    .put("name_url", app.getName())
                    .put("img_url", url() + "apps/" + app.getName() + "/icon.png")
                    .put("link_url", details.getProperty("link_url"))
                    .put("description", details.getProperty("description")));
        }
        return config.put("data", data);
    }

    /** {"data":[{"name","thumb","zip"}]}, one entry per pack folder under kind. */
    private JSONObject packList(String kind) throws JSONException {
        JSONArray data = new JSONArray();
        for (File pack : folders(kind)) {
            String base = url() + kind + "/" + pack.getName();
            data.put(new JSONObject().put("name", pack.getName()).put("thumb", base + "/thumb.png").put("zip", base + ".zip"));
        }
        return new JSONObject().put("data", data);
    }

    private File[] folders(String name) {
        File[] folders = new File(root, name).listFiles(File::isDirectory);
        if (folders == null) {
            return new File[0];
        }
        Arrays.sort(folders);
        return folders;
    }

    private static Properties properties(File file) throws IOException {
        Properties properties = new Properties();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
        return properties;
    }

    /** The folder's files at the root of a zip. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles(File::isFile);
            Arrays.sort(files);
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
