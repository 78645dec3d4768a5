/*
 * Holds a single public compile-time constant, keyValue, that is set to 0 for the KeyModule key.
 */
package hu.jalbenex.core.ui.pap.postpayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PostPaymentFuelingOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A static final int with a literal initialiser, so readers get the value inlined.
   */
  public static final int keyValue = 0;
}
