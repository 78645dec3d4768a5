/*
 * Defines one constant, bindsKeyIndex, equal to zero and marked for Dagger with
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.profile.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MySubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKeyIndex = 0;
}
