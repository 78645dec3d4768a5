/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call; the nested InstanceHolder creates
 * an instance in its static initializer the first time that holder class is initialized.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkPlasticCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new LinkPlasticCardViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
