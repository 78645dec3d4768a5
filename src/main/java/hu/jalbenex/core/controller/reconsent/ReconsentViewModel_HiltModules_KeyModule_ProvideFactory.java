/*
 * Factory that takes no input and returns Boolean.TRUE from get. The nested InstanceHolder builds
 * one instance in its static initializer when that class is first loaded.
 */
package hu.jalbenex.core.controller.reconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReconsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new ReconsentViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
