/*
 * Holds one int constant, lazyMapKey, under Dagger's IdentifierNameString annotation, and nothing
 * else.
 */
package hu.jalbenex.core.controller.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
