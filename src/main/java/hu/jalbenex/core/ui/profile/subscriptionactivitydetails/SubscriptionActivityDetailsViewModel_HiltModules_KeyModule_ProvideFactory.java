/*
 * Dagger Factory for the ViewModel's key module. get() takes no dependencies and returns the
 * shared Boolean.TRUE instance on every call, so callers always receive an identical, non-null
 * value.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails;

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
public final class SubscriptionActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SubscriptionActivityDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
