/*
 * Stand-in for the Adyen checkout library's StoredPaymentMethod (Adyen checkout 5.x is not served
 * by the registry): a card the shopper stored, as the backend lists it.
 */
package com.adyen.checkout.components.core;

public class StoredPaymentMethod {
  /** Writes a stored card as the backend reads it back (its fields by name). */
  public static final Serializer SERIALIZER = new Serializer();

  public static final class Serializer {
    public java.util.Map<String, Object> serialize(StoredPaymentMethod method) {
      java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
      json.put("id", method.id);
      json.put("type", method.type);
      json.put("brand", method.brand);
      json.put("lastFour", method.lastFour);
      json.put("expiryMonth", method.expiryMonth);
      json.put("expiryYear", method.expiryYear);
      json.put("holderName", method.holderName);
      return json;
    }
  }

  private String id;
  private String type;
  private String brand;
  private String lastFour;
  private String expiryMonth;
  private String expiryYear;
  private String holderName;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getType() {
    return type;
  }

  public String getBrand() {
    return brand;
  }

  public String getLastFour() {
    return lastFour;
  }

  public String getExpiryMonth() {
    return expiryMonth;
  }

  public String getExpiryYear() {
    return expiryYear;
  }

  public String getHolderName() {
    return holderName;
  }
}
