/*
 * Implements Dagger's raw Factory interface and carries scope, qualifier and generated-code marker
 * annotations. get is its only member.
 */
package hu.jalbenex.core.ui.pap.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinInputPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
