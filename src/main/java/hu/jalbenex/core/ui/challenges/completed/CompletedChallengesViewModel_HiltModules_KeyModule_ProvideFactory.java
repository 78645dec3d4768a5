/*
 * Factory for the KeyModule provide binding of CompletedChallengesViewModel. Each call to get
 * returns Boolean.TRUE, and InstanceHolder constructs one factory when its class is initialized.
 */
package hu.jalbenex.core.ui.challenges.completed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompletedChallengesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CompletedChallengesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
