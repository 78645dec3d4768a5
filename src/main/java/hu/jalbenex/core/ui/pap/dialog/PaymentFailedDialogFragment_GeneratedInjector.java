/*
 * Declares the Hilt entry point for PaymentFailedDialogFragment in the fragment component.
 * Hilt_PaymentFailedDialogFragment casts its component to it on the first attach and calls its
 * single method.
 */
package hu.jalbenex.core.ui.pap.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentFailedDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentFailedDialogFragment_GeneratedInjector {
  /**
   * Called once from onAttach with the fragment itself; the component's implementation sets the
   * fragment's injected members.
   */
  void injectFragment(PaymentFailedDialogFragment paymentFailedDialogFragment);
}
