/*
 * Holds a single constant, bindsKeyIndex, fixed at zero and marked for Dagger with
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionActivityDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKeyIndex = 0;
}
