/*
 * Factory typed for FuelingInfoPresenter whose get never returns an instance. Every call throws
 * NullPointerException, which reaches whoever asks this factory for a presenter.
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
public final class FuelingInfoPresenter_Factory implements Factory<FuelingInfoPresenter> {
  @Override
  public FuelingInfoPresenter get() {
    throw new NullPointerException();
  }
}
