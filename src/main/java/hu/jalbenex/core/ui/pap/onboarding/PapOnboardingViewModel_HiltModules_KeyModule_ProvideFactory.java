/*
 * Factory for KeyModule's Boolean binding; get always returns Boolean.TRUE, so every caller
 * receives the same value.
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
    "rawtypes",
    "cast"
})
public final class PapOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  // Lazy-holder idiom: the JVM builds INSTANCE only when InstanceHolder is first used, giving one
  // shared factory without locking.
  public static final class InstanceHolder {
    static final PapOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PapOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
