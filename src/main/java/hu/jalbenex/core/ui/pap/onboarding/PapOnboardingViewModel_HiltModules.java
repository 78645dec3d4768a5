/*
 * Groups two empty Dagger modules for PapOnboardingViewModel: KeyModule in
 * ActivityRetainedComponent and BindsModule in ViewModelComponent. Private constructors block
 * instantiating the holder and either module from outside.
 */
package hu.jalbenex.core.ui.pap.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PapOnboardingViewModel.class
)
public final class PapOnboardingViewModel_HiltModules {
  private PapOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
