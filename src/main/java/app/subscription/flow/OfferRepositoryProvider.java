/*
 * An injection factory that builds a new OfferDataSource on every get, with a PaymentInteractor
 * taken from the wrapped provider at that moment.
 */
package app.subscription.flow;

import app.subscription.PaymentInteractor;

import inject.InjectionProvider;
import injectfactory.InjectionFactory;

public final class OfferRepositoryProvider implements InjectionFactory {
    public final InjectionProvider<PaymentInteractor> offerRepositoryProvider;

    public OfferRepositoryProvider(InjectionProvider<PaymentInteractor> offerRepositoryProvider) {
        this.offerRepositoryProvider = offerRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The interactor is fetched per call, so the provider's own scoping decides whether data
        // sources share one interactor.
        PaymentInteractor interactor = this.offerRepositoryProvider.get();
        return new OfferDataSource(interactor);
    }
}
