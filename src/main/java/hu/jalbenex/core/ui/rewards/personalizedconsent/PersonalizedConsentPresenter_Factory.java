/*
 * Dagger Factory, a Provider whose get() Dagger calls for this binding; its scope and qualifier
 * metadata annotations are given no values.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalizedConsentPresenter_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
