/*
 * Groups two empty Dagger modules linked to SetupFlowIntroViewModel through OriginatingElement,
 * one installed in ActivityRetainedComponent and one in SingletonComponent. Neither declares any
 * binding.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
		topLevelClass = SetupFlowIntroViewModel.class
)
public final class SetupFlowIntroViewModel_HiltModules {
	@dagger.Module
	@InstallIn(ActivityRetainedComponent.class)
	public abstract static class BindsModule {
	}
	
	@dagger.Module
	@InstallIn(SingletonComponent.class)
	public static final class KeyModule {
	}
}
