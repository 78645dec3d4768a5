package hu.jalbenex.core.ui.pap.pin.reset;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point that onAttach uses only as a cast target.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PinResetFragment_GeneratedInjector {
}
