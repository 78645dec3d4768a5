/*
 * Entry point installed in Hilt's FragmentComponent for FuelAmountOptionDetailFragment; it
 * declares no methods, so casting the component to it exposes nothing.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FuelAmountOptionDetailFragment.class
)
public interface FuelAmountOptionDetailFragment_GeneratedInjector {
}
