/*
 * Builds a new PaymentViewModel on each get(). The raw cast treats the PaymentViewModelFactory as
 * a holder provider, and its get() creates a new holder every call, so each view model gets its
 * own.
 */
package app.ui.subscription;

import inject.InjectionFactory;

import provider.InjectionProvider;

public final class PaymentProviderWrapper implements InjectionFactory {
    public final InjectionProvider<PaymentViewModelHolder> holderProvider;

    public PaymentProviderWrapper(PaymentViewModelFactory provider) {
        holderProvider = (InjectionProvider<PaymentViewModelHolder>) (InjectionProvider) provider;
    }

    @Override
    public final Object get() {
        return new PaymentViewModel(holderProvider.get());
    }
}
