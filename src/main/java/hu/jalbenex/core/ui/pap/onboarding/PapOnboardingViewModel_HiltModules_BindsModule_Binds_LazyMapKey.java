/*
 * Holds bindingKey, an int constant fixed at zero, marked IdentifierNameString, named for
 * PapOnboardingViewModel's BindsModule.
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
public final class PapOnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;
}
