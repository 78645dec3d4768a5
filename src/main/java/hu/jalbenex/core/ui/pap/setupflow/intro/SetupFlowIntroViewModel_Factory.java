/*
 * Dagger Factory declared for SetupFlowIntroViewModel. Its get builds no instance, and throw null
 * makes every call raise a NullPointerException.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetupFlowIntroViewModel_Factory implements Factory<SetupFlowIntroViewModel> {
	@Override
	public SetupFlowIntroViewModel get() {
		throw null;
	}
}
