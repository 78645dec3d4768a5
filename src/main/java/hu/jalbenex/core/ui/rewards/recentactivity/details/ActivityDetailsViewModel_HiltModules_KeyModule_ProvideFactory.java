/*
 * Supplies the Boolean for ActivityDetailsViewModel's key module through a single shared factory
 * object.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** A {@link Factory} that always provides {@code true} for the key module. */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class ActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // The constructor is private, so the only instance is the one held in InstanceHolder.
  private ActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // The JVM initializes this holder class on first use of INSTANCE, creating the factory once;
  // every later read returns that same object.
  public static final class InstanceHolder {
    static final ActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
