/*
 * Hilt entry point for SummaryFragment installed in FragmentComponent; it declares no methods, so
 * the base fragment only casts its component to it.
 */
package hu.jalbenex.core.ui.pap.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = SummaryFragment.class
)
public interface SummaryFragment_GeneratedInjector {
}
