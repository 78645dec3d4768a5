/*
 * Stand-in for the Adyen checkout library's Amount (Adyen checkout 5.x is not served by the
 * registry): a currency code and a value in minor units.
 */
package com.adyen.checkout.components.core;

public class Amount {
  private String currency;
  private long value;

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public long getValue() {
    return value;
  }

  public void setValue(long value) {
    this.value = value;
  }
}
