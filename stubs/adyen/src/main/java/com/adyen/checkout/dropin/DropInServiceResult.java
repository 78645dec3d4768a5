/*
 * Stand-in for the Adyen drop-in's DropInServiceResult (Adyen checkout 5.x is not served by the
 * registry): what a DropInService answers a submitted payment with.
 */
package com.adyen.checkout.dropin;

public abstract class DropInServiceResult {

  private DropInServiceResult() {
  }

  /** The payment is done; result is what the service hands back to the app. */
  public static final class Finished extends DropInServiceResult {
    private final String result;

    public Finished(String result) {
      this.result = result;
    }

    public String getResult() {
      return result;
    }
  }

  /** The payment failed; reason says why (may be null). */
  public static final class Error extends DropInServiceResult {
    private final String reason;

    public Error(String reason) {
      this.reason = reason;
    }

    public String getReason() {
      return reason;
    }
  }
}
