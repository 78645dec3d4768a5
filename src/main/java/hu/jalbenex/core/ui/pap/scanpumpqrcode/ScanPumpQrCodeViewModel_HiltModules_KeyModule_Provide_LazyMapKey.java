/*
 * Holds one int constant, key, in a class annotated as Dagger-generated and with
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ScanPumpQrCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
