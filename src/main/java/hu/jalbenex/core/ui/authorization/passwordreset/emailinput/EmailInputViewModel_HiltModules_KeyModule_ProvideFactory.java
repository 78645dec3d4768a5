/*
 * Factory for the KeyModule entry of EmailInputViewModel: get always returns Boolean.TRUE, and
 * InstanceHolder builds one instance in its static initializer when the holder class first loads.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EmailInputViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
