/*
 * Hilt entry point that makes the fragment component expose inject for
 * UnableToReservePumpFragment.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnableToReservePumpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnableToReservePumpFragment_GeneratedInjector {
  /**
   * The matching members injector has an empty body, so this call changes no fields.
   */
  void inject(UnableToReservePumpFragment unableToReservePumpFragment);
}
