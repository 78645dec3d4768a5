/*
 * Dagger Factory type for the PIN reset ViewModel, marked with qualifier and scope metadata
 * annotations that list no qualifiers or scope.
 */
package hu.jalbenex.core.ui.pap.pin.reset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PinResetViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
