/*
 * Fragment-component entry point that declares no methods; the consent fragment's onAttach only
 * casts the component to this type.
 */
package hu.jalbenex.core.ui.pwg.consent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrizeWinningGameConsentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrizeWinningGameConsentFragment_GeneratedInjector {
}
