/*
 * Fragment-component entry point for CantQuitFuelingDialogFragment with no declared methods.
 * Casting a component to it gives no injection call.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CantQuitFuelingDialogFragment.class
)
public interface CantQuitFuelingDialogFragment_GeneratedInjector {
}
