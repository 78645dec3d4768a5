/*
 * Holds the bindsKey constant used as the lazy map key for the view model's binds entry.
 */
package hu.jalbenex.core.ui.challenges.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChallengeDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
