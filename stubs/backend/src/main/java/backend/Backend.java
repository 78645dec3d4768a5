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
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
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
  /** The app's Facebook app id: the app its access tokens must be issued for. */
  private static final String FACEBOOK_APP_ID = "100000000000001";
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
  /** The fuel types of the finder's filter, each naming the fuels of its kind. */
  private final JsonArray fuelTypes;
  /** Endpoints with one id in their path, keyed by "METHOD path/with/{}/in/it". */
  private final Map<String, IdEndpoint> idEndpoints = new LinkedHashMap<>();
  /** Loyalty data (tier, benefits = coupons) by customer id. */
  private final Map<String, JsonObject> loyaltyMembers = new LinkedHashMap<>();
  /** Coupons handed out for stickers so far (their numbers count on from it). */
  private long redeemedCoupons;
  /** Partner-offer promo codes handed out so far (their numbers count on from it). */
  private int promoCodes;
  private final AtomicInteger refreshCount = new AtomicInteger();
  /** Tier names with the points each starts at, lowest first. */
  private final JsonArray tiers;
  /** Promo codes handed out outside the app, each with the coupon it gives. */
  private final JsonObject externalPromoCodes;
  /** The preferences survey's questions (attributes with their options) and its web page. */
  private final JsonObject survey;
  /** Dashboard layout (block tree) and the content of each block's tile. */
  private final JsonObject dashboard;
  /** Pay at the pump: pumps, stored cards, fuel transactions. */
  private final Fueling fueling;
  /** Campaign games: customer id -> the customer's entries (campaignCrmId, campaignId, isConsentAccepted). */
  private final Map<String, JsonArray> campaignEntries = new LinkedHashMap<>();
  private HttpServer server;
  /** The billing address form: the countries an address may be in, the companies the lookup knows. */
  private final JsonArray billingCountries;
  private final JsonArray companies;

  /** Subscriptions: the subscription products, as seeded. */
  private final JsonArray subscriptionProducts;
  /** Customer id -> product id -> the customer's subscription to it (id, status, validTo, card, billing address). */
  private final Map<String, Map<String, JsonObject>> memberSubscriptions = new LinkedHashMap<>();
  /** Activity id -> one subscription activity of a customer (purchase, renewal, change, cancellation). */
  private final Map<String, JsonObject> subscriptionActivities = new LinkedHashMap<>();
  private final AtomicInteger subscriptionSerial = new AtomicInteger();
  /** Badges: the badge groups and each customer's progress towards the badges, as seeded. */
  private final JsonObject badges;
  /** Customer id -> consent id -> whether the customer gave that badge group's consent. */
  private final Map<String, Map<String, Boolean>> badgeConsents = new LinkedHashMap<>();
  /** Language: the app's texts by version and language tag ("v1" -> "en_en" -> key -> text). */
  private final JsonObject texts;
  /** When the texts last changed, to the second (their Last-Modified date). */
  private ZonedDateTime textsModified;

  public Backend(JsonObject seed) throws NoSuchAlgorithmException {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    keyPair = generator.generateKeyPair();
    accessTokenMillis = seed.get("accessTokenSeconds").getAsLong() * 1000L;
    phonePrefixes = seed.getAsJsonArray("phonePrefixes");
    plasticCards = seed.getAsJsonArray("plasticCards");
    tiers = seed.getAsJsonArray("tiers");
    dashboard = seed.getAsJsonObject("dashboard").deepCopy();
    badges = seed.has("badges") ? seed.getAsJsonObject("badges") : new JsonObject();
    texts = seed.has("texts") ? seed.getAsJsonObject("texts").deepCopy() : new JsonObject();
    textsModified = seed.has("textsModified")
        ? ZonedDateTime.parse(seed.get("textsModified").getAsString(), DateTimeFormatter.RFC_1123_DATE_TIME)
        : ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
    stations = seed.has("stations") ? seed.getAsJsonArray("stations") : new JsonArray();
    serviceNames = seed.has("serviceNames") ? seed.getAsJsonObject("serviceNames") : new JsonObject();
    fuelTypes = seed.has("fuelTypes") ? seed.getAsJsonArray("fuelTypes") : new JsonArray();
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
    // CustomerApi: the preferences survey
    survey = seed.has("survey") ? seed.getAsJsonObject("survey") : new JsonObject();
    endpoints.put("GET api/customer/v0/survey", (body, token) -> withCustomer(token, c -> ok(surveyJson(c))));
    endpoints.put("PATCH api/customer/v0/survey", (body, token) -> withCustomer(token, c -> answerSurvey(c, body)));
    // hu.jalbenex.core.data.network.api.DashboardApi
    endpoints.put("GET api/dashboard/v0/", (body, token) -> withCustomer(token, c -> ok(dashboardJson(c))));
    // hu.jalbenex.core.data.network.api.MileTorApi
    endpoints.put("POST api/miletor/v0/stations", (body, token) -> stations(body.getAsJsonObject("data")));
    endpoints.put("GET api/miletor/v0/stations/distance", (body, token) -> stationDistance(body));
    // hu.jalbenex.core.data.network.api.LoyaltyApi (rewards)
    for (Map.Entry<String, JsonElement> member : seed.getAsJsonObject("loyaltyMembers").entrySet()) {
      loyaltyMembers.put(member.getKey(), member.getValue().getAsJsonObject().deepCopy());
    }
    endpoints.put("GET api/loyalty/v0/member", (body, token) -> withCustomer(token, c -> ok(withSubscriptions(c, loyaltyMember(c)))));
    idEndpoints.put("POST api/loyalty/v0/coupons/{}/activate",
        (id, body, token) -> withCustomer(token, c -> activateCoupon(c, id)));
    // LoyaltyApi: the stations of a coupon, for the station finder
    idEndpoints.put("GET api/loyalty/v0/coupons/{}/stations",
        (id, body, token) -> withCustomer(token, c -> couponStations(c, id)));
    // LoyaltyApi: the sticker collection (BCM), redeem and restore
    // Badges
    endpoints.put("GET api/loyalty/v0/badges", (body, token) -> withCustomer(token, c -> ok(badgeGroups(c))));
    idEndpoints.put("POST api/loyalty/v0/badges/consents/{}", (id, body, token) -> withCustomer(token, c -> answerBadgeConsent(c, id, body)));
    endpoints.put("GET api/loyalty/v0/stickers", (body, token) -> withCustomer(token, c -> stickers(c)));
    endpoints.put("POST api/loyalty/v0/stickers/redeem", (body, token) -> withCustomer(token, c -> redeemStickers(c, body)));
    idEndpoints.put("POST api/loyalty/v0/stickers/restore/{}",
        (id, body, token) -> withCustomer(token, c -> restoreStickers(c, id)));
    // LoyaltyApi: the member's challenges (campaigns)
    idEndpoints.put("GET api/loyalty/v0/campaigns/{}", (id, body, token) -> withCustomer(token, c -> challenge(c, id)));
    // LoyaltyApi: the member's scratch card
    endpoints.put("GET api/loyalty/v0/scratchcard", (body, token) -> withCustomer(token, this::scratchCard));
    idEndpoints.put("POST api/loyalty/v0/scratchcard/{}/scratch", (id, body, token) -> withCustomer(token, c -> scratch(c, id)));
    // LoyaltyApi: partner offers and their promo codes
    endpoints.put("GET api/loyalty/v0/partneroffers", (body, token) -> withCustomer(token, c -> partnerOffers(c)));
    endpoints.put("POST api/loyalty/v0/partneroffers/promocode", (body, token) -> withCustomer(token, c -> partnerOfferPromoCode(c, body)));
    // LoyaltyApi: promo codes got outside the app
    externalPromoCodes = seed.has("externalPromoCodes") ? seed.getAsJsonObject("externalPromoCodes") : new JsonObject();
    endpoints.put("POST api/loyalty/v0/promocode", (body, token) -> withCustomer(token, c -> redeemExternalPromoCode(c, body)));
    // Subscriptions: LoyaltyApi's lists, SubscriptionApi's changes
    billingCountries = seed.has("billingCountries") ? seed.getAsJsonArray("billingCountries") : new JsonArray();
    companies = seed.has("companies") ? seed.getAsJsonArray("companies") : new JsonArray();
    subscriptionProducts = seed.has("subscriptions") ? seed.getAsJsonArray("subscriptions") : new JsonArray();
    if (seed.has("memberSubscriptions")) {
      for (Map.Entry<String, JsonElement> member : seed.getAsJsonObject("memberSubscriptions").entrySet()) {
        for (JsonElement instance : member.getValue().getAsJsonArray()) {
          JsonObject copy = instance.getAsJsonObject().deepCopy();
          memberSubscriptions.computeIfAbsent(member.getKey(), id -> new LinkedHashMap<>())
              .put(copy.remove("subscriptionId").getAsString(), copy);
        }
      }
    }
    if (seed.has("subscriptionActivities")) {
      for (Map.Entry<String, JsonElement> activity : seed.getAsJsonObject("subscriptionActivities").entrySet()) {
        subscriptionActivities.put(activity.getKey(), activity.getValue().getAsJsonObject().deepCopy());
        subscriptionSerial.incrementAndGet();
      }
    }
    endpoints.put("GET api/loyalty/v0/subscriptions", (body, token) -> withCustomer(token, c -> ok(withSubscriptions(c, new JsonObject()))));
    idEndpoints.put("GET api/loyalty/v0/activities/{}", (id, body, token) -> withCustomer(token, c -> subscriptionActivity(c, id)));
    endpoints.put("POST api/payment/subscription/payment/v0", (body, token) -> withCustomer(token, c -> buySubscription(c, body)));
    endpoints.put("PATCH api/payment/subscription/renewal/v0", (body, token) -> withCustomer(token, c -> changeSubscription(c, body, "RENEW")));
    endpoints.put("DELETE api/payment/subscription/cancel/v0", (body, token) -> withCustomer(token, c -> changeSubscription(c, body, "CANCEL")));
    endpoints.put("PATCH api/payment/subscription/update/paymentMethod/v0", (body, token) -> withCustomer(token, c -> changeSubscription(c, body, "CARD")));
    endpoints.put("PATCH api/payment/subscription/update/billingAddress/v0", (body, token) -> withCustomer(token, c -> changeSubscription(c, body, "BILLING")));
    // hu.jalbenex.core.data.network.api.LoyaltyApi: campaign games
    if (seed.has("campaignEntries")) {
      for (Map.Entry<String, JsonElement> entries : seed.getAsJsonObject("campaignEntries").entrySet()) {
        campaignEntries.put(entries.getKey(), entries.getValue().getAsJsonArray().deepCopy());
      }
    }
    endpoints.put("PATCH api/loyalty/v0/campaigns/consent", (body, token) -> withCustomer(token, c -> campaignConsent(c, body)));
    endpoints.put("POST api/loyalty/v0/campaigns", (body, token) -> withCustomer(token, c -> campaignCreate(c, body)));
    // hu.jalbenex.core.data.network.api.PaymentApi: the payment PIN
    endpoints.put("GET api/payment/core/hasPin/v0", (body, token) -> withCustomer(token, c -> ok(hasPin(c))));
    endpoints.put("POST api/payment/core/checkPin/v0", (body, token) -> withCustomer(token, c -> checkPin(c, body)));
    endpoints.put("POST api/payment/core/resetPin/v0", (body, token) -> withCustomer(token, c -> resetPin(c, body)));
    // PaymentApi: payment details: billing addresses, removing a stored card
    endpoints.put("GET api/payment/core/billingAddress/v0", (body, token) -> withCustomer(token, c -> ok(billingAddresses(c))));
    idEndpoints.put("DELETE api/payment/core/billingAddress/{}/v0", (id, body, token) -> withCustomer(token, c -> {
      billingAddresses(c).getAsJsonArray("billingAddresses").asList()
          .removeIf(address -> id.equals(text(address.getAsJsonObject(), "id")));
      return ok(billingAddresses(c));
    }));
    endpoints.put("POST api/payment/core/disable/v0", (body, token) -> withCustomer(token, c -> disableCard(c, body)));
    // PaymentApi: the billing address form: save or change an address, the countries, company lookup
    endpoints.put("POST api/payment/core/billingAddress/v0", (body, token) -> withCustomer(token, c -> saveBillingAddress(c, body, false)));
    endpoints.put("PUT api/payment/core/billingAddress/v0", (body, token) -> withCustomer(token, c -> saveBillingAddress(c, body, true)));
    endpoints.put("GET api/payment/core/billingCountries/v0", (body, token) -> withCustomer(token, c -> ok(billingCountries)));
    idEndpoints.put("GET api/payment/core/billingAddress/company/{}/v0", (id, body, token) -> withCustomer(token, c -> company(id, text(body, "countryCode"))));
    // PaymentApi: PIN change
    endpoints.put("POST api/payment/core/changePin/v0", (body, token) -> withCustomer(token, c -> changePin(c, body)));

    // hu.jalbenex.core.data.network.api.FuelingApi and the checkout's payment methods: pay at the pump
    fueling = new Fueling(seed);
    endpoints.put("POST api/payment/core/paymentMethods/v0", (body, token) -> withCustomer(token, c -> ok(fueling.paymentMethods(c))));
    endpoints.put("GET api/payment/fueling/amounts/v0", (body, token) -> withCustomer(token, c -> ok(fueling.amounts())));
    idEndpoints.put("GET api/payment/fueling/pumpstations/{}/pumps/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.pumps(id, text(body, "pumpId")))));
    endpoints.put("POST api/payment/fueling/payments/v0", (body, token) -> withCustomer(token, c -> fueling(() -> fueling.prepay(c, body))));
    // PaymentApi.postPayments: a new card from the checkout's card form, stored for later payments (setup flow)
    endpoints.put("POST api/payment/core/payments/v0", (body, token) -> withCustomer(token, c -> fueling(() -> fueling.saveCard(c, body))));
    idEndpoints.put("GET api/payment/fueling/fueltransactions/{}/state/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.state(c, id))));
    idEndpoints.put("GET api/payment/fueling/fueltransactions/{}/summary/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.summary(c, id))));
    idEndpoints.put("DELETE api/payment/fueling/fueltransactions/{}/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> {
          fueling.delete(c, id);
          return new JsonObject();
        })));
    // Pay at the pump paid afterwards: the post-paid start and payment, the ongoing transaction
    endpoints.put("POST api/payment/fueling/postpaid/v0", (body, token) -> withCustomer(token, c -> fueling(() -> fueling.startPostpaid(c, body))));
    idEndpoints.put("POST api/payment/fueling/postpaid/payment/{}/v0",
        (id, body, token) -> withCustomer(token, c -> fueling(() -> fueling.postpay(c, id, body))));
    endpoints.put("GET api/payment/fueling/fueltransactions/ongoing/v0", (body, token) -> withCustomer(token, c -> ok(fueling.ongoing(c))));
    // Contact and rate my shopping: CustomerCareApi, RateMyShoppingApi
    rateMyShopping = seed.getAsJsonArray("rateMyShopping");
    endpoints.put("POST api/customercare/v0/support", (body, token) -> withCustomer(token, c -> received(c, body, supportMessages)));
    endpoints.put("GET api/rateMyShopping/v1/metadata", (body, token) -> withCustomer(token, c -> ok(rateMyShoppingMetadata())));
    endpoints.put("POST api/rateMyShopping/v0/answers", (body, token) -> withCustomer(token, c -> received(c, body, ratings)));
    // Performance test: the calls it times besides those above
    endpoints.put("GET api/loyalty/v0/cards", (body, token) -> withCustomer(token, c -> ok(loyaltyCards(c))));
    endpoints.put("GET api/loyalty/v0/activity", (body, token) -> withCustomer(token, c -> ok(list(c, "recentOrders"))));
    // Recent points activity: one entry of the list above, by its id
    idEndpoints.put("GET api/loyalty/v0/activity/{}", (id, body, token) -> withCustomer(token, c -> recentActivity(c, id)));
    // (GET api/customer/v0/survey: the preferences survey above)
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

  // Contact and rate my shopping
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
    // Station finder filter: the services with their names, and the fuels the stations sell.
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
    // The fuel types, each with the fuels of its kind that the stations sell as its sub-types.
    JsonArray types = new JsonArray();
    for (JsonElement element : fuelTypes) {
      JsonObject type = element.getAsJsonObject().deepCopy();
      JsonArray subTypes = new JsonArray();
      type.remove("fuels").getAsJsonArray().forEach(fuel -> {
        if (fuels.containsKey(fuel.getAsString())) {
          subTypes.add(fuels.get(fuel.getAsString()));
        }
      });
      type.add("subTypes", subTypes);
      types.add(type);
    }
    metadata.add("fuelTypes", types);
    return metadata;
  }

  /** The messages customer care received so far. */
  /** The customer's stored cards (setup flow: a saved card shows here). */
  public synchronized JsonArray storedCards(String customerId) {
    JsonObject customer = new JsonObject();
    customer.addProperty("customerID", customerId);
    return fueling.paymentMethods(customer).getAsJsonArray("storedPaymentMethods");
  }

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
    server.createContext("/molgogen2-mobile-app-langugages/", this::serveTexts);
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

  /** Uploads the texts of a language (key -> text) to the blob storage, as the content team would. */
  public synchronized void publishTexts(String language, JsonObject languageTexts) {
    if (!texts.has("v1")) {
      texts.add("v1", new JsonObject());
    }
    texts.getAsJsonObject("v1").add(language, languageTexts.deepCopy());
    textsModified = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
  }

  /**
   * Language: the blob storage of the app's texts, GET molgogen2-mobile-app-langugages/{version}/{lang}.json.
   * A language's texts come with their Last-Modified date; asked If-Modified-Since a date not before it, the answer is
   * 304 without a body. An unknown version or language is 404.
   */
  private void serveTexts(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().split("/");
    int status;
    byte[] bytes = new byte[0];
    synchronized (this) {
      String language = parts.length == 4 ? parts[3].replaceFirst("\\.json$", "") : "";
      JsonObject version = parts.length == 4 && texts.has(parts[2]) ? texts.getAsJsonObject(parts[2]) : new JsonObject();
      ZonedDateTime since = null;
      try {
        String header = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        since = header == null ? null : ZonedDateTime.parse(header, DateTimeFormatter.RFC_1123_DATE_TIME);
      } catch (DateTimeParseException e) {
        // An unreadable date asks for the texts unconditionally.
      }
      if (!version.has(language)) {
        status = 404;
      } else if (since != null && !textsModified.isAfter(since)) {
        status = 304;
      } else {
        status = 200;
        bytes = gson.toJson(version.get(language)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(textsModified));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      }
    }
    exchange.sendResponseHeaders(status, status == 200 ? bytes.length : -1);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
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
      if (content.getKey().equals("SUBSCRIPTIONS")) {
        // The subscriptions tile's cards: the products, each with the customer's subscription once bought.
        tile.add("subscriptions", withSubscriptions(customer, new JsonObject()).get("subscriptions"));
      }
      if (tile.has("prizeWinningGame")) {
        prizeWinningGameStanding(customer, tile.getAsJsonObject("prizeWinningGame"));
      }
      if (content.getKey().equals("MINIGAME")) {
        // The minigame tile shows the customer's first minigame, if the customer has one.
        JsonObject campaigns = loyaltyMember(customer).getAsJsonObject("campaigns");
        JsonArray minigames = campaigns == null ? null : campaigns.getAsJsonArray("minigames");
        if (minigames != null && minigames.size() > 0) {
          tile.add("minigame", minigames.get(0).deepCopy());
        }
      }
      if (content.getKey().equals("SCRATCH_CARD")) {
        // The scratch card tile shows the customer's card; a customer without one has no tile.
        JsonObject campaigns = loyaltyMember(customer).getAsJsonObject("campaigns");
        if (campaigns == null || !campaigns.has("scratchCard")) {
          continue;
        }
        JsonObject card = campaigns.getAsJsonObject("scratchCard").deepCopy();
        card.remove("prize");
        tile.add("scratchCard", card);
      }
      tiles.add(tile);
    }
    result.add("tiles", tiles);
    return result;
  }

  /** A prize-winning game with the customer's standing: entered (its entry and consent) or not. */
  private void prizeWinningGameStanding(JsonObject customer, JsonObject game) {
    for (JsonElement element : campaignEntries(customer)) {
      JsonObject entry = element.getAsJsonObject();
      if (text(entry, "campaignId").equals(text(game, "campaignId"))) {
        game.addProperty("campaignCrmId", text(entry, "campaignCrmId"));
        game.addProperty("consented", flag(entry, "isConsentAccepted"));
      }
    }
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
    // The tier-o-meter's tier: the programme's level of the customer's tier (Tier_Level_1 for the first).
    int level = 1;
    for (int i = 0; i < tiers.size(); i++) {
      if (tiers.get(i).getAsJsonObject().get("name").getAsString().equals(current)) {
        level = i + 1;
      }
    }
    tile.addProperty("tier", "Tier_Level_" + level);
    tile.addProperty("points", points);
    tile.addProperty("tierMaxPoints", next == null ? points : next.get("minPoints").getAsInt());
    // The tier-o-meter's texts: its two welcome messages (copy keys with the customer's name as their value).
    JsonObject texts = new JsonObject();
    texts.add("contextualWelcomeMessage1", textResource("contextual_welcome_message_1", text(customer, "firstName")));
    texts.add("contextualWelcomeMessage2", textResource("contextual_welcome_message_2"));
    tile.add("loyaltyTexts", texts);
    // The tier-o-meter's info box: the customer's points and, below the top tier, the points still missing to the next.
    JsonArray rows = new JsonArray();
    rows.add(infoRow("points", textResource("tierometer_info_points"), textResource("tierometer_info_points_value", String.valueOf(points))));
    if (next != null) {
      rows.add(infoRow("next_tier", textResource("tierometer_info_next_tier", next.get("name").getAsString()),
          textResource("tierometer_info_points_value", String.valueOf(next.get("minPoints").getAsInt() - points))));
    }
    JsonObject info = new JsonObject();
    info.add("list", rows);
    tile.add("tierometerInfo", info);
    return tile;
  }

  private static JsonObject infoRow(String icon, JsonObject title, JsonObject value) {
    JsonObject row = new JsonObject();
    row.addProperty("icon", icon);
    row.add("title", title);
    row.add("value", value);
    return row;
  }

  /** A remote text: its copy key and the values of its placeholders. */
  private static JsonObject textResource(String key, String... args) {
    JsonObject text = new JsonObject();
    text.addProperty("key", key);
    JsonArray values = new JsonArray();
    for (String arg : args) {
      values.add(arg);
    }
    text.add("args", values);
    return text;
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
        for (String header : new String[] {"hashedPin", "x-state-request", "countryCode"}) {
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

  // Badges

  /**
   * The customer's badge groups: a badge is earned (ACTIVE) once the customer's progress reaches its target. A group
   * with a consent counts no progress until the customer gave it, and shows the consent until the customer answered.
   */
  private JsonArray badgeGroups(JsonObject customer) {
    String customerId = customer.get("customerID").getAsString();
    JsonObject progress = badges.has("progress") && badges.getAsJsonObject("progress").has(customerId)
        ? badges.getAsJsonObject("progress").getAsJsonObject(customerId) : new JsonObject();
    Map<String, Boolean> answers = badgeConsents.getOrDefault(customerId, Map.of());
    JsonArray groups = new JsonArray();
    for (JsonElement element : badges.has("groups") ? badges.getAsJsonArray("groups") : new JsonArray()) {
      JsonObject group = element.getAsJsonObject().deepCopy();
      String consentId = group.has("consent") ? text(group.getAsJsonObject("consent"), "id") : null;
      boolean counts = consentId == null || answers.getOrDefault(consentId, false);
      if (consentId != null && answers.containsKey(consentId)) {
        group.remove("consent");
      }
      for (JsonElement badgeElement : group.getAsJsonArray("badges")) {
        JsonObject badge = badgeElement.getAsJsonObject();
        int done = counts && progress.has(text(badge, "id")) ? progress.get(text(badge, "id")).getAsInt() : 0;
        int target = badge.get("target").getAsInt();
        badge.addProperty("progress", Math.min(done, target));
        badge.addProperty("status", done >= target ? "ACTIVE" : "INACTIVE");
      }
      groups.add(group);
    }
    return groups;
  }

  /** Query "accepted": the customer gives (true) or refuses a badge group's consent; an unknown consent is 404. */
  private Reply answerBadgeConsent(JsonObject customer, String consentId, JsonObject body) {
    for (JsonElement element : badges.has("groups") ? badges.getAsJsonArray("groups") : new JsonArray()) {
      JsonObject group = element.getAsJsonObject();
      if (group.has("consent") && text(group.getAsJsonObject("consent"), "id").equals(consentId)) {
        badgeConsents.computeIfAbsent(customer.get("customerID").getAsString(), id -> new LinkedHashMap<>())
            .put(consentId, Boolean.parseBoolean(text(body, "accepted")));
        return ok(badgeGroups(customer));
      }
    }
    return error(404, "CONSENT_NOT_FOUND");
  }

  /** Whether the customer of this e-mail gave the badge group consent (null while unanswered). */
  public synchronized Boolean badgeConsent(String email, String consentId) {
    return badgeConsents.getOrDefault(byEmail(email).get("customerID").getAsString(), Map.of()).get(consentId);
  }

  // Campaign games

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

  /** The stations where the customer's coupon can be used (its stationIds, none when it names none); 404 for a coupon the customer hasn't. */
  private Reply couponStations(JsonObject customer, String offerId) {
    for (JsonElement benefit : loyaltyMember(customer).getAsJsonArray("benefits")) {
      JsonObject coupon = benefit.getAsJsonObject();
      if (coupon.get("offerId").getAsString().equals(offerId)) {
        JsonObject answer = new JsonObject();
        answer.add("stationIds", coupon.has("stationIds") ? coupon.get("stationIds").deepCopy() : new JsonArray());
        return ok(answer);
      }
    }
    return error(404, "COUPON_NOT_FOUND");
  }

  /** The customer's sticker collection; 404 for a customer who collects none. */
  private Reply stickers(JsonObject customer) {
    JsonObject member = loyaltyMember(customer);
    return member.has("sticker") ? ok(member.get("sticker").deepCopy()) : error(404, "NO_STICKER_CAMPAIGN");
  }

  /**
   * Redeems amount times an option of the customer's sticker campaign: its stickers are taken from
   * the collection and each redeem hands out a coupon (tagged BCM, remembering the stickers it took).
   * Too few stickers is 409, an unknown campaign or option 404.
   */
  private Reply redeemStickers(JsonObject customer, JsonObject request) {
    JsonObject member = loyaltyMember(customer);
    JsonObject sticker = member.has("sticker") ? member.getAsJsonObject("sticker") : null;
    if (sticker == null || !sticker.get("campaignId").getAsString().equals(request.get("campaignId").getAsString())) {
      return error(404, "CAMPAIGN_NOT_FOUND");
    }
    int amount = request.get("amount").getAsInt();
    for (JsonElement element : sticker.getAsJsonArray("redeemOptionsList")) {
      JsonObject option = element.getAsJsonObject();
      if (option.get("id").getAsString().equals(request.get("stickerId").getAsString())) {
        int required = option.get("requiredStickers").getAsInt();
        int collected = sticker.get("collectedStickers").getAsInt();
        if (amount < 1 || collected < required * amount) {
          return error(409, "NOT_ENOUGH_STICKERS");
        }
        sticker.addProperty("collectedStickers", collected - required * amount);
        for (int i = 0; i < amount; i++) {
          JsonArray benefits = member.getAsJsonArray("benefits");
          String number = String.valueOf(20001000000000000L + benefits.size() + redeemedCoupons++);
          JsonObject coupon = new JsonObject();
          coupon.addProperty("offerId", "bcm-" + number);
          coupon.addProperty("commonCouponId", number);
          coupon.addProperty("title", option.get("title").getAsString());
          coupon.add("description", option.get("description"));
          coupon.addProperty("status", "Assigned");
          coupon.add("validTo", sticker.get("couponValidTo"));
          JsonArray tags = new JsonArray();
          tags.add("BCM");
          coupon.add("tags", tags);
          coupon.addProperty("stickers", required);
          benefits.add(coupon);
        }
        return ok(sticker.deepCopy());
      }
    }
    return error(404, "OPTION_NOT_FOUND");
  }

  /**
   * Gives back a coupon redeemed for stickers (by its coupon number): while it is still unused
   * (Assigned, Distributed) it is withdrawn and its stickers return to the collection; a used or
   * activated one, or one not redeemed for stickers, is 409; an unknown one 404.
   */
  private Reply restoreStickers(JsonObject customer, String couponNumber) {
    JsonObject member = loyaltyMember(customer);
    JsonArray benefits = member.getAsJsonArray("benefits");
    for (int i = 0; i < benefits.size(); i++) {
      JsonObject coupon = benefits.get(i).getAsJsonObject();
      if (couponNumber.equals(text(coupon, "commonCouponId")) || couponNumber.equals(text(coupon, "offerId"))) {
        String status = coupon.get("status").getAsString();
        if (!coupon.has("stickers") || !member.has("sticker") || !status.equals("Assigned") && !status.equals("Distributed")) {
          return error(409, "COUPON_NOT_RESTORABLE");
        }
        JsonObject sticker = member.getAsJsonObject("sticker");
        sticker.addProperty("collectedStickers", sticker.get("collectedStickers").getAsInt() + coupon.get("stickers").getAsInt());
        benefits.remove(i);
        return ok(JsonNull.INSTANCE);
      }
    }
    return error(404, "COUPON_NOT_FOUND");
  }

  /** The customer's challenges (campaigns, with their stamps and milestones). */
  private JsonArray challenges(JsonObject customer) {
    JsonObject member = loyaltyMember(customer);
    if (!member.has("campaigns")) {
      member.add("campaigns", new JsonObject());
    }
    JsonObject campaigns = member.getAsJsonObject("campaigns");
    if (!campaigns.has("campaigns")) {
      campaigns.add("campaigns", new JsonArray());
    }
    return campaigns.getAsJsonArray("campaigns");
  }

  /** The customer's scratch card (what it hides left out); 404 for a customer who has none. */
  private Reply scratchCard(JsonObject customer) {
    JsonObject campaigns = loyaltyMember(customer).getAsJsonObject("campaigns");
    if (campaigns == null || !campaigns.has("scratchCard")) {
      return error(404, "NO_SCRATCH_CARD");
    }
    JsonObject card = campaigns.getAsJsonObject("scratchCard").deepCopy();
    card.remove("prize");
    return ok(card);
  }

  /**
   * Scratches the customer's card of the campaign: answers what it hid (a prize coupon joins the
   * customer's coupons) and the card is gone. 404 for a card the customer doesn't have (any more).
   */
  private Reply scratch(JsonObject customer, String campaignId) {
    JsonObject member = loyaltyMember(customer);
    JsonObject campaigns = member.getAsJsonObject("campaigns");
    if (campaigns == null || !campaigns.has("scratchCard")
        || !text(campaigns.getAsJsonObject("scratchCard"), "campaignId").equals(campaignId)) {
      return error(404, "NO_SCRATCH_CARD");
    }
    JsonObject prize = campaigns.getAsJsonObject("scratchCard").getAsJsonObject("prize");
    campaigns.remove("scratchCard");
    JsonObject result = new JsonObject();
    result.addProperty("won", prize != null);
    if (prize != null) {
      result.add("prizeTitle", prize.get("title"));
      result.add("message", prize.get("message"));
      if (prize.has("coupon")) {
        member.getAsJsonArray("benefits").add(prize.get("coupon").deepCopy());
      }
    }
    return ok(result);
  }

  /** One of the customer's challenges; 404 for a challenge the customer doesn't have. */
  private Reply challenge(JsonObject customer, String id) {
    for (JsonElement challenge : challenges(customer)) {
      if (text(challenge.getAsJsonObject(), "id").equals(id)) {
        return ok(challenge.deepCopy());
      }
    }
    return error(404, "CAMPAIGN_NOT_FOUND");
  }

  /** The customer's partner offers (those not used yet). */
  private Reply partnerOffers(JsonObject customer) {
    JsonArray offers = new JsonArray();
    JsonObject member = loyaltyMember(customer);
    if (member.has("partnerOffers")) {
      for (JsonElement offer : member.getAsJsonArray("partnerOffers")) {
        if (!offer.getAsJsonObject().has("used")) {
          offers.add(offer.deepCopy());
        }
      }
    }
    JsonObject result = new JsonObject();
    result.add("partnerOffers", offers);
    return ok(result);
  }

  /**
   * Hands out the member's promo code of a partner offer: the offer's code with a number of its own,
   * the same one when asked again; a code used at the partner is 404, an unknown offer or another
   * member's id 404 too.
   */
  private Reply partnerOfferPromoCode(JsonObject customer, JsonObject request) {
    JsonObject member = loyaltyMember(customer);
    if (!text(customer, "loyaltyProgramMemberId").equals(text(request, "loyaltyProgramMemberId")) || !member.has("partnerOffers")) {
      return error(404, "PARTNER_OFFER_NOT_FOUND");
    }
    for (JsonElement element : member.getAsJsonArray("partnerOffers")) {
      JsonObject offer = element.getAsJsonObject();
      if (offer.get("partnerOfferId").getAsString().equals(text(request, "partnerOfferId"))) {
        if (offer.has("used")) {
          return error(404, "PARTNER_OFFER_CODE_ALREADY_USED");
        }
        if (!offer.has("promoCode")) {
          offer.addProperty("promoCode", text(offer, "partnerOfferCode") + "-" + (1000 + promoCodes++));
        }
        JsonObject result = new JsonObject();
        result.addProperty("promoCode", offer.get("promoCode").getAsString());
        return ok(result);
      }
    }
    return error(404, "PARTNER_OFFER_NOT_FOUND");
  }

  /**
   * Redeems a promo code got outside the app: its coupon joins the member's coupons, once per member,
   * and is answered. An unknown code is 404, one the member redeemed before 409.
   */
  private Reply redeemExternalPromoCode(JsonObject customer, JsonObject request) {
    String code = text(request, "promoCode");
    if (!externalPromoCodes.has(code.toUpperCase(java.util.Locale.ROOT))) {
      return error(404, "PROMO_CODE_NOT_FOUND");
    }
    code = code.toUpperCase(java.util.Locale.ROOT);
    JsonObject member = loyaltyMember(customer);
    if (!member.has("redeemedPromoCodes")) {
      member.add("redeemedPromoCodes", new JsonArray());
    }
    JsonArray redeemed = member.getAsJsonArray("redeemedPromoCodes");
    if (redeemed.contains(new com.google.gson.JsonPrimitive(code))) {
      return error(409, "PROMO_CODE_USED");
    }
    redeemed.add(code);
    JsonObject coupon = externalPromoCodes.getAsJsonObject(code).deepCopy();
    member.getAsJsonArray("benefits").add(coupon);
    return ok(coupon.deepCopy());
  }

  /** The partner uses the member's promo code of an offer at its till. */
  public synchronized void usePartnerOfferCode(String email, String partnerOfferId) {
    for (JsonElement offer : loyaltyMember(byEmail(email)).getAsJsonArray("partnerOffers")) {
      if (offer.getAsJsonObject().get("partnerOfferId").getAsString().equals(partnerOfferId)) {
        offer.getAsJsonObject().addProperty("used", true);
      }
    }
  }

  /** Ends one of this e-mail's customer's challenges: the campaign is no longer the customer's. */
  public synchronized void removeChallenge(String email, String id) {
    challenges(byEmail(email)).asList().removeIf(challenge -> text(challenge.getAsJsonObject(), "id").equals(id));
  }

  /** The survey with the customer's answers; COMPLETED once the customer answered. */
  private JsonObject surveyJson(JsonObject customer) {
    JsonObject answers = customer.has("surveyAnswers") ? customer.getAsJsonObject("surveyAnswers") : new JsonObject();
    JsonObject result = new JsonObject();
    result.addProperty("status", answers.size() == 0 ? "NOT_STARTED" : "COMPLETED");
    result.add("webviewUrl", survey.get("webviewUrl"));
    JsonArray items = new JsonArray();
    for (JsonElement element : survey.getAsJsonArray("questions")) {
      JsonObject item = element.getAsJsonObject().deepCopy();
      JsonArray values = new JsonArray();
      if (answers.has(text(item, "attributeName"))) {
        for (JsonElement key : answers.getAsJsonArray(text(item, "attributeName"))) {
          JsonObject value = new JsonObject();
          value.add("value", key);
          values.add(value);
        }
      }
      item.add("attributeValues", values);
      items.add(item);
    }
    result.add("editSurvey", items);
    return result;
  }

  /**
   * Keeps the customer's answers: each question by its key with the keys of the picked options; an
   * unknown question or option, or more options than the question allows (one for a pick list), is 400.
   */
  private Reply answerSurvey(JsonObject customer, JsonObject body) {
    JsonObject answers = new JsonObject();
    for (JsonElement element : body.getAsJsonArray("data")) {
      JsonObject answer = element.getAsJsonObject();
      JsonObject question = null;
      for (JsonElement candidate : survey.getAsJsonArray("questions")) {
        if (text(candidate.getAsJsonObject(), "attributeName").equals(text(answer, "key"))) {
          question = candidate.getAsJsonObject();
        }
      }
      if (question == null) {
        return error(400, "UNKNOWN_SURVEY_ITEM");
      }
      JsonObject config = question.getAsJsonObject("attributeConfig");
      int max = text(config, "attributeType").equals("MultiPicklist") && config.has("attributeMaxItems")
          ? config.get("attributeMaxItems").getAsInt() : 1;
      JsonArray keys = answer.getAsJsonArray("optionKeys");
      if (keys.size() > max) {
        return error(400, "TOO_MANY_OPTIONS");
      }
      for (JsonElement key : keys) {
        boolean known = false;
        for (JsonElement option : config.getAsJsonArray("attributePicklistValues")) {
          known |= text(option.getAsJsonObject(), "value").equals(key.getAsString());
        }
        if (!known) {
          return error(400, "UNKNOWN_SURVEY_OPTION");
        }
      }
      answers.add(text(answer, "key"), keys.deepCopy());
    }
    customer.add("surveyAnswers", answers);
    return ok(JsonNull.INSTANCE);
  }

  /** Forgets the customer's payment PIN, as if none had been set. */
  public synchronized void forgetPin(String email) {
    byEmail(email).remove("hashedPin");
  }

  /** The customer as the backend keeps it now (the personal data the app edits). */
  public synchronized JsonObject customer(String email) {
    return customerJson(byEmail(email));
  }

  /** Tier celebrations (tc): the customer's loyalty membership moves to [tier] (a TierLevel name), as a tier-up does. */
  public synchronized void setTier(String email, String tier) {
    loyaltyMember(byEmail(email)).getAsJsonObject("tier").addProperty("currentTier", tier);
  }

  /** The customer becomes an employee. */
  public synchronized void setEmployee(String email) {
    byEmail(email).addProperty("employeeStatus", "EMPLOYEE");
  }

  /** How many stickers the customer has collected now (what the backend holds). */
  public synchronized int collectedStickers(String email) {
    return loyaltyMember(byEmail(email)).getAsJsonObject("sticker").get("collectedStickers").getAsInt();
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
    customer.addProperty("referralCode", "REF" + (100000 + customers.size()));
    customer.add("consents", new JsonArray());
    customers.put(customer.get("customerID").getAsString(), customer);
    return ok(loginResult(customer));
  }

  /**
   * Sign-up or sign-in with an identity provider's token (Google's ID token or Facebook's access
   * token, checked with their issuer stand-in, idp.IdTokens, for the app's client or app id): a
   * known e-mail is signed in; a new
   * one gets what the provider told about it, and with the registration data entered is
   * registered (its e-mail verified by the provider) and signed in.
   */
  private Reply signUpInIdp(JsonObject body) {
    String audience = "GOOGLE".equals(text(body, "idp")) ? GOOGLE_CLIENT_ID
        : "FACEBOOK".equals(text(body, "idp")) ? FACEBOOK_APP_ID : null;
    JsonObject claims = audience == null ? null : idp.IdTokens.verify(text(body, "token"), audience);
    if (claims == null) {
      return error(401, "INVALID_IDP_TOKEN");
    }
    if (!claims.has("email")) {
      // The provider shares no e-mail address (a Facebook account made with a phone number): no account without one.
      return error(400, "IDP_EMAIL_MISSING");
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

  /**
   * Adds the request's billing address (a new id; the customer's first one becomes primary) or, with
   * [replace], changes the one with its id. Country, postal code and city are required, and street
   * with house number unless a parcel number is given; a company address needs its name and tax number.
   */
  private Reply saveBillingAddress(JsonObject customer, JsonObject body, boolean replace) {
    JsonElement data = body.get("data");
    if (data == null || !data.isJsonObject()) {
      return error(400, "BAD_REQUEST");
    }
    JsonObject address = data.getAsJsonObject().deepCopy();
    boolean business = address.has("isBusinessBillingAddress") && address.get("isBusinessBillingAddress").getAsBoolean();
    boolean hasStreet = !text(address, "street").isBlank() && !text(address, "houseNumber").isBlank();
    if (text(address, "countryCode").isBlank() || text(address, "postalCode").isBlank() || text(address, "city").isBlank()
        || (!hasStreet && text(address, "parcelNumber").isBlank())
        || (business && (text(address, "legalEntityName").isBlank() || text(address, "taxNumber").isBlank()))) {
      return error(400, "INVALID_BILLING_ADDRESS");
    }
    JsonArray addresses = billingAddresses(customer).getAsJsonArray("billingAddresses");
    if (replace) {
      int index = -1;
      for (int i = 0; i < addresses.size(); i++) {
        if (text(addresses.get(i).getAsJsonObject(), "id").equals(text(address, "id"))) {
          index = i;
        }
      }
      if (index < 0) {
        return error(404, "BILLING_ADDRESS_NOT_FOUND");
      }
      addresses.set(index, address);
      // One primary address: the one saved as primary takes it from the others.
      if (address.has("primaryBillingAddress") && address.get("primaryBillingAddress").getAsBoolean()) {
        for (int i = 0; i < addresses.size(); i++) {
          addresses.get(i).getAsJsonObject().addProperty("primaryBillingAddress", i == index);
        }
      }
    } else {
      address.addProperty("id", "ba-" + text(customer, "customerID") + "-" + UUID.randomUUID());
      address.addProperty("primaryBillingAddress", addresses.isEmpty());
      addresses.add(address);
    }
    return ok(billingAddresses(customer));
  }

  /**
   * The company registered under a tax number in a country (digits compared, so 12345678-1-42 and
   * 12345678142 match): its name, tax number and address; 406 for a company not allowed for billing.
   */
  private Reply company(String taxNumber, String countryCode) {
    String digits = taxNumber.replaceAll("\\D", "");
    for (JsonElement element : companies) {
      JsonObject company = element.getAsJsonObject();
      if (text(company, "countryCode").equals(countryCode) && !digits.isEmpty()
          && text(company, "taxNo").replaceAll("\\D", "").equals(digits)) {
        if (company.has("restricted") && company.get("restricted").getAsBoolean()) {
          return error(406, "COMPANY_RESTRICTED");
        }
        JsonObject result = new JsonObject();
        result.addProperty("companyName", text(company, "companyName"));
        result.addProperty("taxNo", text(company, "taxNo"));
        result.add("billingAddress", company.get("billingAddress"));
        return ok(result);
      }
    }
    return error(404, "COMPANY_NOT_FOUND");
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

  // Subscriptions

  /** [member] with "subscriptions": every product, with the customer's subscription to it if bought. */
  private JsonObject withSubscriptions(JsonObject customer, JsonObject member) {
    JsonObject result = member.deepCopy();
    Map<String, JsonObject> own = memberSubscriptions.getOrDefault(customer.get("customerID").getAsString(), Map.of());
    JsonArray subscriptions = new JsonArray();
    for (JsonElement element : subscriptionProducts) {
      JsonObject product = element.getAsJsonObject().deepCopy();
      JsonObject instance = own.get(product.get("id").getAsString());
      if (instance != null) {
        JsonObject shown = instance.deepCopy();
        String lacking = subscriptionLacks(customer, instance);
        if (lacking != null) {
          shown.addProperty("alertBanner", lacking);
        }
        product.add("subscriptionInstance", shown);
      }
      subscriptions.add(product);
    }
    result.add("subscriptions", subscriptions);
    return result;
  }

  /** What the subscription lacks (its card or billing address no longer among the customer's, or none), or null. */
  private String subscriptionLacks(JsonObject customer, JsonObject instance) {
    boolean cardKnown = false;
    for (JsonElement element : fueling.paymentMethods(customer).getAsJsonArray("storedPaymentMethods")) {
      cardKnown |= instance.has("bankCardId") && element.getAsJsonObject().get("id").equals(instance.get("bankCardId"));
    }
    if (!cardKnown) {
      return "PAYMENT_INFORMATION_MISSING";
    }
    boolean addressKnown = false;
    for (JsonElement element : billingAddresses(customer).getAsJsonArray("billingAddresses")) {
      addressKnown |= instance.has("billingAddress")
          && element.getAsJsonObject().get("id").equals(instance.getAsJsonObject("billingAddress").get("id"));
    }
    return addressKnown ? null : "BILLING_ADDRESS_INFORMATION_MISSING";
  }

  /**
   * Renews (auto-renewal on again), cancels (no renewal; valid until its end), or moves to another
   * card or billing address the customer's subscription that the request names. An unknown one is
   * 404; renewing an active or cancelling a cancelled one is 409.
   */
  private Reply changeSubscription(JsonObject customer, JsonObject body, String change) {
    JsonObject request = body.getAsJsonObject("data");
    String customerId = customer.get("customerID").getAsString();
    JsonObject instance = memberSubscriptions.getOrDefault(customerId, Map.of()).get(text(request, "subscriptionId"));
    if (instance == null || !instance.get("id").getAsString().equals(text(request, "subscriptionInstanceId"))) {
      return error(404, "SUBSCRIPTION_NOT_FOUND");
    }
    boolean cancelled = "CANCELLED".equals(instance.get("status").getAsString());
    String title;
    switch (change) {
      case "RENEW":
        if (!cancelled) {
          return error(409, "SUBSCRIPTION_ACTIVE");
        }
        instance.addProperty("status", "ACTIVE");
        title = "Subscription renewed";
        break;
      case "CANCEL":
        if (cancelled) {
          return error(409, "SUBSCRIPTION_CANCELLED");
        }
        instance.addProperty("status", "CANCELLED");
        title = "Subscription cancelled";
        break;
      case "CARD":
        instance.addProperty("bankCardId", request.getAsJsonObject("paymentMethod").get("id").getAsString());
        title = "Payment card changed";
        break;
      default:
        JsonObject address = new JsonObject();
        address.addProperty("id", text(request, "billingAddressId"));
        instance.add("billingAddress", address);
        title = "Billing address changed";
    }
    addSubscriptionActivity(customerId, title, null, null, text(request, "subscriptionId"));
    return ok(JsonNull.INSTANCE);
  }

  /**
   * Buys a subscription product (body {"data": SubscriptionPaymentRequest}, header hashedPin): with
   * the right PIN and one of the customer's cards the bank takes, the customer's subscription starts
   * for a month; a card the bank refuses gets "Refused". A wrong PIN is 403, an unknown product 404,
   * a product already subscribed 409.
   */
  private Reply buySubscription(JsonObject customer, JsonObject body) {
    JsonElement pin = body.get("hashedPin");
    if (!customer.has("hashedPin") || pin == null || !customer.get("hashedPin").equals(pin)) {
      return error(403, "WRONG_PIN");
    }
    JsonObject request = body.getAsJsonObject("data");
    String productId = text(request, "subscriptionId");
    JsonObject product = null;
    for (JsonElement element : subscriptionProducts) {
      if (element.getAsJsonObject().get("id").getAsString().equals(productId)) {
        product = element.getAsJsonObject();
      }
    }
    String customerId = customer.get("customerID").getAsString();
    Map<String, JsonObject> own = memberSubscriptions.computeIfAbsent(customerId, id -> new LinkedHashMap<>());
    if (product == null) {
      return error(404, "SUBSCRIPTION_NOT_FOUND");
    }
    if (own.containsKey(productId)) {
      return error(409, "SUBSCRIPTION_ACTIVE");
    }
    JsonObject card = null;
    for (JsonElement element : fueling.paymentMethods(customer).getAsJsonArray("storedPaymentMethods")) {
      if (element.getAsJsonObject().get("id").getAsString().equals(text(request, "storedPaymentMethodId"))) {
        card = element.getAsJsonObject();
      }
    }
    JsonObject result = new JsonObject();
    result.addProperty("pspReference", "psp-" + UUID.randomUUID());
    if (card == null || card.has("refusalReason")) {
      result.addProperty("resultCode", "Refused");
      result.addProperty("refusalReason", card == null ? "UNKNOWN_CARD" : card.get("refusalReason").getAsString());
      return ok(result);
    }
    double price = product.get(product.get("discountedPrice").isJsonNull() ? "price" : "discountedPrice").getAsDouble();
    JsonObject instance = new JsonObject();
    instance.addProperty("id", "si-" + UUID.randomUUID());
    instance.addProperty("status", "ACTIVE");
    instance.addProperty("validTo", java.time.LocalDate.now().plusMonths(1).toString());
    instance.addProperty("bankCardId", card.get("id").getAsString());
    if (!text(request, "billingAddressId").isEmpty()) {
      JsonObject address = new JsonObject();
      address.addProperty("id", text(request, "billingAddressId"));
      instance.add("billingAddress", address);
    }
    own.put(productId, instance);
    addSubscriptionActivity(customerId, "Subscription bought", price, product.get("currency").getAsString(), productId);
    result.addProperty("resultCode", "Authorised");
    return ok(result);
  }

  private String addSubscriptionActivity(String customerId, String title, Double amount, String currency, String productId) {
    JsonObject activity = new JsonObject();
    String id = "act-" + subscriptionSerial.incrementAndGet();
    activity.addProperty("id", id);
    activity.addProperty("customerID", customerId);
    activity.addProperty("title", title);
    activity.addProperty("date", java.time.LocalDate.now().toString());
    activity.addProperty("amount", amount);
    activity.addProperty("currency", currency);
    activity.addProperty("status", "COMPLETED");
    for (JsonElement product : subscriptionProducts) {
      if (product.getAsJsonObject().get("id").getAsString().equals(productId)) {
        activity.addProperty("description", product.getAsJsonObject().get("title").getAsString());
      }
    }
    subscriptionActivities.put(id, activity);
    return id;
  }

  /** One entry of the customer's recent points activity; another customer's or an unknown id is not found. */
  private Reply recentActivity(JsonObject customer, String id) {
    for (JsonElement activity : list(customer, "recentOrders")) {
      if (text(activity.getAsJsonObject(), "id").equals(id)) {
        return ok(activity);
      }
    }
    return error(404, "ACTIVITY_NOT_FOUND");
  }

  private Reply subscriptionActivity(JsonObject customer, String id) {
    JsonObject activity = subscriptionActivities.get(id);
    if (activity == null || !activity.get("customerID").equals(customer.get("customerID"))) {
      return error(404, "ACTIVITY_NOT_FOUND");
    }
    JsonObject result = activity.deepCopy();
    result.remove("customerID");
    return ok(result);
  }

  /** The ids of this e-mail's customer's subscription activities, oldest first (what the activity list shows). */
  public synchronized java.util.List<String> subscriptionActivities(String email) {
    JsonElement customerId = byEmail(email).get("customerID");
    java.util.List<String> ids = new java.util.ArrayList<>();
    subscriptionActivities.forEach((id, activity) -> {
      if (activity.get("customerID").equals(customerId)) {
        ids.add(id);
      }
    });
    return ids;
  }

  /** The status of this e-mail's customer's subscription to the product (ACTIVE, CANCELLED), or null if not bought. */
  public synchronized String subscriptionStatus(String email, String productId) {
    JsonObject instance = memberSubscriptions.getOrDefault(byEmail(email).get("customerID").getAsString(), Map.of()).get(productId);
    return instance == null ? null : instance.get("status").getAsString();
  }

  /** A field of this e-mail's customer's subscription to the product (bankCardId, ...), or null. */
  public synchronized JsonElement subscriptionField(String email, String productId, String field) {
    JsonObject instance = memberSubscriptions.getOrDefault(byEmail(email).get("customerID").getAsString(), Map.of()).get(productId);
    return instance == null ? null : instance.get(field);
  }

  private static Reply error(int status, String code) {
    JsonObject body = new JsonObject();
    body.add("data", JsonNull.INSTANCE);
    body.addProperty("errorCode", code);
    return new Reply(status, body);
  }
}
