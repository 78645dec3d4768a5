/*
 * Entry point in FragmentComponent that Hilt_PaymentAuthFailedDialogFragment casts its component
 * to, then calls inject with itself during attach.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaymentAuthFailedDialogFragment.class
)
public interface PaymentAuthFailedDialogFragment_GeneratedInjector {
  void inject(PaymentAuthFailedDialogFragment paymentAuthFailedDialogFragment);
}
