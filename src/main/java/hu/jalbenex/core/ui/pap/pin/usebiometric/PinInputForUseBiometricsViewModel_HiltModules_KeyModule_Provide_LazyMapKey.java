/*
 * Holds one int constant, marked with IdentifierNameString, for the key module's lazy map key.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PinInputForUseBiometricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static final int VALUE = 0;
}
