/*
 * Dagger Factory whose get returns Boolean.TRUE on every call, with a nested InstanceHolder class
 * that builds one instance during its static initialization.
 */
package hu.jalbenex.core.ui.performancetest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformanceTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      static {
         new PerformanceTestViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
