/*
 * An entry point installed in Hilt's FragmentComponent that declares no methods.
 * Hilt_RestoreStickersDialogFragment casts its component to this type while attaching but calls
 * nothing on it.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = RestoreStickersDialogFragment.class
)
public interface RestoreStickersDialogFragment_GeneratedInjector {
}
