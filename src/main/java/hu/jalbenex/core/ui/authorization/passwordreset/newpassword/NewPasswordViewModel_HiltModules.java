package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds two Hilt modules; neither declares any binding as written.
 */
@OriginatingElement
public final class NewPasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }
}
