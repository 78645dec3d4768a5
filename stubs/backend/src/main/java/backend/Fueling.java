// Pay at the pump on the stand-in backend (part of backend.Backend): the pump stations and their
// pumps, the customers' stored cards, and fuel transactions kept in memory. A transaction moves on
// one state each time the app polls it, as a pump would report: reserved, ready (nozzle lifted),
// fuelling, finished, and then paid (prepaid) or waiting for the payment after fuelling (post-paid).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Fueling {

  /** A request the backend turns down with this HTTP status and error code. */
  static final class Refused extends Exception {
    final int status;
    final String code;

    Refused(int status, String code) {
      super(code);
      this.status = status;
      this.code = code;
    }
  }

  /** The states a fuel transaction goes through, in order (FuelTransactionState in the app). */
  private static final String[] PREPAID_STATES =
      {"PUMP_RESERVED", "READY_TO_FUEL", "FUELING", "FUELING_FINISHED", "COMPLETED"};
  private static final String[] POSTPAID_STATES =
      {"PUMP_RESERVED", "READY_TO_FUEL", "FUELING", "FUELING_FINISHED", "WAITING_FOR_PAYMENT"};

  private final JsonArray pumpStations;
  private final JsonObject paymentMethods;
  private final JsonArray amounts;
  /** The least and the most a prepaid fuelling may be paid (minor units). */
  private final JsonObject limits;
  /** Fuel transactions by id. */
  private final Map<String, JsonObject> transactions = new LinkedHashMap<>();

  Fueling(JsonObject seed) {
    pumpStations = seed.getAsJsonArray("pumpStations").deepCopy();
    paymentMethods = seed.getAsJsonObject("paymentMethods").deepCopy();
    amounts = seed.getAsJsonArray("fuelingAmounts").deepCopy();
    limits = seed.getAsJsonObject("fuelingAmountLimits").deepCopy();
  }

  private JsonObject station(String stationId) throws Refused {
    for (JsonElement station : pumpStations) {
      if (station.getAsJsonObject().get("id").getAsString().equals(stationId)) {
        return station.getAsJsonObject();
      }
    }
    throw new Refused(404, "PUMP_STATION_NOT_FOUND");
  }

  private JsonObject pump(String stationId, int pumpNumber) throws Refused {
    for (JsonElement pump : station(stationId).getAsJsonArray("pumps")) {
      if (pump.getAsJsonObject().get("pumpNumber").getAsInt() == pumpNumber) {
        return pump.getAsJsonObject();
      }
    }
    throw new Refused(404, "PUMP_NOT_FOUND");
  }

  /** The station and its pumps; with a pump id, only that pump (an unknown one: none). */
  JsonObject pumps(String stationId, String pumpId) throws Refused {
    JsonObject station = station(stationId).deepCopy();
    JsonArray pumps = station.remove("pumps").getAsJsonArray();
    JsonArray selected = new JsonArray();
    for (JsonElement pump : pumps) {
      if (pumpId == null || pumpId.isEmpty() || pump.getAsJsonObject().get("pumpNumber").getAsString().equals(pumpId)) {
        selected.add(pump);
      }
    }
    JsonObject result = new JsonObject();
    result.add("pumpStation", station);
    result.add("fuelPumps", selected);
    return result;
  }

  JsonObject amounts() {
    JsonObject result = new JsonObject();
    result.add("fuelingAmounts", amounts);
    result.add("minimumAmount", limits.get("minimumAmount"));
    result.add("maximumAmount", limits.get("maximumAmount"));
    return result;
  }

  /** The customer's stored cards, as the checkout's payment methods. */
  JsonObject paymentMethods(JsonObject customer) {
    JsonObject result = new JsonObject();
    JsonElement cards = paymentMethods.get(customer.get("customerID").getAsString());
    result.add("storedPaymentMethods", cards == null ? new JsonArray() : cards);
    // A new card is the one kind of payment the checkout's card form takes.
    JsonObject card = new JsonObject();
    card.addProperty("type", "scheme");
    card.addProperty("name", "Card");
    JsonArray kinds = new JsonArray();
    kinds.add(card);
    result.add("paymentMethods", kinds);
    return result;
  }

  private JsonObject card(JsonObject customer, String cardId) {
    JsonElement cards = paymentMethods.get(customer.get("customerID").getAsString());
    if (cards != null) {
      for (JsonElement card : cards.getAsJsonArray()) {
        if (card.getAsJsonObject().get("id").getAsString().equals(cardId)) {
          return card.getAsJsonObject();
        }
      }
    }
    return null;
  }

  /**
   * A new card from the checkout's card form (body {"data": PaymentsRequest with paymentMethod}): a
   * card whose number fails the Luhn check, that has expired, or has no 3-4 digit security code is
   * "Refused"; else it joins the customer's stored cards.
   */
  JsonObject saveCard(JsonObject customer, JsonObject body) throws Refused {
    JsonElement method = body.getAsJsonObject("data").get("paymentMethod");
    if (method == null || !method.isJsonObject()) {
      throw new Refused(400, "NO_PAYMENT_METHOD");
    }
    JsonObject entered = method.getAsJsonObject();
    String number = text(entered, "cardNumber");
    String month = text(entered, "expiryMonth");
    String year = text(entered, "expiryYear");
    JsonObject result = new JsonObject();
    result.addProperty("pspReference", "psp-" + UUID.randomUUID());
    String refusal = !luhn(number) ? "INVALID_CARD_NUMBER"
        : !month.matches("0?[1-9]|1[0-2]") || !year.matches("\\d{4}")
            || java.time.YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(java.time.YearMonth.now())
            ? "EXPIRED_CARD" : !text(entered, "securityCode").matches("\\d{3,4}") ? "CVC_DECLINED" : null;
    if (refusal != null) {
      result.addProperty("resultCode", "Refused");
      result.addProperty("refusalReason", refusal);
      return result;
    }
    String customerId = customer.get("customerID").getAsString();
    if (!paymentMethods.has(customerId)) {
      paymentMethods.add(customerId, new JsonArray());
    }
    JsonArray cards = paymentMethods.getAsJsonArray(customerId);
    JsonObject card = new JsonObject();
    card.addProperty("id", "card-" + UUID.randomUUID());
    card.addProperty("type", "scheme");
    card.addProperty("brand", number.startsWith("4") ? "visa" : number.matches("5[1-5].*|2[2-7].*") ? "mc" : "card");
    card.addProperty("lastFour", number.substring(number.length() - 4));
    card.addProperty("expiryMonth", month.length() == 1 ? "0" + month : month);
    card.addProperty("expiryYear", year);
    card.addProperty("holderName", text(entered, "holderName"));
    cards.add(card);
    result.addProperty("resultCode", "Authorised");
    return result;
  }

  private static String text(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  /** Whether the card number is 12-19 digits and passes the Luhn check. */
  private static boolean luhn(String number) {
    if (!number.matches("\\d{12,19}")) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < number.length(); i++) {
      int digit = number.charAt(number.length() - 1 - i) - '0';
      sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
    }
    return sum % 10 == 0;
  }

  private static void checkPin(JsonObject customer, JsonObject body) throws Refused {
    JsonElement pin = body.get("hashedPin");
    if (!customer.has("hashedPin") || pin == null || !customer.get("hashedPin").getAsString().equals(pin.getAsString())) {
      throw new Refused(403, "WRONG_PIN");
    }
  }

  /** Reserves the pump for a new transaction; a pump that is busy or out of order can't be reserved. */
  private JsonObject reserve(JsonObject customer, String stationId, int pumpNumber, String type) throws Refused {
    JsonObject pump = pump(stationId, pumpNumber);
    for (JsonObject transaction : transactions.values()) {
      if (transaction.get("stationId").getAsString().equals(stationId)
          && transaction.get("pumpNumber").getAsInt() == pumpNumber && !isClosed(transaction)) {
        throw new Refused(503, "PUMP_NOT_AVAILABLE");
      }
    }
    if (!"AVAILABLE".equals(pump.get("status").getAsString())) {
      throw new Refused(503, "PUMP_NOT_AVAILABLE");
    }
    JsonObject transaction = new JsonObject();
    transaction.addProperty("fuelTransactionId", "ft-" + UUID.randomUUID());
    transaction.addProperty("customerId", customer.get("customerID").getAsString());
    transaction.addProperty("type", type);
    transaction.addProperty("stationId", stationId);
    transaction.addProperty("pumpNumber", pumpNumber);
    transaction.addProperty("step", 0);
    transactions.put(transaction.get("fuelTransactionId").getAsString(), transaction);
    return transaction;
  }

  private static boolean isClosed(JsonObject transaction) {
    String state = state(transaction);
    return "COMPLETED".equals(state) || "CANCELLED".equals(state);
  }

  private static String state(JsonObject transaction) {
    if (transaction.has("closedState")) {
      return transaction.get("closedState").getAsString();
    }
    String[] states = "PREPAID".equals(transaction.get("type").getAsString()) ? PREPAID_STATES : POSTPAID_STATES;
    return states[transaction.get("step").getAsInt()];
  }

  /**
   * A prepaid fuelling (body {"data": PaymentsRequest}, header hashedPin): the stored card pays the
   * amount in advance and the pump is reserved for it. A card the bank refuses gets "Refused".
   */
  JsonObject prepay(JsonObject customer, JsonObject body) throws Refused {
    checkPin(customer, body);
    JsonObject data = body.getAsJsonObject("data");
    JsonObject card = card(customer, data.get("storedPaymentMethodId").getAsString());
    long amount = data.getAsJsonObject("amount").get("value").getAsLong();
    JsonObject result = new JsonObject();
    result.addProperty("pspReference", "psp-" + UUID.randomUUID());
    boolean outOfLimits = amount < limits.get("minimumAmount").getAsLong() || amount > limits.get("maximumAmount").getAsLong();
    if (card == null || card.has("refusalReason") || outOfLimits) {
      result.addProperty("resultCode", "Refused");
      result.addProperty("refusalReason", card == null ? "UNKNOWN_CARD" : outOfLimits ? "INVALID_AMOUNT"
          : card.get("refusalReason").getAsString());
      return result;
    }
    JsonObject transaction = reserve(customer, data.get("stationId").getAsString(), data.get("pumpNumber").getAsInt(), "PREPAID");
    transaction.addProperty("authorisedAmount", amount);
    transaction.addProperty("cardId", card.get("id").getAsString());
    result.addProperty("resultCode", "Authorised");
    result.addProperty("transactionId", transaction.get("fuelTransactionId").getAsString());
    return result;
  }

  /**
   * A fuelling paid afterwards (body {"data": PostpaidGWRequest}): the pump is reserved, nothing is
   * charged yet; the header the app sends beside it (the card's token) is kept with it.
   */
  JsonObject startPostpaid(JsonObject customer, JsonObject body) throws Refused {
    JsonObject data = body.getAsJsonObject("data");
    JsonObject transaction = reserve(customer, data.get("storeId").getAsString(), Integer.parseInt(data.get("pumpId").getAsString()), "POSTPAID");
    transaction.addProperty("safeToken", text(body, "hashedPin"));
    JsonObject result = new JsonObject();
    result.addProperty("transactionId", transaction.get("fuelTransactionId").getAsString());
    return result;
  }

  /**
   * Pays a post-paid fuelling that waits for its payment (body {"data": TransactionPaymentRequest},
   * header hashedPin): the stored card pays the total the pump measured; a card the bank refuses, or
   * an amount other than the total, gets "Refused". Once paid, the transaction is completed.
   */
  JsonObject postpay(JsonObject customer, String id, JsonObject body) throws Refused {
    checkPin(customer, body);
    JsonObject transaction = transaction(customer, id);
    if (!"WAITING_FOR_PAYMENT".equals(state(transaction))) {
      throw new Refused(409, "NOT_WAITING_FOR_PAYMENT");
    }
    JsonObject data = body.getAsJsonObject("data");
    JsonObject card = card(customer, text(data, "storedPaymentMethodId"));
    JsonElement amount = data.has("amount") ? data.getAsJsonObject("amount").get("value") : null;
    JsonObject result = new JsonObject();
    result.addProperty("pspReference", "psp-" + UUID.randomUUID());
    result.addProperty("transactionId", id);
    boolean wrongAmount = amount == null || amount.getAsLong() != transaction.get("totalAmount").getAsLong();
    if (card == null || card.has("refusalReason") || wrongAmount) {
      result.addProperty("resultCode", "Refused");
      result.addProperty("refusalReason", card == null ? "UNKNOWN_CARD" : wrongAmount ? "INVALID_AMOUNT"
          : card.get("refusalReason").getAsString());
      return result;
    }
    transaction.addProperty("cardId", card.get("id").getAsString());
    transaction.addProperty("closedState", "COMPLETED");
    result.addProperty("resultCode", "Authorised");
    return result;
  }

  /** The customer's fuel transaction that is not closed yet (none: no id), as it stands now. */
  JsonObject ongoing(JsonObject customer) {
    JsonObject result = new JsonObject();
    for (JsonObject transaction : transactions.values()) {
      if (transaction.get("customerId").getAsString().equals(customer.get("customerID").getAsString()) && !isClosed(transaction)) {
        result.addProperty("fuelTransactionId", transaction.get("fuelTransactionId").getAsString());
        result.addProperty("fuelTransactionState", state(transaction));
        result.addProperty("stationId", transaction.get("stationId").getAsString());
        result.addProperty("pumpNumber", transaction.get("pumpNumber").getAsInt());
      }
    }
    return result;
  }

  private JsonObject transaction(JsonObject customer, String id) throws Refused {
    JsonObject transaction = transactions.get(id);
    if (transaction == null || !transaction.get("customerId").getAsString().equals(customer.get("customerID").getAsString())) {
      throw new Refused(404, "TRANSACTION_NOT_FOUND");
    }
    return transaction;
  }

  /**
   * The transaction's state as the pump reports it now: each poll moves it on one state, up to the
   * last state of its kind; while fuelling, the litres and the price so far.
   */
  JsonObject state(JsonObject customer, String id) throws Refused {
    JsonObject transaction = transaction(customer, id);
    String[] states = "PREPAID".equals(transaction.get("type").getAsString()) ? PREPAID_STATES : POSTPAID_STATES;
    int step = transaction.get("step").getAsInt();
    JsonObject pump = pump(transaction.get("stationId").getAsString(), transaction.get("pumpNumber").getAsInt());
    if (!transaction.has("closedState") && pump.has("closesAt") && pump.get("closesAt").getAsString().equals(states[step])) {
      // A pump of the seed that drops the transaction at this state: nobody lifted the nozzle in
      // time (READY_TO_FUEL), or it stopped answering while fuelling (FUELING).
      transaction.addProperty("closedState", "CANCELLED");
    } else if (!transaction.has("closedState") && step < states.length - 1) {
      transaction.addProperty("step", ++step);
      if ("FUELING_FINISHED".equals(states[step])) {
        fuel(transaction);
      }
    }
    JsonObject result = new JsonObject();
    result.addProperty("fuelTransactionId", id);
    result.addProperty("fuelTransactionState", state(transaction));
    result.addProperty("fuelTransactionStateMuleValue", state(transaction));
    return result;
  }

  /** The pump's meter at the end of fuelling: up to the paid amount (prepaid) or a full tank (post-paid). */
  private void fuel(JsonObject transaction) throws Refused {
    JsonObject pump = pump(transaction.get("stationId").getAsString(), transaction.get("pumpNumber").getAsInt());
    long pricePerLitre = pump.get("pricePerLitre").getAsLong();
    double litres = transaction.has("authorisedAmount")
        ? Math.min(pump.get("tankLitres").getAsDouble(), transaction.get("authorisedAmount").getAsDouble() / pricePerLitre)
        : pump.get("tankLitres").getAsDouble();
    litres = Math.floor(litres * 100) / 100;
    transaction.addProperty("litres", litres);
    transaction.addProperty("fuelType", pump.get("fuelType").getAsString());
    transaction.addProperty("pricePerLitre", pricePerLitre);
    transaction.addProperty("totalAmount", Math.round(litres * pricePerLitre));
    transaction.addProperty("date", java.time.LocalDate.now().toString());
  }

  /** The receipt of a fuelling, once its pump finished. */
  JsonObject summary(JsonObject customer, String id) throws Refused {
    JsonObject transaction = transaction(customer, id);
    if (!transaction.has("totalAmount")) {
      throw new Refused(409, "FUELING_NOT_FINISHED");
    }
    JsonObject station = station(transaction.get("stationId").getAsString());
    JsonObject summary = new JsonObject();
    summary.addProperty("fuelTransactionId", id);
    summary.addProperty("state", state(transaction));
    summary.addProperty("stationName", station.get("name").getAsString());
    summary.addProperty("stationAddress", station.get("address").getAsString());
    summary.addProperty("date", transaction.get("date").getAsString());
    summary.addProperty("pumpNumber", transaction.get("pumpNumber").getAsInt());
    summary.addProperty("fuelType", transaction.get("fuelType").getAsString());
    summary.addProperty("litres", transaction.get("litres").getAsDouble());
    summary.addProperty("pricePerLitre", transaction.get("pricePerLitre").getAsLong());
    summary.addProperty("totalAmount", transaction.get("totalAmount").getAsLong());
    summary.addProperty("paid", "COMPLETED".equals(state(transaction)));
    return summary;
  }

  /** Quits a fuelling that has not started yet: the pump is released and nothing is charged. */
  void delete(JsonObject customer, String id) throws Refused {
    JsonObject transaction = transaction(customer, id);
    String state = state(transaction);
    if (!"PUMP_RESERVED".equals(state) && !"READY_TO_FUEL".equals(state)) {
      throw new Refused(409, "FUELING_STARTED");
    }
    transaction.addProperty("closedState", "CANCELLED");
  }
}
