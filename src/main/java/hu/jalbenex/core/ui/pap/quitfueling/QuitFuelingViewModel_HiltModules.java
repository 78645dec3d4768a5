/*
 * Holds two empty Dagger modules, both installed in ActivityRetainedComponent, and records
 * QuitFuelingViewModel as their originating class; neither module declares any bindings.
 */
package hu.jalbenex.core.ui.pap.quitfueling;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuitFuelingViewModel.class
)
public final class QuitFuelingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
