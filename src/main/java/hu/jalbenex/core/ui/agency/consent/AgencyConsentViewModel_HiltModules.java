/*
 * Groups two empty Dagger modules tied to AgencyConsentViewModel: BindsModule installed in the
 * SingletonComponent and KeyModule in the ActivityRetainedComponent. Neither declares bindings, so
 * installing them adds nothing to either component.
 */
package hu.jalbenex.core.ui.agency.consent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AgencyConsentViewModel.class
)
public final class AgencyConsentViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
