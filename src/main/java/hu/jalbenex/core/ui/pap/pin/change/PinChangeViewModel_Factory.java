/*
 * A Dagger Factory with empty scope and qualifier metadata and no fields; its get method throws a
 * NullPointerException.
 */
package hu.jalbenex.core.ui.pap.pin.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinChangeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
