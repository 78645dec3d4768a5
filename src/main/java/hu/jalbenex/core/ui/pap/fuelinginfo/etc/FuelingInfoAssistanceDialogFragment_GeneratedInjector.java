/*
 * Hilt entry point for FuelingInfoAssistanceDialogFragment in the fragment component; it declares
 * no inject method, so nothing is injected through it.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FuelingInfoAssistanceDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FuelingInfoAssistanceDialogFragment_GeneratedInjector {
}
