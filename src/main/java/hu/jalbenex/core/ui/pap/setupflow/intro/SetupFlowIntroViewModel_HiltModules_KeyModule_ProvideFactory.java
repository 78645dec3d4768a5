/*
 * Dagger Factory whose get returns Boolean.TRUE on every call. InstanceHolder's static block
 * creates one factory when that holder class is first initialized, and keeps no reference to it.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetupFlowIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
	@Override
	public Boolean get() {
		return Boolean.TRUE;
	}
	
	public static final class InstanceHolder {
		static {
			new SetupFlowIntroViewModel_HiltModules_KeyModule_ProvideFactory();
		}
	}
}
