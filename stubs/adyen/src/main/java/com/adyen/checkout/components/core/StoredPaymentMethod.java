/*
 * Stand-in for the Adyen checkout library's StoredPaymentMethod (Adyen checkout 5.x is not served
 * by the registry): a card the shopper stored, as the backend lists it.
 */
package com.adyen.checkout.components.core;

public class StoredPaymentMethod {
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
