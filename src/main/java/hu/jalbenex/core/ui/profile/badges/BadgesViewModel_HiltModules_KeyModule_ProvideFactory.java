/*
 * Dagger factory whose get() hands back Boolean.TRUE; a nested holder class creates an instance of
 * the factory in its static initializer.
 */
package hu.jalbenex.core.ui.profile.badges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BadgesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The factory has no fields or inputs, so every call returns the same boxed constant.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates an instance when the holder class is loaded.
    static {
      new BadgesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
