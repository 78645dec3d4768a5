/*
 * Declares a Hilt entry point installed in the FragmentComponent for AgencyConsentFragment; it has
 * no methods, so Hilt_AgencyConsentFragment can only cast to it.
 */
package hu.jalbenex.core.ui.agency.consent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AgencyConsentFragment.class)
@GeneratedEntryPoint
public interface AgencyConsentFragment_GeneratedInjector {
}
