/*
 * Factory for the key module of the PIN reset ViewModel; it takes no dependencies and yields a
 * fixed Boolean.
 */
package hu.jalbenex.core.ui.pap.pin.reset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PinResetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    /**
     * Always returns Boolean.TRUE, the same shared instance on every call.
     */
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        // Instantiates the factory once when this holder is loaded.
        static {
            new PinResetViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
