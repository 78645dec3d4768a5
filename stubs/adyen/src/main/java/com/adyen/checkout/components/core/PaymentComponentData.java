/*
 * Stand-in for the Adyen checkout library's payment component data (Adyen checkout 5.x is not
 * served by the registry): the payment the shopper submitted in the drop-in, the payment method
 * (a stored card's id) and the amount.
 */
package com.adyen.checkout.components.core;

public class PaymentComponentData {
  private final String paymentMethodType;
  private final String storedPaymentMethodId;
  private final Amount amount;

  public PaymentComponentData(String paymentMethodType, String storedPaymentMethodId, Amount amount) {
    this.paymentMethodType = paymentMethodType;
    this.storedPaymentMethodId = storedPaymentMethodId;
    this.amount = amount;
  }

  public String getPaymentMethodType() {
    return paymentMethodType;
  }

  public String getStoredPaymentMethodId() {
    return storedPaymentMethodId;
  }

  public Amount getAmount() {
    return amount;
  }
}
