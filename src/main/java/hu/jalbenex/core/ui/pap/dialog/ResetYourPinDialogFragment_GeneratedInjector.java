/*
 * Declares an empty Hilt entry point for ResetYourPinDialogFragment in the fragment component.
 * Hilt_ResetYourPinDialogFragment casts its component to this type on the first attach.
 */
package hu.jalbenex.core.ui.pap.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResetYourPinDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResetYourPinDialogFragment_GeneratedInjector {
}
