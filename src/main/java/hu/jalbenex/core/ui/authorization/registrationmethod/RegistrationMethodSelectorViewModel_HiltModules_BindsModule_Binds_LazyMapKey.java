/*
 * Declares one public static int constant, mapKey, for the view model's BindsModule binding, in a
 * class marked DaggerGenerated and IdentifierNameString.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RegistrationMethodSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    // Lazy map key marker for RegistrationMethodSelectorViewModel.
    public static final int mapKey = 0;
}
