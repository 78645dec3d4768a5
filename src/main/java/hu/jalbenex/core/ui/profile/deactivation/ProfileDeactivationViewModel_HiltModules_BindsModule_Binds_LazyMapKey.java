/*
 * Holds a single int constant marked with Dagger's IdentifierNameString annotation; the class
 * declares no other members.
 */
package hu.jalbenex.core.ui.profile.deactivation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProfileDeactivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;
}
