/*
 * Dagger Factory typed to SelectFuelAmountOptionsViewModel; its empty scope and qualifier metadata
 * annotations record an unscoped, unqualified binding.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options;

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
public final class SelectFuelAmountOptionsViewModel_Factory implements Factory<SelectFuelAmountOptionsViewModel> {
  @Override
  public SelectFuelAmountOptionsViewModel get() {
    throw null;
  }
}
