/*
 * Stateless factory: get() returns Boolean.TRUE every time. The nested InstanceHolder has a static
 * initializer that constructs one such factory when the holder class is first initialized, which
 * the JVM does only once.
 */
package hu.jalbenex.core.ui.pwg.consent;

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
public final class PrizeWinningGameConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PrizeWinningGameConsentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
