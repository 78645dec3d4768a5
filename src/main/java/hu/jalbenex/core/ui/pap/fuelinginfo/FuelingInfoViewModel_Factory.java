/*
 * Factory typed for FuelingInfoViewModel with no state. Each get call throws NullPointerException
 * rather than building a FuelingInfoViewModel, so callers see that exception.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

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
public final class FuelingInfoViewModel_Factory implements Factory<FuelingInfoViewModel> {
  @Override
  public FuelingInfoViewModel get() {
    throw new NullPointerException();
  }
}
