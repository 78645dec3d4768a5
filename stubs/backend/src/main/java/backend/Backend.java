// Stand-in for the app's backend (it can't be had here): a plain HTTP server on loopback that answers
// the endpoints of the app's Retrofit interfaces (hu.jalbenex.core.data.network.api.*) with the JSON
// shapes of the app's models. State lives in memory, seeded from backend/seed.json on the class path.
// It does the real work: passwords arrive RSA-encrypted with its public key and are checked against
// the stored customer, access tokens are issued and expire, a refresh token buys one new pair.
// Tests and the start command start it on the port of the app's base_url string.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public final class Backend {

  /** Answer of one endpoint: HTTP status and JSON body. */
  private static final class Reply {
    final int status;
    final JsonElement body;

    Reply(int status, JsonElement body) {
      this.status = status;
      this.body = body;
    }
  }

  private interface Endpoint {
    Reply handle(JsonObject body, String token) throws Exception;
  }

  private interface IdEndpoint {
    Reply handle(String id, JsonObject body, String token) throws Exception;
  }

  private static final class Token {
    final String customerId;
    final long expiresAt;

    Token(String customerId, long expiresAt) {
      this.customerId = customerId;
      this.expiresAt = expiresAt;
    }
  }

  private static final int MAX_PIN_ATTEMPTS = 3;
  /** The app's Google sign-in client id: the audience its ID tokens must be issued for. */
  private static final String GOOGLE_CLIENT_ID = "move-android.apps.googleusercontent.com";
  private final Gson gson = new Gson();
  private final SecureRandom random = new SecureRandom();
  private final KeyPair keyPair;
  private final long accessTokenMillis;
  private final JsonArray phonePrefixes;
  /** Numbers of the plastic loyalty cards handed out, each linkable to one customer. */
  private final JsonArray plasticCards;
  /** Customers by id, each as its JSON object (password included; never sent out). */
  private final Map<String, JsonObject> customers = new LinkedHashMap<>();
  private final Map<String, Token> accessTokens = new LinkedHashMap<>();
  /** Refresh token -> customer id; each is used once. */
  private final Map<String, String> refreshTokens = new LinkedHashMap<>();
  /** E-mail -> how many verification e-mails were sent to it on request. */
  private final Map<String, Integer> verificationMails = new LinkedHashMap<>();
  /** E-mail -> password-reset code sent to it. */
  private final Map<String, String> resetCodes = new LinkedHashMap<>();
  private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
  /** Stations of the station finder, as seeded. */
  private final JsonArray stations;
  /** The names of the stations' services, by id. */
  private final JsonObject serviceNames;
  /** Endpoints with one id in their path, keyed by "METHOD path/with/{}/in/it". */
  private final Map<String, IdEndpoint> idEndpoints = new LinkedHashMap<>();
  /** Loyalty data (tier, benefits = coupons) by customer id. */
  private final Map<String, JsonObject> loyaltyMembers = new LinkedHashMap<>();
  private final AtomicInteger refreshCount = new AtomicInteger();
  /** Tier names with the points each starts at, lowest first. */
  private final JsonArray tiers;
  /** Dashboard layout (block tree) and the content of each block's tile. */
  private final JsonObject dashboard;
  /** Pay at the pump (issue 8): pumps, stored cards, fuel transactions. */
  private final Fueling fueling;
  /** Campaign games (issue 13): customer id -> the customer's entries (campaignCrmId, campaignId, isConsentAccepted). */
  private final Map<String, JsonArray> campaignEntries = new LinkedHashMap<>();
  private HttpServer server;

  public Backend(JsonObject seed) throws NoSuchAlgorithmException {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    keyPair = generator.generateKeyPair();
    accessTokenMillis = seed.get("accessTokenSeconds").getAsLong() * 1000L;
    phonePrefixes = seed.getAsJsonArray("phonePrefixes");
    plasticCards = seed.getAsJsonArray("plasticCards");
    tiers = seed.getAsJsonArray("tiers");
    dashboard = seed.getAsJsonObject("dashboard").deepCopy();
    stations = seed.has("stations") ? seed.getAsJsonArray("stations") : new JsonArray();
    serviceNames = seed.has("serviceNames") ? seed.getAsJsonObject("serviceNames") : new JsonObject();
    for (JsonElement customer : seed.getAsJsonArray("customers")) {
      JsonObject copy = customer.getAsJsonObject().deepCopy();
      customers.put(copy.get("customerID").getAsString(), copy);
    }
    // hu.jalbenex.core.data.network.api.AuthorizationApi
    endpoints.put("GET api/auth/crypt/publickey/v0", (body, token) -> ok(publicKey()));
    endpoints.put("POST api/auth/native/login/v0", (body, token) -> login(body));
    endpoints.put("POST api/auth/native/register/v0", (body, token) -> register(body));
    endpoints.put("POST api/auth/token/refresh/v0", (body, token) -> refresh(body));
    endpoints.put("POST api/auth/native/verification/resend/v0", (body, token) -> resendVerification(body));
    endpoints.put("POST api/auth/idp/signupin/v0", (body, token) -> signUpInIdp(body));
    // hu.jalbenex.core.data.network.api.PasswordApi
    endpoints.put("POST api/auth/native/password/reset/init/v0", (body, token) -> resetInit(body));
    endpoints.put("POST api/auth/native/password/reset/v0", (body, token) -> reset(body));
    endpoints.put("POST api/auth/native/password/change/v0", this::changePassword);
    // hu.jalbenex.core.data.network.api.CustomerApi
    endpoints.put("GET api/customer/v0/", (body, token) -> withCustomer(token, c -> ok(customerJson(c))));
    endpoints.put("PATCH api/customer/v0/", (body, token) -> withCustomer(token, c -> patchCustomer(c, body)));
    endpoints.put("GET api/customer/v0/validphoneprefixes", (body, token) -> ok(phonePrefixes));
    endpoints.put("PATCH api/customer/v0/loyaltycard", (body, token) -> withCustomer(token, c -> linkPlasticCard(c, body)));
    endpoints.put("POST api/customer/v0/deactivate", (body, token) -> withCustomer(token, this::deactivate));
    // hu.jalbenex.core.data.network.api.DashboardApi
    endpoints.put("GET api/dashboard/v0/", (body, token) -> withCustomer(token, c -> ok(dashboardJson(c))));
    // hu.jalbenex.core.data.network.api.MileTorApi
    endpoints.put("POST api/miletor/v0/stations", (body, token) -> stations(body.getAsJsonObject("data")));
    endpoints.put("GET api/miletor/v0/stations/distance", (body, token) -> stationDistance(body));
    // hu.jalbenex.core.data.network.api.LoyaltyApi (rewards)
    for (Map.Entry<String, JsonElement> member : seed.getAsJsonObject("loyaltyMembers").entrySet()) {
      loyaltyMembers.put(member.getKey(), member.getValue().getAsJsonObject().deepCopy());
    }
    endpoints.put("GET api/loyalty/v0/member", (body, token) -> withCustomer(token, c -> ok(loyaltyMember(c))));
    idEndpoints.put("POST api/loyalty/v0/coupons/{}/activate",
        (id, body, token) -> withCustomer(token, c -> activateCoupon(c, id)));
    // hu.jalbenex.core.data.network.api.LoyaltyApi: campaign games (issue 13)
    if (seed.has("campaignEntries")) {
      for (Map.Entry<String, JsonElement> entries : seed.getAsJsonObject("campaignEntries").entrySet()) {
        campaignEntries.put(entries.getKey(), entries.getValue().getAsJsonArray().deepCopy());
      }
    }
    endpoints.put("PATCH api/loyalty/v0/campaigns/consent", (body, token) -> withCustomer(token, c -> campaignConsent(c, body)));
    endpoints.put("POST api/loyalty/v0/campaigns", (body, token) -> withCustomer(token, c -> campaignCreate(c, body)));
    // hu.jalbenex.core.data.network.api.PaymentApi: the payment PIN (issue 9)
    endpoints.put("GET api/payment/core/hasPin/v0", (body, token) -> withCustomer(token, c -> ok(hasPin(c))));
    endpoints.put("POST api/payment/core/checkPin/v0", (body, token) -> withCustomer(token, c -> checkPin(c, body)));
    endpoints.put("POST api/payment/core/resetPin/v0", (body, token) -> withCustomer(token, c -> resetPin(c, body)));
    // PaymentApi: payment details (issue 10): billing addresses, removing a stored card
    endpoints.put("GET api/payment/core/billingAddress/v0", (body, token) -> withCustomer(token, c -> ok(billingAddresses(c))));
    idEndpoints.put("DELETE api/payment/core/billingAddress/{}/v0", (id, body, token) -> withCustomer(token, c -> {
      billingAddresses(c).getAsJsonArray("billingAddresses").asList()
          .removeIf(address -> id.equals(text(address.getAsJsonObject(), "id")));
      return ok(billingAddresses(c));
    }));
    endpoints.put("POST api/payment/core/disable/v0", (body, token) -> withCustomer(token, c -> disableCard(c, body)));
    // PaymentApi: PIN change (issue 9)
    endpoints.put("POST api/payment/core/changePin/v0", (body, token) -> withCustomer(token, c -> changePin(c, body)));

    // hu.jalbenex.core.data.network.api.FuelingApi and the checkout's payment methods: pay at the pump (issue 8)
    fueling = new Fueling(seed);
    endpoints.put("POST api/payment/core/paymentMethods/v0", (body, token) -> withCustomer(token, c -> ok(fueling.paymentMethods(c))));
    endpoints.put("GET api/payment/fueling/amounts/v0", (body, token) -> withCustomer(token, c -> ok(fueling.amounts())));
    idEndpoints.put("GET api/payment/fueling/pumpstations/{}/pumps/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.pumps(id, text(body, "pumpId")))));
    endpoints.put("POST api/payment/fueling/payments/v0", (body, token) -> withCustomer(token, c -> fueling(() -> fueling.prepay(c, body))));
    idEndpoints.put("GET api/payment/fueling/fueltransactions/{}/state/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.state(c, id))));
    idEndpoints.put("GET api/payment/fueling/fueltransactions/{}/summary/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.summary(c, id))));
    idEndpoints.put("DELETE api/payment/fueling/fueltransactions/{}/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> {
          fueling.delete(c, id);
          return new JsonObject();
        })));
    // Contact and rate my shopping (issue 13): CustomerCareApi, RateMyShoppingApi
    rateMyShopping = seed.getAsJsonArray("rateMyShopping");
    endpoints.put("POST api/customercare/v0/support", (body, token) -> withCustomer(token, c -> received(c, body, supportMessages)));
    endpoints.put("GET api/rateMyShopping/v1/metadata", (body, token) -> withCustomer(token, c -> ok(rateMyShoppingMetadata())));
    endpoints.put("POST api/rateMyShopping/v0/answers", (body, token) -> withCustomer(token, c -> received(c, body, ratings)));
    // Performance test (issue 13): the calls it times besides those above
    endpoints.put("GET api/loyalty/v0/cards", (body, token) -> withCustomer(token, c -> ok(loyaltyCards(c))));
    endpoints.put("GET api/loyalty/v0/activity", (body, token) -> withCustomer(token, c -> ok(list(c, "recentOrders"))));
    endpoints.put("GET api/customer/v0/survey", (body, token) -> withCustomer(token, c -> ok(survey(c))));
    endpoints.put("GET api/miletor/v1/stations/metadata", (body, token) -> ok(stationMetadata()));
  }

  private interface FuelingCall {
    JsonElement call() throws Fueling.Refused;
  }

  /** A pay-at-the-pump answer, or the error the request was refused with. */
  private static Reply fueling(FuelingCall call) {
    try {
      return ok(call.call());
    } catch (Fueling.Refused refused) {
      return error(refused.status, refused.code);
    }
  }

  // Contact and rate my shopping (issue 13)
  /** The choices of the rating dialog, each for the ratings it lists. */
  private final JsonArray rateMyShopping;
  /** Messages sent to customer care, and ratings of shoppings: each the request's data with the customer's id. */
  private final JsonArray supportMessages = new JsonArray();
  private final JsonArray ratings = new JsonArray();

  /** The metadata of the rating dialog: option1 to option10, the choice for each rating. */
  private JsonObject rateMyShoppingMetadata() {
    JsonObject metadata = new JsonObject();
    for (JsonElement element : rateMyShopping) {
      JsonObject choice = element.getAsJsonObject().deepCopy();
      JsonArray forRatings = choice.remove("ratings").getAsJsonArray();
      for (JsonElement rating : forRatings) {
        metadata.add("option" + rating.getAsInt(), choice);
      }
    }
    return metadata;
  }

  /** Keeps the request's data with the sender's customer id. */
  private Reply received(JsonObject customer, JsonObject body, JsonArray into) {
    JsonElement data = body.get("data");
    if (data == null || !data.isJsonObject()) {
      return error(400, "BAD_REQUEST");
    }
    JsonObject kept = data.getAsJsonObject().deepCopy();
    kept.addProperty("customerID", customer.get("customerID").getAsString());
    into.add(kept);
    return ok(JsonNull.INSTANCE);
  }

  /** The customer's loyalty cards: the plastic card linked to the account, if any. */
  private static JsonArray loyaltyCards(JsonObject customer) {
    JsonArray cards = new JsonArray();
    String plastic = text(customer, "loyaltyCardNumber");
    if (!plastic.isEmpty()) {
      JsonObject card = new JsonObject();
      card.addProperty("cardNumber", plastic);
      card.addProperty("type", "PLASTIC");
      cards.add(card);
    }
    return cards;
  }

  private static JsonArray list(JsonObject customer, String name) {
    return customer.has(name) ? customer.getAsJsonArray(name).deepCopy() : new JsonArray();
  }

  /** The customer's survey; one not started until the customer fills it in. */
  private static JsonObject survey(JsonObject customer) {
    if (customer.has("survey")) {
      return customer.getAsJsonObject("survey").deepCopy();
    }
    JsonObject survey = new JsonObject();
    survey.addProperty("status", "NOT_STARTED");
    return survey;
  }

  /** What the station finder can filter by: the brands and services of the stations. */
  private JsonObject stationMetadata() {
    java.util.Set<String> brands = new java.util.TreeSet<>();
    java.util.Set<String> services = new java.util.TreeSet<>();
    for (JsonElement element : stations) {
      JsonObject station = element.getAsJsonObject();
      brands.add(text(station, "brand"));
      if (station.has("services")) {
        station.getAsJsonArray("services").forEach(service -> services.add(service.getAsString()));
      }
    }
    JsonObject metadata = new JsonObject();
    metadata.add("brands", gson.toJsonTree(brands));
    metadata.add("services", gson.toJsonTree(services));
    // Station finder filter (issue 12): the services with their names, and the fuels the stations sell.
    JsonArray serviceTypes = new JsonArray();
    for (String service : services) {
      JsonObject value = new JsonObject();
      value.addProperty("id", service);
      value.add("name", serviceNames.get(service));
      serviceTypes.add(value);
    }
    java.util.Map<String, JsonElement> fuels = new java.util.TreeMap<>();
    for (JsonElement element : stations) {
      JsonObject station = element.getAsJsonObject();
      if (station.has("fuelsAndAdditives")) {
        station.getAsJsonObject("fuelsAndAdditives").getAsJsonArray("values")
            .forEach(fuel -> fuels.putIfAbsent(fuel.getAsJsonObject().get("id").getAsString(), fuel));
      }
    }
    metadata.add("serviceTypes", serviceTypes);
    metadata.add("fuelTypes", gson.toJsonTree(fuels.values()));
    return metadata;
  }

  /** The messages customer care received so far. */
  public synchronized JsonArray supportMessages() {
    return supportMessages.deepCopy();
  }

  /** The ratings of shoppings received so far. */
  public synchronized JsonArray ratings() {
    return ratings.deepCopy();
  }

  /** Reads backend/seed.json from the class path. */
  public static JsonObject seed() throws IOException {
    try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
      if (in == null) {
        throw new IOException("backend/seed.json is not on the class path");
      }
      return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  /** Starts a backend seeded from backend/seed.json on 127.0.0.1:port. */
  public static Backend start(int port) throws Exception {
    Backend backend = new Backend(seed());
    backend.listen(port);
    return backend;
  }

  public void listen(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::serve);
    server.start();
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
    }
  }

  /** Makes every access token issued so far stale, as time passing would. */
  public synchronized void expireAccessTokens() {
    accessTokens.replaceAll((key, token) -> new Token(token.customerId, 0L));
  }

  /** How many refresh requests were answered with a new token pair. */
  public int refreshCount() {
    return refreshCount.get();
  }

  /** A fresh token pair for this e-mail's customer: what a device holds once the user signed in there. */
  public synchronized JsonObject signIn(String email) {
    return tokenPair(byEmail(email).get("customerID").getAsString());
  }

  /** How many verification e-mails were sent again to this address (what the user finds in the mail). */
  public synchronized int verificationMailsSent(String email) {
    return verificationMails.getOrDefault(email.toLowerCase(), 0);
  }

  /** The password-reset code last sent to this e-mail address (what the user reads in the mail). */
  public synchronized String resetCode(String email) {
    return resetCodes.get(email.toLowerCase());
  }

  /** Publishes a news item at the top of the dashboard's news tile, as the content team would. */
  public synchronized void publishNews(String id, String title, String text) {
    JsonObject item = new JsonObject();
    item.addProperty("id", id);
    item.addProperty("title", title);
    item.addProperty("text", text);
    JsonArray items = dashboard.getAsJsonObject("tiles").getAsJsonObject("NEWS").getAsJsonArray("items");
    items.asList().add(0, item);
  }

  /**
   * The signed-in customer's dashboard: the block tree, and a tile for each block that has content.
   * The welcome tile greets the customer; the tier-o-meter tile counts the customer's points towards
   * the next tier.
   */
  private JsonObject dashboardJson(JsonObject customer) {
    JsonObject result = new JsonObject();
    result.add("blocks", dashboard.getAsJsonArray("blocks").deepCopy());
    JsonArray tiles = new JsonArray();
    JsonObject welcome = tile("WELCOME", "Hello, " + text(customer, "firstName") + "!", "Good to see you again.");
    tiles.add(welcome);
    tiles.add(tierometer(customer));
    for (Map.Entry<String, JsonElement> content : dashboard.getAsJsonObject("tiles").entrySet()) {
      JsonObject tile = content.getValue().getAsJsonObject().deepCopy();
      tile.addProperty("name", content.getKey());
      if (content.getKey().equals("COUPONS")) {
        tile.add("items", couponItems(customer));
      }
      tiles.add(tile);
    }
    result.add("tiles", tiles);
    return result;
  }

  /** The coupons tile's entries: the customer's coupons (benefits), each by its offer id. */
  private JsonArray couponItems(JsonObject customer) {
    JsonArray items = new JsonArray();
    for (JsonElement element : loyaltyMember(customer).getAsJsonArray("benefits")) {
      JsonObject benefit = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      item.addProperty("id", text(benefit, "offerId"));
      item.addProperty("title", text(benefit, "title"));
      item.addProperty("text", "Valid until " + text(benefit, "validTo"));
      items.add(item);
    }
    return items;
  }

  private JsonObject tierometer(JsonObject customer) {
    int points = customer.has("points") ? customer.get("points").getAsInt() : 0;
    String current = tiers.get(0).getAsJsonObject().get("name").getAsString();
    JsonObject next = null;
    for (JsonElement element : tiers) {
      JsonObject tier = element.getAsJsonObject();
      if (points >= tier.get("minPoints").getAsInt()) {
        current = tier.get("name").getAsString();
      } else {
        next = tier;
        break;
      }
    }
    String text = next == null
        ? "Top tier reached"
        : (next.get("minPoints").getAsInt() - points) + " points to " + next.get("name").getAsString();
    JsonObject tile = tile("TIEROMETER", current + " · " + points + " points", text);
    tile.addProperty("tier", current);
    tile.addProperty("points", points);
    tile.addProperty("tierMaxPoints", next == null ? points : next.get("minPoints").getAsInt());
    return tile;
  }

  private static JsonObject tile(String name, String title, String text) {
    JsonObject tile = new JsonObject();
    tile.addProperty("name", name);
    tile.addProperty("title", title);
    tile.addProperty("text", text);
    tile.add("items", new JsonArray());
    return tile;
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
    Endpoint endpoint = endpoints.get(exchange.getRequestMethod() + " " + path);
    if (endpoint == null) {
      endpoint = idEndpoint(exchange.getRequestMethod() + " " + path);
    }
    Reply reply;
    try {
      if (endpoint == null) {
        reply = error(404, "NOT_FOUND");
      } else {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        // Query parameters (GET calls) are read as fields of the body.
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
          for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
              body.addProperty(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                  java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
          }
        }
        // The payment calls' headers (the hashed PIN, the state asked for) are read as fields of the body too.
        for (String header : new String[] {"hashedPin", "x-state-request"}) {
          String value = exchange.getRequestHeaders().getFirst(header);
          if (value != null) {
            body.addProperty(header, value);
          }
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
          reply = endpoint.handle(body, token);
        }
      }
    } catch (Exception e) {
      reply = error(400, "BAD_REQUEST");
    }
    byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(reply.status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** The endpoint whose "{}" template matches the request, called with the path's id. */
  private Endpoint idEndpoint(String request) {
    for (Map.Entry<String, IdEndpoint> entry : idEndpoints.entrySet()) {
      String[] parts = entry.getKey().split("\\{\\}", 2);
      if (request.startsWith(parts[0]) && request.endsWith(parts[1])
          && request.length() > parts[0].length() + parts[1].length()) {
        String id = request.substring(parts[0].length(), request.length() - parts[1].length());
        if (!id.contains("/")) {
          return (body, token) -> entry.getValue().handle(id, body, token);
        }
      }
    }
    return null;
  }

  // Campaign games (issue 13)

  private JsonArray campaignEntries(JsonObject customer) {
    return campaignEntries.computeIfAbsent(customer.get("customerID").getAsString(), id -> new JsonArray());
  }

  /** Gives or withdraws the consent of one of the customer's campaign entries. */
  private Reply campaignConsent(JsonObject customer, JsonObject body) {
    for (JsonElement element : campaignEntries(customer)) {
      JsonObject entry = element.getAsJsonObject();
      if (text(entry, "campaignCrmId").equals(text(body, "campaignCrmId"))) {
        entry.addProperty("isConsentAccepted", flag(body, "isConsentAccepted"));
        return ok(entry);
      }
    }
    return error(404, "CAMPAIGN_ENTRY_NOT_FOUND");
  }

  /** Enters the customer (by the loyalty member id) into a campaign with consent given. */
  private Reply campaignCreate(JsonObject customer, JsonObject body) {
    if (!text(customer, "loyaltyProgramMemberId").equals(text(body, "loyaltyProgramMemberId"))) {
      return error(403, "NOT_THIS_MEMBER");
    }
    String campaignId = text(body, "campaignId");
    if (campaignId.isEmpty()) {
      return error(400, "BAD_REQUEST");
    }
    JsonObject entry = null;
    for (JsonElement element : campaignEntries(customer)) {
      if (text(element.getAsJsonObject(), "campaignId").equals(campaignId)) {
        entry = element.getAsJsonObject();
      }
    }
    if (entry == null) {
      entry = new JsonObject();
      entry.addProperty("campaignCrmId", "crm-" + UUID.randomUUID());
      entry.addProperty("campaignId", campaignId);
      campaignEntries(customer).add(entry);
    }
    entry.addProperty("isConsentAccepted", true);
    return ok(entry);
  }

  /** Whether this e-mail's customer consents to the campaign's game; null when not entered into it. */
  public synchronized Boolean campaignConsent(String email, String campaignId) {
    for (JsonElement element : campaignEntries(byEmail(email))) {
      if (text(element.getAsJsonObject(), "campaignId").equals(campaignId)) {
        return flag(element.getAsJsonObject(), "isConsentAccepted");
      }
    }
    return null;
  }

  /** The customer's loyalty data; a customer without any gets the first tier and no coupons. */
  private JsonObject loyaltyMember(JsonObject customer) {
    return loyaltyMembers.computeIfAbsent(customer.get("customerID").getAsString(), id -> {
      JsonObject member = new JsonObject();
      JsonObject tier = new JsonObject();
      tier.addProperty("currentTier", "Tier_Level_1");
      member.add("tier", tier);
      member.add("benefits", new JsonArray());
      return member;
    });
  }

  /**
   * Activates one of the customer's coupons: a handed-out one (Assigned, Distributed) becomes
   * Activated; another customer's or an unknown coupon is 404, one not handed out (already active,
   * redeemed) 409.
   */
  private Reply activateCoupon(JsonObject customer, String offerId) {
    for (JsonElement benefit : loyaltyMember(customer).getAsJsonArray("benefits")) {
      JsonObject coupon = benefit.getAsJsonObject();
      if (coupon.get("offerId").getAsString().equals(offerId)) {
        String status = coupon.get("status").getAsString();
        if (!status.equals("Assigned") && !status.equals("Distributed")) {
          return error(409, "COUPON_NOT_ACTIVATABLE");
        }
        coupon.addProperty("status", "Activated");
        return ok(coupon.deepCopy());
      }
    }
    return error(404, "COUPON_NOT_FOUND");
  }

  /** The status of one of a customer's coupons (what the backend holds now). */
  public synchronized String couponStatus(String email, String offerId) {
    for (JsonElement benefit : loyaltyMember(byEmail(email)).getAsJsonArray("benefits")) {
      if (benefit.getAsJsonObject().get("offerId").getAsString().equals(offerId)) {
        return benefit.getAsJsonObject().get("status").getAsString();
      }
    }
    return null;
  }

  private JsonObject publicKey() {
    JsonObject key = new JsonObject();
    key.addProperty("publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
    return key;
  }

  private String decrypt(String encryptedBase64) throws Exception {
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
    return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64)), StandardCharsets.UTF_8);
  }

  private JsonObject byEmail(String email) {
    for (JsonObject customer : customers.values()) {
      if (customer.get("email").getAsString().equalsIgnoreCase(email)) {
        return customer;
      }
    }
    return null;
  }

  private Reply login(JsonObject body) throws Exception {
    JsonObject customer = byEmail(text(body, "username"));
    if (customer == null || !customer.get("password").getAsString().equals(decrypt(text(body, "password")))) {
      return error(401, "INVALID_CREDENTIALS");
    }
    if (flag(customer, "blocked")) {
      return error(403, "ACCOUNT_BLOCKED");
    }
    if (!flag(customer, "emailVerified")) {
      return error(403, "EMAIL_NOT_VERIFIED");
    }
    if (isDeactivated(customer)) {
      return error(403, "ACCOUNT_DEACTIVATED");
    }
    return ok(loginResult(customer));
  }

  private Reply register(JsonObject body) throws Exception {
    String email = text(body, "email");
    if (email.isBlank() || byEmail(email) != null) {
      return error(409, "EMAIL_ALREADY_REGISTERED");
    }
    String phone = text(body, "phoneNumber");
    if (!phone.isEmpty() && phonePrefixes.asList().stream().noneMatch(prefix -> phone.startsWith(prefix.getAsString()))) {
      return error(400, "INVALID_PHONE_PREFIX");
    }
    JsonObject customer = new JsonObject();
    customer.addProperty("customerID", "c-" + UUID.randomUUID());
    customer.addProperty("email", email);
    customer.addProperty("password", decrypt(text(body, "password")));
    for (String field : new String[] {"firstName", "lastName", "phoneNumber"}) {
      customer.addProperty(field, text(body, field));
    }
    customer.addProperty("emailVerified", false);
    customer.addProperty("loyaltyProgramMemberId", "LP" + (100000 + customers.size()));
    customer.add("consents", new JsonArray());
    customers.put(customer.get("customerID").getAsString(), customer);
    return ok(loginResult(customer));
  }

  /**
   * Sign-up or sign-in with an identity provider's ID token (only Google's, checked with its
   * issuer stand-in, idp.IdTokens, for the app's client id): a known e-mail is signed in; a new
   * one gets what the provider told about it, and with the registration data entered is
   * registered (its e-mail verified by the provider) and signed in.
   */
  private Reply signUpInIdp(JsonObject body) {
    JsonObject claims = "GOOGLE".equals(text(body, "idp")) ? idp.IdTokens.verify(text(body, "token"), GOOGLE_CLIENT_ID) : null;
    if (claims == null) {
      return error(401, "INVALID_IDP_TOKEN");
    }
    String email = claims.get("email").getAsString();
    JsonObject customer = byEmail(email);
    if (customer != null) {
      return isDeactivated(customer) ? error(403, "ACCOUNT_DEACTIVATED") : ok(loginResult(customer));
    }
    JsonElement registerUser = body.get("registerUser");
    if (registerUser == null || registerUser.isJsonNull()) {
      JsonObject data = new JsonObject();
      data.addProperty("email", email);
      JsonObject result = new JsonObject();
      result.add("registerUserData", data);
      return ok(result);
    }
    customer = new JsonObject();
    customer.addProperty("customerID", "c-" + UUID.randomUUID());
    customer.addProperty("email", email);
    customer.addProperty("password", UUID.randomUUID().toString());
    for (String field : new String[] {"firstName", "lastName", "phoneNumber"}) {
      customer.addProperty(field, text(registerUser.getAsJsonObject(), field));
    }
    customer.addProperty("emailVerified", true);
    customer.addProperty("loyaltyProgramMemberId", "LP" + (100000 + customers.size()));
    customer.add("consents", new JsonArray());
    customers.put(customer.get("customerID").getAsString(), customer);
    return ok(loginResult(customer));
  }

  /** Sends the verification e-mail again to an unverified account; the same answer otherwise. */
  private Reply resendVerification(JsonObject body) {
    JsonObject customer = byEmail(text(body, "email"));
    if (customer != null && !flag(customer, "emailVerified")) {
      verificationMails.merge(customer.get("email").getAsString().toLowerCase(), 1, Integer::sum);
    }
    return ok(new JsonObject());
  }

  private Reply refresh(JsonObject body) {
    String customerId = refreshTokens.remove(text(body, "refreshToken"));
    if (customerId == null || !customers.containsKey(customerId)) {
      return error(401, "INVALID_REFRESH_TOKEN");
    }
    refreshCount.incrementAndGet();
    return ok(tokenPair(customerId));
  }

  private Reply resetInit(JsonObject body) {
    JsonObject customer = byEmail(text(body, "email"));
    if (customer != null) {
      String code = String.format("%06d", random.nextInt(1_000_000));
      resetCodes.put(customer.get("email").getAsString().toLowerCase(), code);
    }
    // The same answer whether or not the address is known, so addresses can't be probed; the app
    // takes a 2xx with a data object as sent (EmailInputViewModel).
    return ok(new JsonObject());
  }

  private Reply reset(JsonObject body) throws Exception {
    String email = text(body, "email").toLowerCase();
    String code = resetCodes.get(email);
    JsonObject customer = byEmail(email);
    if (code == null || customer == null || !code.equals(text(body, "resetCode"))) {
      return error(400, "INVALID_RESET_CODE");
    }
    resetCodes.remove(email);
    customer.addProperty("password", decrypt(text(body, "newPassword")));
    return ok(JsonNull.INSTANCE);
  }

  private Reply changePassword(JsonObject body, String token) throws Exception {
    return withCustomer(token, customer -> {
      if (!customer.get("password").getAsString().equals(decrypt(text(body, "password")))) {
        return error(400, "INVALID_PASSWORD");
      }
      customer.addProperty("password", decrypt(text(body, "newPassword")));
      return ok(JsonNull.INSTANCE);
    });
  }

  /**
   * PATCH body {"data": {...}}: the given fields replace the customer's (customerID, e-mail and
   * password stay); "consents" sets each listed consent by its type and keeps the others.
   */
  private Reply patchCustomer(JsonObject customer, JsonObject body) {
    JsonElement data = body.get("data");
    if (data == null || !data.isJsonObject()) {
      return error(400, "BAD_REQUEST");
    }
    for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
      if (field.getKey().equals("consents")) {
        JsonArray consents = customer.getAsJsonArray("consents");
        for (JsonElement change : field.getValue().getAsJsonArray()) {
          String type = change.getAsJsonObject().get("type").getAsString();
          consents.asList().removeIf(consent -> consent.getAsJsonObject().get("type").getAsString().equals(type));
          consents.add(change.deepCopy());
        }
      } else if (!field.getKey().equals("customerID") && !field.getKey().equals("email") && !field.getKey().equals("password")) {
        customer.add(field.getKey(), field.getValue());
      }
    }
    return ok(customerJson(customer));
  }

  /**
   * The stations asked for: the listed ids, else those within radius metres of the centre; each with
   * its distance in kilometres from the user's position when sent; nearest first; only stations
   * offering every service or fuel of the filters, each service with its name.
   */
  private Reply stations(JsonObject request) {
    JsonArray ids = request.has("stationIds") && !request.get("stationIds").isJsonNull()
        ? request.getAsJsonArray("stationIds") : null;
    double latitude = request.get("latitude").getAsDouble();
    double longitude = request.get("longitude").getAsDouble();
    Double radius = number(request, "radius");
    Double userLatitude = number(request, "userLatitude");
    Double userLongitude = number(request, "userLongitude");
    JsonArray filters = request.has("filters") && !request.get("filters").isJsonNull()
        ? request.getAsJsonArray("filters") : new JsonArray();
    java.util.List<JsonObject> found = new java.util.ArrayList<>();
    for (JsonElement element : stations) {
      JsonObject station = element.getAsJsonObject();
      JsonObject position = station.getAsJsonObject("gpsPosition");
      double lat = position.get("latitude").getAsDouble();
      double lon = position.get("longitude").getAsDouble();
      if (ids != null) {
        if (!ids.contains(station.get("id"))) {
          continue;
        }
      } else if (radius != null && metres(latitude, longitude, lat, lon) > radius) {
        continue;
      }
      JsonArray services = station.getAsJsonArray("services");
      // A filter is a service id or the id of a fuel the station sells.
      JsonArray fuels = new JsonArray();
      if (station.has("fuelsAndAdditives")) {
        station.getAsJsonObject("fuelsAndAdditives").getAsJsonArray("values")
            .forEach(fuel -> fuels.add(fuel.getAsJsonObject().get("id")));
      }
      boolean offersAll = true;
      for (JsonElement filter : filters) {
        offersAll &= services.contains(filter) || fuels.contains(filter);
      }
      if (!offersAll) {
        continue;
      }
      JsonObject copy = station.deepCopy();
      JsonArray serviceValues = new JsonArray();
      for (JsonElement service : services) {
        JsonObject value = new JsonObject();
        value.add("id", service);
        value.add("name", serviceNames.get(service.getAsString()));
        serviceValues.add(value);
      }
      JsonObject offered = new JsonObject();
      offered.add("values", serviceValues);
      copy.add("services", offered);
      if (userLatitude != null && userLongitude != null) {
        copy.addProperty("distance", metres(userLatitude, userLongitude, lat, lon) / 1000.0);
      }
      found.add(copy);
    }
    double fromLatitude = userLatitude != null ? userLatitude : latitude;
    double fromLongitude = userLongitude != null ? userLongitude : longitude;
    found.sort(java.util.Comparator.comparingDouble(station -> {
      JsonObject position = station.getAsJsonObject("gpsPosition");
      return metres(fromLatitude, fromLongitude,
          position.get("latitude").getAsDouble(), position.get("longitude").getAsDouble());
    }));
    JsonArray list = new JsonArray();
    found.forEach(list::add);
    JsonObject result = new JsonObject();
    result.add("stationList", list);
    result.addProperty("indicateMigratedStations", false);
    return ok(result);
  }

  /**
   * The way from the origin to a station: the great-circle distance in metres stands for the road,
   * driven at 50 km/h. An unknown station gets 404.
   */
  private Reply stationDistance(JsonObject query) {
    String stationId = text(query, "stationId");
    for (JsonElement element : stations) {
      JsonObject station = element.getAsJsonObject();
      if (station.get("id").getAsString().equals(stationId)) {
        JsonObject position = station.getAsJsonObject("gpsPosition");
        double metres = metres(query.get("originLatitude").getAsDouble(), query.get("originLongitude").getAsDouble(),
            position.get("latitude").getAsDouble(), position.get("longitude").getAsDouble());
        JsonObject result = new JsonObject();
        result.addProperty("distance", Math.round(metres));
        result.addProperty("duration", Math.round(metres / (50_000.0 / 3600.0)));
        return ok(result);
      }
    }
    return error(404, "STATION_NOT_FOUND");
  }

  private static Double number(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsDouble();
  }

  /** Great-circle distance in metres. */
  private static double metres(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

  private static JsonObject hasPin(JsonObject customer) {
    JsonObject result = new JsonObject();
    result.addProperty("hasPin", customer.has("hashedPin"));
    return result;
  }

  /**
   * Body {"data": {"pin": hashed}}: allowed when it matches the customer's PIN. Each miss takes one
   * of MAX_PIN_ATTEMPTS tries; at none left the PIN is blocked (only a reset frees it), a match
   * gives all tries back.
   */
  private Reply checkPin(JsonObject customer, JsonObject body) {
    if (!customer.has("hashedPin")) {
      return error(404, "PIN_NOT_SET");
    }
    int remaining = customer.has("pinAttemptsLeft") ? customer.get("pinAttemptsLeft").getAsInt() : MAX_PIN_ATTEMPTS;
    JsonElement data = body.get("data");
    String pin = data != null && data.isJsonObject() ? text(data.getAsJsonObject(), "pin") : "";
    boolean allowed = remaining > 0 && customer.get("hashedPin").getAsString().equals(pin);
    remaining = allowed ? MAX_PIN_ATTEMPTS : Math.max(0, remaining - 1);
    customer.addProperty("pinAttemptsLeft", remaining);
    JsonObject result = new JsonObject();
    result.addProperty("allowed", allowed);
    result.addProperty("remainingAttempts", remaining);
    return ok(result);
  }

  /** Body {"data": {"pin": hashed}}: the customer's PIN becomes this one, with all tries back. */
  private Reply resetPin(JsonObject customer, JsonObject body) {
    JsonElement data = body.get("data");
    String pin = data != null && data.isJsonObject() ? text(data.getAsJsonObject(), "pin") : "";
    if (pin.isEmpty()) {
      return error(400, "BAD_REQUEST");
    }
    customer.addProperty("hashedPin", pin);
    customer.addProperty("pinAttemptsLeft", MAX_PIN_ATTEMPTS);
    return ok(hasPin(customer));
  }

  /** The customer's billing addresses (kept in the customer, seeded from its "billingAddresses"). */
  private static JsonObject billingAddresses(JsonObject customer) {
    if (!customer.has("billingAddresses")) {
      customer.add("billingAddresses", new JsonArray());
    }
    JsonObject result = new JsonObject();
    result.add("billingAddresses", customer.getAsJsonArray("billingAddresses"));
    return result;
  }

  /** Body {"data": {"subscriptionId": card id}}: the stored card is removed from the customer's cards. */
  private Reply disableCard(JsonObject customer, JsonObject body) {
    JsonElement data = body.get("data");
    String id = data != null && data.isJsonObject() ? text(data.getAsJsonObject(), "subscriptionId") : "";
    boolean removed = fueling.paymentMethods(customer).getAsJsonArray("storedPaymentMethods").asList()
        .removeIf(card -> id.equals(text(card.getAsJsonObject(), "id")));
    if (!removed) {
      return error(404, "CARD_NOT_FOUND");
    }
    JsonObject result = new JsonObject();
    result.addProperty("response", "[detail-successfully-disabled]");
    return ok(result);
  }

  /**
   * Body {"data": {"oldPin": hashed, "newPin": hashed}}: the PIN becomes the new one when the old
   * one is the customer's PIN (and not blocked); a wrong old PIN takes a try like checkPin.
   */
  private Reply changePin(JsonObject customer, JsonObject body) {
    if (!customer.has("hashedPin")) {
      return error(404, "PIN_NOT_SET");
    }
    JsonElement data = body.get("data");
    JsonObject request = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    String oldPin = text(request, "oldPin");
    String newPin = text(request, "newPin");
    int remaining = customer.has("pinAttemptsLeft") ? customer.get("pinAttemptsLeft").getAsInt() : MAX_PIN_ATTEMPTS;
    if (newPin.isEmpty()) {
      return error(400, "BAD_REQUEST");
    }
    if (remaining == 0 || !customer.get("hashedPin").getAsString().equals(oldPin)) {
      customer.addProperty("pinAttemptsLeft", Math.max(0, remaining - 1));
      return error(403, "WRONG_PIN");
    }
    customer.addProperty("hashedPin", newPin);
    customer.addProperty("pinAttemptsLeft", MAX_PIN_ATTEMPTS);
    return ok(hasPin(customer));
  }

  private interface CustomerAction {
    Reply apply(JsonObject customer) throws Exception;
  }

  /** Links a handed-out plastic card to the customer, unless another customer has it. */
  private Reply linkPlasticCard(JsonObject customer, JsonObject body) {
    JsonElement data = body.get("data");
    String cardNumber = data == null || !data.isJsonObject() ? "" : text(data.getAsJsonObject(), "cardNumber");
    if (!plasticCards.contains(new com.google.gson.JsonPrimitive(cardNumber))) {
      return error(400, "CARD_NOT_FOUND");
    }
    for (JsonObject other : customers.values()) {
      if (other != customer && cardNumber.equals(text(other, "loyaltyCardNumber"))) {
        return error(409, "CARD_ALREADY_LINKED");
      }
    }
    customer.addProperty("loyaltyCardNumber", cardNumber);
    JsonObject change = new JsonObject();
    change.addProperty("cardNumber", cardNumber);
    return ok(change);
  }

  /** Closes the customer's account: its tokens stop working and it can't sign in any more. */
  private Reply deactivate(JsonObject customer) {
    String customerId = customer.get("customerID").getAsString();
    customer.addProperty("deactivated", true);
    accessTokens.values().removeIf(token -> token.customerId.equals(customerId));
    refreshTokens.values().removeIf(customerId::equals);
    return ok(JsonNull.INSTANCE);
  }

  private static boolean isDeactivated(JsonObject customer) {
    JsonElement deactivated = customer.get("deactivated");
    return deactivated != null && deactivated.getAsBoolean();
  }

  /** Whether the account of this e-mail was deactivated. */
  public synchronized boolean deactivated(String email) {
    return isDeactivated(byEmail(email));
  }

  /** Runs the action for the owner of a live access token; a missing or stale token gets 401. */
  private Reply withCustomer(String accessToken, CustomerAction action) throws Exception {
    Token token = accessToken == null ? null : accessTokens.get(accessToken);
    if (token == null || token.expiresAt <= System.currentTimeMillis()) {
      return error(401, "TOKEN_EXPIRED");
    }
    return action.apply(customers.get(token.customerId));
  }

  private JsonObject loginResult(JsonObject customer) {
    JsonObject result = new JsonObject();
    result.add("tokens", tokenPair(customer.get("customerID").getAsString()));
    result.add("customer", customerJson(customer));
    return result;
  }

  private JsonObject tokenPair(String customerId) {
    String access = UUID.randomUUID().toString();
    String refresh = UUID.randomUUID().toString();
    accessTokens.put(access, new Token(customerId, System.currentTimeMillis() + accessTokenMillis));
    refreshTokens.put(refresh, customerId);
    JsonObject pair = new JsonObject();
    pair.addProperty("accessToken", access);
    pair.addProperty("refreshToken", refresh);
    pair.addProperty("expiresIn", accessTokenMillis / 1000L);
    return pair;
  }

  private static JsonObject customerJson(JsonObject customer) {
    JsonObject copy = customer.deepCopy();
    copy.remove("password");
    copy.remove("hashedPin");
    copy.remove("pinAttemptsLeft");
    return copy;
  }

  private static boolean flag(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value != null && !value.isJsonNull() && value.getAsBoolean();
  }

  private static String text(JsonObject body, String name) {
    JsonElement value = body.get(name);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  private static Reply ok(JsonElement data) {
    JsonObject body = new JsonObject();
    body.add("data", data);
    return new Reply(200, body);
  }

  private static Reply error(int status, String code) {
    JsonObject body = new JsonObject();
    body.add("data", JsonNull.INSTANCE);
    body.addProperty("errorCode", code);
    return new Reply(status, body);
  }
}
