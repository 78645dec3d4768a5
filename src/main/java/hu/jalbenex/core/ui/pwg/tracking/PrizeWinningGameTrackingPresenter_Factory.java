/*
 * Dagger factory class for the tracking presenter, marked with empty scope and qualifier metadata;
 * it has no fields and no constructor parameters, so it takes no dependencies.
 */
package hu.jalbenex.core.ui.pwg.tracking;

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
public final class PrizeWinningGameTrackingPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
