package hu.jalbenex.core.ui.pap.setupflow.loader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment
@OriginatingElement(
		topLevelClass = SetupFlowLoaderDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupFlowLoaderDialogFragment_GeneratedInjector {
}
