/*
 * Hilt entry point for the PIN reset fragment, installed in FragmentComponent; it declares no
 * methods, so nothing is injected through it.
 */
package hu.jalbenex.core.ui.pap.pin.reset;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PinResetFragment.class)
@GeneratedEntryPoint
public interface PinResetFragment_GeneratedInjector {
}
