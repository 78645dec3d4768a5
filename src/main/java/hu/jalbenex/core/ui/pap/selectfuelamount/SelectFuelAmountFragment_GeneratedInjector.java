/*
 * Hilt entry point installed in the fragment component for SelectFuelAmountFragment. With no
 * methods, it serves only as the cast target in the base class.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectFuelAmountFragment.class
)
public interface SelectFuelAmountFragment_GeneratedInjector {
}
