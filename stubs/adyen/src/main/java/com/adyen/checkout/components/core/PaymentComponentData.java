/*
 * Stand-in for the Adyen checkout library's payment component data (Adyen checkout 5.x is not
 * served by the registry): the payment the shopper submitted in the drop-in, the payment method
 * (a stored card's id, or a new card entered in the drop-in's card form) and the amount.
 */
package com.adyen.checkout.components.core;

public class PaymentComponentData {
  private final String paymentMethodType;
  private final String storedPaymentMethodId;
  private final Amount amount;
  private final CardPaymentMethod paymentMethod;

  public PaymentComponentData(String paymentMethodType, String storedPaymentMethodId, Amount amount) {
    this(paymentMethodType, storedPaymentMethodId, amount, null);
  }

  public PaymentComponentData(String paymentMethodType, String storedPaymentMethodId, Amount amount,
      CardPaymentMethod paymentMethod) {
    this.paymentMethodType = paymentMethodType;
    this.storedPaymentMethodId = storedPaymentMethodId;
    this.amount = amount;
    this.paymentMethod = paymentMethod;
  }

  public CardPaymentMethod getPaymentMethod() {
    return paymentMethod;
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
