/*
 * Dagger Factory for CheckLocationViewModel, marked with scope and qualifier metadata. Its get()
 * has no return path, so any caller that asks this factory for an instance gets an exception
 * instead.
 */
package hu.jalbenex.core.ui.pap.checklocation;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CheckLocationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
