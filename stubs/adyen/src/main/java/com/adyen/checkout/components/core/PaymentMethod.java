/*
 * Stand-in for the Adyen checkout library's PaymentMethod (Adyen checkout 5.x is not served by the
 * registry): a kind of payment the backend offers for a new payment (a card: type "scheme").
 */
package com.adyen.checkout.components.core;

public class PaymentMethod {
  private String type;
  private String name;
}
