/*
 * Implements Dagger's raw Factory interface, with scope and qualifier metadata annotations that
 * carry no values.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
