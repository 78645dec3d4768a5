/*
 * Holds a single int constant marked with Dagger's IdentifierNameString annotation; the class has
 * no other members.
 */
package hu.jalbenex.core.ui.profile.consents;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConsentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
