/*
 * Exposes one compile-time int constant, bindsKey, fixed at zero, under Dagger's marker
 * annotations.
 */
package hu.jalbenex.core.controller.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
