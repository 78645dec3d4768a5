/*
 * Holds one compile-time int constant for the key module's provide binding, marked with Dagger's
 * identifier-name-string annotation.
 */
package hu.jalbenex.core.ui.profile.badges;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BadgesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;
}
