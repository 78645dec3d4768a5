/*
 * Holds a single int constant named lazyMapKey, marked with Dagger's IdentifierNameString
 * annotation.
 */
package hu.jalbenex.core.controller.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;
}
