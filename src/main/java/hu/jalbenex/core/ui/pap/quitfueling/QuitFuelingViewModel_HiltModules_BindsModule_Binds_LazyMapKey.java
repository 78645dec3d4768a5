/*
 * Holds one int constant, key, in a class marked as Dagger-generated and with
 * IdentifierNameString.
 */
package hu.jalbenex.core.ui.pap.quitfueling;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class QuitFuelingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
