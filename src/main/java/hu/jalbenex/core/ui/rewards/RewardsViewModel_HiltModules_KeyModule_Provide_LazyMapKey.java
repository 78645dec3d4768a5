/*
 * Carries one compile-time int constant, value, equal to 0, marked DaggerGenerated and
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.rewards;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static final int value = 0;
}
