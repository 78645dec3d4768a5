package hu.jalbenex.core.ui.scratchcard;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no methods, so onAttach only casts to this type and calls nothing on it.
 */
@GeneratedEntryPoint
public interface ScratchcardFragment_GeneratedInjector {
}
