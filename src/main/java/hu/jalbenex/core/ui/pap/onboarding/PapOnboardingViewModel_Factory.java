/*
 * Declares PapOnboardingViewModel_Factory, a dagger Factory typed to PapOnboardingViewModel with a
 * single get method.
 */
package hu.jalbenex.core.ui.pap.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PapOnboardingViewModel_Factory implements Factory<PapOnboardingViewModel> {
  @Override
  public final PapOnboardingViewModel get() {
    throw null;
  }
}
