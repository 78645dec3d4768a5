/*
 * Dagger Factory for the fuel-amount ViewModel. Throwing null makes get raise a
 * NullPointerException, so it returns no value.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectFuelAmountViewModel_Factory implements Factory {
  // Not usable for creating instances; always throws.
  @Override
  public final Object get() {
    throw null;
  }
}
