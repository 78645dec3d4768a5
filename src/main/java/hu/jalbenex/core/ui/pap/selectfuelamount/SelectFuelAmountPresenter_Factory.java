/*
 * Dagger Factory for the fuel-amount presenter. Its get throws a NullPointerException, because
 * throwing null in Java raises one.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectFuelAmountPresenter_Factory implements Factory {
  // Not usable for creating instances; always throws.
  @Override
  public final Object get() {
    throw null;
  }
}
