/*
 * Factory under the HiltViewModelMap.KeySet qualifier whose get returns Boolean.TRUE on every call
 * for the KeyModule of RegistrationMethodSelectorViewModel; it reads no dependencies.
 * InstanceHolder builds one instance in its static initializer when the class is initialized.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RegistrationMethodSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new RegistrationMethodSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
