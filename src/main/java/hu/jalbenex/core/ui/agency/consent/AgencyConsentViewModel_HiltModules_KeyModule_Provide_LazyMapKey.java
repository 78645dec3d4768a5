/*
 * Holds one public constant, value, fixed at 0 and marked with Dagger's IdentifierNameString
 * annotation.
 */
package hu.jalbenex.core.ui.agency.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AgencyConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
