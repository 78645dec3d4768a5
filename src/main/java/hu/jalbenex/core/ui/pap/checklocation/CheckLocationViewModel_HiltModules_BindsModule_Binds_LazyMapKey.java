/*
 * Holds one public int constant, key, marked with Dagger's IdentifierNameString annotation.
 */
package hu.jalbenex.core.ui.pap.checklocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CheckLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
