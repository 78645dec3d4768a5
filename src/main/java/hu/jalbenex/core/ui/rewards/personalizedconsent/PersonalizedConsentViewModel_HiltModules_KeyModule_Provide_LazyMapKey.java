/*
 * Carries a single int constant, MAP_KEY, marked with Dagger's identifier-name-string annotation.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PersonalizedConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MAP_KEY = 0;
}
