/*
 * Dagger Factory for the my-subscription ViewModel key module. get() needs no dependencies and
 * always returns the shared Boolean.TRUE instance, so every caller gets the same non-null value.
 */
package hu.jalbenex.core.ui.profile.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
