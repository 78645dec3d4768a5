/*
 * Holds one int constant, marked with IdentifierNameString, for the binds module's lazy map key.
 */
package hu.jalbenex.core.ui.pap.pin.reset;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PinResetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static final int VALUE = 0;
}
