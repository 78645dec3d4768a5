/*
 * Entry point installed in the fragment component; it declares no methods, so the Hilt base only
 * casts its component to it.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RewardsPersonalizedConsentFragment_GeneratedInjector {
}
