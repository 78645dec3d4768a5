/*
 * Carries only one zero-valued constant; its annotations mark it as Dagger output and an
 * identifier-name string.
 */
package hu.jalbenex.core.ui.minigame;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MinigameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MARKER = 0;
}
