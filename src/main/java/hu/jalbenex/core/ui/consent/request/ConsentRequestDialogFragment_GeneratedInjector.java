/*
 * Entry point in FragmentComponent; the Hilt base calls inject during attach, at most once, to
 * fill ConsentRequestDialogFragment's @Inject fields such as customerInteractor.
 */
package hu.jalbenex.core.ui.consent.request;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ConsentRequestDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsentRequestDialogFragment_GeneratedInjector {
  void inject(ConsentRequestDialogFragment consentRequestDialogFragment);
}
