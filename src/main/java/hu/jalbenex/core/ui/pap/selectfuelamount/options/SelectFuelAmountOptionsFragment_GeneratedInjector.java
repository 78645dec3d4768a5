/*
 * Entry point installed in FragmentComponent for SelectFuelAmountOptionsFragment; it has no
 * methods, so the attach code only casts the component to it.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectFuelAmountOptionsFragment.class
)
public interface SelectFuelAmountOptionsFragment_GeneratedInjector {
}
