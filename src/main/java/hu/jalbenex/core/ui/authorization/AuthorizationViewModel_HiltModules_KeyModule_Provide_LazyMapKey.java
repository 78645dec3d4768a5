/*
 * Holds one compile-time int constant, KEY, under Dagger's @IdentifierNameString marker, and
 * nothing else.
 */
package hu.jalbenex.core.ui.authorization;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AuthorizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
