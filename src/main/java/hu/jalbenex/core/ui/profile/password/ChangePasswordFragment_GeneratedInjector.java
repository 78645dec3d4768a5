package hu.jalbenex.core.ui.profile.password;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no members; the fragment only casts its component to it.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface ChangePasswordFragment_GeneratedInjector {
}
