/*
 * Declares a Hilt entry point installed in the fragment component. Its single method lets that
 * component inject a ConfirmPumpDialogFragment, and Hilt_ConfirmPumpDialogFragment calls it on
 * first attach.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConfirmPumpDialogFragment.class
)
public interface ConfirmPumpDialogFragment_GeneratedInjector {
  void injectConfirmPumpDialogFragment(
      ConfirmPumpDialogFragment confirmPumpDialogFragment);
}
