/*
 * Entry point in the fragment component for FuelingInfoFragment. It declares no methods, so a
 * component cast to it exposes nothing to call.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = FuelingInfoFragment.class
)
public interface FuelingInfoFragment_GeneratedInjector {
}
