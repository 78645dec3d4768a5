/*
 * Declares the fragment-component entry point that Hilt_ErrorFragment casts its component to for
 * injecting ErrorFragment.
 */
package hu.jalbenex.core.ui.errorhandling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ErrorFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ErrorFragment_GeneratedInjector {
   // Fills the fragment's injected members; it is called at most once per instance.
   void inject(ErrorFragment fragment);
}
