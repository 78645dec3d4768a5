/*
 * Stand-in for the stories SDK's server (com.calbedex.android_sdk): the widgets endpoint, the
 * monetize (ads) endpoint, event reporting and the story template script. The real server can't
 * be had here. A JDK HttpServer on 127.0.0.1 with Gson; its state lives in memory, seeded from
 * stubs/stories/stories-data.json. The SDK reaches it through CalbedexMeEnv.baseUrl.
 */
package standin.stories;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the stories SDK's HTTP calls from in-memory JSON. start reads the data file, searching
 * upward from the working directory when no path is given. The constructor binds a JDK HttpServer
 * to the loopback address on a port the system picks, and routes the widgets, monetize, events and
 * templates path prefixes to their handlers. The widgets handler finds the account by the secret
 * path segment and pages the widget's stories by page and size, which default to 1 and 50 and are
 * floored at 1; page 2 of size 10 gives items 10 to 19. It returns the script's SHA-256 hex as the
 * template hash.
 */
public final class StoriesServer {
    private static final String DATA_FILE = "stubs/stories/stories-data.json";

    private final HttpServer server;
    private final JsonObject accounts;
    private final JsonObject templates;
    private final String templateName;
    private final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<>());

    private StoriesServer(JsonObject data) throws IOException {
        accounts = data.getAsJsonObject("accounts");
        templates = data.getAsJsonObject("templates");
        templateName = data.get("baseTemplate").getAsString();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/widgets/", this::widgets);
        server.createContext("/monetize/v1/", this::ads);
        server.createContext("/events/", this::event);
        server.createContext("/templates/", this::template);
        server.start();
    }

    /** Starts a server seeded from the data file found from the working directory upwards. */
    public static StoriesServer start() throws IOException {
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        while (dir != null && !Files.exists(dir.resolve(DATA_FILE))) dir = dir.getParent();
        if (dir == null) throw new IOException(DATA_FILE + " not found");
        return start(dir.resolve(DATA_FILE));
    }

    public static StoriesServer start(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new StoriesServer(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The address to set as the SDK's base URL, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events reported so far, each as its query parameters. */
    public List<Map<String, String>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** GET widgets/{secret}/widget/custom/{widgetId}/mobile?page&size: one page of a widget. */
    private void widgets(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // ["", "widgets", secret, "widget", "custom", id, "mobile"]
        if (parts.length != 7 || !"custom".equals(parts[4]) || !"mobile".equals(parts[6])) {
            send(exchange, 404, error("no such endpoint"));
            return;
        }
        JsonObject account = accounts.getAsJsonObject(parts[2]);
        if (account == null) {
            send(exchange, 401, error("unknown account"));
            return;
        }
        JsonObject widget = null;
        for (JsonElement element : account.getAsJsonArray("widgets")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(parts[5])) widget = element.getAsJsonObject();
        }
        if (widget == null) {
            send(exchange, 404, error("unknown widget " + parts[5]));
            return;
        }
        Map<String, String> query = query(exchange);
        int page = Math.max(1, parseInt(query.get("page"), 1));
        int size = Math.max(1, parseInt(query.get("size"), 50));
        JsonArray all = widget.getAsJsonArray("stories");
        JsonArray slice = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) slice.add(all.get(i));

        JsonObject widgetOut = widget.deepCopy();
        widgetOut.remove("stories");
        JsonObject baseTemplate = new JsonObject();
        baseTemplate.addProperty("mode", "production");
        baseTemplate.addProperty("baseWidgetJsUrl", baseUrl() + "templates/" + templateName);
        baseTemplate.addProperty("baseTemplateLastHash", sha256(templates.get(templateName).getAsString()));
        baseTemplate.addProperty("hasNext", from + size < all.size());

        JsonObject answer = new JsonObject();
        answer.add("widget", widgetOut);
        answer.add("stories", slice);
        answer.add("baseTemplate", baseTemplate);
        send(exchange, 200, answer.toString());
    }

    /** GET monetize/v1/{secret}/items?provider: the account's ads of that provider. */
    private void ads(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject account = parts.length == 5 ? accounts.getAsJsonObject(parts[3]) : null;
        if (account == null) {
            send(exchange, 401, error("unknown account"));
            return;
        }
        String provider = query(exchange).get("provider");
        JsonArray items = new JsonArray();
        JsonArray ads = account.getAsJsonArray("ads");
        if (ads != null) {
            for (JsonElement ad : ads) {
                if (provider == null || provider.equals(ad.getAsJsonObject().get("provider").getAsString())) items.add(ad);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        send(exchange, 200, answer.toString());
    }

    /** GET events/?account_id&story_id&env&action&name&data: records one event. */
    private void event(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (!query.containsKey("action") || !query.containsKey("data")) {
            send(exchange, 400, error("action and data are required"));
            return;
        }
        JsonParser.parseString(query.get("data"));
        events.add(query);
        send(exchange, 200, "{\"stored\":" + events.size() + "}");
    }

    /** GET templates/{name}: the story template script. */
    private void template(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/templates/".length());
        JsonElement script = templates.get(name);
        if (script == null) {
            send(exchange, 404, error("unknown template"));
            return;
        }
        byte[] body = script.getAsString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/javascript");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return new Gson().toJson(object);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
