/*
 * Stand-in for the Adyen checkout library's card payment method (Adyen checkout 5.x is not served by
 * the registry): the new card the shopper entered in the drop-in's card form.
 */
package com.adyen.checkout.components.core;

public class CardPaymentMethod {
  private final String type = "scheme";
  private final String cardNumber;
  private final String expiryMonth;
  private final String expiryYear;
  private final String securityCode;
  private final String holderName;

  public CardPaymentMethod(String cardNumber, String expiryMonth, String expiryYear, String securityCode,
      String holderName) {
    this.cardNumber = cardNumber;
    this.expiryMonth = expiryMonth;
    this.expiryYear = expiryYear;
    this.securityCode = securityCode;
    this.holderName = holderName;
  }

  public String getType() {
    return type;
  }
}
