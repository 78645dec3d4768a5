package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no methods; onAttach casts the fragment's component to this type.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface NewPasswordFragment_GeneratedInjector {
}
