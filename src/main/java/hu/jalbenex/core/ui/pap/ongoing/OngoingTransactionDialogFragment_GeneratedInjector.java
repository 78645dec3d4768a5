/*
 * FragmentComponent entry point through which Hilt_OngoingTransactionDialogFragment injects an
 * OngoingTransactionDialogFragment via its component.
 */
package hu.jalbenex.core.ui.pap.ongoing;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = OngoingTransactionDialogFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OngoingTransactionDialogFragment_GeneratedInjector {
  void inject(OngoingTransactionDialogFragment ongoingTransactionDialogFragment);
}
