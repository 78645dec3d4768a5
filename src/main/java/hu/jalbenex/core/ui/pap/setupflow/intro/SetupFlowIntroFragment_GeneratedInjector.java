package hu.jalbenex.core.ui.pap.setupflow.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment
@OriginatingElement(
		topLevelClass = SetupFlowIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupFlowIntroFragment_GeneratedInjector {
}
