/*
 * Holds one int constant, key, fixed at 0 and marked with IdentifierNameString.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ActivityDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
