/*
 * Builds a new CouponsViewModel on every invoke, for callers that expect a no-argument Kotlin
 * function.
 */
package app.promotions;

import coupons.CouponsViewModel;

import kotlin.jvm.functions.Function0;

public final class ContentFactory implements Function0 {

  @Override
  public Object invoke() {
    return new CouponsViewModel();
  }
}
