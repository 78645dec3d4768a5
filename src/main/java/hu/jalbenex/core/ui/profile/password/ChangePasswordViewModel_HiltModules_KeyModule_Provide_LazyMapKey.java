/*
 * Holds one int constant, KEY, in a class marked DaggerGenerated and IdentifierNameString.
 */
package hu.jalbenex.core.ui.profile.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
