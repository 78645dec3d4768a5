/*
 * Hilt entry point installed in FragmentComponent with no methods; the fragment's onAttach only
 * casts the component to it.
 */
package hu.jalbenex.core.ui.profile.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SurveyEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyEditFragment_GeneratedInjector {
}
