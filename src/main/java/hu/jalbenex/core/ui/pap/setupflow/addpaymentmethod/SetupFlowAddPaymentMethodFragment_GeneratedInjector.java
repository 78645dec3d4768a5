/*
 * Empty entry-point interface installed in Hilt's FragmentComponent for
 * SetupFlowAddPaymentMethodFragment; the base fragment casts its component to this type on attach.
 */
package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SetupFlowAddPaymentMethodFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupFlowAddPaymentMethodFragment_GeneratedInjector {
}
