/*
 * Raw Dagger Factory carrying Dagger's generated, scope and qualifier metadata annotations;
 * unchecked and raw-type warnings are suppressed because Factory is implemented without a type
 * argument.
 */
package hu.jalbenex.core.ui.pap.quitfueling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuitFuelingPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
