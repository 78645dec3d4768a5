/*
 * Dagger Factory for the my-subscription presenter, annotated with scope and qualifier metadata,
 * with unchecked, raw-type and Kotlin-internal warnings suppressed.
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
public final class MySubscriptionPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
