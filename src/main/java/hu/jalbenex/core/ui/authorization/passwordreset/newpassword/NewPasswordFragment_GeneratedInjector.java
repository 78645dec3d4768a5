/*
 * Declares an empty entry-point interface installed in the fragment component for
 * NewPasswordFragment; Hilt_NewPasswordFragment casts its resolved component to this type during
 * attach.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewPasswordFragment.class)
@GeneratedEntryPoint
public interface NewPasswordFragment_GeneratedInjector {
}
