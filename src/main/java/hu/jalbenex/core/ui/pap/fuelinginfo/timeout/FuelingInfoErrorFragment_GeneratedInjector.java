/*
 * Hilt entry point that makes the fragment component expose inject for FuelingInfoErrorFragment.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.timeout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FuelingInfoErrorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FuelingInfoErrorFragment_GeneratedInjector {
  /**
   * The matching members injector has an empty body, so this call sets nothing on the fragment.
   */
  void inject(FuelingInfoErrorFragment fuelingInfoErrorFragment);
}
