/*
 * Holds one int constant, identifier, in a class marked with Dagger's DaggerGenerated and
 * IdentifierNameString annotations.
 */
package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SetupFlowAddPaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;
}
