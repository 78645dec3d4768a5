/*
 * Dagger Factory whose get() hands back Boolean.TRUE on every call. Its nested InstanceHolder
 * builds one instance in a static initializer when that class is first initialized.
 */
package hu.jalbenex.core.ui.pap.checklocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CheckLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // The instance is not stored, so only the constructor's side effects remain.
      new CheckLocationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
