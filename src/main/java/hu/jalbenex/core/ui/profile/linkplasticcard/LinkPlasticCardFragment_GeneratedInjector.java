/*
 * Empty Hilt entry point installed in FragmentComponent; Hilt_LinkPlasticCardFragment casts its
 * component to it during attach but calls nothing on it.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = LinkPlasticCardFragment.class
)
public interface LinkPlasticCardFragment_GeneratedInjector {
}
