/*
 * Dagger Factory for the subscription activity details ViewModel, carrying scope and qualifier
 * metadata annotations and suppressing unchecked, raw-type and Kotlin-internal warnings.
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
public final class SubscriptionActivityDetailsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
