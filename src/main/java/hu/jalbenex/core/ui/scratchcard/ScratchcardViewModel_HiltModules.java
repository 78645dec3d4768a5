package hu.jalbenex.core.ui.scratchcard;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@OriginatingElement
public final class ScratchcardViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
