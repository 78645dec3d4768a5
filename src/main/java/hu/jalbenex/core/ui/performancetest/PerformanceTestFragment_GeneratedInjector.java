/*
 * Hilt entry point installed in FragmentComponent for PerformanceTestFragment; it declares no
 * inject method, so the base class only casts the component to it.
 */
package hu.jalbenex.core.ui.performancetest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = PerformanceTestFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PerformanceTestFragment_GeneratedInjector {
}
