/*
 * Injection factory that builds a new ConsentOptions from the CustomerInteractor its provider
 * returns, and it resolves that provider on every get().
 */
package consent.intents;

import factory.InjectionFactory;

import app.subscription.CustomerInteractor;

import provider.InjectionProvider;

public final class ConsentDependencyProvider implements InjectionFactory {

    public final InjectionProvider<CustomerInteractor> dependencyProvider;

    public ConsentDependencyProvider(InjectionProvider<CustomerInteractor> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // ConsentViewModelFactory uses this factory as its ConsentOptions provider, so each view
        // model gets fresh options.
        CustomerInteractor customerDependencyProvider = dependencyProvider.get();
        return new ConsentOptions(customerDependencyProvider);
    }
}
