/*
 * Final Dagger Factory implementation carrying Dagger's generated, qualifier-metadata and
 * scope-metadata annotations; callers obtain values through get.
 */
package hu.jalbenex.core.ui.scratchcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ScratchcardViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
