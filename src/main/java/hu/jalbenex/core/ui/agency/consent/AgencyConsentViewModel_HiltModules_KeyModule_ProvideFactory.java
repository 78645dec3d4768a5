/*
 * Implements Dagger's Factory whose get() returns Boolean.TRUE on each call, independent of any
 * state.
 */
package hu.jalbenex.core.ui.agency.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AgencyConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once when InstanceHolder is loaded; the new instance is not stored anywhere.
      new AgencyConsentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
