/*
 * Each get() returns a new PromoCodeActions built around the CustomerInteractor the provider
 * yields, which is what DeactivationViewModelFactory expects from this factory.
 */
package app.ui.profile;

import inject.InjectionFactory;

import app.subscription.CustomerInteractor;

import provider.InjectionProvider;

public final class DeactivationStateProvider implements InjectionFactory {

	public final InjectionProvider<CustomerInteractor> deactivationStateProvider;

	public DeactivationStateProvider(InjectionProvider<CustomerInteractor> provider) {
		deactivationStateProvider = provider;
	}

	@Override
	public final Object get() {
		return new PromoCodeActions(deactivationStateProvider.get());
	}
}
