/*
 * Dagger Factory declared for SetupFlowLoaderViewModel. Its get builds no instance, and throw null
 * makes every call raise a NullPointerException.
 */
package hu.jalbenex.core.ui.pap.setupflow.loader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetupFlowLoaderViewModel_Factory implements Factory<SetupFlowLoaderViewModel> {
	@Override
	public SetupFlowLoaderViewModel get() {
		throw null;
	}
}
