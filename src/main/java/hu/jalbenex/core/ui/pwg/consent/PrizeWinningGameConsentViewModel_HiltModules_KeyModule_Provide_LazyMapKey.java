package hu.jalbenex.core.ui.pwg.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class that defines a key when using a multibinding on {@link PrizeWinningGameConsentViewModel}
 */
@IdentifierNameString
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
@DaggerGenerated
public final class PrizeWinningGameConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Compile-time constant, so it is inlined into callers. Changing it means recompiling them.
  public static final int key = 0;
}
