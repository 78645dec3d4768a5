/*
 * Dagger Factory for the registration presenter, declared with empty scope and qualifier metadata,
 * with unchecked and raw-type warnings suppressed.
 */
package hu.jalbenex.core.ui.authorization.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RegistrationPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
