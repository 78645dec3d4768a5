/*
 * Hilt entry point for the biometric PIN input fragment, installed in FragmentComponent; it
 * declares no methods, so nothing is injected through it.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PinInputForUseBiometricsFragment.class)
@GeneratedEntryPoint
public interface PinInputForUseBiometricsFragment_GeneratedInjector {
}
