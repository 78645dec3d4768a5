/*
 * Hilt entry-point interface installed in FragmentComponent, declaring no methods; the fragment
 * only casts its component to it.
 */
package hu.jalbenex.core.ui.scratchcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScratchcardFragment_GeneratedInjector {
}
