/*
 * Holds a single int constant, key, marked with IdentifierNameString, named for the KeyModule
 * provide lazy map key.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SetupFlowIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	public static final int key = 0;
}
