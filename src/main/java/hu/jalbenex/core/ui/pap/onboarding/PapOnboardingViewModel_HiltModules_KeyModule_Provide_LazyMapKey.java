/*
 * Holds provideKey, an int constant fixed at zero, marked IdentifierNameString, named for
 * PapOnboardingViewModel's KeyModule.
 */
package hu.jalbenex.core.ui.pap.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PapOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
