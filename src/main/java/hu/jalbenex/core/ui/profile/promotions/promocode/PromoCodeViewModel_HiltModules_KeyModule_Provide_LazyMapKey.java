/*
 * Holds one public int constant, mapKey, annotated @DaggerGenerated and @IdentifierNameString.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PromoCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
