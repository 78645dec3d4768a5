/*
 * Empty Hilt entry point installed in the fragment component; Hilt_AuthorizationFragment casts the
 * fragment's generated component to it on its first attach.
 */
package hu.jalbenex.core.ui.authorization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = AuthorizationFragment.class
)
public interface AuthorizationFragment_GeneratedInjector {
}
