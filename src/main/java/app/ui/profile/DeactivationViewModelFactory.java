/*
 * Builds a new DeactivationViewModel on each get() from a PromoCodeActions and an
 * AnalyticsManager, each taken from its provider at that moment.
 */
package app.ui.profile;

import inject.InjectionFactory;

import provider.InjectionProvider;

import hu.jalbenex.core.ui.profile.deactivation.DeactivationViewModel;

import analytics.AnalyticsManager;

public final class DeactivationViewModelFactory implements InjectionFactory {

	public final InjectionProvider<PromoCodeActions> presenterProvider;
	public final InjectionProvider<AnalyticsManager> useCaseProvider;

	public DeactivationViewModelFactory(DeactivationStateProvider provider, InjectionProvider<AnalyticsManager> useCaseProvider) {
		// The raw double cast stores the DeactivationStateProvider as a provider of
		// PromoCodeActions, the type its get() creates.
		presenterProvider = (InjectionProvider<PromoCodeActions>) (InjectionProvider) provider;
		this.useCaseProvider = useCaseProvider;
	}

	@Override
	public final Object get() {
		return new DeactivationViewModel(presenterProvider.get(), useCaseProvider.get());
	}

}
