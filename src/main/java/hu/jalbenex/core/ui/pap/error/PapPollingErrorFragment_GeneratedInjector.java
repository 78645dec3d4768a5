/*
 * Entry point installed in the fragment component. Hilt_PapPollingErrorFragment casts its
 * component to this interface to inject a PapPollingErrorFragment.
 */
package hu.jalbenex.core.ui.pap.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PapPollingErrorFragment.class
)
public interface PapPollingErrorFragment_GeneratedInjector {
  void inject(PapPollingErrorFragment papPollingErrorFragment);
}
