/*
 * Dagger Factory whose get returns Boolean.TRUE on each call; its nested InstanceHolder builds one
 * instance in its static initializer.
 */
package hu.jalbenex.core.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      static {
         new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
