// Stand-in for the NeoDay gateway (the NeoDay SDK's server, which can't be had here): a plain HTTP
// server on loopback (JDK HttpServer + Gson) that answers the SDK's endpoints the app's NeoDay
// screen calls, keeping its state in memory, seeded from stubs/neoday/neoday-data.json.
package neodaystub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class NeoDayGatewayStandIn {
    /**
     * Reported to clients as expires_in, but no handler compares a token's age with it, so an
     * access token stays usable until its refresh token is spent, whereas an OAuth 2.0 server
     * treats expires_in as the token's lifetime.
     */
    private static final int TOKEN_LIFETIME_SECONDS = 3600;

    private final JsonObject data;
    /** Keeps JSON nulls in answers, as the SDK's converters read keys that are present with null. */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Issued access tokens -> the campaign they were issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Refresh tokens -> access token. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public NeoDayGatewayStandIn(JsonObject data) {
        this.data = data;
    }

    /** Seeds from the data file beside this folder (found from the working directory upwards). */
    public static NeoDayGatewayStandIn fromDataFile() throws IOException {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File file = new File(dir, "stubs/neoday/neoday-data.json");
            if (file.isFile()) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                return new NeoDayGatewayStandIn(JsonParser.parseString(text).getAsJsonObject());
            }
            dir = dir.getParentFile();
        }
        throw new IOException("stubs/neoday/neoday-data.json not found");
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            String[] parts = path.split("/");
            if (method.equals("POST") && path.equals("api/1/oauth2/access_token")) {
                accessToken(exchange);
                return;
            }
            String campaignId = tokens.get(bearer(exchange));
            if (campaignId == null) {
                send(exchange, 401, error("invalid_token", "Missing or unknown access token"));
                return;
            }
            if (method.equals("GET") && path.equals("api/1/feature-flags/android")) {
                JsonArray flags = new JsonArray();
                for (Map.Entry<String, JsonElement> flag : data.getAsJsonObject("featureFlags").entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("key", flag.getKey());
                    item.addProperty("value", flag.getValue().getAsBoolean());
                    flags.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("flags", flags);
                send(exchange, 200, body);
            } else if (method.equals("GET") && parts.length == 4 && path.startsWith("api/1/site-style/")) {
                JsonObject style = data.getAsJsonObject("siteStyles").getAsJsonObject(parts[3]);
                if (style == null) send(exchange, 404, error("not_found", "No site style " + parts[3]));
                else send(exchange, 200, style);
            } else if (method.equals("GET") && parts.length == 6 && path.startsWith("api/1/gamification/results/instance/")) {
                String instanceId = parts[5];
                if (!instanceId.equals(campaignId)) {
                    send(exchange, 403, error("forbidden", "Token is not valid for campaign " + instanceId));
                    return;
                }
                JsonObject campaign = campaign(instanceId);
                JsonObject body = new JsonObject();
                body.add("results", campaign.getAsJsonArray("results"));
                JsonObject gamification = new JsonObject();
                gamification.addProperty("gamification_type", campaign.get("gamification_type").getAsString());
                body.add("gamification", gamification);
                send(exchange, 200, body);
            } else if (method.equals("GET") && path.equals("api/1/user/person/me")) {
                send(exchange, 200, data.getAsJsonObject("user").getAsJsonObject("person"));
            } else if (method.equals("GET") && path.equals("api/1/card/user")) {
                JsonObject body = new JsonObject();
                body.add("cards", data.getAsJsonObject("user").getAsJsonArray("cards"));
                send(exchange, 200, body);
            } else if (method.equals("GET") && path.equals("api/1/couponslip")) {
                JsonObject result = new JsonObject();
                result.addProperty("serverDateTime", Instant.now().toString());
                JsonArray slips = new JsonArray();
                for (JsonElement coupon : coupons(campaignId)) slips.add(couponSlip(coupon.getAsJsonObject()));
                result.add("couponSlips", slips);
                send(exchange, 200, result(result));
            } else if (parts.length >= 4 && path.startsWith("api/1/couponslip/")) {
                coupon(exchange, method, campaignId, parts);
            } else {
                send(exchange, 404, error("not_found", method + " " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("server_error", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    /** One coupon slip of the campaign: read it, claim it (it gets its code), mark it read or delete it. */
    private void coupon(HttpExchange exchange, String method, String campaignId, String[] parts) throws IOException {
        JsonObject coupon = null;
        for (JsonElement element : coupons(campaignId)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(parts[3])) coupon = element.getAsJsonObject();
        }
        if (coupon == null || coupon.get("isDeleted").getAsBoolean()) {
            send(exchange, 404, error("not_found", "No coupon slip " + parts[3]));
            return;
        }
        String action = parts.length > 4 ? parts[4] : "";
        if (method.equals("POST") && action.equals("claim")) {
            if (!coupon.get("state").getAsString().equals("prospect")) {
                send(exchange, 409, error("conflict", "The coupon slip was already claimed"));
                return;
            }
            coupon.addProperty("state", "claimed");
            coupon.addProperty("code", coupon.get("codePrefix").getAsString() + "-" + (100000 + random.nextInt(900000)));
        } else if (method.equals("PUT") && action.equals("read")) {
            coupon.addProperty("isRead", true);
        } else if (method.equals("DELETE") && action.isEmpty()) {
            coupon.addProperty("isDeleted", true);
        } else if (!(method.equals("GET") && action.isEmpty())) {
            send(exchange, 404, error("not_found", method + " coupon slip " + action));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("serverDateTime", Instant.now().toString());
        result.add("couponSlip", couponSlip(coupon));
        send(exchange, 200, result(result));
    }

    private JsonArray coupons(String campaignId) {
        JsonObject campaign = campaign(campaignId);
        return campaign.has("coupons") ? campaign.getAsJsonArray("coupons") : new JsonArray();
    }

    /** A stored coupon as the coupon-slip model the SDK reads: its ticket shows the code as text. */
    private static JsonObject couponSlip(JsonObject coupon) {
        JsonObject slip = new JsonObject();
        for (String key : new String[] {"id", "couponId", "title", "description", "imageUrl", "isRead", "isDeleted"}) {
            slip.add(key, coupon.get(key));
        }
        slip.addProperty("userId", "neoday-user");
        JsonObject display = new JsonObject();
        display.addProperty("systemName", "text-ticket-display");
        display.addProperty("title", coupon.get("title").getAsString());
        display.addProperty("description", coupon.get("description").getAsString());
        JsonObject ticket = new JsonObject();
        ticket.add("state", coupon.get("state"));
        ticket.addProperty("code", coupon.has("code") ? coupon.get("code").getAsString() : "");
        ticket.add("expirationDate", coupon.get("expirationDate"));
        ticket.add("display", display);
        slip.add("ticket", ticket);
        return slip;
    }

    private static JsonObject result(JsonObject result) {
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }

    /** Issues a token when the client is known, the campaign exists and its code (if it has one) matches. */
    private void accessToken(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(read(exchange)).getAsJsonObject();
        String grantType = string(body, "grant_type");
        if ("refresh_token".equals(grantType)) {
            String old = refreshTokens.remove(string(body, "refresh_token"));
            String campaignId = old == null ? null : tokens.remove(old);
            if (campaignId == null) {
                send(exchange, 401, error("invalid_grant", "Unknown refresh token"));
            } else {
                send(exchange, 200, issue(campaignId));
            }
            return;
        }
        if (!"campaign_code".equals(grantType)) {
            send(exchange, 400, error("unsupported_grant_type", String.valueOf(grantType)));
            return;
        }
        JsonArray clients = data.getAsJsonArray("clients");
        if (!clients.contains(body.get("client_id"))) {
            send(exchange, 401, error("invalid_client", "Unknown client"));
            return;
        }
        String campaignId = string(body, "campaign_id");
        JsonObject campaign = campaignId == null ? null : campaign(campaignId);
        if (campaign == null) {
            send(exchange, 401, error("invalid_grant", "Unknown campaign " + campaignId));
            return;
        }
        String expectedCode = string(campaign, "code");
        if (expectedCode != null && !expectedCode.equals(string(body, "code"))) {
            send(exchange, 401, error("invalid_grant", "The campaign code is not valid"));
            return;
        }
        send(exchange, 200, issue(campaignId));
    }

    private JsonObject issue(String campaignId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, campaignId);
        refreshTokens.put(refresh, access);
        JsonObject token = new JsonObject();
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("issued_at", Instant.now().toString());
        return token;
    }

    private JsonObject campaign(String id) {
        JsonObject campaigns = data.getAsJsonObject("campaigns");
        return campaigns.has(id) ? campaigns.getAsJsonObject(id) : null;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("error_description", description);
        error.addProperty("message", description);
        return error;
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
