/*
 * Entry point installed in FragmentComponent; Hilt_PaymentMaintenanceDialogFragment casts its
 * component to it to inject the fragment.
 */
package hu.jalbenex.core.ui.pap.maintenance;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PaymentMaintenanceDialogFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PaymentMaintenanceDialogFragment_GeneratedInjector {
  void inject(PaymentMaintenanceDialogFragment paymentMaintenanceDialogFragment);
}
