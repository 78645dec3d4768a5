/*
 * Stand-in for the Adyen checkout library's PaymentMethodsApiResponse (Adyen checkout 5.x is not
 * served by the registry): the payment methods the backend offers, with the shopper's stored cards.
 */
package com.adyen.checkout.components.core;

import java.util.List;

public class PaymentMethodsApiResponse {
  private List<StoredPaymentMethod> storedPaymentMethods;
  private List<PaymentMethod> paymentMethods;

  public List<PaymentMethod> getPaymentMethods() {
    return paymentMethods;
  }

  public List<StoredPaymentMethod> getStoredPaymentMethods() {
    return storedPaymentMethods;
  }

  public void setStoredPaymentMethods(List<StoredPaymentMethod> storedPaymentMethods) {
    this.storedPaymentMethods = storedPaymentMethods;
  }
}
