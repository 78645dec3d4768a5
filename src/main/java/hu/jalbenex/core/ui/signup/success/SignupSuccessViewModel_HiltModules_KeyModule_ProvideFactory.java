package hu.jalbenex.core.ui.signup.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignupSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  /**
   * Always returns the same boxed TRUE, so repeated calls allocate nothing.
   */
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Only constructs an instance when the holder loads; it is not kept.
    static {
      new SignupSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
