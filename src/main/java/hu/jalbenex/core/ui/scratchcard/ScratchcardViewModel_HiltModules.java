/*
 * Groups two Dagger modules that declare no bindings: BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent, and both are tied to
 * ScratchcardViewModel through OriginatingElement.
 */
package hu.jalbenex.core.ui.scratchcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ScratchcardViewModel.class)
public final class ScratchcardViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
