/*
 * Holds one int constant, KEY_ID, in a class marked DaggerGenerated and IdentifierNameString.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RestoreStickersDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY_ID = 0;
}
