/*
 * Dagger factory whose get() takes no dependencies and always returns Boolean.TRUE. The nested
 * InstanceHolder builds one instance in its static initializer, which runs when that class is
 * first initialized.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalizedConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new PersonalizedConsentViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }
}
