/*
 * A Dagger Factory that returns Boolean.TRUE from every get call, plus a nested holder class whose
 * initialization builds one factory instance.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode;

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
public final class PromoCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Class initialization runs this static block at most once, when InstanceHolder is first
  // actively used.
  public static final class InstanceHolder {
    static {
      new PromoCodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
