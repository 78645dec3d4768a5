/*
 * Implements Dagger's Factory by returning Boolean.TRUE from every get() call and keeps no state,
 * so all instances behave alike; loading the nested holder class builds one instance.
 */
package hu.jalbenex.core.ui.profile.consents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
