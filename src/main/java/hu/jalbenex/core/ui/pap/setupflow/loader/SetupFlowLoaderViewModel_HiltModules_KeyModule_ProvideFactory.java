/*
 * Dagger Factory whose get returns Boolean.TRUE on every call. InstanceHolder's static block
 * creates one factory when that class is first initialized, and keeps no reference to it.
 */
package hu.jalbenex.core.ui.pap.setupflow.loader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetupFlowLoaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
	@Override
	public Boolean get() {
		return Boolean.TRUE;
	}
	
	public static final class InstanceHolder {
		static {
			new SetupFlowLoaderViewModel_HiltModules_KeyModule_ProvideFactory();
		}
	}
}
