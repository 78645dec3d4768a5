/*
 * Implements Dagger's raw Factory interface for the tracking presenter, under scope and qualifier
 * metadata annotations with no arguments, and has no fields.
 */
package hu.jalbenex.core.ui.agency.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgencyTrackingPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
