/*
 * Declares the Hilt entry point, installed in the FragmentComponent, that
 * Hilt_PersonalOffersDialogFragment casts its component to and calls once on first attach to
 * populate the fragment.
 */
package hu.jalbenex.core.ui.advertisement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PersonalOffersDialogFragment.class)
@GeneratedEntryPoint
public interface PersonalOffersDialogFragment_GeneratedInjector {
  void injectPersonalOffersDialogFragment(PersonalOffersDialogFragment personalOffersDialogFragment);
}
