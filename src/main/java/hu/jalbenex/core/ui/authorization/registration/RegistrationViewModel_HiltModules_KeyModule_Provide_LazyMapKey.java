/*
 * Holds one int constant, mapKey, for the KeyModule provide method, in a final class marked with
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.authorization.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Lazy map key marker for RegistrationViewModel.
    public static final int mapKey = 0;
}
