/*
 * Empty Hilt entry point in FragmentComponent, linked to ProfilePartnerOffersFragment;
 * Hilt_ProfilePartnerOffersFragment casts its component to this interface on first attach.
 */
package hu.jalbenex.core.ui.profile.promotions.partneroffers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfilePartnerOffersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfilePartnerOffersFragment_GeneratedInjector {
}
