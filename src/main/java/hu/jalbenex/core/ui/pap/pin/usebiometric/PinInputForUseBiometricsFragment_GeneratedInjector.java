package hu.jalbenex.core.ui.pap.pin.usebiometric;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point that onAttach uses only as a cast target.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PinInputForUseBiometricsFragment_GeneratedInjector {
}
