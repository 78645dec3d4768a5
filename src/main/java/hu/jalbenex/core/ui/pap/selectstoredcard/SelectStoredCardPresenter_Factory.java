/*
 * Dagger Factory class for SelectStoredCardPresenter, carrying Dagger's scope and qualifier
 * metadata annotations and an untyped get method.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectStoredCardPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
