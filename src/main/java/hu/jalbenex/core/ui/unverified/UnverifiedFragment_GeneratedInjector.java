/*
 * Fragment-component entry point for UnverifiedFragment; it declares no inject method, so its base
 * class only casts to it.
 */
package hu.jalbenex.core.ui.unverified;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UnverifiedFragment.class)
public interface UnverifiedFragment_GeneratedInjector  {
}
